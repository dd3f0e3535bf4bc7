// Stand-in for the game, for this mod.
// Reads the mod's en_us.json from the classpath.
package net.minecraft.locale;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Language {
    private static Language instance;
    private final Map<String, String> entries;
    private Language(Map<String, String> entries) { this.entries = entries; }
    public static Language getInstance() {
        if (instance == null) {
            try (Reader reader = new InputStreamReader(Language.class.getResourceAsStream("/assets/bloodharbourripper/lang/en_us.json"), StandardCharsets.UTF_8)) {
                instance = new Language(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }
    public boolean has(String key) { return entries.containsKey(key); }
    /**
     * Only mod keys load, so game keys come back unchanged, unlike the game.
     */
    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
