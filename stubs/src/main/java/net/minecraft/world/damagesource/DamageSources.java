// Stand-in for Minecraft 1.21.1's DamageSources: the damage kinds used here.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource magic() { return new DamageSource("magic"); }
}
