// Stand-in for Minecraft 1.21.1's Player: inventory, abilities, sneaking and the held item.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final GameProfile gameProfile;
    private boolean shiftKeyDown;

    protected Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        gameProfile = profile;
        setUUID(profile.getId());
    }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public GameProfile getGameProfile() { return gameProfile; }

    public boolean isShiftKeyDown() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }

    /**
     * The off hand is always empty here, unlike the game.
     */
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : ItemStack.EMPTY; }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public abstract boolean isCreative();

    public abstract boolean isSpectator();

    public void displayClientMessage(Component message, boolean actionBar) {}

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        ItemEntity e = new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
        level().addFreshEntity(e);
        return e;
    }

    @Override public String toString() { return gameProfile.getName(); }
}
