/*
 * Each test turns the player to face east before using a kit on ground blocks at y 63. It then
 * reads the resulting block states back through at().
 */
package com.melbero.prefab;

import static com.melbero.Help.*;
import static org.junit.jupiter.api.Assertions.*;

import host.Game;
import net.minecraft.core.*;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import org.junit.jupiter.api.*;

/** Job 8: a kit previews, then builds turned to the player; what is in the way refuses it. */
class PrefabKitTest {
    Game g;

    @BeforeEach
    void start() throws Exception {
        g = Game.start(false);
        g.face(Direction.EAST);
    }

    BlockState at(int x, int y, int z) { return g.level.getBlockState(new BlockPos(x, y, z)); }

    @Test
    void buildsTurned() {
        var kit = g.hold("hoth_outpost_kit", 1);
        BlockPos c = new BlockPos(2, 63, 0);
        g.use(c, false);
        assertTrue(said(g).contains("Use the kit on the same spot again to build it."));
        // After the first use nothing is placed yet.
        assertTrue(at(6, 64, 0).isAir());
        g.use(c, false);
        assertTrue(said(g).contains("The Hoth Outpost goes up."));
        // The build sound plays one block above the clicked ground block.
        assertTrue(g.level.sounds.contains("starwars_housing:prefab_build at 2 64 0"));
        assertTrue(at(6, 64, 0).is(Blocks.POLISHED_ANDESITE) && at(9, 65, -3).is(Blocks.CHEST));
        // With the player facing east, the chest is expected to face north, and the door to stand
        // two blocks tall just above the clicked block.
        assertEquals(Direction.NORTH, at(9, 65, -3).getValue(HorizontalDirectionalBlock.FACING));
        assertEquals(DoubleBlockHalf.LOWER, at(2, 65, 0).getValue(DoorBlock.HALF));
        assertEquals(DoubleBlockHalf.UPPER, at(2, 66, 0).getValue(DoorBlock.HALF));
        assertTrue(kit.isEmpty());
    }

    @Test
    void previewAgainOrRefuse() {
        var kit = g.hold("moisture_farm_kit", 1);
        BlockPos b = new BlockPos(2, 63, 30);
        // The preview at z 0 does not carry over to the new spot, which only previews. After 200
        // ticks another use there still only previews, so nothing stands at (7, 64, 30).
        g.use(new BlockPos(2, 63, 0), false);
        g.use(b, false);
        g.tick(200);
        g.use(b, false);
        assertTrue(at(7, 64, 30).isAir());
        g.player.setGameMode(GameType.CREATIVE);
        g.use(b, false);
        assertTrue(at(7, 64, 30).is(Blocks.SMOOTH_SANDSTONE));
        // In creative mode the build goes up but the kit is kept.
        assertEquals(1, kit.getCount());
        g.level.setBlock(new BlockPos(7, 65, 60), Blocks.STONE.defaultBlockState(), 3);
        said(g);
        // The refusal comes on the very first use at this spot and counts the one stone block
        // placed in the way.
        g.use(new BlockPos(2, 63, 60), false);
        assertEquals("§c1 block is in the way of the Moisture Farm.", said(g));
        assertTrue(at(7, 64, 60).isAir());
    }
}
