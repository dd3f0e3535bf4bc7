// Stand-in for the game, for this mod.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    /** Sky and block light at full. */
    private static final int FULL_BRIGHT = 0xF000F0;
    /** The outline of a glowing entity outside any team. */
    private static final int WHITE = 0xFFFFFF;

    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTick) {
        state.x = entity.getX();
        state.y = entity.getY();
        state.z = entity.getZ();
        state.ageInTicks = entity.tickCount + partialTick;
        // Light is fixed at full here; the game works it out from the block and sky light at the
        // entity.
        state.lightCoords = FULL_BRIGHT;
        state.outlineColor = Minecraft.getInstance().shouldEntityAppearGlowing(entity) ? WHITE : 0;
    }

    public void submit(S state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {}
}
