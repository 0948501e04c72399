/*
 * Tests the base core. Placing a core records a base for the player in Bases. A second core moves
 * it, and breaking the current core clears it, across a save and reload. A plain use gives a
 * report of turrets, generators and trophies. The flagged use hires up to three staff for
 * emeralds.
 */
package com.melbero.base;

import static com.melbero.Help.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

/** Jobs 2-4: the base core placed, moved, broken, saved, its report and its staff. */
class BaseCoreTest {
    Game g;
    BlockPos a = new BlockPos(0, 64, 3), b = new BlockPos(6, 64, 3);

    @BeforeEach
    void start() throws Exception { g = Game.start(false); }

    Bases.Base base() { return Bases.get(g.server).of(g.player.getUUID()); }

    List<Entity> staff() { return g.level.getEntities().stream().filter(e -> e.getPersistentData().getBoolean("swh_base_staff")).toList(); }

    @Test
    void placeMoveBreak() {
        g.place("base_core", a);
        assertTrue(said(g).contains("Base established."));
        // A new base starts with 0 in its third field.
        assertEquals(new Bases.Base("minecraft:overworld", a, 0), base());
        Bases.Base moved = new Bases.Base("minecraft:overworld", b, 123);
        // Setting the third field to 123 lets the later check prove that moving to b keeps it.
        Bases.get(g.server).set(g.player.getUUID(), new Bases.Base("minecraft:overworld", a, 123));
        g.place("base_core", b);
        assertTrue(said(g).contains("Base moved here."));
        // The base already points at b, so breaking the old core at a leaves it; the reload checks
        // the record survives saving.
        g.level.destroyBlock(a, true);
        g.level.saveAndReload();
        assertEquals(moved, base());
        g.level.destroyBlock(b, true);
        // Breaking the core the base points at removes the record, so of returns null.
        assertNull(base());
    }

    @Test
    void report() {
        BlockPos t = new BlockPos(3, 64, 3), q = new BlockPos(-3, 64, 3);
        g.place("base_core", a);
        g.place("blaster_turret", t);
        g.hold("power_cell", 1);
        g.use(t, false);
        g.place("trophy_plaque", q);
        g.hold("emerald", 1);
        g.use(q, false);
        said(g);
        // said(g) above dropped the setup messages, so only this report is checked.
        g.use(a, false);
        assertTrue(said(g).contains("§f1§7 turrets, §f0§7 shield generators (§e250§7 charge), §f1§7 trophies."));
    }

    @Test
    void hire() {
        List<ItemStack> inv = g.player.getInventory().items;
        g.place("base_core", a);
        g.use(a, true);
        assertTrue(said(g).contains("You need 500 ¢ to hire a Base Technician."));
        assertEquals(List.of(), staff());
        // 24 emeralds, of which 20 pay the 500 ¢, leaving 4; that fits 25 ¢ per emerald.
        inv.set(1, new ItemStack(Items.EMERALD, 24));
        g.use(a, true);
        assertEquals(4, count(g, "emerald"));
        assertSame(EntityType.VILLAGER, staff().get(0).getType());
        assertEquals("§bBase Technician", staff().get(0).getCustomName().getString());
        inv.set(2, new ItemStack(Items.EMERALD, 70));
        // With 74 emeralds: the guard (750 ¢ = 30) and quartermaster (600 ¢ = 24) are hired,
        // leaving 20, and the third use is refused at 3/3.
        for (int i = 0; i < 3; i++) g.use(a, true);
        String s = said(g);
        assertTrue(s.contains("Guard for 750 ¢") && s.contains("Quartermaster for 600 ¢") && s.contains("full staff (3/3)"), s);
        assertEquals(3, staff().size());
        assertEquals(20, count(g, "emerald"));
    }
}
