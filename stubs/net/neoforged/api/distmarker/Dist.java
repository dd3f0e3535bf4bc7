// Stand-in for the NeoForge loader, for this mod.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
