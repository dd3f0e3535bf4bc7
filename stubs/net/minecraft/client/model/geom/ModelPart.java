// Stand-in for the game, written for this mod.
package net.minecraft.client.model.geom;

public class ModelPart {
    private final ModelLayerLocation layer;
    public ModelPart(ModelLayerLocation layer) { this.layer = layer; }
    public ModelLayerLocation layer() { return layer; }
}
