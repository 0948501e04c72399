/*
 * Keeps two counters, a shape index and a colour index, which a player advances one step at a time
 * through cycle. The getters wrap each counter into range with floorMod before indexing, so any
 * stored integer maps to a valid entry. Both counters are saved to block NBT. The same tag is sent
 * through getUpdateTag and getUpdatePacket after each change, so the client reads the same shape
 * and colour.
 */
package com.melbero.decor;

import com.melbero.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/** A holo-projector that cycles through projected shapes and light colours; the chosen
 *  shape and colour are synced to the client for rendering. */
public class HoloProjectorBlockEntity extends BlockEntity {

    /**
     * Colour choices as 0xRRGGBB; color() indexes this array by position, so inserting or removing
     * entries changes which colour a saved index shows.
     */
    public static final int[] COLORS = {0x45CFFF, 0xFF4040, 0x50FF7A, 0xFFC040, 0xD070FF};

    /**
     * Constants in cycle order; the stored value is a position in values(), so reordering them
     * changes what saved projectors display.
     */
    public enum Shape {
        PLANET("a planet"),
        DEATH_STAR("the Death Star"),
        GALAXY("the galaxy"),
        STARFIGHTER("a starfighter"),
        REBEL_EMBLEM("the Rebel crest");

        /**
         * Phrase inserted into the action-bar message sent by cycle.
         */
        final String label;

        Shape(String l) {
            label = l;
        }
    }

    /**
     * Raw indices into Shape.values() and COLORS; only the getters wrap them, so values read from
     * NBT may be out of range here.
     */
    private int shape;
    private int color;

    public HoloProjectorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HOLO_PROJECTOR.get(), pos, state);
    }

    public Shape shape() {
        // floorMod keeps even a negative stored value valid, e.g. shape -1 with 5 shapes gives
        // index 4 (REBEL_EMBLEM).
        return Shape.values()[Math.floorMod(shape, Shape.values().length)];
    }

    public int color() {
        return COLORS[Math.floorMod(color, COLORS.length)];
    }

    void cycle(Player p, boolean colour) {
        if (colour) {
            // Wraps with %, e.g. colour 4 becomes 0 with five colours.
            color = (color + 1) % COLORS.length;
        } else {
            shape = (shape + 1) % Shape.values().length;
        }
        // The message names the current shape in both branches, including when only the colour
        // moved.
        p.displayClientMessage(Component.literal("§bThe projector shows " + shape().label + "."), true);
        level.playSound(null, worldPosition, SoundEvents.BEACON_POWER_SELECT, SoundSource.BLOCKS, 0.4f, 1.8f);
        // setChanged marks the data for saving; sendBlockUpdated with flag 3 updates neighbours
        // and sends the block to clients, which pulls getUpdatePacket.
        setChanged();
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
    }

    @Override
    protected void saveAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.saveAdditional(t, p);
        t.putInt("Shape", shape);
        t.putInt("Color", color);
    }

    @Override
    protected void loadAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.loadAdditional(t, p);
        shape = t.getInt("Shape");
        color = t.getInt("Color");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider p) {
        CompoundTag t = new CompoundTag();
        // Reuses the save format, so the client's loadAdditional reads the same Shape and Color
        // keys.
        saveAdditional(t, p);
        return t;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
