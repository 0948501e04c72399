// Stand-in for starwarsmod's light/dark alignment: moves it within -100..100.
package com.starwarsmod.force;

import net.minecraft.server.level.ServerPlayer;

public final class Alignment {
    private Alignment() {
    }

    public static void shift(ServerPlayer p, ForceData d, int delta, String why) {
        d.alignment = Math.max(-100, Math.min(100, d.alignment + delta));
    }
}
