// Stand-in for the game, for this mod.
// A serializer is stood in for by the class of its values.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    public static final Class<Integer> INT = Integer.class;
    private EntityDataSerializers() {}
}
