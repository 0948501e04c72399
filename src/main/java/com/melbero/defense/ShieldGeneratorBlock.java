/*
 * The block half of the shield generator. Its block entity holds an int charge. A server-only
 * ticker drives that entity and writes ACTIVE. useItemOn asks Charge.value whether the held stack
 * carries charge at all, then on the server lets Charge.feed work out the new total. An
 * empty-handed use reports the charge on the action bar.
 */
package com.melbero.defense;

import com.mojang.serialization.MapCodec;
import com.melbero.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/** Shield generator block: charged with power cells or redstone, ACTIVE while its bubble is up. */
public class ShieldGeneratorBlock extends BaseEntityBlock {

    /**
     * Built from Properties alone; the ACTIVE default is set again by the constructor.
     */
    public static final MapCodec<ShieldGeneratorBlock> CODEC = simpleCodec(ShieldGeneratorBlock::new);

    /** Mirrors charge > 0; written by ShieldGeneratorBlockEntity.tick, read by the dome renderer. */
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public ShieldGeneratorBlock(BlockBehaviour.Properties p) {
        super(p);
        // Starts inactive; createBlockStateDefinition already ran inside super(p), so ACTIVE is
        // known to the state here.
        registerDefaultState(stateDefinition.any().setValue(ACTIVE, false));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        // Without this, setValue(ACTIVE, ...) in the constructor and in the ticker would throw.
        b.add(ACTIVE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState s) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed generator gets its own entity, so the charge is kept per block.
        return new ShieldGeneratorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState s, BlockEntityType<T> type) {
        // Server only; ShieldGeneratorBlockEntity.tick casts to ServerLevel.
        return level.isClientSide ? null : createTickerHelper(type, ModBlockEntities.SHIELD_GENERATOR.get(),
                ShieldGeneratorBlockEntity::tick);
    }

    /**
     * The charge check comes before the side check, so client and server agree on whether the
     * interaction passes on.
     */
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos,
            Player player, InteractionHand hand, BlockHitResult hit) {
        // Non-battery items fall through to normal block interaction.
        if (Charge.value(stack) <= 0) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The pattern match also skips the feed when the entity at pos is missing or of another
        // type.
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof ShieldGeneratorBlockEntity be) {
            // The string names the target for Charge's messages. A negative result is taken as no
            // change, and the entity is left as it was.
            int c = Charge.feed(player, stack, be.charge, "shield generator");
            if (c >= 0) {
                be.charge = c;
                // Marks the block entity dirty so the new charge is saved with the chunk.
                be.setChanged();
            }
        }
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof ShieldGeneratorBlockEntity be) {
            // true sends the text to the action bar instead of chat. With charge 250 it reads
            // 250/Charge.MAX in yellow (§e); at zero the red (§c) hint is shown.
            player.displayClientMessage(Component.literal(be.charge > 0
                    ? "§eShield generator charge: " + be.charge + "/" + Charge.MAX
                    : "§cThe shield generator is out of power. Use a power cell or redstone on it."), true);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
