/*
 * Delays an execution on the server. create places the marker on a target and links it through a
 * synced entity id. Every tick on both sides the marker snaps to the target so the client renderer
 * can follow it. Only the server then checks the target: while it stays a living entity, the
 * marker waits DELAY_TICKS ticks, calls ExecuteAbility.performExecution with the stored executor
 * and discards itself. If the link is lost or the target dies first, it is discarded without
 * executing.
 */
package net.calbevel.bloodharbourripper.entity;

import java.util.UUID;

import net.calbevel.bloodharbourripper.ability.ExecuteAbility;
import net.calbevel.bloodharbourripper.registry.ModEntityTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ExecuteMarkerEntity extends TransientEntity {
    /**
     * Public because ExecuteMarkerRenderer uses it to time its pulse so that the pulse phase hits
     * zero on the execution tick.
     */
    public static final int DELAY_TICKS = 13;

    /**
     * Static so it already exists when the base constructor registers it through linkedIdAccessor.
     */
    private static final EntityDataAccessor<Integer> TARGET_ID =
            SynchedEntityData.defineId(ExecuteMarkerEntity.class, EntityDataSerializers.INT);

    /**
     * Set only by create, so a marker built through the type constructor alone holds null here.
     */
    private UUID executor;

    public ExecuteMarkerEntity(EntityType<? extends ExecuteMarkerEntity> type, Level level) {
        super(type, level);
    }

    public static ExecuteMarkerEntity create(ServerLevel level, ServerPlayer executor, LivingEntity target) {
        ExecuteMarkerEntity marker = new ExecuteMarkerEntity(ModEntityTypes.EXECUTE_MARKER.get(), level);
        marker.executor = executor.getUUID();
        marker.setLinkedEntity(target);
        marker.setPos(target.getX(), target.getY(), target.getZ());
        return marker;
    }

    @Override
    protected EntityDataAccessor<Integer> linkedIdAccessor() {
        return TARGET_ID;
    }

    @Override
    public void tick() {
        super.tick();

        Entity linked = getLinkedEntity();
        if (linked != null) {
            // Runs before the client-side return so both sides keep the marker on the target.
            setPos(linked.getX(), linked.getY(), linked.getZ()); // 跟随目标
        }

        if (!(level() instanceof ServerLevel serverLevel)) return;

        if (linked instanceof LivingEntity living && living.isAlive()) {
            // Counted from the marker's own tickCount, so the execution comes 13 ticks after spawn
            // regardless of the target's movement.
            if (tickCount >= DELAY_TICKS) {
                ExecuteAbility.performExecution(serverLevel, executor, living);
                discard();
            }
        } else {
            // Covers a missing link, a non-living linked entity and a dead target alike.
            discard(); // 目标失效或死亡则移除标记
        }
    }
}
