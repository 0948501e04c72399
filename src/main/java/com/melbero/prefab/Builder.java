package com.melbero.prefab;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Places a prefab in local coordinates (z forward from the player, x across), turned to the
 * player's facing. A dry builder writes nothing and only collects what is in the way.
 */
final class Builder {

    /**
     * The insertion order and the set semantics keep each obstacle once, in the order it was
     * found.
     */
    final Set<BlockPos> blocked = new LinkedHashSet<>();
    /**
     * Ground-level positions (y == 0), in build order. The contains check prevents duplicates at
     * the cost of a linear scan.
     */
    final List<BlockPos> footprint = new ArrayList<>();
    private final ServerLevel level;
    private final BlockPos origin;
    private final int turns; // clockwise quarter turns from facing south
    private final boolean dry;

    Builder(ServerLevel level, BlockPos origin, Direction forward, boolean dry) {
        this.level = level;
        this.origin = origin;
        // The 2D data values are south 0, west 1, north 2, east 3. That is also the number of
        // clockwise turns from south.
        this.turns = forward.get2DDataValue();
        this.dry = dry;
    }

    private BlockPos at(int x, int y, int z) {
        // Each turn maps (x, z) to (-z, x). Facing west (1 turn), local (0, 0, 2) goes to (-2, 0,
        // 0), two blocks west.
        for (int i = 0; i < turns; i++) { int t = x; x = -z; z = t; }
        return origin.offset(x, y, z);
    }

    void set(int x, int y, int z, Block b) { set(x, y, z, b.defaultBlockState()); }

    /** The one write path: turns the state with the build, records the ground plan and obstacles. */
    void set(int x, int y, int z, BlockState s) {
        BlockPos p = at(x, y, z);
        // Horizontal facings turn as often as the coordinates, so placed blocks keep their facing
        // relative to the prefab. Vertical facings stay as they are.
        for (Property<?> q : s.getProperties())
            if (q instanceof DirectionProperty d && s.getValue(d).getAxis().isHorizontal())
                for (int i = 0; i < turns; i++) s = s.setValue(d, s.getValue(d).getClockWise());
        // The footprint is recorded in dry and real runs alike.
        if (y == 0 && !footprint.contains(p)) footprint.add(p);
        // Air is replaceable, so only real blocks are in the way.
        if (dry) { if (!level.getBlockState(p).canBeReplaced()) blocked.add(p); }
        else level.setBlock(p, s, 3);
    }

    void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block b) {
        fill(x0, y0, z0, x1, y1, z1, b.defaultBlockState());
    }

    void fill(int x0, int y0, int z0, int x1, int y1, int z1, BlockState s) {
        // Bounds are inclusive, so 0..2 covers three blocks. A lower bound above the upper one
        // fills nothing.
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            set(x, y, z, s);
    }

    /** The box's outer ring on each level. */
    void walls(int x0, int y0, int z0, int x1, int y1, int z1, Block b) {
        // Sets the sides only, with no floor, roof or interior. A 5 by 5 box sets 25 - 9 = 16
        // blocks per level.
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            if (x == x0 || x == x1 || z == z0 || z == z1) set(x, y, z, b);
    }

    /** Fills each column under the floor down to the ground; only air or replaceable blocks. */
    void foundation(int x0, int z0, int x1, int z1, Block b) {
        // Starts one below the floor. It stops at the first non-replaceable block or at the
        // world's minimum height. A dry run writes nothing here and adds nothing to blocked.
        for (int x = x0; x <= x1; x++) for (int z = z0; z <= z1; z++)
            for (BlockPos p = at(x, -1, z); p.getY() > level.getMinBuildHeight()
                    && level.getBlockState(p).canBeReplaced(); p = p.below())
                if (!dry) level.setBlock(p, b.defaultBlockState(), 3);
    }

    /** The block's default state with its "facing" property set, if it has one. */
    BlockState facing(Block b, Direction d) {
        BlockState s = b.defaultBlockState();
        for (Property<?> q : s.getProperties())
            if (q instanceof DirectionProperty f && f.getName().equals("facing")) return s.setValue(f, d);
        return s;
    }

    void door(int x, int y, int z, Block b) {
        set(x, y, z, b.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER));
        set(x, y + 1, z, b.defaultBlockState().setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER));
    }
}
