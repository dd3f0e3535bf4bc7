// Stand-in for the game, for this mod.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public abstract class Model<S> {
    protected Model(ModelPart root) {}
}
