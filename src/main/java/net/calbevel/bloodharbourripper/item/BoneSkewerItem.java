/*
 * A throwable, sword-like item: right-clicking either calls back the player's skewer that is
 * already out or starts a charge, and releasing after enough charge throws a BoneSkewerEntity of
 * the item's tier. use maps startUse's outcome to an InteractionResult, and releaseUsing hands off
 * to throwSkewer. SkewerTracker is the shared per-player state: startUse reads it to decide on a
 * recall, and throwSkewer checks it and then records the new entity, so a second throw is refused
 * while one skewer is tracked and alive. Spawning, durability loss, recalls and sounds happen only
 * on the server side.
 */
package net.calbevel.bloodharbourripper.item;

import java.util.function.Consumer;

import net.calbevel.bloodharbourripper.compat.Compat;
import net.calbevel.bloodharbourripper.entity.BoneSkewerEntity;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class BoneSkewerItem extends Item {
    /**
     * timeLeft counts down from this value, so the ticks held are 72000 - timeLeft; the value is
     * large enough that the use in effect only ends on release.
     */
    private static final int USE_DURATION = 72000;
    /** Minimum charge time before a release throws the skewer. */
    private static final int MIN_CHARGE_TICKS = 10;
    /** Item cooldown applied after a recall. */
    private static final int RECALL_COOLDOWN_TICKS = 3 * 20;

    private final SkewerTier skewerTier;

    public BoneSkewerItem(SkewerTier skewerTier, Item.Properties properties) {
        // Melee stats come from the tier, e.g. RAW gives attack damage 4 and every tier shares
        // ATTACK_SPEED.
        super(properties.sword(skewerTier.material(), skewerTier.itemDamage, SkewerTier.ATTACK_SPEED));
        this.skewerTier = skewerTier;
    }

    public SkewerTier skewerTier() {
        return this.skewerTier;
    }

    /** Result of starting to use the skewer. */
    private enum Outcome { SUCCESS, CONSUME, FAIL }

    /**
     * The client never consults the tracker, so on the client this always goes on to the
     * durability check.
     */
    private Outcome startUse(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // An active skewer is recalled instead of a second one thrown
        if (!level.isClientSide()) {
            BoneSkewerEntity active = SkewerTracker.get(player);
            if (active != null) {
                active.recall();
                // The cooldown length passed here is 3 * 20 = 60 ticks.
                Compat.addCooldown(player, stack, RECALL_COOLDOWN_TICKS);
                level.playSound(null, player.blockPosition(), ModSounds.BONE_SKEWER_RETURN.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
                return Outcome.SUCCESS;
            }
        }

        // About to break: don't start a use
        if (stack.getDamageValue() >= stack.getMaxDamage() - 1) {
            // For example, a SKELETON skewer has 250 max damage, so at damage 249 the check 249 >=
            // 249 refuses the use, and a throw never spends the last point.
            return Outcome.FAIL;
        }

        // Start the throw-charge; the throw happens on release
        player.startUsingItem(hand);
        // The charge ends when releaseUsing runs, which decides whether a throw happens.
        return Outcome.CONSUME;
    }

    /** Throws the skewer; returns whether a throw happened. */
    private boolean throwSkewer(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (!(livingEntity instanceof Player player)) {
            return false;
        }

        // Held too briefly: no throw
        if (USE_DURATION - timeLeft < MIN_CHARGE_TICKS) {
            return false;
        }

        if (!level.isClientSide()) {
            // Already out there somewhere; can't throw another
            if (SkewerTracker.get(player) != null) {
                return false;
            }
            // One durability point is spent on the hand being used, before the entity is built
            // from this stack and tier.
            stack.hurtAndBreak(1, player, player.getUsedItemHand());
            BoneSkewerEntity skewerEntity = new BoneSkewerEntity(level, player, stack, skewerTier);
            // Launched along the player's view using the tier's velocity and inaccuracy
            skewerEntity.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f,
                    skewerTier.velocity, skewerTier.inaccuracy);
            level.addFreshEntity(skewerEntity);
            level.playSound(null, skewerEntity, ModSounds.BONE_SKEWER_RELEASE.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
            // Recording the entity after it spawns lets the next use find it and recall it instead
            // of throwing.
            SkewerTracker.track(player, skewerEntity);
        }

        // On the client this stat is awarded for every long-enough release, even though only the
        // server spawns the entity.
        player.awardStat(Stats.ITEM_USED.get(this));
        return true;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        return switch (startUse(level, player, hand)) {
            case SUCCESS -> InteractionResult.SUCCESS;
            case CONSUME -> InteractionResult.CONSUME;
            case FAIL -> InteractionResult.FAIL;
        };
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        return throwSkewer(stack, level, livingEntity, timeLeft);
    }

    // The trident charge pose
    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.TRIDENT;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity livingEntity) {
        return USE_DURATION;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay tooltipDisplay, Consumer<Component> tooltipAdder, TooltipFlag type) {
        // The tooltip flag and context are ignored; ModTooltips adds the .desc lines and the
        // mod-name line.
        ModTooltips.append(this, tooltipAdder);
    }
}
