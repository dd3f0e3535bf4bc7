// Stand-in for the game, for this mod.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.LootTableLoadEvent;

public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();

    public ServerLevel overworld() { return overworld; }
    public PlayerList getPlayerList() { return playerList; }
    /**
     * A key that was never loaded gives null here, while the game's lookup gives an empty table.
     */
    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.get(key); }
    public void tickServer() { overworld.tick(); }

    /** Loads a loot table from the data packs, letting mods change it first. */
    public void loadLootTable(ResourceKey<LootTable> key, LootTable table) {
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(key, table));
        lootTables.put(key, table);
    }
}
