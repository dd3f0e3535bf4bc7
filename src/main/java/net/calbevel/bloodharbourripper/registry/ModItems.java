package net.calbevel.bloodharbourripper.registry;

import java.util.function.Function;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.item.BoneSkewerItem;
import net.calbevel.bloodharbourripper.item.SkewerTier;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;

/** The three bone skewer tiers and the Jaull Fish vial. */
public final class ModItems {

    public static final DeferredHolder<Item, Item> BONE_SKEWER_SKELETON =
            register("bone_skewer_skeleton", properties -> new BoneSkewerItem(SkewerTier.SKELETON, properties));
    public static final DeferredHolder<Item, Item> BONE_SKEWER_RAW =
            register("bone_skewer_raw", properties -> new BoneSkewerItem(SkewerTier.RAW, properties));
    public static final DeferredHolder<Item, Item> BONE_SKEWER =
            register("bone_skewer", properties -> new BoneSkewerItem(SkewerTier.ADVANCED, properties));
    public static final DeferredHolder<Item, Item> JAULL_FISH_VIAL = register("jaull_fish_vial", Item::new);

    private ModItems() {
    }

    private static DeferredHolder<Item, Item> register(String name, Function<Item.Properties, Item> factory) {
        // Items need their registry id in their properties before they are built.
        return RegistryHelper.ITEMS.register(name, () -> factory.apply(new Item.Properties()
                .setId(ResourceKey.create(Registries.ITEM, BloodHarbourRipper.id(name)))));
    }

    /** Loads this class, so its entries are added before the registers are bound. */
    public static void init() {
    }
}
