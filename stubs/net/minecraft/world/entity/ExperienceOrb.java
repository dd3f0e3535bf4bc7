// Stand-in for the game, for this mod.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Spawns each award as one orb of the whole amount; the game splits it into several.
 */
public class ExperienceOrb extends Entity {
    private final int value;
    private ExperienceOrb(ServerLevel level, Vec3 position, int value) {
        super(EntityType.EXPERIENCE_ORB, level);
        setPos(position.x, position.y, position.z);
        this.value = value;
    }
    public static void award(ServerLevel level, Vec3 position, int amount) { level.addFreshEntity(new ExperienceOrb(level, position, amount)); }
    public int getValue() { return value; }
}
