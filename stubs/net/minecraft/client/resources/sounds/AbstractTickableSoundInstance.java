// Stand-in for the game, for this mod.
package net.minecraft.client.resources.sounds;

import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/** A sound the sound manager ticks while it plays, until it stops itself. */
public abstract class AbstractTickableSoundInstance implements SoundInstance {
    private final SoundEvent sound;
    private boolean stopped;
    protected boolean looping;
    protected int delay;
    protected float volume = 1.0F;
    protected double x;
    protected double y;
    protected double z;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, Random random) { this.sound = sound; }

    public abstract void tick();
    public SoundEvent getSound() { return sound; }
    public boolean isLooping() { return looping; }
    public double getX() { return x; }
    public boolean isStopped() { return stopped; }
    protected final void stop() { stopped = true; }
}
