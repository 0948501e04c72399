/*
 * Raid behaviour of the base core without starwarsmod. start places a core and, when asked, waits
 * for a raid through Help.raid. The tests cover the buffs near the base, and a four-raider night
 * raid that is repelled. They also cover a raid that is not repelled when its raiders vanish while
 * the owner is away, one shrunk by trophies that then times out, and one ended by the owner's
 * death. The last test checks that being far at night or near by day brings no raid.
 */
package com.melbero.base;

import static com.melbero.Help.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Job 5 without starwarsmod: buffs, a night raid, and its three endings. */
class RaidsTest {
    Game g;

    List<Entity> start(boolean raid) throws Exception {
        g = Game.start(false);
        g.place("base_core", new BlockPos(0, 64, 3));
        return raid ? raid(g) : null;
    }

    @Test
    void repelled() throws Exception {
        List<Entity> r = start(true);
        assertTrue(g.player.hasEffect(MobEffects.DIG_SPEED) && g.player.hasEffect(MobEffects.DAMAGE_RESISTANCE));
        assertEquals(4, r.size());
        // 784 is 28 squared, so raiders appear about 28 blocks from the core's centre; the
        // tolerance of 60 allows roughly one block either way (729 to 841).
        assertTrue(r.stream().allMatch(e -> (e.getType() == EntityType.PILLAGER || e.getType() == EntityType.VINDICATOR)
                && ((Mob) e).getTarget() == g.player && Math.abs(e.position().distanceToSqr(new Vec3(0.5, 64, 3.5)) - 784) < 60));
        assertTrue(g.level.sounds.contains("starwars_housing:raid_alarm at 0 64 3"));
        assertTrue(said(g).contains("A war band (4) is moving on your base."));
        r.forEach(e -> e.hurt(new DamageSource("player"), 1000));
        g.tick(200);
        assertTrue(said(g).contains("Raid repelled!"));
        // 6 emeralds at 25 ¢ each is the same 150 ¢ the starwarsmod test sees as a balance rise
        // from 100 to 250.
        assertEquals(6, count(g, "emerald"));
        assertEquals(1, count(g, "power_cell"));
    }

    @Test
    void notRepelledWhileAwayAndUnloaded() throws Exception {
        List<Entity> r = start(true);
        g.player.setPos(300, 64, 3);
        r.forEach(g.level::removeEntity); // their chunks unload
        g.tick(200);
        // Raiders that vanish without being killed while the owner is far away do not count as a
        // repelled raid, so no reward comes.
        assertFalse(said(g).contains("Raid repelled!"));
        assertEquals(0, count(g, "power_cell"));
        g.player.hurt(new DamageSource("generic"), 1000); // ends the raid
    }

    @Test
    void trophiesShrinkItThenTimeOut() throws Exception {
        start(false);
        for (int x = 1; x < 4; x++) {
            g.place("trophy_plaque", new BlockPos(x, 64, 0));
            g.hold("emerald", 1);
            g.use(new BlockPos(x, 64, 0), false);
        }
        // Three filled plaques shrink the band from 4 raiders to 3.
        assertEquals(3, raid(g).size());
        // With raiders left alive, 5000 ticks let the raid end on its own and remove them.
        g.tick(5000);
        assertTrue(said(g).contains("The raiders pull back."));
        assertEquals(List.of(), raiders(g));
    }

    @Test
    void ownerDies() throws Exception {
        start(true);
        g.player.hurt(new DamageSource("generic"), 1000);
        assertTrue(said(g).contains("The raiders ransack the base and withdraw."));
        assertEquals(List.of(), raiders(g));
    }

    @Test
    void onlyNearAndAtNight() throws Exception {
        start(false);
        // The first 200 rounds put the player 30 blocks away at night, with no haste; the last 200
        // put them at the core by day, with haste. Nearness and night never meet, so no raid may
        // start.
        for (int i = 0; i < 400; i++) {
            g.player.setPos(i < 200 ? 30 : 0, 64, 3);
            g.level.setDayTime(i < 200 ? 14000 : 1000);
            g.tick(200);
            assertEquals(i >= 200, g.player.hasEffect(MobEffects.DIG_SPEED));
        }
        assertEquals(List.of(), raiders(g));
    }
}
