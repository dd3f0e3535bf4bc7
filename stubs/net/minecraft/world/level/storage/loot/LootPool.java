// Stand-in for the game, for this mod.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/** One roll: when every condition passes, one of the entries, picked evenly. */
public class LootPool {
    private final List<LootItemRandomChanceCondition> conditions;
    private final List<LootItem> entries;

    private LootPool(List<LootItemRandomChanceCondition> conditions, List<LootItem> entries) {
        this.conditions = conditions;
        this.entries = entries;
    }

    public static Builder lootPool() { return new Builder(); }
    public List<LootItem> getEntries() { return entries; }
    public void addRandomItems(Consumer<ItemStack> output, Random random) {
        if (entries.isEmpty() || !conditions.stream().allMatch(c -> c.test(random))) return;
        // Yields one stack of one item per pool; the game's pools can roll several times and its
        // entries can set counts.
        output.accept(new ItemStack(entries.get(random.nextInt(entries.size())).item()));
    }

    public static class Builder {
        private final List<LootItemRandomChanceCondition> conditions = new ArrayList<>();
        private final List<LootItem> entries = new ArrayList<>();
        public Builder when(LootItemRandomChanceCondition condition) { conditions.add(condition); return this; }
        public Builder add(LootItem entry) { entries.add(entry); return this; }
        public LootPool build() { return new LootPool(List.copyOf(conditions), List.copyOf(entries)); }
    }
}
