package net.calbevel.bloodharbourripper.loot;

import net.calbevel.bloodharbourripper.registry.ModItems;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;

/**
 * Jaull Fish Vial loot placement.
 */
public final class LootInjection {
    /**
     * Chance per loot generation: 0.33 gives a vial in about one Ancient City chest in three.
     */
    private static final float JAULL_FISH_VIAL_CHANCE = 0.33f;

    private LootInjection() {
    }

    /** Ancient City is the only loot table we hook for the vial. */
    public static boolean isTarget(ResourceKey<LootTable> name) {
        // Exact key match. Every other loot table gets no pool.
        return BuiltInLootTables.ANCIENT_CITY.equals(name);
    }

    /** A pool that adds one vial with a random chance. */
    public static LootPool.Builder jaullFishVialPool() {
        // The pool keeps the default single roll, and the chance gates the whole pool, so it adds
        // at most one vial.
        return LootPool.lootPool()
                .when(LootItemRandomChanceCondition.randomChance(JAULL_FISH_VIAL_CHANCE))
                .add(LootItem.lootTableItem(ModItems.JAULL_FISH_VIAL.get()));
    }
}
