// Stand-in for the game, for this mod.
package net.minecraft.client.renderer.item;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.ItemStack;

public class ItemStackRenderState {
    ItemStack stack = ItemStack.EMPTY;
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int light, int overlay, int outlineColor) {
        // Submits the stack itself, not baked model layers.
        if (!stack.isEmpty()) collector.submitItem(poseStack, stack, light, overlay, outlineColor);
    }
}
