/*
 * A wall plaque that keeps one displayed item in its TrophyPlaqueBlockEntity. Placement turns the
 * front toward the player. Using a stack on an empty plaque calls hang. Any other use falls
 * through to useWithoutItem, which calls takeDown. Removing the block calls drop. Every change to
 * the stored item happens on the server; the client only returns success.
 */
package com.melbero.decor;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** Trophy plaque block: use with an item hangs it, use again takes it down. */
public class TrophyPlaqueBlock extends BaseEntityBlock {

    public static final MapCodec<TrophyPlaqueBlock> CODEC = simpleCodec(TrophyPlaqueBlock::new);

    public TrophyPlaqueBlock(BlockBehaviour.Properties p) {
        super(p);
        // createBlockStateDefinition has already run inside super(p), so FACING exists here; north
        // is only a default until placement picks a side.
        registerDefaultState(stateDefinition.any().setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        // Without this property the setValue calls in the constructor and in getStateForPlacement
        // would throw, since FACING would not belong to the state.
        b.add(HorizontalDirectionalBlock.FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Opposite of the player's look direction: a player facing north gets a plaque facing
        // south, toward them.
        return defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState s) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TrophyPlaqueBlockEntity(pos, state);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        // An empty hand, or a plaque already holding a trophy, goes on to useWithoutItem.
        if (stack.isEmpty() || !(level.getBlockEntity(pos) instanceof TrophyPlaqueBlockEntity be)
                || !be.trophy().isEmpty()) {
            // Holding a second item on a full plaque therefore takes the first trophy down rather
            // than swapping it.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide) {
            // hang receives the held stack itself; how much is taken from it is decided in the
            // block entity.
            be.hang(player, stack);
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server, so the hand swings
        // once and no further handling runs.
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof TrophyPlaqueBlockEntity be) {
            // Reached both with an empty hand and with any item on a full plaque.
            be.takeDown(player);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Drops the trophy only when the block really goes away, not on a state change.
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof TrophyPlaqueBlockEntity be) {
            // The check matters on a rotation or any other same-block state change: that also
            // calls onRemove, and the trophy must stay hung.
            be.drop();
        }
        // super.onRemove removes the block entity, so drop has to run before it, while the entity
        // can still be found at pos.
        super.onRemove(state, level, pos, newState, moved);
    }
}
