package net.calbevel.bloodharbourripper.entity;

import net.calbevel.bloodharbourripper.registry.ModEntityTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The after-image a dash leaves behind. Linked to the dashing player, whose skin it is drawn in,
 * and removed by the server once {@link #LIFETIME_TICKS} have passed.
 */
public class DashPhantomEntity extends TransientEntity {
    /** Half a second at 20 ticks per second. */
    public static final int LIFETIME_TICKS = 10;

    private static final EntityDataAccessor<Integer> OWNER_ID =
            SynchedEntityData.defineId(DashPhantomEntity.class, EntityDataSerializers.INT);

    public DashPhantomEntity(EntityType<? extends DashPhantomEntity> type, Level level) {
        super(type, level);
    }

    public static DashPhantomEntity create(ServerLevel level, ServerPlayer owner, Vec3 position) {
        DashPhantomEntity phantom = new DashPhantomEntity(ModEntityTypes.DASH_PHANTOM.get(), level);
        // Linked before spawning, so clients receive the owner id with the entity's first data.
        phantom.setLinkedEntity(owner);
        phantom.setPos(position.x, position.y, position.z);
        return phantom;
    }

    /** The dashing player, looked up in this entity's level; null once it is gone. */
    public Entity getOwner() {
        return getLinkedEntity();
    }

    @Override
    protected EntityDataAccessor<Integer> linkedIdAccessor() {
        return OWNER_ID;
    }

    @Override
    public void tick() {
        super.tick();
        // Removal is server-only; the client drops the phantom when the server does.
        if (level() instanceof ServerLevel && tickCount >= LIFETIME_TICKS) {
            discard();
        }
    }
}
