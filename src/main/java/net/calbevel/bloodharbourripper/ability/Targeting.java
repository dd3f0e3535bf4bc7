/*
 * Decides which living entities the execute ability may strike and finds the nearest one. The
 * client calls isValidExecuteTarget to highlight and pick a target, and the server calls it again
 * in ExecuteAbility.handleRequest, so both sides apply the same rules.
 */
package net.calbevel.bloodharbourripper.ability;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/**
 * Loader-agnostic target filtering for the execute ability.
 */
public final class Targeting {

    private Targeting() {
    }

    /**
     * Whether {@code player} and {@code target} are allied, checked both ways round.
     */
    public static boolean isAlly(final Player player, final Entity target) {
        return player.isAlliedTo(target) || target.isAlliedTo(player);
    }

    /** Whether {@code target} can be executed by {@code player}. */
    public static boolean isValidExecuteTarget(final Player player, final LivingEntity target) {
        // Self, dead and non-attackable entities are rejected before any distance or health
        // checks.
        if (target == player || !target.isAlive() || !target.attackable()) {
            return false;
        }

        if (target instanceof Player playerTarget && (playerTarget.isCreative() || playerTarget.isSpectator())) {
            return false;
        }

        if (player.distanceTo(target) > ExecuteAbility.RANGE) {
            return false;
        }

        // The health ratio must be below 0.33. With 20 maximum health, 6 health (0.30) qualifies
        // but 7 (0.35) does not.
        if (target.getHealth() / target.getMaxHealth() >= ExecuteAbility.HEALTH_THRESHOLD) {
            return false;
        }

        return !isAlly(player, target);
    }

    /** Finds the nearest valid execute target within range. */
    public static LivingEntity findExecuteTarget(final Player player) {
        // The box grows by RANGE on every side, so its corners reach past 12 blocks; the filter's
        // distance check trims those entities.
        AABB searchBox = player.getBoundingBox().inflate(ExecuteAbility.RANGE);
        Predicate<LivingEntity> filter = (LivingEntity target) -> isValidExecuteTarget(player, target);
        LivingEntity closest = null;
        double closestDistance = Double.MAX_VALUE;

        for (LivingEntity target : player.level().getEntitiesOfClass(LivingEntity.class, searchBox, filter)) {
            double distance = player.distanceTo(target);

            // On a tie, the strict comparison keeps the first entity found. Null is returned when
            // nothing passes the filter.
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = target;
            }
        }

        return closest;
    }
}
