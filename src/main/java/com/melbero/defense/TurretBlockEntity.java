/*
 * Holds the charge, the owner and a tick countdown for one turret. Each charged server tick lowers
 * the countdown; when it runs out, the entity searches for the nearest hostile within a 16-block
 * sphere and in clear line of sight. On a hit it spends one charge, deals 6 magic damage, draws a
 * particle bolt and plays a sound. With no target it searches again after 5 ticks; after a shot it
 * waits 15. hostile is shared with the shield generator.
 */
package com.melbero.defense;

import com.melbero.base.Raids;
import com.melbero.registry.ModBlockEntities;

import java.util.Comparator;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

/** Uses one charge per shot; zaps the nearest visible hostile in range with a visual bolt
 *  and a fixed magic-damage hit. */
public class TurretBlockEntity extends BlockEntity {

    /**
     * Range in blocks, used for both the search box and the sphere check (256 squared).
     */
    private static final double RANGE = 16;
    /**
     * Ticks between shots after a hit.
     */
    private static final int COOLDOWN = 15;
    /**
     * Red dust particle, scale 0.9, used for each point of the bolt.
     */
    private static final DustParticleOptions BOLT =
            new DustParticleOptions(new Vector3f(1f, 0.15f, 0.1f), 0.9f);

    int charge;
    UUID owner;
    /**
     * Not saved, so it restarts at 0 after loading and the turret may fire on its first charged
     * tick.
     */
    private int cooldown;

    public TurretBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BLASTER_TURRET.get(), pos, state);
    }

    public int charge() {
        return charge;
    }

    static boolean hostile(LivingEntity e) {
        // Players never count, and neither do tame animals; any other living raider or Enemy does.
        if (!e.isAlive() || e instanceof Player) {
            return false;
        }
        if (e instanceof TamableAnimal t && t.isTame()) {
            return false;
        }
        return Raids.raider(e) || e instanceof Enemy;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, TurretBlockEntity be) {
        if (be.charge <= 0) {
            return;
        }
        // Pre-decrement: from 0 it becomes -1 and falls through, so a new turret searches at once.
        if (--be.cooldown > 0) {
            return;
        }
        // Set before searching, so an empty search waits 5 ticks instead of scanning every tick.
        be.cooldown = 5;
        // Just above the block's top: a line of sight starting inside the turret's own full block hits it at once.
        Vec3 muzzle = pos.getCenter().add(0, 0.6, 0);
        // Box inflated by RANGE, narrowed to the sphere, then a block-collider ray from muzzle to
        // eye that ignores fluids; MISS means nothing blocks it, and the closest remaining target
        // wins.
        LivingEntity target = level.getEntitiesOfClass(LivingEntity.class, new AABB(pos).inflate(RANGE),
                TurretBlockEntity::hostile).stream()
                .filter(e -> e.distanceToSqr(muzzle) <= RANGE * RANGE)
                .filter(e -> level.clip(new ClipContext(muzzle, e.getEyePosition(),
                        ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, e)).getType() == HitResult.Type.MISS)
                .min(Comparator.comparingDouble(e -> e.distanceToSqr(muzzle)))
                .orElse(null);
        if (target == null) {
            return;
        }
        // A hit replaces the short retry wait with the full 15-tick cooldown.
        be.cooldown = COOLDOWN;
        be.charge--;
        be.setChanged();
        // The bolt ends 0.3 below eye height.
        Vec3 end = target.getEyePosition().subtract(0, 0.3, 0);
        target.hurt(level.damageSources().magic(), 6);
        // Only a mob with no current target is turned on the owner, and only when the owner is in
        // this level.
        if (target instanceof Mob m && m.getTarget() == null && be.owner != null) {
            Player op = level.getPlayerByUUID(be.owner);
            if (op != null) {
                m.setTarget(op);
            }
        }
        ServerLevel sl = (ServerLevel) level;
        // 17 points from i = 0 to 16, each 1/16 further along, so both the muzzle and the target
        // get a particle.
        for (int i = 0; i <= 16; i++) {
            Vec3 p = muzzle.lerp(end, i / 16.0);
            sl.sendParticles(BOLT, p.x, p.y, p.z, 1, 0, 0, 0, 0);
        }
        // Uses the blaster sound if the registry holds that location, else the firework blast.
        SoundEvent shot = BuiltInRegistries.SOUND_EVENT
                .getOptional(ResourceLocation.fromNamespaceAndPath("starwarsmod", "blaster_shoot"))
                .orElse(SoundEvents.FIREWORK_ROCKET_BLAST);
        level.playSound(null, pos, shot, SoundSource.BLOCKS, 0.8f, 1.1f);
    }


    @Override
    protected void saveAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.saveAdditional(t, p);
        t.putInt("Charge", charge);
        // Owner is written only when set; loadAdditional reads a missing key back as null.
        if (owner != null) {
            t.putUUID("Owner", owner);
        }
    }

    @Override
    protected void loadAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.loadAdditional(t, p);
        charge = t.getInt("Charge");
        owner = t.hasUUID("Owner") ? t.getUUID("Owner") : null;
    }
}
