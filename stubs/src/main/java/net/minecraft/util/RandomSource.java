// Stand-in for Minecraft 1.21.1's RandomSource: java.util.Random behind the game's interface.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    float nextFloat();

    double nextDouble();

    int nextInt(int bound);

    static RandomSource create() {
        Random r = new Random();
        return new RandomSource() {
            public float nextFloat() { return r.nextFloat(); }
            public double nextDouble() { return r.nextDouble(); }
            public int nextInt(int bound) { return r.nextInt(bound); }
        };
    }
}
