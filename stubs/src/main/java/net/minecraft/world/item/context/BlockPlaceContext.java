// Stand-in for Minecraft 1.21.1's BlockPlaceContext: where a used block item puts its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(UseOnContext ctx) { super(ctx.getPlayer(), ctx.getHand(), ctx.getHitResult()); }

    /** The clicked block when it can be replaced, else the block in front of the clicked face. */
    @Override
    public BlockPos getClickedPos() {
        BlockPos clicked = super.getClickedPos();
        return getLevel().getBlockState(clicked).canBeReplaced() ? clicked : clicked.relative(getClickedFace());
    }
}
