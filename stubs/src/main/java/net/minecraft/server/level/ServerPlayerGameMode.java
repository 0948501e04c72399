// Stand-in for Minecraft 1.21.1's ServerPlayerGameMode: a player using the held item on a block, as the game orders it.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
    /** The block's item use, then its use without the item (unless sneaking with an item), then the item's own use. */
    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        // Spectators, item cooldowns and the creative count restore that Minecraft handles are
        // skipped here.
        BlockState state = level.getBlockState(hit.getBlockPos());
        if (!player.isShiftKeyDown() || stack.isEmpty()) {
            ItemInteractionResult r = state.useItemOn(stack, level, player, hand, hit);
            if (r.consumesAction()) return InteractionResult.CONSUME;
            if (r == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
                InteractionResult u = state.useWithoutItem(level, player, hit);
                if (u.consumesAction()) return u;
            }
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
    }
}
