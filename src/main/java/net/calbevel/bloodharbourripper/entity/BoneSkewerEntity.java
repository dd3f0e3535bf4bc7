package net.calbevel.bloodharbourripper.entity;

import java.util.Collection;
import java.util.List;

import net.calbevel.bloodharbourripper.compat.Compat;
import net.calbevel.bloodharbourripper.item.SkewerTier;
import net.calbevel.bloodharbourripper.item.SkewerTracker;
import net.calbevel.bloodharbourripper.registry.ModSounds;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Thrown skewer, parameterized by {@link SkewerTier}: on hit it damages the target and
 * pulls it toward the owner. After a hit, once stuck in a block for a few ticks, or when
 * {@link #recall recalled}, it flies back to its owner through blocks. The item is the
 * persistent {@link #skewerStack pickup origin}; the display item is derived from
 * {@link #tier()}.
 */
public class BoneSkewerEntity extends AbstractArrow {
    private static final int LOYALTY = 3;
    private static final String TAG_DEALT_DAMAGE = "DealtDamage";

    private boolean dealtDamage;
    /**
     * Created on first call and never saved.
     */
    private ItemStack displayStack;

    public BoneSkewerEntity(EntityType<? extends BoneSkewerEntity> type, Level level) {
        super(type, level);
    }

    public BoneSkewerEntity(Level level, LivingEntity shooter, ItemStack stack, SkewerTier tier) {
        // Copied down to one item, so the pickup origin never carries the thrown stack's count.
        super(tier.entityType(), shooter, level, stack.copyWithCount(1), null);
        this.pickup = Pickup.CREATIVE_ONLY;
    }

    public SkewerTier tier() {
        // The tier is read back from the entity type, so every tier needs its own entity type.
        return SkewerTier.byEntityType(getType());
    }

    /** The exact item thrown/in flight, preserving its enchantments/components. */
    public ItemStack skewerStack() {
        return this.getPickupItemStackOrigin();
    }

    /** This tier's display item. */
    public ItemStack displayStack() {
        if (displayStack == null) displayStack = new ItemStack(tier().item());
        return displayStack;
    }

    /** Recall on demand: fly home immediately. */
    public void recall() {
        // Marking damage as dealt disables further entity hits. No-physics makes tick() start
        // homing. Zeroing velocity makes the return start from rest instead of carrying on
        // forward.
        this.dealtDamage = true;
        this.setNoPhysics(true);
        this.setDeltaMovement(Vec3.ZERO);
    }

    @Override
    public void tick() {
        // From the fifth tick stuck in a block onward.
        if (this.inGroundTime > 4) {
            // Stuck in a block long enough — start returning.
            this.dealtDamage = true;
        }
        // After a hit, when grounded, or when recalled → home to the owner.
        Entity owner = this.getOwner();
        // isNoPhysics() also covers recall. With no owner, the skewer keeps plain arrow behaviour.
        if ((this.dealtDamage || this.isNoPhysics()) && owner != null) {
            if (!isAcceptableReturnOwner(owner)) {
                this.discard(); // owner dead or spectating — despawn
            } else {
                this.setNoPhysics(true); // fly freely through blocks while returning
                Vec3 toOwner = owner.getEyePosition().subtract(this.position());
                // Closes 4.5% (0.015 × 3) of the height gap each tick. For example, an owner's
                // eyes 10 blocks above give a +0.45 lift.
                this.setPosRaw(this.getX(), this.getY() + toOwner.y * 0.015D * LOYALTY, this.getZ());
                // Damps velocity by 5% and adds 0.15 toward the owner each tick. On a straight
                // path the speed settles where v = 0.95v + 0.15, which gives 3 blocks per tick.
                this.setDeltaMovement(this.getDeltaMovement().scale(0.95D).add(toOwner.normalize().scale(0.05D * LOYALTY)));
            }
        }
        // Runs after the homing changes, so this tick's movement already uses the new velocity and
        // no-physics flag.
        super.tick();
    }

    private static boolean isAcceptableReturnOwner(Entity owner) {
        return owner.isAlive() && !(owner instanceof ServerPlayer serverPlayer && serverPlayer.isSpectator());
    }

    @Override
    protected EntityHitResult findHitEntity(Vec3 origin, Vec3 target) {
        // Once damage is dealt, the skewer passes through entities, so a throw hits at most one
        // target.
        return this.dealtDamage ? null : super.findHitEntity(origin, target);
    }

    @Override
    protected Collection<EntityHitResult> findHitEntities(Vec3 origin, Vec3 target) {
        // At most one entity per tick, through the guarded single-hit lookup.
        EntityHitResult hit = findHitEntity(origin, target);
        return hit != null ? List.of(hit) : List.of();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        if (this.dealtDamage) return;

        Entity target = result.getEntity();
        SkewerTier tier = tier();
        Entity owner = this.getOwner();

        // Break a defensive block on impact and put a blocking player's item on cooldown.
        if (target instanceof LivingEntity le && le.isBlocking()) {
            // Read before stopUsingItem(), which ends the use and would leave no item to put on
            // cooldown.
            ItemStack blockedWith = le.getUseItem();
            le.stopUsingItem();
            if (le instanceof Player player && !blockedWith.isEmpty()) {
                // 100 ticks, i.e. 5 seconds at 20 ticks per second.
                Compat.addCooldown(player, blockedWith, 100);
            }
        }

        // Deal damage with the tier's hit power + the skewer's enchantments.
        DamageSource source = this.damageSources().trident(this, owner == null ? this : owner);
        float damage = tier.thrownDamage;
        // On the client the base damage stays, but Compat.hurt deals nothing there anyway.
        if (this.level() instanceof ServerLevel serverLevel) {
            damage = EnchantmentHelper.modifyDamage(serverLevel, this.skewerStack(), target, source, damage);
        }
        // Set before hurting, so a refused hit still sends the skewer home and re-entry cannot hit
        // twice.
        this.dealtDamage = true;
        if (Compat.hurt(target, source, damage) && target instanceof LivingEntity livingTarget) {
            if (this.level() instanceof ServerLevel serverLevel) {
                EnchantmentHelper.doPostAttackEffects(serverLevel, livingTarget, source);
            }
            this.doPostHurtEffects(livingTarget);
            tier.applyHitEffects(livingTarget);
            if (owner != null) {
                // Pull the target toward the owner, capped by the tier.
                Vec3 pullToOwner = owner.position().subtract(livingTarget.position());
                // Speed is min(distance × pullFactor, pullMax). For example, a factor of 0.1 with
                // a cap of 1.5 gives 1.0 at 10 blocks and 1.5 at 20. Zero distance normalizes to a
                // zero vector, so the target does not move.
                double pullSpeed = Math.min(pullToOwner.length() * tier.pullFactor, tier.pullMax);
                livingTarget.setDeltaMovement(pullToOwner.normalize().scale(pullSpeed));
                // This velocity is set on another entity, so it is flagged for sync.
                Compat.syncVelocity(livingTarget);
            }
        }

        // Bounce off the struck entity; tick() then homes it back.
        this.setDeltaMovement(this.getDeltaMovement().multiply(-0.01D, -0.1D, -0.01D));
        this.playSound(ModSounds.BONE_SKEWER_HIT.get(), 1.0F, 1.0F);
    }

    @Override
    protected boolean tryPickup(Player player) {
        return false; // collected only via playerTouch
    }

    @Override
    public void playerTouch(Player player) {
        // No-physics is only set while returning, so touching a freshly thrown or briefly stuck
        // skewer collects nothing.
        if (ownedBy(player) && this.isNoPhysics() && !this.level().isClientSide()) { // server-only
            SkewerTracker.untrack(player, this);
            // A fresh stack is enough, since cooldowns are removed by group rather than by stack
            // identity.
            Compat.removeCooldown(player, new ItemStack(tier().item()));
            this.discard();
        }
    }

    @Override
    protected SoundEvent getDefaultHitGroundSoundEvent() {
        return ModSounds.BONE_SKEWER_RETURN.get();
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(tier().item());
    }

    // --- Save data ---

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Saves without the tag load as not yet having dealt damage.
        this.dealtDamage = input.getBooleanOr(TAG_DEALT_DAMAGE, false);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean(TAG_DEALT_DAMAGE, this.dealtDamage);
    }
}
