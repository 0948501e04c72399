// Stand-in for Minecraft 1.21.1's Component: chat text.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    /** No language files are read: the key is the text. */
    static MutableComponent translatable(String key) { return new MutableComponent(key); }
}
