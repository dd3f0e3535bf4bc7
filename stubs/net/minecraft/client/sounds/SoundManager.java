// Stand-in for the game, for this mod.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /** Every sound started, in order. */
    public final List<SoundInstance> played = new ArrayList<>();
    private final List<AbstractTickableSoundInstance> ticking = new ArrayList<>();

    public void play(SoundInstance sound) {
        played.add(sound);
        if (sound instanceof AbstractTickableSoundInstance tickable) ticking.add(tickable);
    }

    /** Once a client tick: ticks each playing sound and drops those that stopped. */
    public void tick() {
        ticking.removeIf(sound -> {
            if (!sound.isStopped()) sound.tick();
            return sound.isStopped();
        });
    }
}
