// Stand-in for Minecraft 1.21.1's MutableComponent: text with an optional style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private ChatFormatting style;

    MutableComponent(String text) { this.text = text; }

    /**
     * Keeps only the latest style; the game's combines them.
     */
    public MutableComponent withStyle(ChatFormatting style) { this.style = style; return this; }

    @Override public String getString() { return text; }

    @Override public String toString() { return style == null ? text : style + text; }
}
