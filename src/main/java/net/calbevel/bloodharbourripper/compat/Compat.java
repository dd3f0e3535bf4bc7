package net.calbevel.bloodharbourripper.compat;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Static wrappers over game API calls used by the mod.
 */
public final class Compat {
    /**
     * Static helpers only, never instantiated.
     */
    private Compat() {
    }

    /** Deal damage where a server level exists; returns false on the client. */
    public static boolean hurt(Entity target, DamageSource source, float amount) {
        // Short-circuits: hurtServer is never called off the server. Callers such as
        // BoneSkewerEntity gate post-hit effects on a true result.
        return target.level() instanceof ServerLevel level && target.hurtServer(level, source, amount);
    }

    /** Lock an item for {@code ticks} in a player's cooldown tracker. */
    public static void addCooldown(Player player, ItemStack stack, int ticks) {
        player.getCooldowns().addCooldown(stack, ticks);
    }

    /** Unlock an item that was {@link #addCooldown locked}. */
    public static void removeCooldown(Player player, ItemStack stack) {
        // Unlocks by cooldown group, so any stack in that group works. It need not be the stack
        // that was locked; a fresh ItemStack is enough.
        player.getCooldowns().removeCooldown(player.getCooldowns().getCooldownGroup(stack));
    }

    /** A {@code SLOWNESS} effect instance. */
    public static MobEffectInstance slowness(int duration, int amplifier) {
        return new MobEffectInstance(MobEffects.SLOWNESS, duration, amplifier);
    }

    /** Force a velocity sync for an externally-applied impulse. */
    public static void syncVelocity(Entity entity) {
        // Only sets a flag; the velocity is sent later by the entity's tracking, not here.
        entity.syncVelocity = true;
    }

    /** Send a message to a player's action bar. */
    public static void actionBar(Player player, Component message) {
        player.sendOverlayMessage(message);
    }
}
