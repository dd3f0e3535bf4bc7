// Stand-in for the game, for this mod.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    /**
     * This accepts repeat ids and late entries, while the game rejects duplicates and freezes its
     * registries.
     */
    public T register(Identifier id, T value) { byId.put(id, value); ids.put(value, id); return value; }
    public Identifier getKey(T value) { return ids.get(value); }
    public Set<Identifier> keySet() { return byId.keySet(); }
}
