// Stand-in for the game, for this mod.
// Save data in memory: what an entity writes, it can be loaded from.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public class TagValueStore implements ValueInput, ValueOutput {
    private final Map<String, Object> values = new HashMap<>();
    @Override public void putBoolean(String key, boolean value) { values.put(key, value); }
    @Override public boolean getBooleanOr(String key, boolean fallback) { return values.get(key) instanceof Boolean b ? b : fallback; }
}
