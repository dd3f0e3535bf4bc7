// Stand-in for the game, for this mod.
// The mod's mixin LivingEntityInvoker is applied here by hand: this class implements it.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.calbevel.bloodharbourripper.mixin.LivingEntityInvoker;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps health, effects, hands and item use in plain fields, with maximum health fixed at 20 where
 * the game reads a maximum-health attribute.
 */
public abstract class LivingEntity extends Entity implements LivingEntityInvoker {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health = getMaxHealth();
    private DamageSource lastDamageSource;
    private ItemStack useItem = ItemStack.EMPTY;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    /** Experience dropped on death; zero for entities that give none. */
    protected int xpReward;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override public boolean isPickable() { return !isRemoved(); }
    @Override public boolean isAlive() { return super.isAlive() && health > 0.0F; }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.min(health, getMaxHealth()); }
    public float getMaxHealth() { return 20.0F; }
    public boolean isBaby() { return false; }
    public DamageSource getLastDamageSource() { return lastDamageSource; }

    /**
     * Takes damage straight off health, with no armor or invulnerability, and drops loot at zero
     * without running a death; the game applies those and handles dying.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (!isAlive()) return false;
        lastDamageSource = source;
        health = Math.max(0.0F, health - amount);
        if (health == 0.0F && level.getGameRules().get(GameRules.MOB_DROPS) && shouldDropLoot(level)) {
            dropFromLootTable(level, source, source.getEntity() instanceof Player);
        }
        return true;
    }

    protected boolean shouldDropLoot(ServerLevel level) { return !isBaby(); }

    /** Rolls this entity type's loot table and drops what it gives. */
    protected void dropFromLootTable(ServerLevel level, DamageSource source, boolean playerKill) {
        LootTable table = level.getServer().getLootTable(getType().getDefaultLootTable());
        if (table == null) return;
        for (ItemStack stack : table.getRandomItems(level.random)) level.addFreshEntity(new ItemEntity(level, getX(), getY(), getZ(), stack));
    }

    public int getExperienceReward(ServerLevel level, Entity killer) { return xpReward; }
    @Override public void bhr$dropFromLootTable(ServerLevel level, DamageSource source, boolean playerKill) { dropFromLootTable(level, source, playerKill); }
    @Override public boolean bhr$shouldDropLoot(ServerLevel level) { return shouldDropLoot(level); }

    /**
     * Replaces any effect of the same kind and always returns true; the game merges it with a
     * stronger or longer existing effect and can refuse it.
     */
    public boolean addEffect(MobEffectInstance effect) { effects.put(effect.effect(), effect); return true; }
    public MobEffectInstance getEffect(MobEffect effect) { return effects.get(effect); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }
    public boolean isUsingItem() { return !useItem.isEmpty(); }
    public ItemStack getUseItem() { return useItem; }
    public InteractionHand getUsedItemHand() { return usedHand; }
    public void stopUsingItem() { useItem = ItemStack.EMPTY; useItemRemaining = 0; }
    /** The use ends before its time: the item learns how many ticks were left. */
    public void releaseUsingItem() {
        if (isUsingItem()) useItem.getItem().releaseUsing(useItem, level(), this, useItemRemaining);
        stopUsingItem();
    }
    public boolean isBlocking() { return isUsingItem() && useItem.getItem().getUseAnimation(useItem) == ItemUseAnimation.BLOCK; }

    @Override
    public void tick() {
        super.tick();
        // A use that runs out only stops here; the game calls the item's finish-use step.
        if (isUsingItem() && --useItemRemaining <= 0) stopUsingItem();
        travel();
    }

    /** Moves by the velocity over the flat ground at y = 0, with gravity and friction. */
    protected void travel() {
        Vec3 motion = getDeltaMovement();
        double y = Math.max(0.0D, getY() + motion.y);
        setPos(getX() + motion.x, y, getZ() + motion.z);
        setDeltaMovement(motion.x * 0.6D, y > 0.0D ? (motion.y - 0.08D) * 0.98D : 0.0D, motion.z * 0.6D);
    }

    @Override
    public void syncFrom(Entity source) {
        super.syncFrom(source);
        health = ((LivingEntity) source).health;
    }
}
