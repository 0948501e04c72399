package com.melbero.base;

import com.melbero.registry.ModBlockEntities;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds a core's owner UUID and display name, which BaseCoreBlock writes directly on placement.
 * The owner stays null until a server player places the core, and the name starts empty.
 */
public class BaseCoreBlockEntity extends BlockEntity {

    UUID owner;
    String ownerName = "";

    public BaseCoreBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.BASE_CORE.get(), pos, state);
    }

    public UUID owner() { return owner; }

    @Override
    protected void saveAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.saveAdditional(t, p);
        // The UUID is written only when present, and loadAdditional restores null when the tag is
        // absent.
        if (owner != null) t.putUUID("Owner", owner);
        t.putString("Name", ownerName);
    }

    @Override
    protected void loadAdditional(CompoundTag t, HolderLookup.Provider p) {
        super.loadAdditional(t, p);
        owner = t.hasUUID("Owner") ? t.getUUID("Owner") : null;
        ownerName = t.getString("Name");
    }
}
