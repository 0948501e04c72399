// Stand-in for Minecraft 1.21.1's PoseStack: a stack of pose matrices, the maths done by joml (no normals: nothing is lit).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>(java.util.List.of(new Pose(new Matrix4f())));

    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }

    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }

    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }

    public void mulPose(Quaternionf q) { last().pose.rotate(q); }

    public void pushPose() { poses.addLast(new Pose(new Matrix4f(last().pose))); }

    public void popPose() { poses.removeLast(); }

    public Pose last() { return poses.getLast(); }

    public record Pose(Matrix4f pose) {}
}
