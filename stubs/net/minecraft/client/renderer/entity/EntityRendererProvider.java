// Stand-in for the game, for this mod.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    class Context {
        private final ItemModelResolver itemModelResolver = new ItemModelResolver();
        /**
         * This gives an empty part here, while the game bakes the layer's registered model.
         */
        public ModelPart bakeLayer(ModelLayerLocation layer) { return new ModelPart(); }
        public ItemModelResolver getItemModelResolver() { return itemModelResolver; }
    }
}
