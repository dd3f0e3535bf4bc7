// Stand-in for the NeoForge loader, for this mod.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final Identifier id;
    /**
     * Set only by bind; NeoForge resolves it from the registry.
     */
    private T value;
    DeferredHolder(Identifier id) { this.id = id; }
    public Identifier getId() { return id; }
    @Override public T get() {
        if (value == null) throw new IllegalStateException("Registry object not present: " + id);
        return value;
    }
    @SuppressWarnings("unchecked")
    void bind(R value) { this.value = (T) value; }
}
