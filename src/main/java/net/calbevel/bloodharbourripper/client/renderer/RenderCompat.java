package net.calbevel.bloodharbourripper.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

/** Rendering calls shared by the mod's renderers, kept in one place. */
final class RenderCompat {
    /** Sky and block light both at 15, so the marker reads in the dark. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private RenderCompat() {
    }

    /** Rotates {@code poseStack} by {@code degrees} about {@code axis}. */
    static void rotate(PoseStack poseStack, Axis axis, float degrees) {
        poseStack.mulPose(axis.rotationDegrees(degrees));
    }

    /** The translucent entity render type over {@code texture}. */
    static RenderType entityTranslucent(Identifier texture) {
        return RenderType.entityTranslucent(texture);
    }

    /** A {@code size} by {@code size} quad centred on the origin in the local X-Y plane, facing +Z. */
    static void square(PoseStack.Pose pose, VertexConsumer consumer, float size) {
        float half = size / 2.0F;
        vertex(pose, consumer, -half, -half, 0.0F, 1.0F);
        vertex(pose, consumer, half, -half, 1.0F, 1.0F);
        vertex(pose, consumer, half, half, 1.0F, 0.0F);
        vertex(pose, consumer, -half, half, 0.0F, 0.0F);
    }

    private static void vertex(PoseStack.Pose pose, VertexConsumer consumer, float x, float y, float u, float v) {
        consumer.addVertex(pose, x, y, 0.0F)
                .setColor(-1)
                .setUv(u, v)
                .setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(FULL_BRIGHT)
                .setNormal(pose, 0.0F, 0.0F, 1.0F);
    }
}
