// Stand-in for Minecraft 1.21.1's JukeboxSong (intermediary class_9793): read from data/<ns>/jukebox_song/<name>.json.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Holds the sound event itself, while Minecraft's record holds a registry entry for it.
 */
public record class_9793(class_3414 soundEvent, class_2561 description, float lengthInSeconds, int comparatorOutput) {
    /** Reads the song that key names; its sound event must be registered. */
    public static class_9793 load(class_5321<class_9793> key) {
        class_2960 id = key.method_29177();
        String path = "data/" + id.namespace() + "/jukebox_song/" + id.path() + ".json";
        // The song is read from the class path on each call, not from the registry Minecraft fills
        // from data packs.
        InputStream in = class_9793.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new IllegalStateException("Missing jukebox song " + path);
        }
        JsonObject json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        class_3414 sound = class_7923.field_41172.method_10223(class_2960.method_60654(json.get("sound_event").getAsString()));
        if (sound == null) {
            throw new IllegalStateException("Unregistered sound event in " + path);
        }
        class_2561 description = class_2561.method_43471(json.getAsJsonObject("description").get("translate").getAsString());
        return new class_9793(sound, description, json.get("length_in_seconds").getAsFloat(), json.get("comparator_output").getAsInt());
    }
}
