/*
 * Draws a projected hologram above the block each frame, chosen by the block entity's shape and
 * tinted with its color. Game time plus the partial tick drives the flicker alpha, the spin and
 * the starfighter's bank. The pose is moved to the block's top center and spun, a rod is drawn,
 * then one switch case adds its shape; one outer push/pop pair undoes all of these transforms. The
 * bounding box extends upward so the shape above the block is culled with the right bounds.
 */
package com.melbero.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.melbero.decor.HoloProjectorBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.phys.AABB;

/**
 * Projects the shape programmed in {@link HoloProjectorBlockEntity#shape()}
 * above the block as a flickering, slowly rotating emitter field. All geometry
 * uses the lightning render type, tinted per vertex via Holo.argb(color, alpha).
 */
public class HoloProjectorRenderer implements BlockEntityRenderer<HoloProjectorBlockEntity> {

    /**
     * Holds no state; the context is not used.
     */
    public HoloProjectorRenderer(BlockEntityRendererProvider.Context ctx) {}

    @Override
    public void render(HoloProjectorBlockEntity be, float pt, PoseStack pose,
                       MultiBufferSource buf, int light, int overlay) {
        // Without a level there is no game time to animate from, so nothing is drawn.
        if (be.getLevel() == null) return;
        float t = be.getLevel().getGameTime() + pt;                   // game ticks, smooth
        // The product of two sines lies in -1..1, so flicker ranges 0.5..1.0 and the line alpha
        // ranges 0.275..0.55.
        float flicker = 0.75f + 0.25f * (float) Math.sin(t * 0.9) * (float) Math.sin(t * 0.37);
        int line = Holo.argb(be.color(), 0.55f * flicker);
        int skin = Holo.argb(be.color(), 0.10f * flicker);
        // Every shape shares this single consumer, and its vertices carry only a position and a
        // color.
        VertexConsumer vc = buf.getBuffer(RenderType.lightning());

        pose.pushPose();
        // Moves to the horizontal center just above the top face; a spin of 1.5 degrees per tick
        // takes 240 ticks per turn.
        pose.translate(0.5, 1.05, 0.5);
        pose.mulPose(Axis.YP.rotationDegrees(t * 1.5f)); // slow spin

        // Projector rod connecting block to the projected shape.
        Holo.box(pose, vc, -0.04f, -0.8f, -0.04f, 0.04f, 0.0f, 0.04f, Holo.argb(be.color(), 0.25f));

        // Each case first lifts the origin above the rod's top, which spans y -0.8 to 0 in this
        // frame; the default case leaves only the rod.
        switch (be.shape()) {
            case PLANET -> {
                pose.translate(0, 0.35, 0);
                Holo.sphere(pose, vc, 0.35f, 8, 6, 0.012f, line, skin);
                // The panel spans radius 0.48 to 0.56, clear of the 0.35 sphere, and uses the
                // faint shell alpha.
                Holo.ring(pose, vc, 0.48f, 0.08f, 40, skin); // ring panel
            }
            case GALAXY -> {
                pose.translate(0, 0.25, 0);
                for (int arm = 0; arm < 3; arm++) {
                    for (int i = 0; i < 40; i++) {
                        // Three arms start 120 degrees apart, and each step adds 0.16 rad and
                        // 0.012 radius; at i = 39 the radius is 0.498 after about one turn.
                        double a = arm * Math.PI * 2 / 3 + i * 0.16;
                        double r = 0.03 + i * 0.012;
                        float x = (float) (Math.cos(a) * r), z = (float) (Math.sin(a) * r);
                        float s = 0.012f;
                        // Alpha fades outward as 0.8 - i/60, from 0.8 at the core to 0.15 at i =
                        // 39, before flicker is applied.
                        Holo.box(pose, vc, x - s, -s / 2, z - s, x + s, s / 2, z + s,
                                Holo.argb(be.color(), (0.8f - i / 60f) * flicker));
                    }
                }
                Holo.disc(pose, vc, 0.06f, 16, line); // galactic core
            }
            case DEATH_STAR -> {
                pose.translate(0, 0.35, 0);
                Holo.sphere(pose, vc, 0.35f, 10, 8, 0.012f, line, skin);
                // This flat ring spans radius 0.35 to 0.37 at the sphere's equator.
                Holo.ring(pose, vc, 0.35f, 0.02f, 40, line); // equatorial trench
                // The dish's offset and tilt are scoped to this push/pop pair.
                pose.pushPose();
                pose.translate(0.18, 0.16, 0.24);
                pose.mulPose(Axis.XP.rotationDegrees(55));
                pose.mulPose(Axis.ZP.rotationDegrees(-25));
                Holo.disc(pose, vc, 0.09f, 16, line);    // superlaser dish
                pose.popPose();
            }
            case STARFIGHTER -> {
                pose.translate(0, 0.35, 0);
                // The ship banks up to 15 degrees about Z, with a period of about 126 ticks.
                pose.mulPose(Axis.ZP.rotationDegrees((float) Math.sin(t * 0.05) * 15));
                Holo.box(pose, vc, -0.05f, -0.04f, -0.35f, 0.05f, 0.04f, 0.30f, line); // fuselage
                // sx picks the side and sy the upper or lower wing; a tilt of sx*sy*12 degrees
                // splays the upper and lower wings apart.
                for (int sx : new int[]{-1, 1}) for (int sy : new int[]{-1, 1}) {
                    pose.pushPose();
                    pose.mulPose(Axis.ZP.rotationDegrees(sx * sy * 12)); // wings swept
                    Holo.box(pose, vc, sx > 0 ? 0.05f : -0.40f, sy * 0.02f - 0.008f, 0.05f,
                            sx > 0 ? 0.40f : -0.05f, sy * 0.02f + 0.008f, 0.25f, line);
                    // The engine box sits at the wing tip, x = sx*0.4, on that wing's height.
                    Holo.box(pose, vc, sx * 0.4f - 0.015f, sy * 0.02f - 0.015f, -0.15f,
                            sx * 0.4f + 0.015f, sy * 0.02f + 0.015f, 0.25f, line); // engine glow
                    pose.popPose();
                }
            }
            case REBEL_EMBLEM -> {
                pose.translate(0, 0.40, 0);
                // Tipping the frame 90 degrees about X stands the flat ring upright.
                pose.mulPose(Axis.XP.rotationDegrees(90));
                Holo.ring(pose, vc, 0.32f, 0.04f, 40, line); // surrounding ring
                Holo.box(pose, vc, -0.03f, -0.01f, -0.36f, 0.03f, 0.01f, 0.20f, line); // blade
                for (int sx : new int[]{-1, 1}) {
                    pose.pushPose();
                    // The two side boxes fan out 30 degrees to either side of the blade.
                    pose.mulPose(Axis.YP.rotationDegrees(sx * 30));   // wings V'd
                    Holo.box(pose, vc, -0.025f, -0.01f, -0.10f, 0.025f, 0.01f, 0.34f, line);
                    pose.popPose();
                }
            }
            default -> {
            }
        }
        pose.popPose();
    }

    @Override
    public AABB getRenderBoundingBox(HoloProjectorBlockEntity be) {
        // The block box is stretched 1.5 up and then grown 0.5 on every side, spanning y - 0.5 to
        // y + 3.0.
        return new AABB(be.getBlockPos()).expandTowards(0, 1.5, 0).inflate(0.5);
    }
}
