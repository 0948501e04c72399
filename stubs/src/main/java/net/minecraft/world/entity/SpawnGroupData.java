// Stand-in for Minecraft 1.21.1's SpawnGroupData: data shared by a group spawned together.
package net.minecraft.world.entity;

public interface SpawnGroupData {
}
