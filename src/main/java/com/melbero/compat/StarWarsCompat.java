/*
 * Binds an optional mod's API by reflection and exposes it as plain static calls for credits,
 * conduct (wanted level, heat, alignment, trial powers), galaxy features, planet listing and
 * registry lookups. Method handles live in static fields that resolve() fills once; most public
 * methods call resolve() first, then go through call(), which turns a missing handle or any
 * failure into null. Each caller maps that null to a default: 0, false, "imperial", the input id,
 * or doing nothing. When no credit methods are bound, giveCredits, balance and spend fall back to
 * CreditChips, which keeps credits as items in the player's inventory.
 */
package com.melbero.compat;

import com.melbero.MelbeRo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiConsumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModList;

/**
 * The one door into {@code starwarsmod}. The mod is optional, so its API is
 * resolved reflectively, once; every caller gets a value or a fallback.
 */
public final class StarWarsCompat {

    public static final String SW = "starwarsmod";

    private StarWarsCompat() {
    }

    /** Dimensions that are scaffolding rather than somewhere to walk around. */
    private static final Set<String> NOT_PLANETS = Set.of("space", "death_star");

    /**
     * Null until loaded() is first asked; after that it holds the mod-list answer for the rest of
     * the run.
     */
    private static Boolean loaded;

    public static boolean loaded() {
        if (loaded == null) loaded = ModList.get().isLoaded(SW);
        return loaded;
    }

    /**
     * Each handle stays null until resolve() binds it, and a null handle is what sends callers to
     * their fallback.
     */
    private static Method creditsGive, creditsBalance, creditsSpend, creditsSync;
    private static Method forceDataGet, addHeat, alignmentShift, getWanted, getAlignment, saveData;
    private static Method grantTrialPower;
    private static Method powerValueOf;
    private static boolean resolved;

    /**
     * The flag is set before any lookup, so a failed bind is never retried. Handles found before
     * the failing lookup keep their values and later ones stay null. For example, if "spend" is
     * missing, give and balance still use the mod while spend falls back to CreditChips.
     */
    private static synchronized void resolve() {
        // If the mod is absent, resolved stays false and each later call simply rechecks the
        // cached loaded().
        if (resolved || !loaded()) return;
        resolved = true;
        try {
            Class<?> credits = Class.forName("com.starwarsmod.economy.Credits");
            Class<?> forceData = Class.forName("com.starwarsmod.force.ForceData");
            creditsGive = credits.getMethod("give", ServerPlayer.class, int.class, String.class);
            creditsBalance = credits.getMethod("balance", ServerPlayer.class);
            creditsSpend = credits.getMethod("spend", ServerPlayer.class, int.class);
            creditsSync = credits.getMethod("sync", ServerPlayer.class);
            forceDataGet = forceData.getMethod("get", Player.class);
            getWanted = forceData.getMethod("getWanted");
            getAlignment = forceData.getMethod("getAlignment");
            saveData = forceData.getMethod("save", Player.class);
            // The mod's ForceData class, found at runtime, serves as the parameter type, so this
            // signature can only be looked up after that class is loaded.
            addHeat = Class.forName("com.starwarsmod.world.Territory")
                    .getMethod("addHeat", ServerPlayer.class, forceData, int.class);
            alignmentShift = Class.forName("com.starwarsmod.force.Alignment")
                    .getMethod("shift", ServerPlayer.class, forceData, int.class, String.class);
            Class<?> powers = Class.forName("com.starwarsmod.force.ForcePowers");
            // The enum's static valueOf, looked up by name. grantPower uses it to turn a constant
            // name into the power object.
            powerValueOf = powers.getMethod("valueOf", String.class);
            // Optional: without it, grantPower simply reports false.
            try {
                grantTrialPower = forceData.getMethod("grantTrialPower", powers);
            } catch (NoSuchMethodException ignored) {
            }
            // Kept in its own try, so a missing Galaxy class leaves only the five galaxy handles
            // null and keeps every binding above.
            try {
                Class<?> galaxy = Class.forName("com.starwarsmod.api.Galaxy");
                galaxyRecord = galaxy.getMethod("record", ServerPlayer.class, String.class, int.class);
                galaxyEra = galaxy.getMethod("era");
                galaxyWorldName = galaxy.getMethod("worldName", String.class);
                galaxyOpenDialogue = galaxy.getMethod("openDialogue", ServerPlayer.class, String.class);
                galaxyOnDialogue = galaxy.getMethod("onDialogue", BiConsumer.class);
            } catch (ReflectiveOperationException ignored) {
                // A mod that predates it: the bundle says less, it doesn't fail.
            }
        } catch (ReflectiveOperationException | LinkageError e) {
            // A jar that is there but not the one we bound to. Degrade rather
            // than let a renamed method take the whole bundle down on load.
            MelbeRo.LOG.warn("starwarsmod is present but its API could not be bound; "
                    + "running with fallbacks", e);
        }
    }

    private static Method galaxyRecord, galaxyEra, galaxyWorldName, galaxyOpenDialogue, galaxyOnDialogue;

    /**
     * Records a deed with the mod. Purely additive: where the mod lacks it,
     * nothing is recorded.
     */
    public static void record(ServerPlayer p, String key, int amount) {
        resolve();
        if (galaxyRecord != null) call(galaxyRecord, null, p, key, amount);
    }

    /** The galaxy's current era; "imperial" when the mod can't say. */
    public static String era() {
        resolve();
        // When the handle is null, or the call fails or returns a non-string, the result is the
        // fallback "imperial".
        Object r = call(galaxyEra, null);
        return r instanceof String s ? s : "imperial";
    }

    public static String worldName(String id) {
        resolve();
        Object r = call(galaxyWorldName, null, id);
        // Without the mod's naming, the id passed in comes back unchanged.
        return r instanceof String s ? s : id;
    }

    /** Opens the mod's dialogue screen for a node, and whether it opened. */
    public static boolean openDialogue(ServerPlayer p, String id) {
        resolve();
        if (galaxyOpenDialogue == null) return false;
        Object r = call(galaxyOpenDialogue, null, p, id);
        // Boolean.TRUE.equals treats a null result from a failed call as "did not open".
        return Boolean.TRUE.equals(r);
    }

    /** Registers a listener for dialogue choices: who picked which option. */
    public static void onDialogue(BiConsumer<ServerPlayer, String> listener) {
        resolve();
        if (galaxyOnDialogue != null) call(galaxyOnDialogue, null, listener);
    }

    /**
     * Target is null for static methods and the ForceData instance for instance methods. A bad
     * argument or an exception thrown inside the mod is caught here, logged at debug level, and
     * turned into null.
     */
    private static Object call(Method m, Object target, Object... args) {
        resolve();
        if (m == null) return null;
        try {
            return m.invoke(target, args);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // The mod raising is not the bundle breaking.
            MelbeRo.LOG.debug("starwarsmod call {} failed", m.getName(), e);
            return null;
        }
    }

    /**
     * The player's ForceData object, or null when it is unbound or the lookup fails. Every conduct
     * method returns early or gives 0 on null.
     */
    private static Object data(ServerPlayer p) {
        resolve();
        return forceDataGet == null ? null : call(forceDataGet, null, p);
    }

    // -- economy --------------------------------------------------------

    /** Pays the player. Credits without the mod are coin in the pocket. */
    public static void giveCredits(ServerPlayer p, int amount, String why) {
        resolve();
        // Zero or negative amounts do nothing on either path.
        if (amount <= 0) return;
        if (creditsGive != null) {
            call(creditsGive, null, p, amount, why);
            return;
        }
        // Only the fallback shows a message, in the action bar; e.g. amount 150 with why "bounty"
        // shows "+150 ¢ bounty". With why null the chips arrive silently.
        CreditChips.give(p, amount);
        if (why != null) p.displayClientMessage(
                Component.literal("§6+" + amount + " ¢ §7" + why), true);
    }

    public static int balance(ServerPlayer p) {
        resolve();
        if (creditsBalance != null) {
            Object r = call(creditsBalance, null, p);
            // A failed or non-Integer result reads as a balance of 0.
            return r instanceof Integer i ? i : 0;
        }
        return CreditChips.total(p);
    }

    public static boolean spend(ServerPlayer p, int amount) {
        resolve();
        // Creative players and non-positive amounts succeed for free, before either the mod or the
        // chips are touched.
        if (amount <= 0 || p.isCreative()) return true;
        if (creditsSpend != null) {
            Object r = call(creditsSpend, null, p, amount);
            boolean ok = Boolean.TRUE.equals(r);
            // The client sync is sent only after a confirmed spend.
            if (ok) call(creditsSync, null, p);
            return ok;
        }
        return CreditChips.take(p, amount);
    }

    public static String fmt(int credits) {
        // Locale.ROOT groups with commas whatever the server locale is, e.g. 1234567 gives
        // "1,234,567 ¢".
        return String.format(Locale.ROOT, "%,d ¢", credits);
    }

    // -- conduct --------------------------------------------------------

    public static int wanted(ServerPlayer p) {
        Object d = data(p);
        // getWanted is an instance method, so it is invoked on the ForceData object rather than
        // statically.
        Object r = d == null ? null : call(getWanted, d);
        return r instanceof Integer i ? i : 0;
    }

    public static boolean addHeat(ServerPlayer p, int heat) {
        Object d = data(p);
        // True means the call was attempted with data present, not that the mod accepted the heat.
        if (d == null || addHeat == null) return false;
        call(addHeat, null, p, d, heat);
        call(creditsSync, null, p);
        return true;
    }

    public static int alignment(ServerPlayer p) {
        Object d = data(p);
        Object r = d == null ? null : call(getAlignment, d);
        return r instanceof Integer i ? i : 0;
    }

    public static void shiftAlignment(ServerPlayer p, int delta, String why) {
        Object d = data(p);
        if (d == null) return;
        // If the shift handle is unbound, call() returns null and nothing changes, yet the sync
        // below still runs.
        call(alignmentShift, null, p, d, delta, why);
        call(creditsSync, null, p);
    }

    /**
     * Grants a trial power by its enum constant name and saves the player's
     * data. Returns true only when the power was newly added.
     */
    public static boolean grantPower(ServerPlayer p, String power) {
        Object d = data(p);
        if (d == null || grantTrialPower == null) return false;
        // An unknown constant name makes valueOf fail, call() returns null, and the grant reports
        // false.
        Object pw = call(powerValueOf, null, power);
        if (pw == null) return false;
        boolean added = Boolean.TRUE.equals(call(grantTrialPower, d, pw));
        // Save and sync run even when the power was already held and nothing was added.
        call(saveData, d, p);
        call(creditsSync, null, p);
        return added;
    }

    // -- the galaxy -----------------------------------------------------

    /** A planet is a starwarsmod dimension that isn't in {@link #NOT_PLANETS}. */
    public static boolean isPlanet(Level level) {
        ResourceLocation id = level.dimension().location();
        // For example, starwarsmod:ice_moon is a planet, while starwarsmod:space and any
        // minecraft: dimension are not.
        return id.getNamespace().equals(SW) && !NOT_PLANETS.contains(id.getPath());
    }

    public static List<ResourceKey<Level>> planets(MinecraftServer server) {
        List<ResourceKey<Level>> out = new ArrayList<>();
        for (ResourceKey<Level> key : server.levelKeys()) {
            ResourceLocation id = key.location();
            // Same test as isPlanet, applied to the server's level keys.
            if (id.getNamespace().equals(SW) && !NOT_PLANETS.contains(id.getPath())) out.add(key);
        }
        // Without any planets there is still somewhere to land.
        if (out.isEmpty()) {
            // The overworld is always offered; the nether is offered only if the server actually
            // has that level.
            out.add(Level.OVERWORLD);
            if (server.getLevel(Level.NETHER) != null) out.add(Level.NETHER);
        }
        // Sorting by the full id string keeps the order the same however the server lists its
        // levels.
        out.sort(Comparator.comparing(k -> k.location().toString()));
        return out;
    }

    public static String planetName(ResourceKey<Level> dim) {
        return planetName(dim.location().getPath());
    }

    public static String planetName(String path) {
        if (path.equals("overworld")) return "Overworld";
        if (path.equals("the_nether")) return "the Nether";
        if (path.equals("the_end")) return "the End";
        // Other paths get a capital first letter and spaces for underscores, e.g. "ice_moon" gives
        // "Ice moon".
        return Character.toUpperCase(path.charAt(0)) + path.substring(1).replace('_', ' ');
    }

    // -- items & entities ----------------------------------------------

    public static Item swItem(String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(SW, path);
        // The containsKey check makes an unregistered path give null rather than the registry's
        // own answer for a missing key; CreditChips relies on that null to skip a denomination.
        return BuiltInRegistries.ITEM.containsKey(id) ? BuiltInRegistries.ITEM.get(id) : null;
    }

    public static Block swBlock(String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(SW, path);
        return BuiltInRegistries.BLOCK.containsKey(id) ? BuiltInRegistries.BLOCK.get(id) : null;
    }

    public static EntityType<?> swEntity(String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(SW, path);
        // As with items and blocks, null means the mod does not register this entity type.
        return BuiltInRegistries.ENTITY_TYPE.containsKey(id)
                ? BuiltInRegistries.ENTITY_TYPE.get(id) : null;
    }
}
