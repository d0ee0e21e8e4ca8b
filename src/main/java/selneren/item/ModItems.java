/*
 * Creates the mod's five items and registers them in the item registry as static fields, so all of
 * them exist once the class is initialized; three use custom item classes and two are plain
 * single-stack items tied to ModJukeboxSongs entries.
 */
package selneren.item;

import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import selneren.Selneren;
import selneren.item.custom.BoxingGloveItem;
import selneren.item.custom.LockerKeyItem;
import selneren.item.custom.XenoTeleportItem;
import selneren.sound.ModJukeboxSongs;

public class ModItems {
    public static final class_1792 BOXING_GLOVE = registerItem("boxing_glove",
            new BoxingGloveItem((new class_1792.class_1793()).method_7889(1)));
    public static final class_1792 XENO_TELEPORT = registerItem("xeno_teleport",
            new XenoTeleportItem((new class_1792.class_1793()).method_7889(1)));
    public static final class_1792 LOCKER_KEY = registerItem("locker_key",
            new LockerKeyItem((new class_1792.class_1793()).method_7889(1)));
    /**
     * Stack size 1, a rarity and the matching ModJukeboxSongs entry; no custom item class is
     * needed because the item has no behaviour of its own.
     */
    public static final class_1792 GENERIQUE_POKEMON = registerItem("generique_pokemon",
            new class_1792((new class_1792.class_1793()).method_7889(1).method_7894(class_1814.field_8903).method_60745(ModJukeboxSongs.GENERIQUE_POKEMON)));
    public static final class_1792 DAVY_JONES = registerItem("davy_jones",
            new class_1792((new class_1792.class_1793()).method_7889(1).method_7894(class_1814.field_8903).method_60745(ModJukeboxSongs.DAVY_JONES)));

    /**
     * Every item uses the "selneren" namespace, so a repeated name would clash in the registry.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(Selneren.MOD_ID, name), item);
    }

    /**
     * Only logs, but calling it forces this class to initialize, which runs every registerItem
     * call above.
     */
    public static void registerModItem(){
        Selneren.LOGGER.info("Registering mod items for selneren");
    }
}
