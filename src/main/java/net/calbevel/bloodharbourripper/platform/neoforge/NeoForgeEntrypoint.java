package net.calbevel.bloodharbourripper.platform.neoforge;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.loot.LootInjection;
import net.calbevel.bloodharbourripper.network.ModNetworking;
import net.calbevel.bloodharbourripper.registry.RegistryHelper;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

/** NeoForge mod entrypoint. Wires our platform-independent setup into the NeoForge boot flow. */
@Mod("bloodharbourripper")
public final class NeoForgeEntrypoint {

    public NeoForgeEntrypoint(IEventBus modBus) {
        // Runs first, before registries are bound or any listener is added.
        BloodHarbourRipper.init();

        // Register all our DeferredRegisters so their entries actually land in the game.
        RegistryHelper.bind(modBus);

        // Register our network packets.
        modBus.addListener(ModNetworking::register);

        // Inject Jaull Fish vials into the target loot tables. Fires on every loot table load,
        // so filter by id to only touch the tables we care about.
        NeoForge.EVENT_BUS.addListener((LootTableLoadEvent event) -> {
            if (LootInjection.isTarget(event.getKey())) {
                // A new pool is built on every matching load, so each load of the table, reloads
                // included, gets its own instance.
                event.getTable().addPool(LootInjection.jaullFishVialPool().build());
            }
        });
    }
}
