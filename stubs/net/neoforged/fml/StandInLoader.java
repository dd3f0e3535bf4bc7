// Stand-in for the NeoForge loader, written for this mod: it does the loader's part of a start
// and no more, then opens a flat world with one player and ticks it.
package net.neoforged.fml;

import java.util.List;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.platform.neoforge.NeoForgeClientEntrypoint;
import net.calbevel.bloodharbourripper.platform.neoforge.NeoForgeEntrypoint;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class StandInLoader {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    /**
     * Only these four registries get a RegisterEvent, unlike NeoForge, which fires one for each
     * registry, so deferred entries for any other registry stay unbound.
     */
    public static final List<Registry<?>> REGISTRIES = List.of(BuiltInRegistries.SOUND_EVENT,
            BuiltInRegistries.ENTITY_TYPE, BuiltInRegistries.ITEM, BuiltInRegistries.CREATIVE_MODE_TAB);
    public static final List<ResourceKey<LootTable>> LOOT_TABLES = List.of(BuiltInLootTables.ANCIENT_CITY, BuiltInLootTables.SIMPLE_DUNGEON);
    /** The key mapping registration, as the mod made it. */
    public static RegisterKeyMappingsEvent keyMappings;

    private StandInLoader() {}

    /** Once per run: constructs the mod's two entrypoints, then fires the mod bus's setup events. */
    public static synchronized void load() {
        if (keyMappings != null) return;
        new NeoForgeEntrypoint(MOD_BUS);
        new NeoForgeClientEntrypoint(MOD_BUS);
        for (Registry<?> registry : REGISTRIES) MOD_BUS.post(new RegisterEvent(registry));
        MOD_BUS.post(new RegisterPayloadHandlersEvent());
        keyMappings = MOD_BUS.post(new RegisterKeyMappingsEvent());
        MOD_BUS.post(new EntityRenderersEvent.RegisterRenderers());
    }

    /** Loads the loot tables into a new server and joins its flat world with one player. */
    public static MinecraftServer openWorld() {
        MinecraftServer server = new MinecraftServer();
        for (ResourceKey<LootTable> key : LOOT_TABLES) server.loadLootTable(key, LootTable.lootTable().build());
        Minecraft.getInstance().joinWorld(server);
        return server;
    }

    public static void main(String[] args) {
        load();
        for (Registry<?> registry : REGISTRIES) {
            registry.keySet().stream().filter(id -> id.getNamespace().equals(BloodHarbourRipper.MOD_ID))
                    .forEach(id -> System.out.println("registered " + registry.key().location().getPath() + " " + id));
        }
        System.out.println("payloads to the server " + PayloadRegistrar.toServer());
        keyMappings.categories.forEach(category -> System.out.println("key category " + category.id()));
        keyMappings.mappings.forEach(mapping -> System.out.println("key " + mapping.getName()));
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.getEntityRenderDispatcher().getRenderedTypes()
                .forEach(type -> System.out.println("renderer for " + BuiltInRegistries.ENTITY_TYPE.getKey(type)));
        MinecraftServer server = openWorld();
        LOOT_TABLES.forEach(key -> System.out.println("loot table " + key.location() + ": "
                + server.getLootTable(key).getPools().size() + " pool(s) added"));
        for (int tick = 0; tick < 20; tick++) minecraft.runTick();
        System.out.println("20 client and server ticks; player at " + minecraft.player.position());
    }
}
