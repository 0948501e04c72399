/*
 * Emits double-sided, per-vertex-colored geometry into a caller's VertexConsumer, with every shape
 * built from quad, which writes four corners through the top PoseStack pose and then writes them
 * again in reverse order. Rings, discs, wire spheres and boxes all reduce to quads: disc calls
 * ring, and sphere places rings with push/pop pose transforms and builds its optional shell from
 * pt. The argb helper packs a 24-bit color with a clamped alpha into the int these methods take.
 */
package com.melbero.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

/**
 * Tiny immediate-mode helpers for drawing holographic 3D geometry. Every quad
 * is emitted in both windings so shapes read correctly from any angle.
 */
final class Holo {
    private Holo() {}

    /**
     * Corners a, b, c, d must go around the quad in order, because the second pass reverses that
     * order to produce the opposite face.
     */
    static void quad(PoseStack.Pose p, VertexConsumer vc, float[] a, float[] b, float[] c, float[] d, int argb) {
        v(p, vc, a, argb); v(p, vc, b, argb); v(p, vc, c, argb); v(p, vc, d, argb); // front
        v(p, vc, d, argb); v(p, vc, c, argb); v(p, vc, b, argb); v(p, vc, a, argb); // back
    }

    private static void v(PoseStack.Pose p, VertexConsumer vc, float[] q, int argb) {
        vc.addVertex(p, q[0], q[1], q[2]).setColor(argb);
    }

    /** Flat annulus in the XZ plane. */
    static void ring(PoseStack pose, VertexConsumer vc, float r, float w, int seg, int argb) {
        PoseStack.Pose p = pose.last();
        for (int i = 0; i < seg; i++) {
            // Segment i spans angles a0 to a1; with seg = 4 and i = 1 these are pi/2 and pi, and
            // seg of zero or less draws nothing.
            double a0 = Math.PI * 2 * i / seg, a1 = Math.PI * 2 * (i + 1) / seg;
            float c0 = (float) Math.cos(a0), s0 = (float) Math.sin(a0);
            float c1 = (float) Math.cos(a1), s1 = (float) Math.sin(a1);
            // The inner edge sits at radius r and the outer edge at r + w, both at y = 0.
            quad(p, vc,
                    new float[]{c0 * r, 0, s0 * r}, new float[]{c1 * r, 0, s1 * r},
                    new float[]{c1 * (r + w), 0, s1 * (r + w)}, new float[]{c0 * (r + w), 0, s0 * (r + w)},
                    argb);
        }
    }

    static void disc(PoseStack pose, VertexConsumer vc, float r, int seg, int argb) {
        // The inner radius is 0.001 instead of 0, so the outer edge lands at 0.001 + r.
        ring(pose, vc, 0.001f, r, seg, argb);
    }

    /** Wireframe sphere (latitude + longitude rings) with an optional solid shell. */
    static void sphere(PoseStack pose, VertexConsumer vc, float r, int lat, int lon, float w, int line, int skin) {
        // Starting at 1 and stopping before lat skips both poles; lat = 8 gives seven rings from
        // -67.5 to 67.5 degrees in 22.5-degree steps.
        for (int i = 1; i < lat; i++) {
            double phi = -Math.PI / 2 + Math.PI * i / lat;
            pose.pushPose();
            pose.translate(0, Math.sin(phi) * r, 0);
            // The circle at latitude phi has radius r*cos(phi); subtracting w/2 centers the band
            // of width w on that circle.
            ring(pose, vc, (float) (r * Math.cos(phi)) - w / 2, w, 32, line);
            pose.popPose();
        }
        for (int i = 0; i < lon; i++) {
            pose.pushPose();
            // A half turn is enough because each ring is a full circle; lon = 6 gives 0, 30, ...
            // 150 degrees, and the X rotation stands each ring upright.
            pose.mulPose(Axis.YP.rotationDegrees(i * 180f / lon));
            pose.mulPose(Axis.XP.rotationDegrees(90));
            ring(pose, vc, r - w / 2, w, 32, line);
            pose.popPose();
        }
        // The shell is drawn only when the alpha byte of skin is nonzero, on a fixed 12 by 24
        // grid.
        if (skin >>> 24 != 0) {
            PoseStack.Pose p = pose.last();
            int la = 12, lo = 24;
            for (int i = 0; i < la; i++) for (int j = 0; j < lo; j++) {
                float[] a = pt(r, i, j, la, lo), b = pt(r, i + 1, j, la, lo),
                        c = pt(r, i + 1, j + 1, la, lo), d = pt(r, i, j + 1, la, lo);
                quad(p, vc, a, b, c, d, skin);
            }
        }
    }

    private static float[] pt(float r, int i, int j, int la, int lo) {
        // Row i runs from the south pole (i = 0, phi = -pi/2) to the north pole (i = la); column j
        // sweeps a full turn.
        double phi = -Math.PI / 2 + Math.PI * i / la, th = Math.PI * 2 * j / lo;
        return new float[]{(float) (r * Math.cos(phi) * Math.cos(th)), (float) (r * Math.sin(phi)), (float) (r * Math.cos(phi) * Math.sin(th))};
    }

    /** Solid box from (x0,y0,z0) to (x1,y1,z1). */
    static void box(PoseStack pose, VertexConsumer vc, float x0, float y0, float z0, float x1, float y1, float z1, int argb) {
        PoseStack.Pose p = pose.last();
        float[][][] faces = {
                {{x0, y0, z0}, {x1, y0, z0}, {x1, y1, z0}, {x0, y1, z0}}, // -z
                {{x0, y0, z1}, {x1, y0, z1}, {x1, y1, z1}, {x0, y1, z1}}, // +z
                {{x0, y0, z0}, {x0, y0, z1}, {x0, y1, z1}, {x0, y1, z0}}, // -x
                {{x1, y0, z0}, {x1, y0, z1}, {x1, y1, z1}, {x1, y1, z0}}, // +x
                {{x0, y1, z0}, {x1, y1, z0}, {x1, y1, z1}, {x0, y1, z1}}, // top
                {{x0, y0, z0}, {x1, y0, z0}, {x1, y0, z1}, {x0, y0, z1}}, // bottom
        };
        for (float[][] f : faces) quad(p, vc, f[0], f[1], f[2], f[3], argb);
    }

    static int argb(int rgb, float alpha) {
        // Alpha is clamped to 0..1, scaled, then truncated, so 0.55 becomes 140; masking rgb keeps
        // its high byte from overwriting alpha.
        int a = (int) (Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (a << 24) | (rgb & 0xFFFFFF);
    }
}
