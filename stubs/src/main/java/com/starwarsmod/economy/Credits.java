// Stand-in for starwarsmod's credit economy: a balance per player, kept in ForceData.
package com.starwarsmod.economy;

import com.starwarsmod.force.ForceData;

import net.minecraft.server.level.ServerPlayer;

public final class Credits {
    private Credits() {
    }

    public static void give(ServerPlayer p, int amount, String why) {
        ForceData.get(p).credits += amount;
    }

    public static int balance(ServerPlayer p) {
        return ForceData.get(p).credits;
    }

    public static boolean spend(ServerPlayer p, int amount) {
        ForceData d = ForceData.get(p);
        if (d.credits < amount) return false;
        d.credits -= amount;
        return true;
    }

    /** Stands in for sending the balance to the client: remembers what was last sent. */
    public static void sync(ServerPlayer p) {
        ForceData d = ForceData.get(p);
        d.synced = d.credits;
    }
}
