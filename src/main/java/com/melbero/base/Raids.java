/*
 * Runs base raids from player tick and death events. Every 200 ticks, a survival player either has
 * their active raid checked or, when standing within RADIUS of their own base core in the same
 * dimension, receives buffs and may roll a new raid once COOLDOWN has passed since the base's
 * lastRaid. start spawns tagged raiders in a ring around the core and records them in ACTIVE under
 * the defender's UUID. check prunes dead raiders and pays out when none remain, or discards them
 * at the time limit. The defender's death also ends the raid without reward.
 */
package com.melbero.base;

import com.melbero.compat.StarWarsCompat;
import com.melbero.registry.ModItems;
import com.melbero.registry.ModSounds;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Faction raids: when a player has bounty heat, every so often their base is attacked by the
 * galaxy's current faction. Repel the raid to shed heat and salvage power cells.
 */
@EventBusSubscriber(modid = "starwars_housing")
public final class Raids {

    /**
     * Persistent-data flag put on every raider; raider() reads it.
     */
    public static final String TAG = "starwars_housing_raider";
    /**
     * 6000 ticks, compared against game-time differences.
     */
    private static final long COOLDOWN = 20 * 60 * 5; // 5 min between raids per base
    private static final long LENGTH = 20 * 60 * 4;   // 4-minute raids

    private Raids() {}

    /**
     * level and core are fixed when the raid starts, end is an absolute game time, and check
     * removes UUIDs from raiders as they die.
     */
    private record Raid(ServerLevel level, BlockPos core, int stars, long end, Set<UUID> raiders) {}

    /**
     * Held only in this static map, not in Bases, and allows one raid per defender at a time.
     */
    private static final Map<UUID, Raid> ACTIVE = new HashMap<>(); // keyed by defender

    public static boolean raider(Entity e) { return e.getPersistentData().getBoolean(TAG); }

    @SubscribeEvent
    public static void tick(PlayerTickEvent.Post e) {
        if (!(e.getEntity() instanceof ServerPlayer p) || p.isCreative() || p.isSpectator()) return;
        // Uses the player's own tick counter, so different players are checked at different
        // moments.
        if (p.tickCount % 200 != 0) return;
        Raid live = ACTIVE.get(p.getUUID());
        // While a raid runs, the player gets no buffs and no new raid can start.
        if (live != null) { check(p, live); return; }

        Bases bases = Bases.get(p.server);
        Bases.Base base = bases.of(p.getUUID());
        ServerLevel level = p.serverLevel();
        if (base == null || !base.dim().equals(level.dimension().location().toString())) return;
        // Squared 3D distance against 24² = 576, so the owner must be within 24 blocks of the
        // core.
        if (p.blockPosition().distSqr(base.core()) > Bases.RADIUS * Bases.RADIUS) return;
        // The base grants its owner reinforcement
        p.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 260, 0, true, false, true));
        p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 260, 0, true, false, true));
        long now = level.getGameTime();
        if (now - base.lastRaid() < COOLDOWN) return;

        int stars = StarWarsCompat.wanted(p);
        // With SW loaded raids follow heat; without it, nights get dangerous
        float chance = StarWarsCompat.loaded() ? stars * 0.05f : (level.isNight() ? 0.03f : 0f);
        if (stars <= 0 && StarWarsCompat.loaded()) return;
        if (p.getRandom().nextFloat() >= chance) return;
        // lastRaid is written before spawning, so the cooldown applies even if start ends up
        // spawning no one.
        bases.set(p.getUUID(), new Bases.Base(base.dim(), base.core(), now));
        // A star count of zero or below becomes 1, so raids without the Star Wars mod still have a
        // size.
        start(p, level, base.core(), Math.max(1, stars));
    }

    private static void start(ServerPlayer p, ServerLevel level, BlockPos core, int stars) {
        // For example, 3 stars and 7 trophies give 2+6-2 = 6 raiders, while 1 star and 9 trophies
        // give 2+2-3 = 1, which is raised to the minimum of 2.
        int size = Math.max(2, 2 + stars * 2 - Math.min(3, BaseCoreBlock.trophies(level, core) / 3));
        Set<UUID> raiders = new HashSet<>();
        for (int i = 0; i < size; i++) {
            EntityType<?> type = pick(stars, i);
            // Raiders appear on a 28-block ring, just outside the base radius.
            Mob m = spawn(level, type, ring(level, core, 28, i, size));
            // spawn returns null for types that are not a Mob, and those slots are skipped.
            if (m != null) {
                m.getPersistentData().putBoolean(TAG, true);
                m.setTarget(p);
                raiders.add(m.getUUID());
            }
        }
        // 5-star: a walker leads the assault
        if (stars >= 5) {
            EntityType<?> walker = StarWarsCompat.swEntity("at_st");
            // The walker takes a single ring slot at radius 32.
            Mob w = walker == null ? null : spawn(level, walker, ring(level, core, 32, 0, 1));
            if (w != null) { w.getPersistentData().putBoolean(TAG, true); w.setTarget(p); raiders.add(w.getUUID()); }
        }
        // With no raiders spawned, no raid is recorded and no alarm plays.
        if (raiders.isEmpty()) return;
        ACTIVE.put(p.getUUID(), new Raid(level, core, stars, level.getGameTime() + LENGTH, raiders));
        level.playSound(null, core, ModSounds.RAID_ALARM.get(), SoundSource.HOSTILE, 64f, 1f);
        String eraName = StarWarsCompat.loaded() ? StarWarsCompat.era() : "";
        String raiderLabel = "clone_wars".equals(eraName) ? "A Separatist droid squad"
                : "high_republic".equals(eraName) ? "A Nihil raiding party"
                : "first_order".equals(eraName) ? "A First Order assault detachment"
                : StarWarsCompat.loaded() ? "An Imperial strike team" : "A war band";
        p.sendSystemMessage(Component.literal("§c§l⚠ RAID! §r§7" + raiderLabel + " ("
                + raiders.size() + ") is moving on your base."));
    }

    /**
     * Chooses the raider type by era, star count and index, falling back to vanilla illagers when
     * the Star Wars mod is absent or a lookup returns null.
     */
    private static EntityType<?> pick(int stars, int i) {
        if (StarWarsCompat.loaded()) {
            String era = StarWarsCompat.era();
            if ("clone_wars".equals(era)) {
                // B1/B2 droid waves; B2s and a Droideka leader as stars climb
                if (stars >= 4 && i == 0) { EntityType<?> t = StarWarsCompat.swEntity("droideka"); if (t != null) return t; }
                if (stars >= 2 && i % 2 == 0) { EntityType<?> t = StarWarsCompat.swEntity("super_battle_droid"); if (t != null) return t; }
                EntityType<?> t = StarWarsCompat.swEntity("battle_droid"); if (t != null) return t;
            } else if ("high_republic".equals(era)) {
                // Nihil raiders
                EntityType<?> t = StarWarsCompat.swEntity("mandalorian"); if (t != null) return t;
            } else if ("first_order".equals(era)) {
                // From 3 stars on, indices 0, 3, 6… are death troopers, so index 0 is no longer
                // the commander; otherwise index 0 is the commander and the rest are
                // stormtroopers.
                EntityType<?> t = StarWarsCompat.swEntity(stars >= 3 && i % 3 == 0 ? "death_trooper"
                        : (i == 0 ? "trooper_commander" : "stormtrooper")); if (t != null) return t;
            } else {
                EntityType<?> t = StarWarsCompat.swEntity(stars >= 3 && i % 3 == 0 ? "death_trooper"
                        : (i == 0 ? "trooper_commander" : "stormtrooper")); if (t != null) return t;
            }
        }
        // Indices 0, 3, 6… become vindicators and the rest pillagers.
        return i % 3 == 0 ? EntityType.VINDICATOR : EntityType.PILLAGER; // vanilla fallback
    }

    private static BlockPos ring(ServerLevel level, BlockPos c, int r, int i, int n) {
        // Each raider gets its own 2π/n slice plus up to 0.6 rad of jitter; for example, i=1 of
        // n=4 lands between about 1.57 and 2.17 rad.
        double a = level.random.nextDouble() * 0.6 + (Math.PI * 2 * i / n);
        int x = c.getX() + (int) Math.round(Math.cos(a) * r), z = c.getZ() + (int) Math.round(Math.sin(a) * r);
        // The height comes from the surface heightmap, ignoring leaves, so the core's y only fills
        // in the position.
        return level.getHeightmapPos(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, new BlockPos(x, c.getY(), z));
    }

    private static Mob spawn(ServerLevel level, EntityType<?> type, BlockPos at) {
        // A type that creates no Mob yields null.
        if (!(type.create(level) instanceof Mob m)) return null;
        m.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, level.random.nextFloat() * 360, 0);
        m.finalizeSpawn(level, level.getCurrentDifficultyAt(at), MobSpawnType.EVENT, null);
        // Raiders are kept from despawning when the player moves away.
        m.setPersistenceRequired();
        level.addFreshEntity(m);
        return m;
    }

    private static void check(ServerPlayer p, Raid r) {
        // clean up casualties, only while the defender is at the base: away from it the raiders'
        // chunks may unload, and an unloaded raider is not found either
        if (p.serverLevel() == r.level && p.blockPosition().distSqr(r.core) < 40 * 40)
            r.raiders.removeIf(u -> !(r.level.getEntity(u) instanceof Mob m) || !m.isAlive());
        if (r.raiders.isEmpty()) {
            ACTIVE.remove(p.getUUID());
            // For example, 3 stars pay 450 credits and 1 power cell (3/2), and 5 stars pay 750
            // credits and 2 cells.
            int reward = 150 * r.stars;
            StarWarsCompat.giveCredits(p, reward, "raid repelled");
            // spoils: salvageable power cells
            ItemStack cell = new ItemStack(ModItems.POWER_CELL.get(), Math.max(1, r.stars / 2));
            // Cells that do not fit in the inventory are dropped at the player.
            if (!p.getInventory().add(cell)) p.drop(cell, false);
            // The message appears only when addHeat reports that it applied the reduction.
            if (StarWarsCompat.addHeat(p, -60)) p.sendSystemMessage(Component.literal(
                    "§7The authorities lose track of you for a while."));
            StarWarsCompat.record(p, "housing_raids_repelled", 1);
            StarWarsCompat.record(p, "raids_repelled", 1);
            p.sendSystemMessage(Component.literal("§b✦ Raid repelled! §7The base holds, and you salvage power cells from the wreckage."));
            return;
        }
        if (r.level.getGameTime() >= r.end) { // they give up
            ACTIVE.remove(p.getUUID());
            // Only raiders that getEntity can find are discarded.
            for (UUID u : r.raiders) if (r.level.getEntity(u) instanceof Mob m) m.discard();
            p.sendSystemMessage(Component.literal("§7The raiders pull back."));
            return;
        }
        // keep them pressing the attack
        if (p.blockPosition().distSqr(r.core) < 40 * 40)
            for (UUID u : r.raiders) if (r.level.getEntity(u) instanceof Mob m && m.getTarget() == null) m.setTarget(p);
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && ACTIVE.containsKey(p.getUUID())) {
            Raid r = ACTIVE.remove(p.getUUID());
            for (UUID u : r.raiders) if (r.level.getEntity(u) instanceof Mob m) m.discard();
            p.sendSystemMessage(Component.literal("§cThe raiders ransack the base and withdraw."));
        }
    }
}
