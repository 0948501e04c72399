package com.melbero.defense;

import com.melbero.registry.ModItems;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/** Shared charge handling for power cells and redstone dust/blocks. */
public final class Charge {

    /**
     * Upper bound for every device charge. feed never raises a charge above this.
     */
    public static final int MAX = 1000;

    private Charge() {
    }

    /** Charge gained from one unit of cell/dust/block (0 = not a battery). */
    public static int value(ItemStack s) {
        // Ordering matters only for items that could match more than one check.
        if (s.is(ModItems.POWER_CELL.get())) {
            return 250;
        }
        if (s.is(Items.REDSTONE_BLOCK)) {
            return 180;
        }
        if (s.is(Items.REDSTONE)) {
            return 20;
        }
        return 0;
    }

    /**
     * Spends one unit of the item in {@code s} into a device: returns the new charge, or -1 if
     * nothing happened. Gives action-bar feedback itself. {@code what} names the device for messages.
     */
    public static int feed(Player p, ItemStack s, int charge, String what) {
        int v = value(s);
        // -1 tells callers to leave the device untouched. Non-battery items stop here before any
        // message.
        if (v <= 0) {
            return -1;
        }
        // A full device consumes nothing and keeps its charge.
        if (charge >= MAX) {
            p.displayClientMessage(Component.literal("§7The " + what + " is fully charged."), true);
            return -1;
        }
        if (!p.getAbilities().instabuild) {
            s.shrink(1);
        }
        // Overflow is discarded; e.g. 900 plus a 250 cell gives 1000, and the extra 150 is lost.
        int now = Math.min(MAX, charge + v);
        // Capitalises only the first letter of the device name; what must be non-empty or
        // substring throws.
        p.displayClientMessage(Component.literal("§e" + what.substring(0, 1).toUpperCase() + what.substring(1)
                + " charge: " + now + "/" + MAX), true);
        return now;
    }
}
