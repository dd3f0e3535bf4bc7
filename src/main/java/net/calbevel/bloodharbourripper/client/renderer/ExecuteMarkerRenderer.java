/*
 * Draws the execute marker as a flat textured square lying on the ground under its entity, pulsing
 * in size. submit reads the base render state's age, turns it into a scale factor with pulse, and
 * lays the stack flat. It then queues a custom quad with a translucent texture. No extra state is
 * extracted, so the subclass State adds no fields.
 */
package net.calbevel.bloodharbourripper.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.calbevel.bloodharbourripper.BloodHarbourRipper;
import net.calbevel.bloodharbourripper.entity.ExecuteMarkerEntity;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * 处决落点标记：平铺在地面的脉动贴图，经 {@link RenderCompat#entityTranslucent(Identifier)} 半透明绘制。
 */
public class ExecuteMarkerRenderer extends EntityRenderer<ExecuteMarkerEntity, ExecuteMarkerRenderer.State> {
    /**
     * Shared by every marker and drawn through a translucent render type, so the texture's alpha
     * controls its visibility.
     */
    private static final Identifier TEXTURE = BloodHarbourRipper.id("textures/effect/execute_marker.png");
    /**
     * Half of the side length handed to RenderCompat.square, before the pulse scale is applied.
     */
    private static final float SIZE = 1.6F;

    /** 随剩余延迟正弦脉动，缩放在 0.9 到 1.1 之间。 */
    private static float pulse(float age) {
        // The phase counts down the remaining delay. At age 0 it is sin(13 × 0.3 = 3.9) ≈ -0.69,
        // giving about 0.93. At age 13, when the execution fires, the phase is 0 and the scale is
        // exactly 1.0.
        return 1.0F + Mth.sin((ExecuteMarkerEntity.DELAY_TICKS - age) * 0.3F) * 0.1F;
    }

    private static void transform(PoseStack poseStack, float scale) {
        poseStack.translate(0.0, 0.01, 0.0);          // 抬离地面避免 Z-fight
        RenderCompat.rotate(poseStack, Axis.XP, 90.0F); // 平躺在 X-Z 平面
        // After the 90° X turn, local X and Y span the ground plane, so only they pulse. Z is the
        // square's normal and stays 1.
        poseStack.scale(scale, scale, 1.0F);
    }

    public ExecuteMarkerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public State createRenderState() {
        return new State();
    }

    @Override
    public void submit(State state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        // ageInTicks comes from the base renderer's state extraction, so the pulse tracks the
        // entity's tick count.
        transform(poseStack, pulse(state.ageInTicks));

        collector.submitCustomGeometry(poseStack, RenderCompat.entityTranslucent(TEXTURE),
                (pose, consumer) -> RenderCompat.square(pose, consumer, SIZE));

        poseStack.popPose();
        super.submit(state, poseStack, collector, camera);
    }

    /**
     * Empty because the base fields, including age, are all submit reads.
     */
    public static class State extends EntityRenderState {
    }
}
