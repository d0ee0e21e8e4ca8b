/*
 * Declares registry keys for two jukebox songs in the mod's namespace. The keys register nothing
 * themselves; they only name entries expected in the jukebox song registry. registerJukeboxSongs
 * only logs, and calling it loads the class.
 */
package selneren.sound;

import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9793;

import selneren.Selneren;

public class ModJukeboxSongs {

    public static final class_5321<class_9793> GENERIQUE_POKEMON = class_5321.method_29179(
            class_7924.field_52176,
            class_2960.method_60655(Selneren.MOD_ID, "generique_pokemon")
    );

    public static final class_5321<class_9793> DAVY_JONES = class_5321.method_29179(
            class_7924.field_52176,
            class_2960.method_60655(Selneren.MOD_ID, "davy_jones")
    );


    public static void registerJukeboxSongs() {
        Selneren.LOGGER.info("Registering jukebox songs for selneren");
    }
}
