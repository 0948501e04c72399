/*
 * Tests the blaster turret and the shield generator: placing them, charging them from the held
 * stack, then ticking the level with spawned mobs and arrows. It checks who is hit, what is
 * blocked and how charge drains. The turret sits at (0, 64, 3) in every test, and be() looks up
 * its block entity afresh on each call.
 */
package com.melbero.defense;

import static com.melbero.Help.*;
import static org.junit.jupiter.api.Assertions.*;

import com.melbero.base.Raids;
import host.Game;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.*;

/** Jobs 6 and 7: the blaster turret and the shield generator, placed, charged and at work. */
class DefenseTest {
    Game g;
    BlockPos t = new BlockPos(0, 64, 3);

    @BeforeEach
    void start() throws Exception {
        g = Game.start(false);
        g.place("blaster_turret", t);
    }

    TurretBlockEntity be() { return (TurretBlockEntity) g.level.getBlockEntity(t); }

    <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        // Every spawn goes to y 64, level with the placed blocks, at the given x and z.
        T e = type.create(g.level);
        e.setPos(x, 64, z);
        g.level.addFreshEntity(e);
        return e;
    }

    Arrow arrow(Entity owner, double x, double z) {
        Arrow a = spawn(EntityType.ARROW, x, z);
        a.setOwner(owner);
        return a;
    }

    @Test
    void turret() {
        assertEquals(Direction.NORTH, g.level.getBlockState(t).getValue(HorizontalDirectionalBlock.FACING));
        assertEquals(g.player.getUUID(), be().owner);
        assertTrue(g.level.sounds.contains("starwars_housing:turret_deploy at 0 64 3"));
        g.use(t, false);
        assertTrue(said(g).contains("The turret is out of power."));
        // Each cell adds 250. The first five uses take the charge to 250, 500, 750 and 1000, and
        // the fifth use, at full charge, takes no cell, which leaves 1 of the 5.
        var cells = g.hold("power_cell", 5);
        g.use(t, false);
        assertEquals(250, be().charge());
        for (int i = 0; i < 4; i++) g.use(t, false);
        assertTrue(said(g).endsWith("The turret is fully charged."));
        assertEquals(1, cells.getCount());
        g.hold("emerald", 1);
        g.use(t, false);
        assertEquals("§eTurret charge: 1000/1000", said(g));
        // Measured from the turret's centre (0.5, 3.5), the first zombie is 7 blocks away and the
        // second about 9.2. Only the first loses 6 health in the one tick, and that shot costs 1
        // charge.
        LivingEntity z = spawn(EntityType.ZOMBIE, 0.5, 10.5), far = spawn(EntityType.ZOMBIE, 2.5, 12.5);
        g.tick(1);
        assertEquals("14.0 20.0", z.getHealth() + " " + far.getHealth());
        assertEquals(999, be().charge());
    }

    @Test
    void turretTargets() {
        g.hold("redstone_block", 1);
        g.use(t, false);
        g.hold("redstone", 1);
        g.use(t, false);
        Wolf w = spawn(EntityType.WOLF, 2.5, 3.5);
        w.setTame(true, false);
        w.getPersistentData().putBoolean(Raids.TAG, true);
        // None of these may be hit: a tame wolf even with the raid tag, the owner, a zombie behind
        // the two stone blocks at z 6, and a zombie about 16.6 blocks away.
        var safe = List.of(w, g.player, spawn(EntityType.ZOMBIE, 0.5, 10.5), spawn(EntityType.ZOMBIE, -6.5, 18.5));
        for (int y = 64; y < 66; y++) g.level.setBlock(new BlockPos(0, y, 6), Blocks.STONE.defaultBlockState(), 3);
        g.tick(20);
        for (LivingEntity e : safe) assertEquals(20, e.getHealth(), e.toString());
        // The charge stays at the 200 that the two redstone items gave, so no shot was fired in 20
        // ticks.
        assertEquals(200, be().charge());
        // A raid-tagged villager 3 blocks east of the turret is a target and loses 6 health within
        // 5 ticks.
        LivingEntity v = spawn(EntityType.VILLAGER, 3.5, 3.5);
        v.getPersistentData().putBoolean(Raids.TAG, true);
        g.tick(5);
        assertEquals(14, v.getHealth());
    }

    @Test
    void shield() {
        BlockPos p = new BlockPos(0, 64, 10);
        g.place("shield_generator", p);
        var be = (ShieldGeneratorBlockEntity) g.level.getBlockEntity(p);
        java.util.function.BooleanSupplier on = () -> g.level.getBlockState(p).getValue(ShieldGeneratorBlock.ACTIVE);
        g.use(p, false);
        assertTrue(said(g).contains("The shield generator is out of power."));
        g.hold("power_cell", 1);
        g.use(p, false);
        assertEquals(250, be.charge());
        // Charging alone leaves ACTIVE false; the block state only turns on at the next tick.
        assertFalse(on.getAsBoolean());
        g.tick(1);
        assertTrue(on.getAsBoolean());
        LivingEntity pillager = spawn(EntityType.PILLAGER, 30, 10), zombie = spawn(EntityType.ZOMBIE, 3.5, 10.5);
        // Measured from the generator's centre (0.5, 10.5), the pillager's arrow and the ownerless
        // arrow are 7 blocks away and must be removed. The player's arrow, also 7 away, and the
        // pillager's arrow 5 away must stay.
        Arrow hostile = arrow(pillager, 7.5, 10.5), stray = arrow(null, -6.5, 10.5);
        Arrow mine = arrow(g.player, 0.5, 17.5), close = arrow(pillager, 0.5, 15.5);
        g.tick(38);
        assertTrue(hostile.isRemoved() && stray.isRemoved());
        assertFalse(mine.isRemoved() || close.isRemoved());
        assertEquals(246, be.charge());
        // The zombie 3 blocks east of the generator must be pushed further east.
        assertTrue(zombie.getDeltaMovement().x > 0);
        g.tick(1);
        assertEquals(245, be.charge());
        assertTrue(g.level.sounds.contains("starwars_housing:shield_hum at 0 64 10"));
        // The wait is the 245 charge left times 40 ticks, plus one tick, after which the generator
        // must be off.
        g.tick(245 * 40 + 1);
        assertFalse(on.getAsBoolean());
    }
}
