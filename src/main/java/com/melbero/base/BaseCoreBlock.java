/*
 * Sets up and reports a player's base core. When a server player places the block, its block
 * entity records the owner and the Bases registry is pointed at this position. The previous
 * lastRaid time is kept, so moving a core does not reset the raid cooldown. Breaking the core
 * clears the registry entry only if it still points at this exact position and dimension. Plain
 * use tallies the defenses, filled trophy plaques, staff and starships around the core, while
 * sneak-use hires up to MAX_STAFF staff paid through StarWarsCompat. trophies() uses the same scan
 * box and is called by Raids to shrink raid sizes.
 */
package com.melbero.base;

import com.mojang.serialization.MapCodec;
import com.melbero.compat.StarWarsCompat;
import com.melbero.decor.TrophyPlaqueBlockEntity;
import com.melbero.defense.ShieldGeneratorBlockEntity;
import com.melbero.defense.TurretBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The base core — place it to establish your player-owned base. It defines the base
 * (everything within 24 blocks around it), reports the base's defenses when used,
 * and hires base staff on sneak-click.
 */
public class BaseCoreBlock extends BaseEntityBlock {

    /**
     * Builds the codec from block properties through the constructor; codec() returns it.
     */
    public static final MapCodec<BaseCoreBlock> CODEC = simpleCodec(BaseCoreBlock::new);

    public BaseCoreBlock(BlockBehaviour.Properties props) { super(props); }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() { return CODEC; }

    /**
     * Overridden so the block draws its baked model.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) { return RenderShape.MODEL; }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BaseCoreBlockEntity(pos, state); }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Only a server player placement claims the core; any other placement leaves owner null,
        // which onRemove later skips.
        if (!(placer instanceof ServerPlayer sp) || !(level.getBlockEntity(pos) instanceof BaseCoreBlockEntity be)) return;
        be.owner = sp.getUUID();
        be.ownerName = sp.getGameProfile().getName();
        // Marks the block entity dirty so the new owner fields are saved.
        be.setChanged();
        Bases bases = Bases.get(sp.server);
        Bases.Base old = bases.of(sp.getUUID());
        // Carries over the old lastRaid game time, so a base raided at tick 1000 and then moved
        // still counts its cooldown from 1000.
        bases.set(sp.getUUID(), new Bases.Base(level.dimension().location().toString(), pos,
                old == null ? 0L : old.lastRaid()));
        sp.sendSystemMessage(Component.literal("§b" + (old == null ? "Base established." : "Base moved here.")
                + " §7Everything within " + Bases.RADIUS + " blocks is yours to defend."
                + (StarWarsCompat.loaded() ? " With a price on your head, the Empire will come for it." : "")));
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
        // Skips pure state changes of the same block, and cores that never got an owner.
        if (!state.is(newState.getBlock()) && level instanceof ServerLevel sl
                && level.getBlockEntity(pos) instanceof BaseCoreBlockEntity be && be.owner != null) {
            Bases bases = Bases.get(sl.getServer());
            Bases.Base b = bases.of(be.owner);
            // Breaking an older core after a newer one was placed elsewhere must not delete the
            // newer base, hence the position and dimension check.
            if (b != null && b.core().equals(pos) && b.dim().equals(level.dimension().location().toString()))
                bases.set(be.owner, null);
        }
        // The superclass call removes the block entity when the block changes, so the owner has to
        // be read above first.
        super.onRemove(state, level, pos, newState, moved);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // On the client, or without a core block entity, nothing happens beyond the sided success
        // result.
        if (!(player instanceof ServerPlayer sp) || !(level.getBlockEntity(pos) instanceof BaseCoreBlockEntity be))
            return InteractionResult.sidedSuccess(level.isClientSide);
        int r = Bases.RADIUS;
        if (sp.isShiftKeyDown()) { // sneak-click: hire staff
            hireStaff(sp, (ServerLevel) level, pos, be);
            return InteractionResult.CONSUME;
        }
        // charge sums the charge() of every turret and shield generator in the box.
        int turrets = 0, shields = 0, trophies = 0, charge = 0;
        // Scans ±24 blocks horizontally and ±8 vertically, which is 49×17×49 positions on each
        // use.
        for (BlockPos q : BlockPos.betweenClosed(pos.offset(-r, -8, -r), pos.offset(r, 8, r))) {
            BlockEntity x = level.getBlockEntity(q);
            if (x instanceof TurretBlockEntity t) { turrets++; charge += t.charge(); }
            else if (x instanceof ShieldGeneratorBlockEntity s) { shields++; charge += s.charge(); }
            else if (x instanceof TrophyPlaqueBlockEntity tp && !tp.trophy().isEmpty()) trophies++;
        }
        // The unit box around the core grows by 24 in every direction, including vertically, so
        // entities are counted over ±24 in y, unlike the ±8 block scan.
        int staff = level.getEntitiesOfClass(LivingEntity.class, new AABB(pos).inflate(r),
                e -> e.getPersistentData().getBoolean("swh_base_staff")).size();
        // Starships are recognised only by an entity class simple name containing "Craft" or
        // "Starship".
        int docked = level.getEntitiesOfClass(Entity.class, new AABB(pos).inflate(r),
                e -> e.getClass().getSimpleName().contains("Craft") || e.getClass().getSimpleName().contains("Starship")).size();
        // The hint mirrors the reduction in Raids.start, min(3, trophies/3); for example, 7
        // trophies shows -2, and 9 or more shows -3.
        sp.sendSystemMessage(Component.literal("§b§lBASE §r§7of " + be.ownerName + ": §f" + turrets
                + "§7 turrets, §f" + shields + "§7 shield generators (§e" + charge + "§7 charge), §f" + trophies
                + "§7 trophies" + (trophies >= 3 ? " §8(raiders think twice: -" + Math.min(3, trophies / 3) + " per raid)" : "") + "."));
        sp.sendSystemMessage(Component.literal("§7Hangar & Staff: §f" + docked + "§7 starships docked, §f" + staff
                + "§7/" + MAX_STAFF + " staff on duty. §8(Sneak-click to hire staff)"));
        // Prints wanted() filled stars followed by 5 minus wanted() grey stars, so 2 gives two red
        // and three grey; repeat needs both counts to be non-negative.
        if (StarWarsCompat.loaded())
            sp.sendSystemMessage(Component.literal("§7Wanted level: §c" + "★".repeat(StarWarsCompat.wanted(sp))
                    + "§8" + "★".repeat(5 - StarWarsCompat.wanted(sp)) + "§7. Raids start at one star."));
        return InteractionResult.CONSUME;
    }

    // --- base staff hiring ---

    private static final int MAX_STAFF = 3;

    /**
     * Counts the tagged staff in the same box as the report, picks the role from that count,
     * charges the player first and spawns afterwards.
     */
    private static void hireStaff(ServerPlayer sp, ServerLevel level, BlockPos pos, BaseCoreBlockEntity be) {
        int staffCount = level.getEntitiesOfClass(LivingEntity.class, new AABB(pos).inflate(Bases.RADIUS),
                e -> e.getPersistentData().getBoolean("swh_base_staff")).size();
        if (staffCount >= MAX_STAFF) {
            sp.sendSystemMessage(Component.literal("§7Your base already has full staff (" + MAX_STAFF + "/" + MAX_STAFF + ")."));
            return;
        }
        // hire the next staff type available
        String role; int cost; String entityKey;
        // The role follows the live staff count, not which staff member is missing: 0 gives
        // Technician (500), 1 gives Security Guard (750), and 2 gives Quartermaster (600).
        if (staffCount == 0) { role = "Base Technician"; cost = 500; entityKey = "imperial_engineer"; }
        else if (staffCount == 1) { role = "Base Security Guard"; cost = 750; entityKey = "mandalorian"; }
        else { role = "Base Quartermaster"; cost = 600; entityKey = "bounty_broker"; }

        // When the payment fails, nothing is spawned and the count is unchanged.
        if (!StarWarsCompat.spend(sp, cost)) {
            sp.sendSystemMessage(Component.literal("§cYou need " + StarWarsCompat.fmt(cost) + " to hire a " + role + "."));
            return;
        }
        // Entity lookup falls back from the role's key to "citizen", then to the vanilla villager.
        EntityType<?> type = StarWarsCompat.loaded() ? StarWarsCompat.swEntity(entityKey) : null;
        if (type == null && StarWarsCompat.loaded()) type = StarWarsCompat.swEntity("citizen");
        if (type == null) type = EntityType.VILLAGER; // vanilla fallback always exists

        Entity spawned = type.create(level);
        if (spawned instanceof Mob m) {
            // Spawns centred on top of the core with a random yaw.
            m.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, level.random.nextFloat() * 360, 0);
            m.finalizeSpawn(level, level.getCurrentDifficultyAt(pos), MobSpawnType.EVENT, null);
            // This flag is what both staff counts read, so it must be set for the hire to use up a
            // slot.
            m.getPersistentData().putBoolean("swh_base_staff", true);
            m.setCustomName(Component.literal("§b" + role));
            m.setCustomNameVisible(true);
            // Keeps the staff from despawning when no player is near.
            m.setPersistenceRequired();
            level.addFreshEntity(m);
            // A null player means every nearby player hears the sound, the hirer included.
            level.playSound(null, pos, SoundEvents.PLAYER_LEVELUP,
                    SoundSource.BLOCKS, 1f, 1.2f);
            sp.sendSystemMessage(Component.literal("§aHired " + role + " for " + StarWarsCompat.fmt(cost) + "! §7Now assigned to your base."));
            StarWarsCompat.record(sp, "base_staff_hired", 1);
        }
    }

    /**
     * Counts plaques holding a non-empty trophy within the same ±24/±8 box that the report scans.
     */
    public static int trophies(ServerLevel level, BlockPos core) {
        int n = 0;
        for (BlockPos q : BlockPos.betweenClosed(core.offset(-Bases.RADIUS, -8, -Bases.RADIUS),
                core.offset(Bases.RADIUS, 8, Bases.RADIUS)))
            if (level.getBlockEntity(q) instanceof TrophyPlaqueBlockEntity tp && !tp.trophy().isEmpty()) n++;
        return n;
    }
}
