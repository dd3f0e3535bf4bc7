// Stand-in for the game, for this mod.
package net.minecraft.client.model.geom;

public class ModelPart {}
