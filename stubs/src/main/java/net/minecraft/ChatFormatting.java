// Stand-in for Minecraft 1.21.1's ChatFormatting: the colours the mod styles text with.
package net.minecraft;

public enum ChatFormatting {
    GRAY('7');

    private final char code;

    ChatFormatting(char code) { this.code = code; }

    @Override public String toString() { return "\u00a7" + code; }
}
