// The host's game, a stand-in for Minecraft 1.21.1 run as single-player: the mods loaded, a server with a flat
// overworld (and the Nether), and one player; the example and the tests act through it.
package host;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;

public final class Game {
    public final MinecraftServer server;
    public final ServerLevel level;
    public final ServerPlayer player;
    private static boolean loaded;

    private Game(boolean starwarsmod) throws Exception {
        if (!loaded) Loader.load(Dist.CLIENT, starwarsmod);
        loaded = true;
        server = new MinecraftServer(Level.OVERWORLD, Level.NETHER);
        level = server.overworld();
        player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes("Player".getBytes()), "Player"));
        player.moveTo(0.5, Level.GROUND_TOP + 1, 0.5, 0, 0);
        level.addFreshEntity(player);
    }

    /** Loads the mods (the first time only: once a JVM, as the game does) and starts a new game. */
    public static Game start(boolean starwarsmod) throws Exception { return new Game(starwarsmod); }

    /** An item by id; a bare path is looked up in starwars_housing, then minecraft, then starwarsmod. */
    public static Item item(String id) {
        for (String ns : id.contains(":") ? new String[] {""} : new String[] {"starwars_housing:", "minecraft:", "starwarsmod:"}) {
            Item i = BuiltInRegistries.ITEM.get(ResourceLocation.parse(ns + id));
            if (i != null) return i;
        }
        throw new IllegalArgumentException("no item " + id);
    }

    public ItemStack hold(String id, int count) {
        ItemStack s = new ItemStack(item(id), count);
        player.getInventory().items.set(player.getInventory().selected, s);
        return s;
    }

    /** Uses the held item (or the empty hand) on the top face of the block at the position. */
    public InteractionResult use(BlockPos pos, boolean sneaking) {
        player.setShiftKeyDown(sneaking);
        try {
            BlockHitResult hit = new BlockHitResult(pos.getCenter().add(0, 0.5, 0), Direction.UP, pos, false);
            return new ServerPlayerGameMode().useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, hit);
        } finally {
            player.setShiftKeyDown(false);
        }
    }

    /** Places the item's block at the position, as a player clicking the top of the block below it. */
    public InteractionResult place(String id, BlockPos pos) {
        hold(id, 1);
        return use(pos.below(), false);
    }

    public void face(Direction d) { player.setYRot(d.get2DDataValue() * 90); }

    public void tick(int n) { for (int i = 0; i < n; i++) server.tickServer(); }
}
