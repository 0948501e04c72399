// Stand-in for Minecraft 1.21.1's RenderType: just a named key, only lightning() exists.
package net.minecraft.client.renderer;

public class RenderType {
    private static final RenderType LIGHTNING = new RenderType("lightning");
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType lightning() {
        return LIGHTNING;
    }

    @Override
    public String toString() {
        return name;
    }
}
