// Stand-in for the game, for this mod.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private final Level level;
    private final SynchedEntityData entityData;
    private int id = ++nextId;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private boolean removed;
    private String team;
    public int tickCount;
    public boolean noPhysics;
    /** Set where the server changes the velocity; the connection then sends it to the client. */
    public boolean syncVelocity;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    protected void readAdditionalSaveData(ValueInput input) {}
    protected void addAdditionalSaveData(ValueOutput output) {}
    public void saveWithoutId(ValueOutput output) { addAdditionalSaveData(output); }
    public void load(ValueInput input) { readAdditionalSaveData(input); }
    public boolean shouldBeSaved() { return !removed; }
    public boolean isPickable() { return false; }
    public boolean isPushable() { return false; }
    public boolean attackable() { return true; }
    public boolean isSpectator() { return false; }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public void playerTouch(Player player) {}
    /**
     * This only counts the tick, while the game's base tick also handles fire, water, portals and
     * falling out of the world.
     */
    public void tick() { tickCount++; }

    /** What the connection does: takes the server copy's state into this client copy. */
    public void syncFrom(Entity source) {
        position = source.position;
        deltaMovement = source.deltaMovement;
        xRot = source.xRot;
        yRot = source.yRot;
        tickCount = source.tickCount;
        team = source.team;
        entityData.assignValues(source.entityData);
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public SynchedEntityData getEntityData() { return entityData; }
    public DamageSources damageSources() { return level.damageSources(); }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Vec3 position() { return position; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ())); }
    public void setPos(double x, double y, double z) { setPosRaw(x, y, z); }
    public void setPosRaw(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(xRot, yRot); }
    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    public Vec3 getEyePosition() { return position.add(0.0D, getEyeHeight(), 0.0D); }
    /**
     * The box is built afresh from the position and the type's size on each call, while the game
     * keeps a stored box that it updates on moves.
     */
    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0D;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
    }
    public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { removed = true; }
    public String getTeam() { return team; }
    public void setTeam(String team) { this.team = team; }
    public boolean isAlliedTo(Entity other) { return team != null && team.equals(other.team); }
    /**
     * A silent entity still plays here, always in the neutral source, while the game skips silent
     * entities and uses the entity's own sound source.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) { level.playSound(null, this, sound, SoundSource.NEUTRAL, volume, pitch); }
}
