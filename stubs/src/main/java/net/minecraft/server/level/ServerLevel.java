// Stand-in for Minecraft 1.21.1's ServerLevel: the server's level; its tick runs the block-entity tickers and the players.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public DimensionDataStorage getDataStorage() { return dataStorage; }

    @Nullable
    public Entity getEntity(UUID id) {
        for (Entity e : entities) if (e.getUUID().equals(id)) return e;
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<ServerPlayer> players() { return (List<ServerPlayer>) super.players(); }

    /**
     * Only records the type's name and returns count; the game sends the particles to each nearby
     * player and returns how many got them.
     */
    public <T extends ParticleOptions> int sendParticles(T type, double x, double y, double z, int count,
            double dx, double dy, double dz, double speed) {
        particles.add(type.toString());
        return count;
    }

    /**
     * Always true here; the game returns false when the player is too far away.
     */
    public <T extends ParticleOptions> boolean sendParticles(ServerPlayer player, T type, boolean force, double x, double y, double z,
            int count, double dx, double dy, double dz, double speed) {
        sendParticles(type, x, y, z, count, dx, dy, dz, speed);
        return true;
    }

    /** One game tick: time moves on, each block entity's ticker runs, then each player ticks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        // Only block-entity tickers and players run; players get no Pre event, and no other entity
        // ticks.
        gameTime++;
        dayTime++;
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = getBlockState(be.getBlockPos());
            if (getBlockEntity(be.getBlockPos()) != be || !(state.getBlock() instanceof EntityBlock eb)) continue;
            BlockEntityTicker ticker = eb.getTicker(this, state, be.getType());
            if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
        }
        for (ServerPlayer p : players()) {
            p.tickCount++;
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(p));
        }
    }

    /** Saves the saved data and every block entity to their tags and loads them back, as a restart would. */
    public void saveAndReload() {
        dataStorage.saveAndReload();
        for (Map.Entry<BlockPos, BlockEntity> e : blockEntities.entrySet()) {
            BlockEntity old = e.getValue();
            BlockEntity be = ((EntityBlock) old.getBlockState().getBlock()).newBlockEntity(e.getKey(), old.getBlockState());
            be.setLevel(this);
            be.loadWithComponents(old.saveWithoutMetadata(HolderLookup.Provider.EMPTY), HolderLookup.Provider.EMPTY);
            e.setValue(be);
        }
    }
}
