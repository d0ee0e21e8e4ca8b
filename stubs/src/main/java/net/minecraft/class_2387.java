// Stand-in for Minecraft 1.21.1's JukeboxBlock (intermediary class_2387): a held disc plays its song's sound event.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2387 extends class_2248 {
    public class_2387(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return new MapCodec<>(class_2387::new);
    }

    /**
     * Plays and uses up the held disc here, while the game's jukebox takes a disc through its
     * item-use path and this plain use ejects the disc it holds.
     */
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        class_1799 disc = player.method_6047();
        if (disc.method_7960() || disc.method_7909().jukeboxSong() == null) {
            return class_1269.field_5811;
        }
        class_9793 song = class_9793.load(disc.method_7909().jukeboxSong());
        standin.Console.print("jukebox at " + pos + " plays " + song.soundEvent().id() + " (" + song.description().getString() + ")");
        disc.method_7934(1);
        return class_1269.field_5812;
    }
}
