// Stand-in for Minecraft's Level (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements BlockGetter {
    public final RandomSource random = RandomSource.create();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        // Unset positions read as grass below y 64, else air, instead of real chunk data.
        return (pos.getY() < 64 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState();
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockPos at = pos.immutable();
        BlockState old = getBlockState(at);
        blocks.put(at, state);
        if (old.getBlock() != state.getBlock()) {
            blockEntities.remove(at);
            BlockEntity blockEntity = state.getBlock().newBlockEntity(at, state);
            if (blockEntity != null) blockEntities.put(at, blockEntity);
        }
        System.out.println("[block] " + at + " " + state);
        // Always true here, ignoring flags; the game returns false when nothing changed.
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, Block.UPDATE_ALL);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        System.out.println("[block] " + pos + " destroyed " + getBlockState(pos));
        BlockPos at = pos.immutable();
        blocks.put(at, Blocks.AIR.defaultBlockState());
        blockEntities.remove(at);
        // Always true and drops nothing here; the game returns false for air and honours
        // dropBlock.
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).is(Blocks.AIR);
    }

    public int getMinBuildHeight() {
        return -64;
    }

    public HitResult clip(ClipContext context) {
        Vec3 from = context.getFrom(), d = context.getTo().subtract(from);
        int steps = (int) Math.ceil(d.length() / 0.1);
        for (int i = 0; i <= steps; i++) {
            // Samples every tenth of a block and gives no hit position, unlike the game's exact
            // trace.
            if (getBlockState(BlockPos.containing(from.add(d.scale(steps == 0 ? 0 : (double) i / steps)))).blocksMotion()) {
                return new HitResult(HitResult.Type.BLOCK);
            }
        }
        return new HitResult(HitResult.Type.MISS);
    }

    public boolean addFreshEntity(Entity entity) {
        entities.add(entity);
        System.out.println("[entity] added " + entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (type.isInstance(e) && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(type.cast(e))) found.add(type.cast(e));
        }
        return found;
    }

    public abstract List<? extends Player> players();

    public Player getNearestPlayer(Entity entity, double maxDistance) {
        Player nearest = null;
        for (Player p : players()) {
            double d = p.distanceToSqr(entity);
            // A negative maxDistance still limits by its size here; the game treats it as no
            // limit.
            if (p.isAlive() && d <= maxDistance * maxDistance && (nearest == null || d < nearest.distanceToSqr(entity))) nearest = p;
        }
        return nearest;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long time) {
        dayTime = time;
        System.out.println("[time] day time set to " + time);
    }

    protected void advanceDayTime() {
        dayTime++;
    }

    public RandomSource getRandom() {
        return random;
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println(String.format(Locale.ROOT, "[sound] %s at %.1f %.1f %.1f (%s, pitch %.2f)", sound, x, y, z, source.name().toLowerCase(Locale.ROOT), pitch));
    }
}
