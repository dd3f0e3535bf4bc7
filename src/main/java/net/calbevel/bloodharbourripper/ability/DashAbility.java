package net.calbevel.bloodharbourripper.ability;

import net.calbevel.bloodharbourripper.compat.Compat;
import net.calbevel.bloodharbourripper.entity.DashPhantomEntity;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Forward lunge while sneaking with the bone skewer. The server plays
 * {@link ModSounds#DASH}, and a {@link DashPhantomEntity} spawns behind the player.
 */
public final class DashAbility {

    /** Five seconds. */
    public static final int COOLDOWN_TICKS = 100;

    /** Launch velocity along the look vector, in blocks per tick. */
    private static final double DASH_SPEED = 3.6D;

    /**
     * This is the server ledger, separate from the client one in ModClient. It is static, so one
     * ledger keyed by UUID serves every player.
     */
    private static final AbilityCooldowns SERVER_COOLDOWNS = new AbilityCooldowns(COOLDOWN_TICKS);

    private DashAbility() {
    }

    public static boolean canUse(final Player player) {
        return player.isShiftKeyDown() && player.getMainHandItem().is(ModItems.BONE_SKEWER.get());
    }

    /**
     * Executes a server-side dash for a {@code DashPayload} from {@code player}.
     */
    public static void handleRequest(final ServerPlayer player) {
        // Sneaking and the held item are checked again here because the dash payload carries no
        // data, and the client's check alone does not gate the dash.
        if (!canUse(player) || !(player.level() instanceof ServerLevel serverLevel)) {
            return;
        }

        long now = serverLevel.getGameTime();

        if (SERVER_COOLDOWNS.remaining(player.getUUID(), now) > 0) {
            return;
        }

        // The cooldown starts before any effect, so a second request in the same tick is refused.
        SERVER_COOLDOWNS.trigger(player.getUUID(), now);

        // Directional burst along the look vector, with the vertical component halved.
        Vec3 look = player.getLookAngle();
        // The phantom origin is the feet raised by half the eye height, roughly mid-body.
        Vec3 phantomOrigin = player.position().add(0.0D, player.getEyeHeight() * 0.5D, 0.0D);
        serverLevel.playSound(
                null,
                player.blockPosition(),
                ModSounds.DASH.get(),
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );

        // Phantom spawns 1.5 blocks behind the player along the look vector.
        DashPhantomEntity phantom = DashPhantomEntity.create(serverLevel, player, phantomOrigin.subtract(look.scale(1.5D)));
        // Example: look (0,0,1) and origin z=10 put the phantom at z=8.5.
        serverLevel.addFreshEntity(phantom);

        Vec3 dashVelocity = look.scale(DASH_SPEED);

        // Example: looking 45 degrees up, look is about (0, 0.707, 0.707). The velocity becomes
        // about (0, 1.27, 2.55), with y halved from 2.55. Looking level gives (0, 0, 3.6).
        player.setDeltaMovement(dashVelocity.x, dashVelocity.y * 0.5D, dashVelocity.z);
        // The velocity is set on the server, so it is synced to the player's client here.
        Compat.syncVelocity(player);

        // A small cloud puff at the player.
        serverLevel.sendParticles(
                ParticleTypes.CLOUD,
                player.getX(), player.getY() + 0.5D, player.getZ(),
                20, 0.3D, 0.3D, 0.3D, 0.1D
        );
    }
}
