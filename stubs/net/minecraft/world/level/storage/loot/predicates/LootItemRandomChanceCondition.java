// Stand-in for the game, for this mod.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.Random;

public record LootItemRandomChanceCondition(float probability) {
    public static LootItemRandomChanceCondition randomChance(float probability) { return new LootItemRandomChanceCondition(probability); }
    /**
     * The game's condition tests a loot context instead.
     */
    public boolean test(Random random) { return random.nextFloat() < probability; }
}
