// Stand-in for Minecraft 1.21.1's MinecraftServer: holds the levels and ticks them.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    /** Makes the server with the given levels, the overworld first. */
    @SafeVarargs
    public MinecraftServer(ResourceKey<Level>... dimensions) {
        for (ResourceKey<Level> d : dimensions) levels.put(d, new ServerLevel(this, d));
    }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    @Nullable
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.get(key); }

    public Set<ResourceKey<Level>> levelKeys() { return levels.keySet(); }

    /**
     * Only ticks the levels; Minecraft's server tick also handles connections and autosaves.
     */
    public void tickServer() { for (ServerLevel l : levels.values()) l.tick(); }
}
