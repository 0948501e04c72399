// Stand-in for Minecraft 1.21.1's Vec3: an immutable vector.
package net.minecraft.world.phys;

/**
 * No equals or hashCode here, unlike Minecraft's Vec3, which compares components.
 */
public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);
    public final double x, y, z;

    public Vec3(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Vec3 add(double dx, double dy, double dz) { return new Vec3(x + dx, y + dy, z + dz); }

    public Vec3 subtract(double dx, double dy, double dz) { return add(-dx, -dy, -dz); }

    public Vec3 subtract(Vec3 o) { return add(-o.x, -o.y, -o.z); }

    public Vec3 multiply(double fx, double fy, double fz) { return new Vec3(x * fx, y * fy, z * fz); }

    public Vec3 scale(double f) { return multiply(f, f, f); }

    public double length() { return Math.sqrt(x * x + y * y + z * z); }

    public Vec3 normalize() { double l = length(); return l < 1.0E-4 ? ZERO : scale(1 / l); }

    public Vec3 lerp(Vec3 to, double t) { return new Vec3(x + (to.x - x) * t, y + (to.y - y) * t, z + (to.z - z) * t); }

    public double distanceToSqr(Vec3 o) { return subtract(o).lengthSqr(); }

    public double lengthSqr() { return x * x + y * y + z * z; }

    @Override public String toString() { return String.format("(%.2f, %.2f, %.2f)", x, y, z); }
}
