// Stand-in for the game, for this mod.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect SLOWNESS = new MobEffect("slowness");
    public static final MobEffect WITHER = new MobEffect("wither");
    private MobEffects() {}
}
