/*
 * Runs StarWarsCompat and the mod's features with starwarsmod present. It covers the pass-through
 * API for credits, heat, alignment, powers, deeds, era, world names and dialogue. A base core
 * reports the wanted level, hires an imperial engineer with credits, and is raided by battle
 * droids in the clone_wars era. A moisture farm kit places condensers. CreditChips splits amounts
 * into case, stick and chip items.
 */
package com.melbero.compat;

import static com.melbero.Help.*;
import static com.melbero.compat.StarWarsCompat.*;
import static org.junit.jupiter.api.Assertions.*;

import com.starwarsmod.api.Galaxy;
import com.starwarsmod.economy.Credits;
import com.starwarsmod.force.ForceData;
import host.Game;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.*;

/** Jobs 14 and 15, and the starwarsmod side of jobs 3, 4, 5 and 8. */
class CompatWithStarWarsTest {
    Game g;
    ServerPlayer p;

    @BeforeEach
    void start() throws Exception {
        g = Game.start(true);
        p = g.player;
        // Reset before each test so force data left by an earlier test does not carry over.
        ForceData.reset();
    }

    /**
     * Goes straight to starwarsmod's Territory, not through StarWarsCompat, to set up a wanted
     * level.
     */
    void heat(int h) { com.starwarsmod.world.Territory.addHeat(p, ForceData.get(p), h); }

    @Test
    void api() {
        giveCredits(p, 500, "bounty");
        // 500 credits less 200 leaves 300, so the second spend of 400 fails.
        assertTrue(spend(p, 200) && !spend(p, 400));
        heat(300);
        assertTrue(addHeat(p, -100));
        shiftAlignment(p, 10, "mercy");
        // A power already granted gives false the second time.
        assertTrue(grantPower(p, "PUSH") && !grantPower(p, "PUSH"));
        record(p, "deed", 2);
        record(p, "deed", 1);
        Galaxy.setEra("first_order");
        // Heat 300 less 100 leaves 200, read as wanted level 2; the deeds add up as 2 + 1 = 3.
        assertEquals("300 300 2 10 3 first_order Dagobah Swamp", Credits.balance(p) + " " + balance(p) + " " + wanted(p) + " "
                + alignment(p) + " " + Galaxy.deeds(p, "deed") + " " + era() + " " + worldName("starwarsmod:dagobah_swamp"));
        List<String> heard = new ArrayList<>();
        // The listener receives the option chosen in an open dialogue.
        onDialogue((who, option) -> heard.add(option));
        assertTrue(openDialogue(p, "intro"));
        Galaxy.choose(p, "accept");
        assertEquals(List.of("accept"), heard);
    }

    @Test
    void baseAndRaid() {
        BlockPos c = new BlockPos(0, 64, 3);
        Galaxy.setEra("clone_wars");
        heat(100);
        Credits.give(p, 600, "test");
        g.place("base_core", c);
        g.use(c, false);
        // 100 heat reads as one red star out of five.
        assertTrue(said(g).contains("Wanted level: §c★§8★★★★"));
        g.use(c, true);
        // 600 credits less the 500 ¢ hire cost.
        assertEquals(100, balance(p));
        assertTrue(g.level.getEntities().stream().anyMatch(e -> e.getType() == swEntity("imperial_engineer")
                && e.getPersistentData().getBoolean("swh_base_staff")));
        List<Entity> r = raid(g);
        assertEquals(4, r.size());
        assertTrue(r.stream().allMatch(e -> e.getType() == swEntity("battle_droid")));
        assertTrue(said(g).contains("A Separatist droid squad (4)"));
        r.forEach(e -> e.hurt(new DamageSource("player"), 1000));
        g.tick(200);
        // Repelling adds 150 (100 to 250), clears the wanted level, records one raids_repelled
        // deed and gives one power cell.
        assertEquals("250 0 1 1", balance(p) + " " + wanted(p) + " " + Galaxy.deeds(p, "raids_repelled") + " " + count(g, "power_cell"));
    }

    @Test
    void prefabCondenser() {
        BlockPos c = new BlockPos(0, 63, 5);
        g.hold("moisture_farm_kit", 1);
        g.use(c, false);
        g.use(c, false);
        assertSame(swBlock("moisture_condenser"), g.level.getBlockState(new BlockPos(4, 65, 6)).getBlock());
        assertSame(swBlock("moisture_condenser"), g.level.getBlockState(new BlockPos(-2, 65, 6)).getBlock());
        // Two uses on the same spot still count as a single prefab built.
        assertEquals(1, Galaxy.deeds(p, "prefabs_built"));
    }

    String chips() { return count(g, "credit_case") + " " + count(g, "credit_stick") + " " + count(g, "credit_chip"); }

    @Test
    void creditChips() {
        var inv = p.getInventory();
        assertEquals("[starwarsmod:credit_case 500, starwarsmod:credit_stick 100, starwarsmod:credit_chip 25]",
                CreditChips.denominations().stream().map(d -> d.item() + " " + d.value()).toList().toString());
        // 500 + 100 + 25 + 25 = 650 credits, so taking 700 fails.
        for (String c : List.of("credit_case", "credit_stick", "credit_chip", "credit_chip")) inv.add(new ItemStack(Game.item(c)));
        assertFalse(CreditChips.take(p, 700));
        assertEquals(650, CreditChips.total(p));
        assertTrue(CreditChips.take(p, 120));
        assertEquals("1 0 1", chips());
        // 625 splits into one case, one stick and one chip, each added to the current counts.
        CreditChips.give(p, 625);
        assertEquals("2 1 2", chips());
        // Every main slot filled, so the next stick cannot fit and is dropped into the level as an
        // item entity.
        for (int i = 0; i < 36; i++) inv.items.set(i, new ItemStack(Items.STONE, 64));
        CreditChips.give(p, 100);
        assertEquals("item 1 starwarsmod:credit_stick at 0 65 0", g.level.getEntities().get(1) + "");
    }
}
