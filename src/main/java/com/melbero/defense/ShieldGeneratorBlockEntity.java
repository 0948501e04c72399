/*
 * Runs each tick for a generator and keeps the block's ACTIVE property equal to whether charge is
 * above zero. While charged, it spends one charge every 40 game ticks. It removes projectiles in
 * the outer shell of the bubble at two charge each, and every 4 ticks pushes hostile mobs outward.
 * Hostility comes from TurretBlockEntity.hostile, the same test the turret uses. Only charge is
 * saved; the field is package-visible so other code in the package can set it.
 */
package com.melbero.defense;

import com.melbero.registry.ModBlockEntities;
import com.melbero.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Powers a bubble shield: active while it has charge, drains charge over time, repels hostiles
 *  inside the bubble and destroys incoming projectiles not fired by players. */
public class ShieldGeneratorBlockEntity extends BlockEntity {

    /**
     * Bubble radius in blocks; the search box is inflated by it and distances are compared with
     * RADIUS squared, 64.
     */
    public static final double RADIUS = 8;

    int charge;

    public ShieldGeneratorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SHIELD_GENERATOR.get(), pos, state);
    }

    public int charge() {
        return charge;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, ShieldGeneratorBlockEntity be) {
        boolean up = be.charge > 0;
        // Writes the block state only when ACTIVE differs, so a steady generator causes no block
        // update each tick.
        if (state.getValue(ShieldGeneratorBlock.ACTIVE) != up) {
            level.setBlock(pos, state.setValue(ShieldGeneratorBlock.ACTIVE, up), 3);
        }
        if (!up) {
            return;
        }
        // One charge per 40 ticks, so a full 1000 lasts 40000 ticks if nothing else spends it.
        if (level.getGameTime() % 40 == 0) {
            be.charge--;
            be.setChanged();
            level.playSound(null, pos, ModSounds.SHIELD_HUM.get(), SoundSource.BLOCKS, 0.4f, 1.0f);
        }
        Vec3 c = pos.getCenter();
        AABB box = new AABB(pos).inflate(RADIUS);
        // This cast assumes the tick runs on the server side.
        ServerLevel sl = (ServerLevel) level;

        // Deflect incoming projectiles that are ownerless or fired by hostiles.
        for (Projectile pr : level.getEntitiesOfClass(Projectile.class, box,
                x -> x.isAlive() && x.distanceToSqr(c) < RADIUS * RADIUS && x.distanceToSqr(c) > 36)) {
            // The filter above keeps only projectiles with squared distance between 36 and 64,
            // i.e. 6 to 8 blocks from the centre; player-fired ones are then left alone.
            Entity shooter = pr.getOwner();
            if (shooter instanceof Player) {
                continue;
            }
            // A projectile whose owner is not a hostile living entity is skipped; ownerless
            // projectiles fall through and are removed.
            if (shooter != null && (!(shooter instanceof LivingEntity le) || !TurretBlockEntity.hostile(le))) {
                continue;
            }
            sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, pr.getX(), pr.getY(), pr.getZ(), 8, 0.1, 0.1, 0.1, 0.1);
            level.playSound(null, pr.blockPosition(), SoundEvents.AMETHYST_BLOCK_HIT, SoundSource.BLOCKS, 1f, 1.6f);
            pr.discard();
            // Each removal costs 2 charge, clamped at zero; the ACTIVE state catches up on the
            // next tick.
            be.charge = Math.max(0, be.charge - 2);
            be.setChanged();
        }

        // Projectile removal above runs every tick, but pushing only on every 4th tick.
        if (level.getGameTime() % 4 != 0) {
            return;
        }
        // Shove hostiles out of the bubble.
        for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, box, TurretBlockEntity::hostile)) {
            double d = e.distanceToSqr(c);
            // Skips box corners outside the sphere and mobs almost at the centre, where the offset
            // is near zero and normalize gives no usable direction.
            if (d > RADIUS * RADIUS || d < 0.01) {
                continue;
            }
            // Horizontal unit vector away from the centre scaled to 0.9, e.g. a mob 3 blocks east
            // gets push(0.9, 0.25, 0).
            Vec3 out = e.position().subtract(c).multiply(1, 0, 1).normalize().scale(0.9);
            e.push(out.x, 0.25, out.z);
            // Makes the server send the changed velocity to clients.
            e.hurtMarked = true;
            // 20 is a multiple of 4, so these particles fall on pushing ticks, once per second.
            if (level.getGameTime() % 20 == 0) {
                sl.sendParticles(ParticleTypes.ELECTRIC_SPARK, e.getX(), e.getY() + 1, e.getZ(), 6, 0.2, 0.4, 0.2, 0.1);
            }
        }
    }

    @Override
    protected void saveAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.saveAdditional(t, p);
        t.putInt("Charge", charge);
    }

    @Override
    protected void loadAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.loadAdditional(t, p);
        charge = t.getInt("Charge");
    }
}
