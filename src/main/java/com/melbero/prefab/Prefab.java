/*
 * Holds the catalog of buildable structures, each pairing a display label with a static method
 * that lays it out through a Builder in coordinates relative to the build origin. Each layout
 * method starts with broad passes: a foundation, a floor layer at y 0, an air fill to clear the
 * interior and a shell of walls. It then sets single blocks, so later calls rely on the volumes
 * shaped by earlier ones. The kit item runs the same method twice, once as a dry run and once for
 * real. Optional blocks from the compat layer fall back to vanilla blocks when they are absent.
 */
package com.melbero.prefab;

import com.melbero.compat.StarWarsCompat;
import com.melbero.registry.ModBlocks;

import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndRodBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.RedstoneLampBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;

/** The builtin prefab catalog. */
public enum Prefab {
    /**
     * Each constant binds the label used in chat messages to its layout method; the constant's
     * name also becomes part of the kit's preview key.
     */
    MOISTURE_FARM("Moisture Farm", Prefab::moistureFarm),
    HOTH_OUTPOST("Hoth Outpost", Prefab::hothOutpost),
    CORUSCANT_APARTMENT("Coruscant Apartment", Prefab::coruscantApartment),
    HANGAR_BAY("Starship Hangar", Prefab::hangarBay),
    TROPHY_ROOM("Trophy Room", Prefab::trophyRoom);

    public final String label;
    /**
     * Called once per kit use on a dry-run Builder and again on the real one, so a layout must
     * issue the same calls both times for the preview to match the build.
     */
    final Consumer<Builder> build;

    Prefab(String label, Consumer<Builder> build) {
        this.label = label;
        this.build = build;
    }

    /**
     * Asks the compat layer for an optional block and uses the vanilla fallback when it returns
     * null, e.g. sw("imperial_terminal", Blocks.OBSERVER) places an observer when no terminal is
     * available.
     */
    private static Block sw(String id, Block fallback) {
        Block b = StarWarsCompat.swBlock(id);
        return b != null ? b : fallback;
    }

    /** Tatooine single-family homestead. */
    private static void moistureFarm(Builder b) {
        // Plot spans x -5..5 and z 0..11; the y 1..6 air fill clears everything above the mat
        // before the dome is built into it.
        b.foundation(-5, 0, 5, 11, Blocks.SANDSTONE);
        b.fill(-5, 0, 0, 5, 0, 11, Blocks.SMOOTH_SANDSTONE);   // mat
        b.fill(-5, 1, 0, 5, 6, 11, Blocks.AIR);                // clear overhang
        b.walls(-3, 1, 4, 3, 3, 10, Blocks.SMOOTH_SANDSTONE);  // tapered volume
        // Together with the cut-sandstone ring on the next call, this makes y 4 a full 7 by 7
        // layer; y 5 narrows to 3 by 3 and y 6 holds a single slab, giving the stepped dome.
        b.fill(-2, 4, 5, 2, 4, 9, Blocks.SMOOTH_SANDSTONE);
        b.walls(-3, 4, 4, 3, 4, 10, Blocks.CUT_SANDSTONE);
        b.fill(-1, 5, 6, 1, 5, 8, Blocks.SMOOTH_SANDSTONE);
        b.set(0, 6, 7, Blocks.SANDSTONE_SLAB);
        // These four air blocks must come after the y 4 ring is laid, or the ring would put its
        // corners back.
        b.set(-3, 4, 4, Blocks.AIR);                           // NW alcove
        b.set(3, 4, 4, Blocks.AIR);                            // NE alcove
        b.set(-3, 4, 10, Blocks.AIR);                          // SW alcove
        b.set(3, 4, 10, Blocks.AIR);                           // SE alcove
        // Three wide and two high in the front wall at z 4; the stair above it is flipped to its
        // top half so it sits flush under the wall.
        b.fill(-1, 1, 4, 1, 2, 4, Blocks.AIR);                 // doorway
        b.set(0, 3, 4, Blocks.SANDSTONE_STAIRS.defaultBlockState()
                .setValue(StairBlock.HALF, Half.TOP));
        b.set(-3, 2, 7, Blocks.GLASS_PANE);
        b.set(3, 2, 7, Blocks.GLASS_PANE);
        b.set(-2, 1, 9, Blocks.CRAFTING_TABLE);
        b.set(-1, 1, 9, b.facing(Blocks.FURNACE, Direction.NORTH));
        b.set(2, 1, 9, b.facing(Blocks.CHEST, Direction.NORTH));
        b.set(2, 1, 8, b.facing(Blocks.BARREL, Direction.NORTH));
        b.set(-2, 1, 6, Blocks.BROWN_CARPET);
        b.set(-2, 1, 7, Blocks.BROWN_CARPET);
        b.set(0, 3, 7, Blocks.LANTERN.defaultBlockState()
                .setValue(LanternBlock.HANGING, true));
        // Level 3 is the highest cauldron level, so the cauldron starts full.
        b.set(1, 1, 6, Blocks.WATER_CAULDRON.defaultBlockState()
                .setValue(LayeredCauldronBlock.LEVEL, 3));
        // Looked up once outside the loop; with no condenser each side gets a three-high iron
        // block, bars and rod stack instead, at x -2 beside the farming quadrant and at x 4.
        Block condenser = StarWarsCompat.swBlock("moisture_condenser");
        for (int x : new int[] {-2, 4}) {
            if (condenser != null) b.set(x, 1, 1, condenser);
            else { b.set(x, 1, 1, Blocks.IRON_BLOCK); b.set(x, 2, 1, Blocks.IRON_BARS);
                   b.set(x, 3, 1, Blocks.LIGHTNING_ROD); }
        }
        // The water at y 0 under the x -3 wall row lies within farmland hydration range of both
        // farmland blocks at x -4.
        b.walls(-5, 1, 0, -3, 1, 3, Blocks.SANDSTONE_WALL);    // farming quadrant
        b.fill(-4, 0, 1, -4, 0, 2, Blocks.FARMLAND);
        b.set(-4, 1, 1, Blocks.AIR);                           // crop pockets
        b.set(-4, 1, 2, Blocks.AIR);
        b.set(-3, 0, 2, Blocks.WATER);
    }

    /** Hoth cold-weather outpost: thick walls, heavy door, signal tower. */
    private static void hothOutpost(Builder b) {
        // Plot spans x -4..4 and z 0..8; y 1..3 are white walls, y 4 is a full ceiling layer (gray
        // ring, white interior) and y 5 is a snow roof.
        b.foundation(-4, 0, 4, 8, Blocks.PACKED_ICE);
        b.fill(-4, 0, 0, 4, 0, 8, Blocks.POLISHED_ANDESITE);
        b.fill(-4, 1, 0, 4, 5, 8, Blocks.AIR);
        b.walls(-4, 1, 0, 4, 3, 8, Blocks.WHITE_CONCRETE);
        b.walls(-4, 4, 0, 4, 4, 8, Blocks.LIGHT_GRAY_CONCRETE); // heavy band
        b.fill(-3, 4, 1, 3, 4, 7, Blocks.WHITE_CONCRETE);       // recess
        b.fill(-4, 5, 0, 4, 5, 8, Blocks.SNOW_BLOCK);           // layered snow roof
        b.fill(-3, 5, 1, 3, 5, 7, Blocks.SNOW_BLOCK);
        // Runs after the wall passes so the four corner columns at y 1..4 end up light gray.
        for (int x : new int[] {-4, 4}) for (int z : new int[] {0, 8})
            b.fill(x, 1, z, x, 4, z, Blocks.LIGHT_GRAY_CONCRETE); // corner posts
        b.door(0, 1, 0, Blocks.IRON_DOOR);
        // Iron doors only open by redstone, so one button sits outside at z -1 and one inside at z
        // 1, each facing away from the wall it is mounted on.
        b.set(1, 2, -1, b.facing(Blocks.STONE_BUTTON, Direction.NORTH));
        b.set(1, 2, 1, b.facing(Blocks.STONE_BUTTON, Direction.SOUTH));
        b.set(-4, 2, 4, Blocks.GLASS_PANE);                     // slit windows
        b.set(4, 2, 4, Blocks.GLASS_PANE);
        b.set(0, 1, 4, Blocks.CAMPFIRE);
        // Replaces one block of the y 4 ceiling layer directly above the campfire.
        b.set(0, 4, 4, Blocks.IRON_TRAPDOOR);                   // emergency hatch
        b.set(-3, 1, 7, sw("imperial_terminal", Blocks.OBSERVER));
        b.set(-2, 1, 7, b.facing(Blocks.LECTERN, Direction.NORTH));
        b.set(3, 1, 7, b.facing(Blocks.CHEST, Direction.EAST));
        b.set(3, 1, 6, b.facing(Blocks.CHEST, Direction.EAST));
        b.set(3, 2, 7, b.facing(Blocks.BARREL, Direction.EAST));
        b.set(-3, 1, 2, Blocks.GRAY_CARPET);
        b.set(-3, 1, 3, Blocks.GRAY_CARPET);
        b.set(-2, 3, 2, Blocks.SEA_LANTERN);                    // cold-proof lighting
        b.set(2, 3, 6, Blocks.SEA_LANTERN);
        // The tower stands on the snow roof: bars at y 6..8 topped by a rod at y 9, with a lamp
        // forced lit beside the bars.
        b.fill(3, 6, 7, 3, 8, 7, Blocks.IRON_BARS);             // signal tower
        b.set(3, 9, 7, Blocks.LIGHTNING_ROD);
        b.set(2, 6, 7, Blocks.REDSTONE_LAMP.defaultBlockState()
                .setValue(RedstoneLampBlock.LIT, true));
    }

    /** Coruscant spire apartment: city glass, potted plants, vertical cap. */
    private static void coruscantApartment(Builder b) {
        b.foundation(-4, 0, 4, 8, Blocks.GRAY_CONCRETE);
        b.fill(-4, 0, 0, 4, 0, 8, Blocks.SMOOTH_QUARTZ);
        b.fill(-4, 1, 0, 4, 5, 8, Blocks.AIR);
        b.walls(-4, 1, 0, 4, 4, 8, Blocks.GRAY_CONCRETE);
        // Bottom-half slabs form the roof; the skylight fill after it swaps the centre 3 by 3 for
        // glass.
        b.fill(-4, 5, 0, 4, 5, 8, Blocks.SMOOTH_QUARTZ_SLAB.defaultBlockState()
                .setValue(SlabBlock.TYPE, SlabType.BOTTOM));
        b.fill(-1, 5, 3, 1, 5, 5, Blocks.GLASS);                // skylight
        // Replaces the back wall at x -3..3 between y 1 and 4, leaving the concrete corner columns
        // at x ±4.
        b.fill(-3, 1, 8, 3, 4, 8, Blocks.GLASS);                // city-view window
        b.fill(-3, 4, 0, 3, 4, 0, Blocks.LIGHT_GRAY_CONCRETE);
        b.door(0, 1, 0, Blocks.IRON_DOOR);
        b.set(1, 2, -1, b.facing(Blocks.STONE_BUTTON, Direction.NORTH));
        b.set(1, 2, 1, b.facing(Blocks.STONE_BUTTON, Direction.SOUTH));
        // Four north-facing stairs at z 5, x -2..1, with two slabs behind them at z 6.
        for (int x = -2; x <= 1; x++)
            b.set(x, 1, 5, Blocks.QUARTZ_STAIRS.defaultBlockState()
                    .setValue(StairBlock.FACING, Direction.NORTH));
        b.set(-1, 1, 6, Blocks.SMOOTH_QUARTZ_SLAB);
        b.set(0, 1, 6, Blocks.SMOOTH_QUARTZ_SLAB);
        b.set(-3, 1, 1, b.facing(Blocks.SMOKER, Direction.WEST)); // kitchen
        b.set(-3, 1, 2, Blocks.CRAFTING_TABLE);
        b.set(-3, 1, 3, b.facing(Blocks.BARREL, Direction.WEST));
        b.set(3, 1, 2, Blocks.WHITE_CARPET);                    // quarters
        b.set(3, 1, 3, Blocks.WHITE_CARPET);
        b.set(3, 1, 1, b.facing(Blocks.CHEST, Direction.EAST));
        // Each triple is {x, y, z}; all three rods hang from the y 4 level pointing down.
        for (int[] l : new int[][] {{-3, 4, 4}, {3, 4, 4}, {0, 4, 2}})
            b.set(l[0], l[1], l[2], Blocks.END_ROD.defaultBlockState()
                    .setValue(EndRodBlock.FACING, Direction.DOWN));
        b.set(-3, 1, 7, Blocks.POTTED_AZALEA);                  // potted plants
        b.set(3, 1, 7, Blocks.POTTED_FERN);
        // The rail and walkway lie at z 9, one row beyond the glass back wall.
        for (int x = -4; x <= 4; x++) b.set(x, 1, 9, Blocks.IRON_BARS); // balcony rail
        b.fill(-4, 0, 9, 4, 0, 9, Blocks.SMOOTH_QUARTZ);        // walkway
    }

    /** Large starship hangar bay. */
    private static void hangarBay(Builder b) {
        // Plot spans x -6..6 and z 0..14 with walls up to y 6 and an iron ceiling at y 7.
        b.foundation(-6, 0, 6, 14, Blocks.SMOOTH_STONE);
        b.fill(-6, 0, 0, 6, 0, 14, Blocks.GRAY_CONCRETE);
        b.fill(-6, 1, 0, 6, 7, 14, Blocks.AIR);
        b.fill(-3, 0, 3, 3, 0, 11, Blocks.YELLOW_CONCRETE);     // central landing lane
        // The black fill is one block smaller on every side, leaving a one-wide yellow border; the
        // four corner lanterns then replace that border's corners.
        b.fill(-2, 0, 4, 2, 0, 10, Blocks.BLACK_CONCRETE);
        for (int x : new int[] {-3, 3}) for (int z : new int[] {3, 11})
            b.set(x, 0, z, Blocks.SEA_LANTERN);                 // guide lights
        b.walls(-6, 1, 0, 6, 6, 14, Blocks.POLISHED_DEEPSLATE);
        // Cut after the walls so the opening stays: 9 wide (x -4..4) and 5 high in the front wall.
        b.fill(-4, 1, 0, 4, 5, 0, Blocks.AIR);                  // hangar door
        b.fill(-6, 7, 0, 6, 7, 14, Blocks.IRON_BLOCK);          // armoured ceiling
        // z takes 1, 4, 7, 10 and 13, giving five lights on each side wall, ten in all, one block
        // in from the walls at x ±6.
        for (int z = 1; z <= 13; z += 3) {
            b.set(-5, 6, z, Blocks.SEA_LANTERN);                // ceiling lights
            b.set(5, 6, z, Blocks.SEA_LANTERN);
        }
        b.set(-5, 1, 2, Blocks.ANVIL);                          // repair bays
        b.set(-5, 1, 3, Blocks.SMITHING_TABLE);
        b.set(-5, 1, 4, Blocks.BARREL);                         // fuel
        b.set(-5, 1, 5, Blocks.BARREL);
        b.set(5, 1, 2, sw("imperial_terminal", Blocks.OBSERVER));
        b.set(5, 1, 3, Blocks.CHEST);
        b.set(5, 1, 4, Blocks.CHEST);
    }

    /** Deepslate trophy gallery with runes, a holo-projector, plaques. */
    private static void trophyRoom(Builder b) {
        // Plot spans x -4..4 and z 0..10; the tinted-glass fill replaces a 3 by 5 patch of the
        // slab roof over the centre.
        b.foundation(-4, 0, 4, 10, Blocks.DEEPSLATE_BRICKS);
        b.fill(-4, 0, 0, 4, 0, 10, Blocks.POLISHED_BLACKSTONE);
        b.fill(-4, 1, 0, 4, 5, 10, Blocks.AIR);
        b.walls(-4, 1, 0, 4, 4, 10, Blocks.DEEPSLATE_BRICKS);
        b.fill(-4, 5, 0, 4, 5, 10, Blocks.POLISHED_BLACKSTONE_SLAB);
        b.door(0, 1, 0, Blocks.IRON_DOOR);
        b.set(1, 2, -1, b.facing(Blocks.STONE_BUTTON, Direction.NORTH));
        b.set(1, 2, 1, b.facing(Blocks.STONE_BUTTON, Direction.SOUTH));
        b.fill(-1, 5, 3, 1, 5, 7, Blocks.TINTED_GLASS);         // overhead light shaft
        b.set(0, 4, 5, Blocks.END_ROD.defaultBlockState()
                .setValue(EndRodBlock.FACING, Direction.DOWN));
        b.set(0, 1, 5, Blocks.CHISELED_POLISHED_BLACKSTONE);
        // The projector sits on the chiseled pedestal at y 1, under the downward end rod at y 4;
        // mod blocks come from their registry suppliers through get().
        b.set(0, 2, 5, ModBlocks.HOLO_PROJECTOR.get());         // centrepiece
        // z takes 2, 4, 6 and 8, giving four plaque pairs; each plaque faces into the room, east
        // on the x -3 side and west on the x 3 side.
        for (int z = 2; z <= 8; z += 2) {
            b.set(-3, 2, z, ModBlocks.TROPHY_PLAQUE.get().defaultBlockState()
                    .setValue(HorizontalDirectionalBlock.FACING,
                            Direction.EAST));
            b.set(3, 2, z, ModBlocks.TROPHY_PLAQUE.get().defaultBlockState()
                    .setValue(HorizontalDirectionalBlock.FACING,
                            Direction.WEST));
        }
        // Three pedestals in front of the back wall at z 10, each topped with a plaque facing
        // north toward the entrance at z 0.
        b.set(-2, 1, 9, Blocks.CHISELED_DEEPSLATE);             // rune pedestals
        b.set(0, 1, 9, Blocks.CHISELED_DEEPSLATE);
        b.set(2, 1, 9, Blocks.CHISELED_DEEPSLATE);
        b.set(-2, 2, 9, ModBlocks.TROPHY_PLAQUE.get().defaultBlockState()
                .setValue(HorizontalDirectionalBlock.FACING,
                        Direction.NORTH));
        b.set(0, 2, 9, ModBlocks.TROPHY_PLAQUE.get().defaultBlockState()
                .setValue(HorizontalDirectionalBlock.FACING,
                        Direction.NORTH));
        b.set(2, 2, 9, ModBlocks.TROPHY_PLAQUE.get().defaultBlockState()
                .setValue(HorizontalDirectionalBlock.FACING,
                        Direction.NORTH));
    }
}
