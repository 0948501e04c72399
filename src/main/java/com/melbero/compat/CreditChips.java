package com.melbero.compat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Fallback economy used when {@code starwarsmod}'s credit API isn't available.
 * Credits become physical stack items (cases → sticks → chips), priciest first:
 * it pays out in the largest denomination it can make and takes the cheapest
 * pieces out of your pockets, handing back any overshoot as change.
 */
public final class CreditChips {

    private CreditChips() {
    }

    /** A stack of {@code count} such items is worth {@code count * value} credits. */
    public record Denomination(Item item, int value) {
    }

    /**
     * Filled on first call and never rebuilt, so items registered afterwards are not picked up;
     * the values are fixed, not read from the mod.
     */
    private static List<Denomination> cache;

    /** Denominations priciest first; falls back to emerald at 25cr. */
    public static List<Denomination> denominations() {
        if (cache == null) {
            List<Denomination> d = new ArrayList<>();
            Item c = StarWarsCompat.swItem("credit_case");
            Item s = StarWarsCompat.swItem("credit_stick");
            Item ch = StarWarsCompat.swItem("credit_chip");
            if (c != null) d.add(new Denomination(c, 500));
            if (s != null) d.add(new Denomination(s, 100));
            if (ch != null) d.add(new Denomination(ch, 25));
            // With none of the three items registered, emeralds stand in so there is always at
            // least one denomination and give never divides by nothing.
            if (d.isEmpty()) d.add(new Denomination(Items.EMERALD, 25));
            cache = List.copyOf(d);
        }
        return cache;
    }

    /** Credit value of the whole stack, 0 if it isn't a denomination. */
    public static int valueOf(ItemStack st) {
        for (Denomination d : denominations()) {
            // Only the first matching denomination counts; an empty stack counts 0 because its
            // count is 0.
            if (st.is(d.item())) return d.value() * st.getCount();
        }
        return 0;
    }

    public static int total(ServerPlayer p) {
        int sum = 0;
        // Walks the main inventory list only, so credits held in armour or offhand slots are
        // neither counted here nor taken.
        for (ItemStack st : p.getInventory().items) sum += valueOf(st);
        return sum;
    }

    /**
     * Take {@code amount} credits from the player's pockets, cheapest pieces
     * first, giving back any overshoot. Fails when they don't have enough.
     * Creative pays for nothing.
     */
    public static boolean take(ServerPlayer p, int amount) {
        if (amount <= 0) return true;
        if (p.isCreative()) return true;
        // Checked up front so a short player loses nothing; the loops below would otherwise strip
        // everything and still fall short.
        if (total(p) < amount) return false;

        Inventory inv = p.getInventory();
        int paid = 0;
        // Copied before reversing because the cached list is immutable; reversed it is cheapest
        // first.
        List<Denomination> ascending = new ArrayList<>(denominations());
        Collections.reverse(ascending);
        for (Denomination d : ascending) {
            for (int i = 0; i < inv.items.size() && paid < amount; i++) {
                ItemStack st = inv.items.get(i);
                // One piece at a time, so the overshoot is under one piece of the current
                // denomination: 30 owed from chips at 25 takes two chips, 50 paid, 20 back.
                while (!st.isEmpty() && st.is(d.item()) && paid < amount) {
                    st.shrink(1);
                    paid += d.value();
                }
            }
        }
        // Change is paid in whole pieces, so any remainder under the smallest value is lost: 20
        // back with chips at 25 yields nothing.
        if (paid > amount) give(p, paid - amount);
        inv.setChanged();
        return true;
    }

    /** Hand back {@code amount} credits as whole items, largest first. */
    public static void give(ServerPlayer p, int amount) {
        for (Denomination d : denominations()) {
            int n = amount / d.value();
            // Keeps only the remainder for the next, smaller denomination: 620 becomes one 500,
            // one 100, and 20 that no piece can cover.
            amount -= n * d.value();
            while (n > 0) {
                // Split into stacks no larger than the item's default maximum.
                int c = Math.min(n, d.item().getDefaultMaxStackSize());
                ItemStack stack = new ItemStack(d.item(), c);
                // Whatever does not fit in the inventory is dropped at the player's feet instead
                // of vanishing.
                if (!p.getInventory().add(stack)) p.drop(stack, false);
                n -= c;
            }
        }
    }
}
