/*
 * Drives the holo projector and the trophy plaque through a Game the way a player would. It then
 * checks the chat, the last packet sent to the client, the saved data and the dropped items,
 * always with the block placed at (0, 64, 3).
 */
package com.melbero.decor;

import static com.melbero.Help.*;
import static org.junit.jupiter.api.Assertions.*;

import com.melbero.decor.HoloProjectorBlockEntity.Shape;
import host.Game;
import java.util.List;
import net.minecraft.core.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import org.junit.jupiter.api.*;

/** Jobs 9 and 10: the holo projector and the trophy plaque, used as placed. */
class DecorTest {
    Game g;
    BlockPos p = new BlockPos(0, 64, 3);

    @BeforeEach
    void start() throws Exception { g = Game.start(false); }

    @Test
    void projector() {
        g.place("holo_projector", p);
        // Six plain uses step the shape index through 1, 2, 3, 4, 0, 1. The cycle wraps after five
        // shapes and ends on index 1, which the packet and the reloaded DEATH_STAR then check.
        for (int i = 1; i <= 6; i++) {
            g.use(p, false);
            assertTrue(said(g).contains("The projector shows " + Shape.values()[i % 5].label + "."));
        }
        // A sneaking use is expected to change the colour and not the shape, so the last packet
        // carries Shape=1 and Color=1.
        g.use(p, true);
        assertEquals("{Shape=1, Color=1}", g.level.packets.get(g.level.packets.size() - 1).getTag() + "");
        g.level.saveAndReload();
        var be = (HoloProjectorBlockEntity) g.level.getBlockEntity(p);
        assertEquals(Shape.DEATH_STAR, be.shape());
        assertEquals(0xFF4040, be.color());
    }

    @Test
    void plaque() {
        g.place("trophy_plaque", p);
        assertEquals(Direction.NORTH, g.level.getBlockState(p).getValue(HorizontalDirectionalBlock.FACING));
        var be = (TrophyPlaqueBlockEntity) g.level.getBlockEntity(p);
        // With three emeralds held, the first use moves one onto the plaque (2 left) and the
        // second hands it back (3 again). The third use mounts it once more for the checks below.
        ItemStack held = g.hold("emerald", 3);
        g.use(p, false);
        assertEquals("1 minecraft:emerald", be.trophy() + "");
        assertEquals(2, held.getCount());
        g.use(p, false);
        assertTrue(be.trophy().isEmpty());
        assertEquals(3, held.getCount());
        g.use(p, false);
        // Turning the block with flag 3 must keep the same block entity and its trophy.
        g.level.setBlock(p, g.level.getBlockState(p).setValue(HorizontalDirectionalBlock.FACING, Direction.EAST), 3);
        assertFalse(be.trophy().isEmpty());
        g.level.destroyBlock(p, true);
        // Breaking the plaque with drops must give the mounted emerald first, then the plaque
        // item.
        assertEquals(List.of("1 minecraft:emerald", "1 starwars_housing:trophy_plaque"), g.level.getEntities().stream()
                .filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem() + "").toList());
    }
}
