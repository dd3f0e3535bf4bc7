package net.calbevel.bloodharbourripper.registry;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The mod's deferred registers. The {@code Mod*} classes add their entries here, and
 * {@link #bind(IEventBus)} hands the registers to the loader.
 */
public final class RegistryHelper {

    static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.SOUND_EVENT, BloodHarbourRipper.MOD_ID);
    static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, BloodHarbourRipper.MOD_ID);
    static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(Registries.ITEM, BloodHarbourRipper.MOD_ID);
    static final DeferredRegister<CreativeModeTab> CREATIVE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, BloodHarbourRipper.MOD_ID);

    private RegistryHelper() {
    }

    /** Registers every deferred register on the mod bus, so its entries land in the game's registries. */
    public static void bind(IEventBus modBus) {
        SOUNDS.register(modBus);
        ENTITY_TYPES.register(modBus);
        ITEMS.register(modBus);
        CREATIVE_TABS.register(modBus);
    }
}
