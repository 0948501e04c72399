// Stand-in for Minecraft 1.21.1's Entity: a thing in a level at a position; it moves only when put or pushed.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    private final CompoundTag persistentData = new CompoundTag();
    private Component customName;
    protected final RandomSource random = RandomSource.create();
    public int tickCount;
    public boolean hurtMarked;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public UUID getUUID() { return uuid; }

    public void setUUID(UUID uuid) { this.uuid = uuid; }

    public RandomSource getRandom() { return random; }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public Vec3 position() { return new Vec3(x, y, z); }

    public BlockPos blockPosition() { return new BlockPos(x, y, z); }

    /**
     * Eyes sit 1.5 above the feet for every entity here; the game uses each type's own eye height,
     * such as 1.62 for a standing player.
     */
    public Vec3 getEyePosition() { return new Vec3(x, y + 1.5, z); }

    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /**
     * The pitch is dropped here; the game stores it too.
     */
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public double distanceToSqr(Vec3 v) { return position().distanceToSqr(v); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void push(double dx, double dy, double dz) { deltaMovement = deltaMovement.add(dx, dy, dz); }

    public boolean hurt(DamageSource source, float amount) { return false; }

    public boolean isAlive() { return !removed; }

    public boolean isRemoved() { return removed; }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public CompoundTag getPersistentData() { return persistentData; }

    public void setCustomName(@Nullable Component name) { customName = name; }

    @Nullable
    public Component getCustomName() { return customName; }

    /**
     * Ignored here; the game stores the flag and syncs it.
     */
    public void setCustomNameVisible(boolean visible) {}

    @Override public String toString() {
        return BuiltInRegistries.ENTITY_TYPE.getKey(type).getPath() + (customName == null ? "" : " \"" + customName.getString() + "\"")
                + " at " + blockPosition();
    }
}
