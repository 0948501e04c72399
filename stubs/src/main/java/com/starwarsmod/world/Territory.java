// Stand-in for starwarsmod's territory heat: moves a player's heat, never below 0.
package com.starwarsmod.world;

import com.starwarsmod.force.ForceData;

import net.minecraft.server.level.ServerPlayer;

public final class Territory {
    private Territory() {
    }

    public static void addHeat(ServerPlayer p, ForceData d, int heat) {
        d.heat = Math.max(0, d.heat + heat);
    }
}
