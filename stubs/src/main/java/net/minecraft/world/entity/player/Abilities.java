// Stand-in for Minecraft 1.21.1's Abilities: only whether the player builds instantly (creative).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
