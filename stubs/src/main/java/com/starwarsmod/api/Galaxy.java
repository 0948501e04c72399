// Stand-in for starwarsmod's galaxy API: deeds, era, world names and dialogue per player.
package com.starwarsmod.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;

import com.starwarsmod.force.ForceData;

import net.minecraft.server.level.ServerPlayer;

public final class Galaxy {
    private static final Set<String> ERAS = Set.of("imperial", "clone_wars", "high_republic", "first_order");
    private static final List<BiConsumer<ServerPlayer, String>> LISTENERS = new ArrayList<>();
    private static String era = "imperial";

    private Galaxy() {
    }

    public static void record(ServerPlayer p, String key, int amount) {
        ForceData.get(p).deeds.merge(key, amount, Integer::sum);
    }

    public static int deeds(ServerPlayer p, String key) {
        return ForceData.get(p).deeds.getOrDefault(key, 0);
    }

    public static String era() {
        return era;
    }

    public static void setEra(String era) {
        if (!ERAS.contains(era)) throw new IllegalArgumentException("unknown era " + era);
        Galaxy.era = era;
    }

    /** "starwarsmod:dagobah_swamp" becomes "Dagobah Swamp". */
    public static String worldName(String id) {
        StringBuilder out = new StringBuilder();
        for (String w : id.substring(id.indexOf(':') + 1).split("_")) {
            if (w.isEmpty()) continue;
            if (out.length() > 0) out.append(' ');
            out.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return out.toString();
    }

    public static boolean openDialogue(ServerPlayer p, String id) {
        ForceData.get(p).dialogue = id;
        return true;
    }

    public static void onDialogue(BiConsumer<ServerPlayer, String> listener) {
        LISTENERS.add(listener);
    }

    /** For tests and the example: the player picks an option in the open dialogue. */
    public static void choose(ServerPlayer p, String option) {
        ForceData d = ForceData.get(p);
        if (d.dialogue == null) return;
        d.dialogue = null;
        for (BiConsumer<ServerPlayer, String> l : List.copyOf(LISTENERS)) l.accept(p, option);
    }
}
