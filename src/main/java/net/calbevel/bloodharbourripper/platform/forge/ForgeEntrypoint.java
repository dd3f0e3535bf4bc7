package net.calbevel.bloodharbourripper.platform.forge;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.loot.LootInjection;
import net.calbevel.bloodharbourripper.network.ModNetworking;
import net.calbevel.bloodharbourripper.registry.RegistryHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Forge mod constructor: runs common init, binds registries, registers networking,
 * hooks loot injection and, on the client, client-side setup.
 */
@Mod("bloodharbourripper")
public final class ForgeEntrypoint {
    public ForgeEntrypoint(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();
        BloodHarbourRipper.init();
        RegistryHelper.bind(modBus);
        ModNetworking.register();
        // adds the jaull fish vial pool to targeted loot tables
        MinecraftForge.EVENT_BUS.addListener((LootTableLoadEvent event) -> {
            // This listener sees every loaded loot table; tables not matched by isTarget are left
            // unchanged.
            if (LootInjection.isTarget(event.getName())) {
                // Forge pools need a name unique within their table; adding a second pool with
                // this name makes addPool fail.
                event.getTable().addPool(LootInjection.jaullFishVialPool().name("bloodharbourripper:jaull_fish_vial").m_79082_());
            }
        });
        // ForgeClient uses client-only classes, so it is set up only on the client dist.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ForgeClient.init(modBus);
        }
    }
}
