/*
 * Registers client hooks with Forge. Key mappings from ModKeyMappings are registered when the mod
 * bus raises the key-mapping event. Entity renderers are handed to ModRenderers through the
 * event's register method. On the game event bus, ModClient.onEndClientTick runs at the end of
 * each client tick.
 */
package net.calbevel.bloodharbourripper.platform.forge;

import net.calbevel.bloodharbourripper.client.ModClient;
import net.calbevel.bloodharbourripper.client.ModKeyMappings;
import net.calbevel.bloodharbourripper.client.ModRenderers;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

final class ForgeClient {
    private ForgeClient() {
    }

    static void init(IEventBus modBus) {
        modBus.addListener((RegisterKeyMappingsEvent event) -> {
            for (KeyMapping mapping : ModKeyMappings.ALL) {
                event.register(mapping);
            }
        });
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) -> ModRenderers.registerAll(event::registerEntityRenderer));
        MinecraftForge.EVENT_BUS.addListener((TickEvent.ClientTickEvent event) -> {
            // ClientTickEvent fires in both START and END phases, so checking END makes the
            // handler run once per tick instead of twice.
            if (event.phase == TickEvent.Phase.END) {
                ModClient.onEndClientTick(Minecraft.m_91087_());
            }
        });
    }
}
