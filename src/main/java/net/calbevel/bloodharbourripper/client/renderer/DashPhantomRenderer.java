/*
 * Renders a dash phantom as a translucent player model wearing its owner's skin. Each frame,
 * createRenderState supplies a State, and extractRenderState fills it with base entity data plus
 * the owner's skin texture. submit then applies a local transform to the pose stack and queues the
 * player model with a translucent render type and an alpha tint. It pops that transform before the
 * base renderer adds its own output.
 */
package net.calbevel.bloodharbourripper.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.calbevel.bloodharbourripper.entity.DashPhantomEntity;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

/**
 * 渲染位移复影：使用施法者的皮肤，经 {@link RenderCompat#entityTranslucent(Identifier)} 半透明绘制。
 */
public class DashPhantomRenderer extends EntityRenderer<DashPhantomEntity, DashPhantomRenderer.State> {
    /** 半透明白，alpha 0x4D（77/255）。 */
    private static final int COLOR = 0x4D_FFFFFF;

    /**
     * Baked once from the player model layer and shared by every phantom this renderer draws.
     */
    private final PlayerModel model;

    public DashPhantomRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new PlayerModel(context.bakeLayer(ModelLayers.PLAYER), false);
    }

    /**
     * A null owner fails the instanceof test as well, so a missing, unloaded or non-player owner
     * always gets the default skin.
     */
    private static Identifier skinOf(Entity owner) {
        if (owner instanceof AbstractClientPlayer player) {
            return player.getSkin().body().texturePath();
        }
        return DefaultPlayerSkin.getDefaultTexture();
    }

    /**
     * Offsets by half a block on X and up half a block, turns the model 180 degrees about Z
     * (upside down relative to its source orientation), then shrinks it to 90% size.
     */
    private static void transform(PoseStack poseStack) {
        poseStack.translate(-0.5, 0.5, 0.0);
        RenderCompat.rotate(poseStack, Axis.ZP, 180.0F);
        poseStack.scale(0.9F, 0.9F, 0.9F);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void extractRenderState(DashPhantomEntity entity, State state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Resolved every frame, so the phantom picks up the owner's skin once the owner becomes
        // available on the client.
        state.skin = skinOf(entity.getOwner());
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        // The push/pop pair keeps the offset, flip and scale off the stack that super.submit
        // receives.
        poseStack.pushPose();
        transform(poseStack);

        // COLOR's alpha of 77/255 (about 30%) only shows as see-through because the render type is
        // translucent.
        collector.submitModel(this.model, state.pose, poseStack,
                RenderCompat.entityTranslucent(state.skin), state.lightCoords, OverlayTexture.NO_OVERLAY,
                COLOR, null, state.outlineColor);

        poseStack.popPose();
        super.submit(state, poseStack, collector, camera);
    }

    public static class State extends EntityRenderState {
        /**
         * A default avatar pose created with the state; submit passes it straight to the model.
         */
        final AvatarRenderState pose = new AvatarRenderState();
        Identifier skin = DefaultPlayerSkin.getDefaultTexture();
    }
}
