/*
 * Builds the mod's single shop block while the class loads and registers it, together with an item
 * made from it, under one identifier in the mod's namespace. Other code reaches the block only
 * through the static field.
 */
package selneren.registry;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7923;

import selneren.Selneren;
import selneren.block.ShopBlock;

/**
 * Blocks register in static field initialisers, each with its block item. Calling
 * registerModBlocks only forces this class to load.
 */
public class ModBlocks {
    public static final class_2248 SHOP_BLOCK = registerBlock("shop_block",
            new ShopBlock(class_4970.class_2251.method_9637()));

    /**
     * Builds one id from the mod id and the given name and registers the item wrapping the block
     * under it first. It then registers the block under the same id and returns the registered
     * block, which the static field keeps.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        class_2960 id = class_2960.method_60655(Selneren.MOD_ID, name);
        class_2378.method_10230(class_7923.field_41178, id, new class_1747(block, new class_1792.class_1793()));
        return class_2378.method_10230(class_7923.field_41175, id, block);
    }

    public static void registerModBlocks() {
        Selneren.LOGGER.info("Registering mod blocks for selneren");
    }
}
