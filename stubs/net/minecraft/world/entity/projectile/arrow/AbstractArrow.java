// Stand-in for the game, for this mod.
package net.minecraft.world.entity.projectile.arrow;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** A thrown or shot projectile: flies with gravity, hits entities on its path, sticks in the ground at y = 0. */
public abstract class AbstractArrow extends Entity {
    private static final double GRAVITY = 0.05D;
    public Pickup pickup = Pickup.DISALLOWED;
    protected int inGroundTime;
    private boolean inGround;
    private Entity owner;
    private ItemStack pickupItemStack;

    /**
     * Lacks the game's ALLOWED value, so pickup here is either disallowed or creative-only.
     */
    public enum Pickup { DISALLOWED, CREATIVE_ONLY }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    /**
     * The weapon argument is ignored; the game keeps it for its enchantment effects.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        this.owner = owner;
        this.pickupItemStack = pickupItemStack;
        Vec3 eyes = owner.getEyePosition();
        setPos(eyes.x, eyes.y - 0.1D, eyes.z);
    }

    protected abstract ItemStack getDefaultPickupItem();
    protected abstract SoundEvent getDefaultHitGroundSoundEvent();
    protected abstract void onHitEntity(EntityHitResult result);
    protected abstract boolean tryPickup(Player player);
    protected void doPostHurtEffects(LivingEntity target) {}

    public Entity getOwner() { return owner; }
    public boolean ownedBy(Entity entity) { return owner != null && owner == entity; }
    public ItemStack getPickupItemStackOrigin() { return pickupItemStack != null ? pickupItemStack : getDefaultPickupItem(); }
    public boolean isNoPhysics() { return noPhysics; }
    public void setNoPhysics(boolean noPhysics) { this.noPhysics = noPhysics; }

    /** Launches along the shooter's look at {@code velocity} blocks a tick, off by a random spread of {@code inaccuracy}. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        Random spread = level().random;
        Vec3 direction = Vec3.directionFromRotation(xRot, yRot)
                .add(spread.nextGaussian() * 0.01D * inaccuracy, spread.nextGaussian() * 0.01D * inaccuracy, spread.nextGaussian() * 0.01D * inaccuracy);
        setDeltaMovement(direction.normalize().scale(velocity));
        updateRotation();
    }

    private List<EntityHitResult> hitsOnPath(Vec3 from, Vec3 to) {
        Vec3 step = to.subtract(from);
        return level().getEntitiesOfClass(Entity.class, getBoundingBox().inflate(step.length() + 1.0D),
                        e -> e != owner && e != this && e.isPickable() && !e.isSpectator()).stream()
                .filter(e -> e.getBoundingBox().inflate(0.3D).clip(from, to).isPresent())
                .sorted(Comparator.comparingDouble(e -> e.position().distanceTo(from)))
                .map(EntityHitResult::new)
                .toList();
    }

    protected EntityHitResult findHitEntity(Vec3 from, Vec3 to) {
        List<EntityHitResult> hits = hitsOnPath(from, to);
        return hits.isEmpty() ? null : hits.get(0);
    }

    protected Collection<EntityHitResult> findHitEntities(Vec3 from, Vec3 to) { return hitsOnPath(from, to); }

    @Override
    public void tick() {
        super.tick();
        if (noPhysics) inGround = false;
        // A grounded arrow only counts its time and never despawns; the game removes it after a
        // while.
        if (inGround) {
            inGroundTime++;
            return;
        }
        inGroundTime = 0;
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        Vec3 to = from.add(motion);
        if (!noPhysics) {
            if (to.y < 0.0D) {
                // Stops where the path meets the ground.
                to = from.add(motion.scale(from.y / (from.y - to.y)));
                inGround = true;
            }
            Collection<EntityHitResult> hits = findHitEntities(from, to);
            for (EntityHitResult hit : hits) {
                if (!isRemoved()) onHitEntity(hit);
            }
            if (!hits.isEmpty()) {
                // Struck an entity first: it moves on with the velocity the hit left it.
                inGround = false;
                to = from.add(getDeltaMovement());
            }
        }
        setPos(to.x, to.y, to.z);
        if (inGround) {
            setDeltaMovement(Vec3.ZERO);
            playSound(getDefaultHitGroundSoundEvent(), 1.0F, 1.0F);
        } else if (!noPhysics) {
            setDeltaMovement(getDeltaMovement().scale(0.99D).add(0.0D, -GRAVITY, 0.0D));
        }
        updateRotation();
    }

    /** Faces along the velocity: yaw from +Z toward +X, pitch upward. */
    private void updateRotation() {
        Vec3 motion = getDeltaMovement();
        if (motion.length() == 0.0D) return;
        setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
        setXRot((float) Math.toDegrees(Math.atan2(motion.y, motion.horizontalDistance())));
    }
}
