// Stand-in for the game, for this mod.
package net.minecraft.world.item.component;

public class TooltipDisplay {}
