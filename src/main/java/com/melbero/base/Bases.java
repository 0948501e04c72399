/*
 * Keeps one Base per owner UUID as world saved data stored on the overworld's data storage under a
 * fixed name, so it is shared across dimensions. Each Base holds the dimension id string, the core
 * position and the game time of the last raid. set() replaces or, given null, removes an entry and
 * marks the data dirty so it is written back.
 */
package com.melbero.base;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

import org.jetbrains.annotations.Nullable;

/** All player bases, keyed by owner. One base per player (place another core to move it). */
public final class Bases extends SavedData {

    /**
     * Radius in blocks, used for the core's scan box, staff counts and the owner's presence check
     * in Raids.
     */
    public static final int RADIUS = 24;

    public record Base(String dim, BlockPos core, long lastRaid) {}

    /**
     * Package-private so load() can fill it directly.
     */
    final Map<UUID, Base> bases = new HashMap<>();

    public static Bases get(MinecraftServer server) {
        return server.overworld().getDataStorage().computeIfAbsent(
                new SavedData.Factory<>(Bases::new, Bases::load, null), "starwars_housing_bases");
    }

    public Base of(UUID owner) { return bases.get(owner); }

    public void set(UUID owner, @Nullable Base base) {
        if (base == null) bases.remove(owner); else bases.put(owner, base);
        setDirty();
    }

    static Bases load(CompoundTag tag, HolderLookup.Provider p) {
        Bases b = new Bases();
        for (String k : tag.getAllKeys()) {
            CompoundTag x = tag.getCompound(k);
            // Each top-level key is parsed as an owner UUID, and the core position is unpacked
            // from the long that save() packs with asLong.
            b.bases.put(UUID.fromString(k), new Base(x.getString("Dim"),
                    BlockPos.of(x.getLong("Core")), x.getLong("LastRaid")));
        }
        return b;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider p) {
        bases.forEach((u, b) -> {
            CompoundTag x = new CompoundTag();
            x.putString("Dim", b.dim());
            x.putLong("Core", b.core().asLong());
            x.putLong("LastRaid", b.lastRaid());
            tag.put(u.toString(), x);
        });
        return tag;
    }
}
