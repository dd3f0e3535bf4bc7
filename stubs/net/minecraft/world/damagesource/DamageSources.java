// Stand-in for the game, for this mod.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    public DamageSource trident(Entity trident, Entity owner) { return new DamageSource("trident", trident, owner); }
    public DamageSource playerAttack(Player player) { return new DamageSource("player", player, player); }
    public DamageSource fellOutOfWorld() { return new DamageSource("out_of_world", null, null); }
}
