// Stand-in for Minecraft 1.21.1's Heightmap: only its types; the level finds the surface itself.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING_NO_LEAVES }
}
