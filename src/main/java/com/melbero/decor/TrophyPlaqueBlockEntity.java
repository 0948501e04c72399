/*
 * Holds at most one single-item stack on a plaque. hang stores a one-item copy taken from the
 * player's held stack. takeDown gives it back to the player's inventory, or drops it at the
 * player, and empties the plaque. drop spills it into the world at the block centre. Every change
 * goes through sync, which marks the entity dirty and pushes a block update; clients receive the
 * same NBT through getUpdateTag.
 */
package com.melbero.decor;

import com.melbero.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrophyPlaqueBlockEntity extends BlockEntity {

    /**
     * Never null: ItemStack.EMPTY stands for a bare plaque, and every check uses isEmpty.
     */
    private ItemStack trophy = ItemStack.EMPTY;

    public TrophyPlaqueBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TROPHY_PLAQUE.get(), pos, state);
    }

    public ItemStack trophy() {
        return trophy;
    }

    void hang(Player p, ItemStack stack) {
        // A separate stack of count one, so shrinking the held stack below does not touch the
        // plaque's copy.
        trophy = stack.copyWithCount(1);
        // Players with instabuild, such as creative players, keep their item.
        if (!p.getAbilities().instabuild) {
            stack.shrink(1);
        }
        level.playSound(null, worldPosition, SoundEvents.ITEM_FRAME_ADD_ITEM, SoundSource.BLOCKS, 1f, 0.8f);
        sync();
    }

    void takeDown(Player p) {
        if (trophy.isEmpty()) {
            return;
        }
        // Inventory.add returns false when the stack could not be fully stored; whatever is left
        // in it is then dropped at the player.
        if (!p.getInventory().add(trophy)) {
            p.drop(trophy, false);
        }
        // Cleared only after handing the stack out, so the plaque never keeps a stack the player
        // also received.
        trophy = ItemStack.EMPTY;
        sync();
        level.playSound(null, worldPosition, SoundEvents.ITEM_FRAME_REMOVE_ITEM, SoundSource.BLOCKS, 1f, 0.8f);
    }

    void drop() {
        // Does nothing when the plaque is empty or has no level; spawns the item at the block
        // centre, +0.5 on each axis.
        if (!trophy.isEmpty() && level != null) {
            Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.5, worldPosition.getZ() + 0.5, trophy);
        }
    }

    private void sync() {
        setChanged();
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), 3);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.saveAdditional(t, p);
        // An empty plaque writes no Trophy key, and loadAdditional reads a missing key back as
        // EMPTY.
        if (!trophy.isEmpty()) {
            t.put("Trophy", trophy.save(p));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.loadAdditional(t, p);
        trophy = t.contains("Trophy") ? ItemStack.parseOptional(p, t.getCompound("Trophy")) : ItemStack.EMPTY;
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider p) {
        CompoundTag t = new CompoundTag();
        saveAdditional(t, p);
        return t;
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
