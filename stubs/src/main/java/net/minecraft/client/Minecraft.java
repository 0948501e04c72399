// Stand-in for Minecraft 1.21.1's Minecraft client: one lazily made instance holding the font and item renderer.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.entity.ItemRenderer;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft getInstance() {
        if (instance == null) instance = new Minecraft();
        return instance;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }
}
