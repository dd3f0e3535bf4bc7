// Stand-in for the game, for this mod.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public static Builder lootTable() { return new Builder(); }
    public void addPool(LootPool pool) { pools.add(pool); }
    public List<LootPool> getPools() { return pools; }
    /**
     * Rolls with a bare random and no loot context such as the killer or luck.
     */
    public List<ItemStack> getRandomItems(Random random) {
        List<ItemStack> items = new ArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(items::add, random);
        return items;
    }

    public static class Builder {
        private final LootTable table = new LootTable();
        public Builder withPool(LootPool.Builder pool) { table.addPool(pool.build()); return this; }
        public LootTable build() { return table; }
    }
}
