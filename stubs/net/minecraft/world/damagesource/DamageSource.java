// Stand-in for the game, for this mod.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** A kind of damage, the entity that dealt it directly and the one that caused it. */
public record DamageSource(String type, Entity directEntity, Entity causingEntity) {
    public Entity getEntity() { return causingEntity; }
}
