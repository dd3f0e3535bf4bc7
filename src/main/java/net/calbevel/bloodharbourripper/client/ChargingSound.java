/*
 * Plays a looping sound that follows the player each tick. It stops itself once the player is
 * removed or stops using a bone skewer, and ModClient then plays a fresh instance when charging
 * starts again.
 */
package net.calbevel.bloodharbourripper.client;

import net.calbevel.bloodharbourripper.item.BoneSkewerItem;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/**
 * Loops {@link ModSounds#BONE_SKEWER_CHARGING} at the player for as long as
 * they charge a bone skewer, stopping once the use ends.
 */
final class ChargingSound extends AbstractTickableSoundInstance {

    private final Player player;

    ChargingSound(Player player) {
        super(ModSounds.BONE_SKEWER_CHARGING.get(), SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
        this.player = player;
        // Looping with zero delay keeps the sound continuous for the whole charge.
        this.looping = true;
        this.delay = 0;
        this.volume = 0.7F;
        // Sets the position before the first tick so playback begins at the player.
        this.x = player.getX();
        this.y = player.getY();
        this.z = player.getZ();
    }

    static boolean isCharging(Player player) {
        return player.isUsingItem() && player.getUseItem().getItem() instanceof BoneSkewerItem;
    }

    @Override
    public void tick() {
        // Once stopped, this instance is finished for good; ModClient sees isStopped and replaces
        // it.
        if (player.isRemoved() || !isCharging(player)) {
            stop();

            return;
        }

        this.x = player.getX();
        this.y = player.getY();
        this.z = player.getZ();
    }
}
