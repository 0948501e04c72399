// Stand-in for Minecraft 1.21.1's Direction: the six faces, with the game's 2D order (south, west, north, east).
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0, -1), UP(0, 1, 0, -1), NORTH(0, 0, -1, 2), SOUTH(0, 0, 1, 0), WEST(-1, 0, 0, 1), EAST(1, 0, 0, 3);

    private static final Direction[] BY_2D = {SOUTH, WEST, NORTH, EAST};
    private final int x, y, z, data2d;

    Direction(int x, int y, int z, int data2d) { this.x = x; this.y = y; this.z = z; this.data2d = data2d; }

    public int getStepX() { return x; }

    public int getStepY() { return y; }

    public int getStepZ() { return z; }

    public int get2DDataValue() { return data2d; }

    public Axis getAxis() { return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z; }

    public Direction getOpposite() { return values()[ordinal() ^ 1]; }

    public Direction getClockWise() {
        if (data2d < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return BY_2D[(data2d + 1) % 4];
    }

    /** The horizontal direction a body turned by this yaw faces (0 = south, 90 = west). */
    public static Direction fromYRot(double yRot) { return BY_2D[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }

    public String getName() { return name().toLowerCase(); }

    @Override public String toString() { return getName(); }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() { return this != Y; }
    }
}
