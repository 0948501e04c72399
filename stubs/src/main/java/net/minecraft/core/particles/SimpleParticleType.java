// Stand-in for Minecraft 1.21.1's SimpleParticleType: a particle named by its id.
package net.minecraft.core.particles;

public record SimpleParticleType(String name) implements ParticleOptions {
    @Override public String toString() { return name; }
}
