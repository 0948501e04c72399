// Stand-in for starwarsmod's per-player data: credits, heat, alignment, powers, deeds, dialogue.
package com.starwarsmod.force;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.starwarsmod.api.Galaxy;

import net.minecraft.world.entity.player.Player;

public class ForceData {
    private static final Map<UUID, ForceData> ALL = new HashMap<>();

    public int credits, synced, heat, alignment;
    public boolean saved;
    public final EnumSet<ForcePowers> powers = EnumSet.noneOf(ForcePowers.class);
    public final Map<String, Integer> deeds = new HashMap<>();
    public String dialogue;

    public static ForceData get(Player p) {
        return ALL.computeIfAbsent(p.getUUID(), u -> new ForceData());
    }

    /** For tests: forgets every player and returns to the default era. */
    public static void reset() {
        ALL.clear();
        Galaxy.setEra("imperial");
    }

    public int getWanted() {
        return Math.min(5, heat / 100);
    }

    public int getAlignment() {
        return alignment;
    }

    public void save(Player p) {
        saved = true;
    }

    public boolean grantTrialPower(ForcePowers power) {
        return powers.add(power);
    }
}
