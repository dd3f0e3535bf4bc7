package net.calbevel.bloodharbourripper.client;

import net.calbevel.bloodharbourripper.ability.Targeting;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

/**
 * Client helper deciding which entities get the execute highlight.
 */
public final class ExecuteHighlight {

    private ExecuteHighlight() {
    }

    /** {@code true} if {@code entity} is a valid execute target while the player holds the bone skewer. */
    public static boolean shouldHighlight(final Entity entity) {
        if (!(entity instanceof LivingEntity living)) {
            return false;
        }

        // Null when no world has been joined.
        Player player = Minecraft.getInstance().player;

        // Unlike canUse, this does not require sneaking, so targets are highlighted whenever the
        // skewer is held.
        return player != null
                && player.getMainHandItem().is(ModItems.BONE_SKEWER.get())
                && Targeting.isValidExecuteTarget(player, living);
    }
}
