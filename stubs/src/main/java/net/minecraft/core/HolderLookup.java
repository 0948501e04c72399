// Stand-in for Minecraft 1.21.1's HolderLookup: only its Provider, handed through saves and loads.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        Provider EMPTY = new Provider() {};
    }
}
