// Stand-in for Minecraft 1.21.1's ItemDisplayContext: only a few of the contexts.
package net.minecraft.world.item;

public enum ItemDisplayContext { NONE, GUI, GROUND, FIXED }
