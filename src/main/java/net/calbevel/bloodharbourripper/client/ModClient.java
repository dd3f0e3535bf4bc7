/*
 * Runs once per client tick to turn key presses into ability requests and to keep the charging
 * sound going. Each press is checked against a client-side cooldown and reported on the action
 * bar. Only a press that passes sends an ExecutePayload or DashPayload through ClientNetworking,
 * and the server repeats its own checks with separate cooldowns before acting.
 */
package net.calbevel.bloodharbourripper.client;

import java.util.Locale;

import net.calbevel.bloodharbourripper.ability.AbilityCooldowns;
import net.calbevel.bloodharbourripper.ability.DashAbility;
import net.calbevel.bloodharbourripper.ability.ExecuteAbility;
import net.calbevel.bloodharbourripper.ability.Targeting;
import net.calbevel.bloodharbourripper.compat.Compat;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

/**
 * Loader-agnostic client tick logic.
 */
public final class ModClient {

    /**
     * These client ledgers only gate requests and messages. They share durations with the server
     * ledgers but not their state.
     */
    private static final AbilityCooldowns EXECUTE_COOLDOWN = new AbilityCooldowns(ExecuteAbility.COOLDOWN_TICKS);

    private static final AbilityCooldowns DASH_COOLDOWN = new AbilityCooldowns(DashAbility.COOLDOWN_TICKS);

    /** Local charging loop, restarted whenever the player charges again. */
    private static ChargingSound chargingSound;

    private ModClient() {}

    /**
     * Invoked once per client tick. Drains key mapping clicks, dispatches
     * the appropriate network payload and starts the charging sound.
     *
     * @param minecraft the Minecraft client instance
     */
    public static void onEndClientTick(final Minecraft minecraft) {
        LocalPlayer player = minecraft.player;

        if (player == null || minecraft.level == null) {
            // Dropping the reference when there is no world means the next charge starts a new
            // sound.
            chargingSound = null;

            return;
        }

        // Every queued press is drained. After one succeeds, a further press in the same tick hits
        // the fresh cooldown and shows the cooldown message.
        while (ModKeyMappings.EXECUTE.consumeClick()) {
            tryExecute(minecraft, player);
        }

        while (ModKeyMappings.DASH.consumeClick()) {
            tryDash(minecraft, player);
        }

        // A new instance plays only when none exists or the previous one has stopped, so loops
        // never stack.
        if (ChargingSound.isCharging(player) && (chargingSound == null || chargingSound.isStopped())) {
            chargingSound = new ChargingSound(player);
            minecraft.getSoundManager().play(chargingSound);
        }
    }

    private static void tryExecute(final Minecraft minecraft, final LocalPlayer player) {
        if (!ExecuteAbility.canUse(player)) {
            return;
        }

        long now = minecraft.level.getGameTime();
        long remaining = EXECUTE_COOLDOWN.remaining(player.getUUID(), now);

        if (remaining > 0L) {
            Compat.actionBar(player, cooldownMessage("message.bloodharbourripper.execute.cooldown", remaining));
            return;
        }

        // The nearest valid target is picked here, and the server looks it up again by entity id
        // and re-validates it.
        LivingEntity target = Targeting.findExecuteTarget(player);

        if (target == null) {
            Compat.actionBar(player, Component.translatable("message.bloodharbourripper.execute.no_target").withStyle(ChatFormatting.RED));
            return;
        }

        ClientNetworking.sendExecute(target.getId());
        // The local cooldown starts as soon as the request is sent, whether or not the server
        // accepts it.
        EXECUTE_COOLDOWN.trigger(player.getUUID(), now);
        Compat.actionBar(player, Component.translatable("message.bloodharbourripper.execute.success").withStyle(ChatFormatting.GOLD));
    }

    private static void tryDash(final Minecraft minecraft, final LocalPlayer player) {
        if (!DashAbility.canUse(player)) {
            return;
        }

        long now = minecraft.level.getGameTime();
        long remaining = DASH_COOLDOWN.remaining(player.getUUID(), now);

        if (remaining > 0L) {
            Compat.actionBar(player, cooldownMessage("message.bloodharbourripper.dash.cooldown", remaining));
            return;
        }

        ClientNetworking.sendDash();
        DASH_COOLDOWN.trigger(player.getUUID(), now);
        Compat.actionBar(player, Component.translatable("message.bloodharbourripper.dash.success").withStyle(ChatFormatting.AQUA));
    }

    /** Formats the remaining ticks of an ability as a seconds message. */
    private static Component cooldownMessage(String key, long remainingTicks) {
        // Ticks become seconds at 20 per second with one decimal, so 30 ticks gives "1.5".
        // Locale.ROOT keeps a dot as the separator in every language.
        String seconds = String.format(Locale.ROOT, "%.1f", remainingTicks / 20.0D);
        return Component.translatable(key, seconds).withStyle(ChatFormatting.RED);
    }
}
