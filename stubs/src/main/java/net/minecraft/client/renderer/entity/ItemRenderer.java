// Stand-in for Minecraft 1.21.1's ItemRenderer: records the item stack drawn instead of drawing it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import host.Recorder;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.jetbrains.annotations.Nullable;

public class ItemRenderer {
    public void renderStatic(ItemStack stack, ItemDisplayContext ctx, int light, int overlay, PoseStack pose,
                             MultiBufferSource buf, @Nullable Level level, int seed) {
        if (buf instanceof Recorder r) r.items.add(stack);
    }
}
