// Stand-in for the game, for this mod.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/** Ticks left per cooldown group; an item's group is its registry id. */
public class ItemCooldowns {
    private final Map<Identifier, Integer> cooldowns = new HashMap<>();

    public Identifier getCooldownGroup(ItemStack stack) { return BuiltInRegistries.ITEM.getKey(stack.getItem()); }
    public void addCooldown(ItemStack stack, int ticks) { cooldowns.put(getCooldownGroup(stack), ticks); }
    public void removeCooldown(Identifier group) { cooldowns.remove(group); }
    public int getRemainingTicks(ItemStack stack) { return cooldowns.getOrDefault(getCooldownGroup(stack), 0); }
    public boolean isOnCooldown(ItemStack stack) { return getRemainingTicks(stack) > 0; }
    public void tick() {
        cooldowns.replaceAll((group, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
