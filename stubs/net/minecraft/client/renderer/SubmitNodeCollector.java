// Stand-in for the game, for this mod.
// Records what the renderers submit, instead of drawing it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.Model;
import net.minecraft.world.item.ItemStack;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class SubmitNodeCollector {
    public final List<Node> nodes = new ArrayList<>();

    /** What was submitted (a model, an item stack or geometry), how, and where. */
    public record Node(Object submitted, RenderType renderType, int color, int outlineColor, Matrix4f pose, List<Vector3f> vertices) {}

    @FunctionalInterface
    public interface CustomGeometryRenderer {
        void render(PoseStack.Pose pose, VertexConsumer consumer);
    }

    /** The sprite stands in for the game's texture atlas sprite; null draws the render type's texture. */
    public <S> void submitModel(Model<? super S> model, S state, PoseStack poseStack, RenderType renderType, int light, int overlay,
                                int color, Object sprite, int outlineColor) {
        nodes.add(new Node(model, renderType, color, outlineColor, new Matrix4f(poseStack.last().pose()), List.of()));
    }

    public void submitCustomGeometry(PoseStack poseStack, RenderType renderType, CustomGeometryRenderer renderer) {
        VertexConsumer consumer = new VertexConsumer();
        renderer.render(poseStack.last(), consumer);
        nodes.add(new Node(renderer, renderType, -1, 0, new Matrix4f(poseStack.last().pose()), consumer.vertices));
    }

    public void submitItem(PoseStack poseStack, ItemStack stack, int light, int overlay, int outlineColor) {
        nodes.add(new Node(stack, null, -1, outlineColor, new Matrix4f(poseStack.last().pose()), List.of()));
    }
}
