// Stand-in for Minecraft 1.21.1's UseOnContext: a player using an item on a block face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class UseOnContext {
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hit;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hit) {
        this.player = player;
        this.hand = hand;
        this.hit = hit;
    }

    @Nullable
    public Player getPlayer() { return player; }

    public Level getLevel() { return player.level(); }

    public BlockPos getClickedPos() { return hit.getBlockPos(); }

    public Direction getClickedFace() { return hit.getDirection(); }

    public ItemStack getItemInHand() { return player.getItemInHand(hand); }

    public InteractionHand getHand() { return hand; }

    public BlockHitResult getHitResult() { return hit; }

    /**
     * Minecraft falls back to north when there is no player; this stub reads the player's facing
     * and fails without one.
     */
    public Direction getHorizontalDirection() { return player.getDirection(); }
}
