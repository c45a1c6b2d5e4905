// Stand-in for the host (Minecraft 1.20.1), not the real library: only what the mod calls.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;

/** A translatable line. Its text comes from the lang/en_us.json files on the class path. */
public class Component {

    private static final Map<String, Map<String, String>> LANG = new ConcurrentHashMap<>();

    private final String key;
    public ChatFormatting color;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public Component m_130940_(ChatFormatting color) {
        this.color = color;
        return this;
    }

    /** The text a player reads, or the key itself where no lang file has it. */
    public String getString() {
        // A key such as item.flexytra.flexytra.tooltip names its namespace second.
        String[] parts = key.split("\\.");
        String namespace = parts.length > 1 ? parts[1] : "minecraft";
        return LANG.computeIfAbsent(namespace, Component::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        Map<String, String> lang = new HashMap<>();
        try {
            var files = Component.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json");
            while (files.hasMoreElements()) {
                try (Reader reader = new InputStreamReader(files.nextElement().openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(entry -> lang.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lang;
    }
}
