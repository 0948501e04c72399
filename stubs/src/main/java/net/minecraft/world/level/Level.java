// Stand-in for Minecraft 1.21.1's Level: a flat world (solid ground below y 64, air above) plus maps of the blocks
// and block entities placed and a list of entities; sounds and particles are kept for the host to print.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
    /** The ground is solid from the bottom of the world up to this height. */
    public static final int GROUND_TOP = 63;

    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create();
    private final ResourceKey<Level> dimension;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime, dayTime;
    /** Sounds played, particles sent and block-entity packets sent to the client, oldest first. */
    public final List<String> sounds = new ArrayList<>(), particles = new ArrayList<>();
    public final List<ClientboundBlockEntityDataPacket> packets = new ArrayList<>();
    /** Each block set, as "pos -> state". */
    public final List<String> changes = new ArrayList<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.isClientSide = isClientSide;
    }

    public ResourceKey<Level> dimension() { return dimension; }

    /**
     * This is fixed for every dimension, the nether included, while Minecraft takes it from the
     * dimension type.
     */
    public int getMinBuildHeight() { return -64; }

    public BlockState getBlockState(BlockPos pos) {
        BlockState s = blocks.get(pos);
        if (s != null) return s;
        return pos.getY() <= GROUND_TOP && pos.getY() >= getMinBuildHeight() ? Blocks.GRASS_BLOCK.defaultBlockState() : Blocks.AIR.defaultBlockState();
    }

    /** Places the state; the old block's onRemove runs, and a new block-entity block gets its block entity. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored: none of the neighbour, shape or client updates that Minecraft
        // does for them happen here.
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        blocks.put(pos, state);
        changes.add(pos + " -> " + state);
        old.onRemove(this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && old.is(state.getBlock())) be.setBlockState(state);
        else if (state.getBlock() instanceof EntityBlock eb && (be = eb.newBlockEntity(pos, state)) != null) {
            be.setLevel(this);
            blockEntities.put(pos, be);
        }
        return true;
    }

    /** Breaks the block; with drops, it drops its block item, as the mod's loot tables say. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState old = getBlockState(pos);
        // No break sound or particles are played here, unlike Minecraft.
        if (old.isAir() || !setBlock(pos, Blocks.AIR.defaultBlockState(), 3)) return false;
        Item item = Item.BY_BLOCK.get(old.getBlock());
        if (drop && item != null) net.minecraft.world.Containers.dropItemStack(this, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, new ItemStack(item));
        return true;
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    public long getGameTime() { return gameTime; }

    public long getDayTime() { return dayTime; }

    public void setDayTime(long time) { dayTime = time; }

    public boolean isNight() {
        // Minecraft judges night by how dark the sky is; here only the time of day counts.
        long t = dayTime % 24000;
        return t >= 13000 && t < 23000;
    }

    /**
     * A fresh default is returned on each call, not worked out from position or time as in
     * Minecraft.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

    public DamageSources damageSources() { return new DamageSources(); }

    public void playSound(@Nullable Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound + " at " + pos);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        BlockEntity be = getBlockEntity(pos);
        if (be != null && be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket p) packets.add(p);
    }

    public boolean addFreshEntity(Entity e) {
        // Every entity is accepted here; Minecraft's server level refuses one whose UUID is
        // already present.
        e.setLevel(this);
        entities.add(e);
        return true;
    }

    public void removeEntity(Entity e) { entities.remove(e); }

    public List<Entity> getEntities() { return entities; }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : List.copyOf(entities))
            if (type.isInstance(e) && box.contains(e.position()) && filter.test(type.cast(e))) out.add(type.cast(e));
        return out;
    }

    public List<? extends Player> players() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    @Nullable
    public Player getPlayerByUUID(UUID id) {
        for (Player p : players()) if (p.getUUID().equals(id)) return p;
        return null;
    }

    /** Walks the ray in small steps from its start; the first solid block on it, the start's own included, is the hit. */
    public BlockHitResult clip(ClipContext ctx) {
        Vec3 from = ctx.getFrom(), to = ctx.getTo();
        double len = Math.sqrt(from.distanceToSqr(to));
        for (double d = 0; d < len; d += 0.1) {
            Vec3 v = from.lerp(to, d / len);
            BlockPos p = new BlockPos(v.x, v.y, v.z);
            // The face is always up and whole blocks count as hits; Minecraft traces block shapes
            // and reports the face entered.
            if (!getBlockState(p).canBeReplaced()) return new BlockHitResult(v, Direction.UP, p, false);
        }
        return BlockHitResult.miss(to, Direction.UP, new BlockPos(to.x, to.y, to.z));
    }

    /** The first air position above the highest solid block of the column. */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        // The heightmap type is ignored.
        int top = GROUND_TOP;
        for (Map.Entry<BlockPos, BlockState> e : blocks.entrySet()) {
            BlockPos p = e.getKey();
            if (p.getX() == pos.getX() && p.getZ() == pos.getZ() && p.getY() > top && !e.getValue().canBeReplaced()) top = p.getY();
        }
        return new BlockPos(pos.getX(), top + 1, pos.getZ());
    }
}
