/*
 * Registers two sound events in the sound event registry when the class's static fields are
 * initialized. registerSounds only logs, but calling it forces that initialization, so it must run
 * while the registry still accepts entries.
 */
package selneren.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

import selneren.Selneren;

public class ModSounds {

    public static final class_3414 GENERIQUE_POKEMON = registerSoundEvent("generique_pokemon");
    public static final class_3414 DAVY_JONES = registerSoundEvent("davy_jones");

    /**
     * The same ID, namespaced by the mod ID, serves as both the sound's ID and its registry ID.
     */
    private static class_3414 registerSoundEvent(String name) {
        class_2960 id = class_2960.method_60655(Selneren.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void registerSounds() {
        Selneren.LOGGER.info("Registering mod sounds for selneren");
    }
}
