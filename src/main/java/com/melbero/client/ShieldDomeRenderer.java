package com.melbero.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.melbero.defense.ShieldGeneratorBlock;
import com.melbero.defense.ShieldGeneratorBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.AABB;

/**
 * Faint wireframe sphere "deflector field" around the generator. Only drawn
 * while the generator is powered ({@link ShieldGeneratorBlock#ACTIVE}).
 */
public class ShieldDomeRenderer implements BlockEntityRenderer<ShieldGeneratorBlockEntity> {

    private static final int COLOR = 0x5AD8FF; // cool deflector blue

    public ShieldDomeRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void render(ShieldGeneratorBlockEntity be, float pt, PoseStack pose,
                       MultiBufferSource buf, int light, int overlay) {
        if (be.getLevel() == null) return;
        // Nothing is drawn unless the block state's ACTIVE property is true.
        if (!be.getBlockState().getValue(ShieldGeneratorBlock.ACTIVE)) return; // unpowered: dark

        float t = be.getLevel().getGameTime() + pt;
        // Shimmer stays between 0.6 and 1.0, scaling both the line and shell alpha.
        float shimmer = 0.8f + 0.2f * (float) Math.sin(t * 0.15);

        pose.pushPose();
        // Centres the dome on the block, so its 8-block radius is measured from the block centre.
        pose.translate(0.5, 0.5, 0.5);
        pose.mulPose(Axis.YP.rotationDegrees(t * 0.3f)); // slow precession
        VertexConsumer vc = buf.getBuffer(RenderType.lightning());
        // A 0.05 line width keeps the wireframe visible at this radius, where the projector's
        // 0.012 would be too thin.
        Holo.sphere(pose, vc, (float) ShieldGeneratorBlockEntity.RADIUS, 12, 10, 0.05f,
                Holo.argb(COLOR, 0.22f * shimmer), Holo.argb(COLOR, 0.05f * shimmer));
        pose.popPose();
    }

    @Override
    public boolean shouldRenderOffScreen(ShieldGeneratorBlockEntity be) {
        return true; // draw even when the generator's block is outside the frustum
    }

    public int getViewDistance() {
        return 96; // blocks; the field is huge
    }

    @Override
    public AABB getRenderBoundingBox(ShieldGeneratorBlockEntity be) {
        // Inflating by 9 around the one-block box extends past the 8 radius plus line width so
        // culling never clips the dome.
        return new AABB(be.getBlockPos()).inflate(9.0); // covers the 8-block dome
    }
}
