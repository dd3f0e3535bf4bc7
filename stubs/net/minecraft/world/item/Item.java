// Stand-in for the game, for this mod.
package net.minecraft.world.item;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class Item {
    private final int maxDamage;

    public Item(Properties properties) { this.maxDamage = properties.maxDamage; }

    public int getMaxDamage() { return maxDamage; }
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }
    public ItemUseAnimation getUseAnimation(ItemStack stack) { return ItemUseAnimation.NONE; }
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> adder, TooltipFlag flag) {}

    public interface TooltipContext {}

    public static class Properties {
        private int maxDamage;
        /**
         * Drops the id; the game stores it and refuses to build an item without one.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
        /**
         * Keeps only durability, not the attack attributes the game also sets.
         */
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { maxDamage = material.durability(); return this; }
    }
}
