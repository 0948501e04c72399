// Stand-in for Minecraft 1.21.1's DifficultyInstance: the local difficulty, fixed at normal.
package net.minecraft.world;

public class DifficultyInstance {
}
