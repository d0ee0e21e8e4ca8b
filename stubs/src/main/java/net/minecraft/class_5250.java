// Stand-in for Minecraft 1.21.1's MutableText (intermediary class_5250); translations come from assets/<ns>/lang/en_us.json.
package net.minecraft;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class class_5250 implements class_2561 {
    private static final Map<String, Map<String, String>> LANGUAGES = new HashMap<>();

    private final String literal;
    private final String key;

    class_5250(String literal, String key) {
        this.literal = literal;
        this.key = key;
    }

    /** Formatting changes the look only, not the string. */
    public class_5250 method_27692(class_124 format) {
        return this;
    }

    @Override
    public String getString() {
        if (literal != null) {
            return literal;
        }
        // The namespace is the key's second part: "item.selneren.locker_key" is in assets/selneren/lang;
        // keys such as "itemGroup.tools" are the game's own.
        String[] parts = key.split("\\.");
        String own = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", class_5250::loadLanguage).get(key);
        return own != null ? own : LANGUAGES.computeIfAbsent("minecraft", class_5250::loadLanguage).getOrDefault(key, key);
    }

    private static Map<String, String> loadLanguage(String namespace) {
        Map<String, String> entries = new HashMap<>();
        InputStream in = class_5250.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in != null) {
            JsonElement json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8));
            json.getAsJsonObject().entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
        }
        return entries;
    }

    @Override
    public String toString() {
        return getString();
    }
}
