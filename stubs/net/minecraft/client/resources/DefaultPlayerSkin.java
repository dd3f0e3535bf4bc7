// Stand-in for the game, for this mod.
package net.minecraft.client.resources;

import net.minecraft.resources.Identifier;

public final class DefaultPlayerSkin {
    private DefaultPlayerSkin() {}
    public static Identifier getDefaultTexture() { return Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png"); }
}
