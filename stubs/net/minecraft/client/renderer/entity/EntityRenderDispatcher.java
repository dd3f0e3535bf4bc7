// Stand-in for the game, for this mod.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();

    public <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) { providers.put(type, provider); }
    public Set<EntityType<?>> getRenderedTypes() { return providers.keySet(); }

    /** Renders {@code entity} at its place, the camera standing at the origin. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void submit(Entity entity, float partialTick, PoseStack poseStack, SubmitNodeCollector collector) {
        EntityRendererProvider provider = providers.get(entity.getType());
        if (provider == null) return;
        EntityRenderer renderer = renderers.computeIfAbsent(entity.getType(), type -> provider.create(new EntityRendererProvider.Context()));
        EntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(entity, state, partialTick);
        poseStack.pushPose();
        // The game's dispatcher also adds the renderer's render offset; this one translates by the
        // state's position alone.
        poseStack.translate(state.x, state.y, state.z);
        renderer.submit(state, poseStack, collector, new CameraRenderState());
        poseStack.popPose();
    }
}
