// Stand-in for Minecraft 1.21.1's Registry: ids to values and back, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    /**
     * Registers at any time; the game's registries throw once frozen.
     */
    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate id " + id);
        registry.ids.put(value, id);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() { return key; }

    /**
     * Unknown ids give null; the game's item and block registries give air instead.
     */
    public T get(ResourceLocation id) { return byId.get(id); }

    public Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }

    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }

    public ResourceLocation getKey(T value) { return ids.get(value); }

    public Set<ResourceLocation> keySet() { return byId.keySet(); }
}
