// Stand-in for Minecraft 1.21.1's DimensionDataStorage: saved data by name; a save and reload goes through each one's CompoundTag.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Map<String, SavedData.Factory<?>> factories = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        factories.putIfAbsent(name, factory);
        // Always builds a new instance; Minecraft first tries loading the saved file.
        return (T) cache.computeIfAbsent(name, n -> factory.constructor().get());
    }

    /** Saves each entry to its tag and loads it back through its factory, as a restart would. */
    public void saveAndReload() {
        cache.replaceAll((name, data) -> factories.get(name).deserializer()
                .apply(data.save(new CompoundTag(), HolderLookup.Provider.EMPTY), HolderLookup.Provider.EMPTY));
    }
}
