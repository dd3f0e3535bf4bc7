/*
 * A fixed table of per-tier constants that feeds both the held item and the thrown entity. The
 * item is built from material() and itemDamage, while the entity reads thrownDamage, velocity,
 * inaccuracy, the pull values and applyHitEffects. The item and entity type are held as suppliers
 * and resolved on each call rather than when the enum is created. byEntityType scans values() to
 * turn an entity type back into its tier, and material() builds a fresh ToolMaterial from the
 * mining-level tag, the stats and the shared repair tag.
 */
package net.calbevel.bloodharbourripper.item;

import java.util.function.Supplier;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.compat.Compat;
import net.calbevel.bloodharbourripper.entity.BoneSkewerEntity;
import net.calbevel.bloodharbourripper.registry.ModEntityTypes;
import net.calbevel.bloodharbourripper.registry.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.block.Block;

/**
 * The three Bone Skewer tiers. Each has a tool material (mining + melee), a damage profile,
 * a projectile profile (travel speed/accuracy, soft-pull), its item and its entity type.
 * The type↔tier mapping lets a thrown skewer restore its tier.
 */
public enum SkewerTier {
    /**
     * Arguments follow constructor order: for SKELETON that is mining level 2, durability 250,
     * mining speed 6, tier damage 3, enchantability 14, item damage 3, thrown damage 7, velocity
     * 1.0, inaccuracy 1.5, pull factor 0.3 and pull cap 2.0.
     */
    SKELETON(2, 250, 6.0f, 3.0f, 14, 3,                     7.0f, 1.0f, 1.5f, 0.3, 2.0, () -> ModItems.BONE_SKEWER_SKELETON.get(), () -> ModEntityTypes.BONE_SKEWER_SKELETON.get()),
    RAW(3, 1561, 8.0f, 4.0f, 10, 4,                         8.0f, 2.5f, 1.0f, 0.4, 2.5, () -> ModItems.BONE_SKEWER_RAW.get(),      () -> ModEntityTypes.BONE_SKEWER_RAW.get()),
    ADVANCED(4, 2031, 9.0f, 6.0f, 15, 8,                         15.0f, 3.0f, 1.0f, 0.5, 3.0, () -> ModItems.BONE_SKEWER.get(),          () -> ModEntityTypes.BONE_SKEWER.get());

    public static final float ATTACK_SPEED = -2.4f;

    // Material-ish
    final int miningLevel;
    final int durability;
    final float miningSpeed;
    final float tierDamage;
    final int enchantability;
    final int itemDamage;
    // Projectile
    public final float thrownDamage;
    /** Launch speed (blocks/tick). Launched via {@code shootFromRotation}. */
    public final float velocity;
    /** Launch spread. */
    public final float inaccuracy;
    /** Soft-pull strength. */
    public final double pullFactor;
    /** Soft-pull speed cap. */
    public final double pullMax;

    /**
     * Calling get() on every access defers the registry lookup until the item or type is actually
     * needed.
     */
    private final Supplier<Item> item;
    private final Supplier<EntityType<BoneSkewerEntity>> entityType;

    // Repair materials come from an item tag
    private static final TagKey<Item> REPAIR_ITEMS =
        TagKey.create(Registries.ITEM, BloodHarbourRipper.id("bone_skewer_repair_materials"));

    SkewerTier(int miningLevel, int durability, float miningSpeed, float tierDamage, int enchantability, int itemDamage,
               float thrownDamage, float velocity, float inaccuracy, double pullFactor, double pullMax,
               Supplier<Item> item, Supplier<EntityType<BoneSkewerEntity>> entityType) {
        this.miningLevel = miningLevel;
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.tierDamage = tierDamage;
        this.enchantability = enchantability;
        this.itemDamage = itemDamage;
        this.thrownDamage = thrownDamage;
        this.velocity = velocity;
        this.inaccuracy = inaccuracy;
        this.pullFactor = pullFactor;
        this.pullMax = pullMax;
        this.item = item;
        this.entityType = entityType;
    }

    public Item item() {
        return this.item.get();
    }

    public EntityType<BoneSkewerEntity> entityType() {
        return this.entityType.get();
    }

    /** Reverse of {@link #entityType()}; falls back to {@link #SKELETON}. */
    public static SkewerTier byEntityType(EntityType<?> type) {
        // Types are compared by identity, and the first tier that matches wins.
        for (SkewerTier t : values()) {
            if (t.entityType() == type) {
                return t;
            }
        }
        // Any type that matches no tier, for example an unrelated entity type, is treated as
        // SKELETON.
        return SKELETON;
    }

    /** Status effects applied on hit (raw slows, advanced slows + withers). */
    public void applyHitEffects(LivingEntity target) {
        switch (this) {
            case ADVANCED -> {
                // The wither effect lasts 160 ticks at amplifier 0, and RAW gets half the slowness
                // duration argument, 40 instead of 80.
                target.addEffect(Compat.slowness(80, 1));
                target.addEffect(new MobEffectInstance(MobEffects.WITHER, 160, 0));
            }
            case RAW -> target.addEffect(Compat.slowness(40, 1));
            // The empty branch lets this switch cover every constant.
            case SKELETON -> {
            }
        }
    }

    public ToolMaterial material() {
        // A new ToolMaterial is built on each call and is not cached.
        return new ToolMaterial(
                this.incorrectBlocks(),
                this.durability,
                this.miningSpeed,
                this.tierDamage,
                this.enchantability,
                REPAIR_ITEMS
        );
    }

    private TagKey<Block> incorrectBlocks() {
        return switch (miningLevel) {
            case 2 -> BlockTags.INCORRECT_FOR_IRON_TOOL;
            case 3 -> BlockTags.INCORRECT_FOR_DIAMOND_TOOL;
            // Level 2 maps to the iron tag and 3 to the diamond tag; any other level, such as
            // ADVANCED's 4, uses the netherite tag.
            default -> BlockTags.INCORRECT_FOR_NETHERITE_TOOL;
        };
    }
}
