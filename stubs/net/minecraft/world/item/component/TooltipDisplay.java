// Stand-in for the game, written for this mod.
package net.minecraft.world.item.component;

public class TooltipDisplay {}
