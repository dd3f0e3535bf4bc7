// Stand-in for the game, for this mod.
package net.minecraft.client.model.player;

import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;

public class PlayerModel extends Model<AvatarRenderState> {
    public PlayerModel(ModelPart root, boolean slim) { super(root); }
}
