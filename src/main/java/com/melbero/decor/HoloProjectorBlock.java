/*
 * The block half of the holo projector. Each placed block creates its own
 * HoloProjectorBlockEntity. An empty-handed use on the server hands the player and their sneak
 * state to that entity, which changes the projection. The picture itself is drawn by the client
 * renderer bound in ClientEvents.
 */
package com.melbero.decor;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Holo-projector block: use cycles the projected shape, sneak-use the light colour. */
public class HoloProjectorBlock extends BaseEntityBlock {

    /**
     * The constructor takes nothing but Properties, so simpleCodec can rebuild the block from
     * those alone; codec() returns this instance.
     */
    public static final MapCodec<HoloProjectorBlock> CODEC = simpleCodec(HoloProjectorBlock::new);

    public HoloProjectorBlock(BlockBehaviour.Properties p) {
        super(p);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected RenderShape getRenderShape(BlockState s) {
        // BaseEntityBlock otherwise renders nothing itself, so MODEL keeps the block's own model
        // visible under the renderer's projection.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HoloProjectorBlockEntity(pos, state);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // Server only; the client still reports success so the hand swings.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof HoloProjectorBlockEntity be) {
            // Sneaking is passed as a flag, and the block entity picks which setting to change
            // from it.
            be.cycle(player, player.isShiftKeyDown());
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
