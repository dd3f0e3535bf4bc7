// Stand-in for the game, for this mod.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** A flat world: solid ground below y = 0, air above. */
public abstract class Level {
    public final Random random = new Random();
    /** Every sound played here, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;

    public record PlayedSound(SoundEvent sound, Vec3 position, SoundSource source) {}

    public abstract boolean isClientSide();
    public long getGameTime() { return gameTime; }
    public DamageSources damageSources() { return damageSources; }
    public Entity getEntity(int id) { return entities.get(id); }
    public Collection<Entity> getAllEntities() { return entities.values(); }
    /**
     * Replaces whatever entity holds the same id and always returns true; the game refuses an
     * entity already present.
     */
    public boolean addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); return true; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    /**
     * The except player, volume and pitch are ignored; the game plays the sound to everyone but
     * except.
     */
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, pos.getCenter(), source));
    }

    public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, entity.position(), source));
    }

    /** Ticks every entity once, then drops those removed. */
    protected void tickEntities() {
        gameTime++;
        for (Entity entity : List.copyOf(entities.values())) {
            if (!entity.isRemoved()) entity.tick();
        }
        entities.values().removeIf(Entity::isRemoved);
    }
}
