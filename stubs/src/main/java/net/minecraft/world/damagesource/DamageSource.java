// Stand-in for Minecraft 1.21.1's DamageSource: the kind of damage, by name.
package net.minecraft.world.damagesource;

public record DamageSource(String msgId) {
}
