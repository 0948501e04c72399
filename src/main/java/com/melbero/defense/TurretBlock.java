/*
 * Defines the turret block: a horizontally facing model block whose entity ticks only on the
 * server. When a player places it, the player becomes the owner, a deploy sound plays, and a
 * server player gets a turrets_deployed count of one. Using a battery item on it goes through
 * Charge.feed, which consumes the item, gives feedback and returns the new charge written into the
 * entity. Using it empty-handed shows the current charge, or a hint when it is empty.
 */
package com.melbero.defense;

import com.mojang.serialization.MapCodec;
import com.melbero.compat.StarWarsCompat;
import com.melbero.registry.ModBlockEntities;
import com.melbero.registry.ModSounds;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** Blaster turret block: charged with power cells or redstone, shoots hostile mobs and
 *  raiders it can see. */
public class TurretBlock extends BaseEntityBlock {

    /**
     * Codec built from the properties constructor and returned by codec(), as BaseEntityBlock
     * requires.
     */
    public static final MapCodec<TurretBlock> CODEC = simpleCodec(TurretBlock::new);

    public TurretBlock(BlockBehaviour.Properties p) {
        super(p);
        // Placed turrets face north unless getStateForPlacement says otherwise.
        registerDefaultState(stateDefinition.any().setValue(HorizontalDirectionalBlock.FACING, Direction.NORTH));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        b.add(HorizontalDirectionalBlock.FACING);
    }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext ctx) {
        // Opposite of the placer's horizontal look, so the front faces the player who placed it.
        return defaultBlockState().setValue(HorizontalDirectionalBlock.FACING, ctx.getHorizontalDirection().getOpposite());
    }

    @Override
    protected RenderShape getRenderShape(BlockState s) {
        // BaseEntityBlock renders as INVISIBLE by default; MODEL makes the block model draw.
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TurretBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState s, BlockEntityType<T> type) {
        // No ticker on the client, so targeting and spending charge happen only on the server;
        // createTickerHelper yields null when the type is not the turret entity type.
        return level.isClientSide ? null : createTickerHelper(type, ModBlockEntities.BLASTER_TURRET.get(),
                TurretBlockEntity::tick);
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only a player placer sets owner; otherwise owner stays null and tick never retargets
        // mobs toward anyone.
        if (placer instanceof Player p && level.getBlockEntity(pos) instanceof TurretBlockEntity be) {
            be.owner = p.getUUID();
            level.playSound(null, pos, ModSounds.TURRET_DEPLOY.get(), SoundSource.BLOCKS, 1f, 1f);
            if (p instanceof ServerPlayer sp) {
                StarWarsCompat.record(sp, "turrets_deployed", 1);
            }
        }
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        // Items with charge value 0 fall through to the default interaction, which leads to
        // useWithoutItem.
        if (Charge.value(stack) <= 0) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // Charging runs on the server only; the client still reports success so the hand swings.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof TurretBlockEntity be) {
            int c = Charge.feed(player, stack, be.charge, "turret");
            // feed returns -1 when nothing was consumed (already at MAX), so the stored charge is
            // left as is.
            if (c >= 0) {
                be.charge = c;
                be.setChanged();
            }
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The message is sent from the server with the server's charge value.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof TurretBlockEntity be) {
            player.displayClientMessage(Component.literal(be.charge > 0
                    ? "§eTurret charge: " + be.charge + "/" + Charge.MAX
                    : "§cThe turret is out of power. Use a power cell or redstone on it."), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
