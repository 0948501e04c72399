// Stand-in for NeoForge 21.1's DeferredHolder: resolves its id in its registry on each get().
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<? extends Registry<R>> registryKey;
    private final ResourceLocation id;

    protected DeferredHolder(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation id) {
        this.registryKey = registryKey;
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        for (Registry<?> r : BuiltInRegistries.ALL)
            if (r.key().equals(registryKey) && r.get(id) != null) return (T) r.get(id);
        throw new IllegalStateException("Registry Object not present: " + id);
    }

    @Override
    public R value() { return get(); }

    public ResourceLocation getId() { return id; }
}
