// Stand-in for Minecraft 1.21.1's BlockEntityRenderer, with NeoForge's getRenderBoundingBox folded in.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

/**
 * Lacks the game's shouldRender(T, Vec3) view-distance check.
 */
public interface BlockEntityRenderer<T extends BlockEntity> {
    void render(T be, float partialTick, PoseStack pose, MultiBufferSource buf, int light, int overlay);

    default boolean shouldRenderOffScreen(T be) {
        return false;
    }

    default int getViewDistance() {
        return 64;
    }

    default AABB getRenderBoundingBox(T be) {
        return new AABB(be.getBlockPos()).inflate(1);
    }
}
