// Stand-in for NeoForge 21.1's ModList: the ids of the mods the loader loaded.
package net.neoforged.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> ids = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }

    public boolean isLoaded(String modId) { return ids.contains(modId); }

    /** Called by the loader for each mod it constructs. */
    public void add(String modId) { ids.add(modId); }
}
