package net.calbevel.bloodharbourripper.ability;

import java.util.UUID;

import net.calbevel.bloodharbourripper.compat.Compat;
import net.calbevel.bloodharbourripper.entity.ExecuteMarkerEntity;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Executes a weakened target within {@link #RANGE} blocks. The server plays
 * {@link ModSounds#EXECUTE} at the target, and an {@link ExecuteMarkerEntity}
 * spawns for it.
 */
public final class ExecuteAbility {

    /** Range in blocks. */
    public static final double RANGE = 12.0D;

    /** Fraction of maximum health. */
    public static final float HEALTH_THRESHOLD = 0.33F;

    /** Five seconds. */
    public static final int COOLDOWN_TICKS = 100;

    /**
     * This ledger is separate from the dash one, so the two cooldowns run independently.
     */
    private static final AbilityCooldowns SERVER_COOLDOWNS = new AbilityCooldowns(COOLDOWN_TICKS);

    private ExecuteAbility() {
    }

    public static boolean canUse(final Player player) {
        return player.isShiftKeyDown() && player.getMainHandItem().is(ModItems.BONE_SKEWER.get());
    }

    /** Server-side validation and dispatch of an execution request. */
    public static void handleRequest(final ServerPlayer player, final int targetId) {
        // The server checks sneaking and the held item again regardless of what the client
        // checked.
        if (!canUse(player) || !(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        long now = serverLevel.getGameTime();

        // The cooldown is checked first but only started after the target validates, so a rejected
        // target id costs no cooldown.
        if (SERVER_COOLDOWNS.remaining(player.getUUID(), now) > 0) {
            return;
        }

        // The id comes from the client. A missing or non-living entity fails the instanceof check
        // below.
        Entity raw = serverLevel.getEntity(targetId);

        // Validated against the server's own health, distance and alliance state, which may differ
        // from the client's view.
        if (!(raw instanceof LivingEntity target) || !Targeting.isValidExecuteTarget(player, target)) {
            return;
        }

        SERVER_COOLDOWNS.trigger(player.getUUID(), now);
        serverLevel.playSound(
                null,
                target.blockPosition(),
                ModSounds.EXECUTE.get(),
                SoundSource.PLAYERS,
                1.5F,
                1.0F
        );

        ExecuteMarkerEntity marker = ExecuteMarkerEntity.create(serverLevel, player, target);
        serverLevel.addFreshEntity(marker);
    }

    /**
     * Overwhelms the target, drops its loot again if it died, and teleports
     * {@code executor} to the target with particles.
     */
    public static void performExecution(ServerLevel level, UUID executorId, LivingEntity target) {
        // The executor is null when no id was given or the player is no longer online. The kill is
        // then unattributed and no teleport happens.
        ServerPlayer executor = executorId != null
                ? level.getServer().getPlayerList().getPlayer(executorId)
                : null;

        // Lowers a raised shield so blocking does not absorb the hit.
        if (target.isBlocking()) {
            target.stopUsingItem();
        }

        // Example: 20 max health gives 2000 damage, which leaves a lethal amount after most
        // reductions.
        float overwhelm = target.getMaxHealth() * 100.0F;

        if (executor != null) {
            // Player-attributed damage first, so the kill is credited to the executor.
            Compat.hurt(target, level.damageSources().playerAttack(executor), overwhelm);
        }

        // Also the only hit when there is no executor.
        if (target.isAlive()) {
            // Fall back to void damage if the target survived.
            Compat.hurt(target, level.damageSources().fellOutOfWorld(), overwhelm);
        }

        // Only a target that died gets the extra roll. One that survives both hits gets nothing.
        if (!target.isAlive()) {
            BonusLoot.dropAgain(level, target, executor);
        }

        // teleportTo stays in the executor's current level, so it runs only when that is the
        // target's level.
        if (executor != null && executor.level() == level) {
            // Move the executor onto the target.
            executor.teleportTo(target.getX(), target.getY(), target.getZ());
            // The particles appear only when the teleport happens.
            spawnOceanParticles(level, target.getX(), target.getY(), target.getZ());
        }
    }

    /** Server-side water particle burst at the execution spot. */
    private static void spawnOceanParticles(ServerLevel level, double x, double y, double z) {
        level.sendParticles(
                ParticleTypes.BUBBLE_POP,
                x, y + 1.0D, z,
                30,
                0.5D, 0.5D, 0.5D,
                0.1D
        );

        level.sendParticles(
                ParticleTypes.BUBBLE_COLUMN_UP,
                x, y, z,
                20,
                0.3D, 0.3D, 0.3D,
                0.1D
        );

        level.sendParticles(
                ParticleTypes.SPLASH,
                x, y + 0.5D, z,
                40,
                0.8D, 0.5D, 0.8D,
                0.2D
        );

        level.sendParticles(
                ParticleTypes.FISHING,
                x, y + 1.5D, z,
                15,
                0.4D, 0.4D, 0.4D,
                0.15D
        );
    }
}
