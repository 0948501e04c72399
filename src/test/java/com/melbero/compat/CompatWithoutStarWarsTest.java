/*
 * Without starwarsmod, checks the fallback of each StarWarsCompat call. It covers formatted
 * amounts, zero wanted level and alignment, the imperial era, and the vanilla overworld and nether
 * as the planets. It also covers readable planet names, false from every action, null registry
 * lookups, and credits paid as emeralds.
 */
package com.melbero.compat;

import static com.melbero.Help.*;
import static com.melbero.compat.StarWarsCompat.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.*;
import org.junit.jupiter.api.Test;

/** Job 13: each StarWarsCompat call gives its fallback without starwarsmod. */
class CompatWithoutStarWarsTest {
    @Test
    void fallbacks() throws Exception {
        Game g = Game.start(false);
        ServerPlayer p = g.player;
        assertFalse(loaded());
        assertEquals("12,345 ¢", fmt(12345));
        assertEquals(0, wanted(p) + alignment(p));
        assertEquals("imperial", era());
        assertEquals(List.of(Level.OVERWORLD, Level.NETHER), planets(g.server));
        assertEquals("starwarsmod:hoth", worldName("starwarsmod:hoth"));
        // Underscores become spaces and only the first word is capitalised, so dagobah_swamp reads
        // as Dagobah swamp.
        assertEquals("Overworld, Dagobah swamp", planetName(Level.OVERWORLD) + ", " + planetName("dagobah_swamp"));
        assertFalse(isPlanet(g.level) || addHeat(p, 10) || grantPower(p, "PUSH") || openDialogue(p, "intro"));
        assertTrue(swItem("credit_chip") == null && swBlock("moisture_condenser") == null && swEntity("battle_droid") == null);
        giveCredits(p, 50, "bounty");
        // 50 ¢ arrives as 2 emeralds at 25 ¢ each, and balance counts them back as 50.
        assertEquals(2, count(g, "emerald"));
        assertEquals(50, balance(p));
        assertTrue(said(g).contains("+50 ¢ §7bounty"));
        p.setGameMode(GameType.CREATIVE);
        // In creative mode, spending 1000 ¢ succeeds without taking either emerald.
        assertTrue(spend(p, 1000));
        assertEquals(2, count(g, "emerald"));
    }
}
