package net.calbevel.bloodharbourripper.ability;

import net.calbevel.bloodharbourripper.mixin.LivingEntityInvoker;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.gamerules.GameRules;

/**
 * Extra loot and experience roll for an executed target.
 */
final class BonusLoot {

    private BonusLoot() {}

    /**
     * Drops the loot table and the experience of {@code target} as if it had
     * been killed by {@code killer}.
     */
    static void dropAgain(ServerLevel level, LivingEntity target, ServerPlayer killer) {
        LivingEntityInvoker invoker = (LivingEntityInvoker) target;
        // The kill counts as a player kill whenever killer is non-null, and that flag goes into
        // the loot roll.
        boolean byPlayer = killer != null;

        // Loot needs both the MOB_DROPS game rule and the entity's own check. The experience below
        // is not gated by the game rule.
        if (mobLootEnabled(level) && shouldDropLoot(invoker, level)) {
            // The roll always uses out-of-world damage as the death cause, whatever actually
            // killed the target.
            invoker.bhr$dropFromLootTable(level, target.damageSources().fellOutOfWorld(), byPlayer);
        }

        // Babies give no experience.
        if (!target.isBaby()) {
            int experience = target.getExperienceReward(level, killer);

            // A zero or negative reward spawns no orb.
            if (experience > 0) {
                ExperienceOrb.award(level, target.position(), experience);
            }
        }
    }

    /** Asks the entity itself whether it drops loot. */
    private static boolean shouldDropLoot(LivingEntityInvoker invoker, ServerLevel level) {
        return invoker.bhr$shouldDropLoot(level);
    }

    private static boolean mobLootEnabled(ServerLevel level) {
        return level.getGameRules().get(GameRules.MOB_DROPS);
    }
}
