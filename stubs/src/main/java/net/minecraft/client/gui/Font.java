// Stand-in for Minecraft 1.21.1's Font: records the text drawn instead of drawing it.
package net.minecraft.client.gui;

import host.Recorder;
import net.minecraft.client.renderer.MultiBufferSource;
import org.joml.Matrix4f;

public class Font {
    /**
     * Every character counts 6 wide here; the game measures each glyph.
     */
    public int width(String s) {
        return 6 * s.length();
    }

    public int drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
                           MultiBufferSource buf, DisplayMode mode, int backgroundColor, int packedLight) {
        if (buf instanceof Recorder r) r.text.add(text);
        return (int) x + width(text);
    }

    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }
}
