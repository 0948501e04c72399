/*
 * Turns a Prefab into a single-use placement tool driven by two clicks on the same spot. Each use
 * first runs the layout on a dry-run Builder. Any obstruction cancels the use with markers and a
 * message. Otherwise the first use outlines the footprint and stores a key and game time in the
 * player's persistent data. A second use with the same key within 200 ticks builds for real, plays
 * a sound, records a stat and spends the kit outside creative mode.
 */
package com.melbero.prefab;

import com.melbero.compat.StarWarsCompat;
import com.melbero.registry.ModSounds;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;

public class PrefabKitItem extends Item {
    public final Prefab prefab;

    public PrefabKitItem(Prefab prefab) {
        super(new Item.Properties().stacksTo(1));
        this.prefab = prefab;
    }

    @Override
    public InteractionResult useOn(UseOnContext ctx) {
        // Only the server side with a server player does the work; the client gets sidedSuccess so
        // the use still registers there.
        if (!(ctx.getPlayer() instanceof ServerPlayer p)
                || !(ctx.getLevel() instanceof ServerLevel level)) {
            return InteractionResult.sidedSuccess(ctx.getLevel().isClientSide);
        }
        // Build footprint in front of the clicked block, oriented to the
        // player's facing.
        BlockPos origin = ctx.getClickedPos().above();
        Direction forward = p.getDirection();

        // Orientation "remembering": a first use on a spot only shows the
        // footprint; using the kit again on the same spot confirms the build.
        Builder dry = new Builder(level, origin, forward, true);
        prefab.build.accept(dry);
        // Combines the packed origin, the facing and the prefab name, so moving, turning or
        // switching kits all produce a different key and restart the preview.
        String key = origin.asLong() + "/" + forward + "/" + prefab;
        long now = level.getGameTime();
        // Missing tags read as an empty string and 0. 200 ticks is ten seconds at the normal tick
        // rate: a preview at tick 1000 confirms up to tick 1199, and a use at 1200 only previews
        // again.
        boolean confirmed = key.equals(p.getPersistentData().getString("swh_prefab_preview"))
                && now - p.getPersistentData().getLong("swh_prefab_time") < 200;

        // Checked before confirmation, so even a confirming use is cancelled while anything is in
        // the way; the stored preview stays untouched.
        if (!dry.blocked.isEmpty()) {
            // Place cancelled — name what is in the way so the player knows
            // where to clear. Never overwrite anything implicitly.
            for (BlockPos bp : dry.blocked) {
                level.sendParticles(p,
                        ParticleTypes.ANGRY_VILLAGER,
                        true, bp.getX() + 0.5, bp.getY() + 0.5, bp.getZ() + 0.5,
                        1, 0.0, 0.0, 0.0, 0.0);
            }
            p.displayClientMessage(Component.literal(
                            "§c" + dry.blocked.size() + " block"
                                    + (dry.blocked.size() == 1 ? " is" : "s are")
                                    + " in the way of the " + prefab.label + "."),
                    true);
            return InteractionResult.FAIL;
        }

        if (!confirmed) {
            // Preview pass: outline the footprint and ask for the second use
            // (which is how the build "remembers" this orientation+position).
            for (BlockPos bp : dry.footprint) {
                // Thins the outline to every third footprint entry by list position.
                if (dry.footprint.indexOf(bp) % 3 == 0) {
                    level.sendParticles(p,
                            ParticleTypes.END_ROD,
                            true, bp.getX() + 0.5, bp.getY() + 0.5, bp.getZ() + 0.5,
                            1, 0.0, 0.0, 0.0, 0.0);
                }
            }
            p.getPersistentData().putString("swh_prefab_preview", key);
            p.getPersistentData().putLong("swh_prefab_time", now);
            p.displayClientMessage(Component.literal(
                            "§7That's where the §f" + prefab.label
                                    + "§7 will go. Use the kit on the same spot again to build it."),
                    true);
            return InteractionResult.SUCCESS;
        }

        Builder b = new Builder(level, origin, forward, false);
        prefab.build.accept(b);
        // Only the key is cleared, which forces a fresh preview for the next kit; the stale time
        // is harmless without a matching key.
        p.getPersistentData().remove("swh_prefab_preview");
        level.playSound(null, origin, ModSounds.PREFAB_BUILD.get(),
                SoundSource.BLOCKS, 1.0f, 1.0f);
        StarWarsCompat.record(p, "prefabs_built", 1);
        p.displayClientMessage(Component.literal(
                        "§aThe " + prefab.label + " goes up."), true);
        // Creative players keep the kit.
        if (!p.getAbilities().instabuild) ctx.getItemInHand().shrink(1);
        return InteractionResult.CONSUME;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tip,
            TooltipFlag flag) {
        tip.add(Component.literal("Use on the ground facing where you want it built.")
                .withStyle(ChatFormatting.GRAY));
    }
}
