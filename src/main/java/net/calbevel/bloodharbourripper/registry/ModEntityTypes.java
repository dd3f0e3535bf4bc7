/*
 * Declares five entity types through one register helper, all in the MISC category and sized per
 * entry. Each holder is created when the class loads. The actual EntityType is built only once
 * RegistryHelper binds the entity-type register.
 */
package net.calbevel.bloodharbourripper.registry;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.entity.BoneSkewerEntity;
import net.calbevel.bloodharbourripper.entity.DashPhantomEntity;
import net.calbevel.bloodharbourripper.entity.ExecuteMarkerEntity;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;

/** The mod's entity types: one skewer type per tier, the dash phantom and the execute marker. */
public final class ModEntityTypes {

    /**
     * The three tiers share BoneSkewerEntity::new and a 0.5 by 0.5 box and differ only in registry
     * id.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BoneSkewerEntity>> BONE_SKEWER_SKELETON =
            register("bone_skewer_skeleton", BoneSkewerEntity::new, 0.5F, 0.5F);
    public static final DeferredHolder<EntityType<?>, EntityType<BoneSkewerEntity>> BONE_SKEWER_RAW =
            register("bone_skewer_raw", BoneSkewerEntity::new, 0.5F, 0.5F);
    public static final DeferredHolder<EntityType<?>, EntityType<BoneSkewerEntity>> BONE_SKEWER =
            register("bone_skewer", BoneSkewerEntity::new, 0.5F, 0.5F);
    /**
     * A 0.6 by 1.8 box, the same size as the test player-sized mob, for a body-shaped after-image.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DashPhantomEntity>> DASH_PHANTOM =
            register("dash_phantom", DashPhantomEntity::new, 0.6F, 1.8F);
    /**
     * Wide and flat, 1.6 across and 0.1 tall, so it lies on the ground under a target.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ExecuteMarkerEntity>> EXECUTE_MARKER =
            register("execute_marker", ExecuteMarkerEntity::new, 1.6F, 0.1F);

    private ModEntityTypes() {
    }

    private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(
            String name, EntityType.EntityFactory<T> factory, float width, float height) {
        // The ResourceKey given to build is made from the same name as the register entry, so the
        // type's key matches its registry id.
        return RegistryHelper.ENTITY_TYPES.register(name, () -> EntityType.Builder.of(factory, MobCategory.MISC)
                .sized(width, height)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, BloodHarbourRipper.id(name))));
    }

    /** Loads this class, so its entries are added before the registers are bound. */
    public static void init() {
    }
}
