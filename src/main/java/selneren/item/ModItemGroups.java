/*
 * Builds and registers the mod's own creative tab, with the locker key as its icon and three mod
 * items plus ModBlocks.SHOP_BLOCK as entries, and inserts the two song items into an existing
 * vanilla tab.
 */
package selneren.item;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import selneren.Selneren;
import selneren.registry.ModBlocks;

public class ModItemGroups {
    /**
     * Registered when the class initializes, under the mod namespace; the icon and entries are
     * given as lambdas, so the items they name are read when the game calls them rather than at
     * registration.
     */
    public static final class_1761 SELNEREN = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655(Selneren.MOD_ID, "selneren_tab"),
            FabricItemGroup.builder()
                    .method_47321(class_2561.method_43471("itemGroup.selneren.selneren_tab"))
                    .method_47320(() -> new class_1799(ModItems.LOCKER_KEY))
                    .method_47317((parameters, output) -> {
                        output.method_45421(ModItems.BOXING_GLOVE);
                        output.method_45421(ModItems.XENO_TELEPORT);
                        output.method_45421(ModItems.LOCKER_KEY);
                        output.method_45421(ModBlocks.SHOP_BLOCK);
                    })
                    .method_47324()
    );

    public static void registerModItemGroups(){
        Selneren.LOGGER.info("Registering mod item-groups for selneren");
        // The second song item is placed after the first, so the first must be added first for
        // that order to hold.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.addAfter(class_1802.field_23984, ModItems.GENERIQUE_POKEMON);
            entries.addAfter(ModItems.GENERIQUE_POKEMON, ModItems.DAVY_JONES);
        });
    }
}
