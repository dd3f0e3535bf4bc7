/*
 * Hooks client-only setup into NeoForge when the mod loads on the client. The constructor adds two
 * listeners to the mod event bus, one for the key mapping category and mappings and one for entity
 * renderers. It then adds a listener to the global NeoForge bus that passes the Minecraft client
 * to the shared tick handler after each client tick.
 */
package net.calbevel.bloodharbourripper.platform.neoforge;

import net.calbevel.bloodharbourripper.client.ModClient;
import net.calbevel.bloodharbourripper.client.ModKeyMappings;
import net.calbevel.bloodharbourripper.client.ModRenderers;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/** NeoForge client-only init: key mappings, entity renderers, and the client tick. */
@Mod(value = "bloodharbourripper", dist = Dist.CLIENT)
public final class NeoForgeClientEntrypoint {

    public NeoForgeClientEntrypoint(IEventBus modBus) {
        // Register our key mapping category and all key mappings.
        modBus.addListener((RegisterKeyMappingsEvent event) -> {
            // The category is registered in the same event, ahead of the mappings that use it.
            event.registerCategory(ModKeyMappings.CATEGORY);
            for (KeyMapping mapping : ModKeyMappings.ALL) event.register(mapping);
        });

        // The event's register method is passed to ModRenderers as a callback.
        modBus.addListener((EntityRenderersEvent.RegisterRenderers event) ->
                ModRenderers.registerAll(event::registerEntityRenderer));

        // Post fires once the client tick has finished.
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post event) ->
                ModClient.onEndClientTick(Minecraft.getInstance()));
    }
}
