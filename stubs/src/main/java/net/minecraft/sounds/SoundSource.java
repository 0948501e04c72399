// Stand-in for Minecraft 1.21.1's SoundSource: the category a sound plays in.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, HOSTILE }
