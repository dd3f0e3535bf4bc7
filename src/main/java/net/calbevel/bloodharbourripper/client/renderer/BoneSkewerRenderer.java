/*
 * Draws the thrown skewer as a flat item model turned to match the entity's yaw and pitch.
 * createRenderState supplies the State that extractRenderState fills and submit reads.
 * extractRenderState copies the rotations and resolves the entity's display stack into the state's
 * item render state. submit works only from that state: it rotates a pushed pose, submits the
 * item, then pops and hands off to the base renderer.
 */
package net.calbevel.bloodharbourripper.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.calbevel.bloodharbourripper.entity.BoneSkewerEntity;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;

/** Draws a thrown skewer as its tier's item, pointing along its flight. */
public class BoneSkewerRenderer extends EntityRenderer<BoneSkewerEntity, BoneSkewerRenderer.State> {
    /**
     * Taken from the renderer context; it turns the entity's display stack into the item render
     * state that submit draws.
     */
    private final ItemModelResolver itemModelResolver;

    public BoneSkewerRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.itemModelResolver = context.getItemModelResolver();
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(BoneSkewerEntity entity, State state, float partialTick) {
        // The base call fills the shared fields, such as lightCoords and outlineColor, that submit
        // later passes to the item.
        super.extractRenderState(entity, state, partialTick);
        state.yRot = entity.getYRot();
        state.xRot = entity.getXRot();
        // The FIXED display context keeps the model's own orientation, and the entity id goes in
        // as the seed argument.
        this.itemModelResolver.updateForTopItem(state.item, entity.displayStack(), ItemDisplayContext.FIXED,
                entity.level(), null, entity.getId());
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // Example: yRot 90 and xRot 0 give a 0° turn about Y and a -45° turn about Z, which levels
        // the item's diagonal.
        poseStack.pushPose();
        // Turn the item's diagonal to the heading, then tilt it to the pitch of the flight.
        RenderCompat.rotate(poseStack, Axis.YP, state.yRot - 90.0F);
        RenderCompat.rotate(poseStack, Axis.ZP, state.xRot - 45.0F);
        state.item.submit(poseStack, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor);
        poseStack.popPose();
        // This runs after popPose, so whatever the base renderer draws uses the unrotated pose.
        super.submit(state, poseStack, collector, camera);
    }

    public static class State extends EntityRenderState {
        /**
         * Final and reused each frame; updateForTopItem overwrites its contents on every extract.
         */
        final ItemStackRenderState item = new ItemStackRenderState();
        float yRot;
        float xRot;
    }
}
