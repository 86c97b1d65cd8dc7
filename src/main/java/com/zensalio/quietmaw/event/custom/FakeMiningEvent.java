/*
 * Plays the break sound of a block at a random spot near the player, without actually breaking any
 * block. trigger goes ahead about 30% of the time. The spot is picked on a ring around the player
 * and dropped to the first solid surface below it, and the sound of the block under that surface
 * is played there.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FakeMiningEvent implements EventLoader.CorruptionEvent {

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 14;
    }

    private static final Random random = new Random();

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        if (random.nextDouble() < 0.3) {
            playMiningSounds(player, world);
        }
    }

    private Vec3 generateRandomStepPos(ServerPlayer player) {
        Vec3 playerPos = player.position();

        double angle = random.nextDouble() * 2 * Math.PI;
        // The distance falls in [1.5, 5.0) blocks and the angle is uniform. For example, an angle
        // of 0 and a roll of 0.5 give 1.5 + 1.75 = 3.25 blocks along +x, at the player's height.
        double distance = 1.5 + random.nextDouble() * 3.5;

        Vec3 offset = new Vec3(Math.cos(angle), 0, Math.sin(angle)).scale(distance);
        return playerPos.add(offset);
    }

    public void playMiningSounds(ServerPlayer player, ServerLevel world) {
        Vec3 pos = generateRandomStepPos(player);
        spawnMiningSound(world, pos);
    }

    /**
     * Scans down from start's height for a block that conducts redstone and has air above it, and
     * returns that air block. If none is found above the minimum build height, the block above
     * start is returned instead.
     */
    private BlockPos findGroundBelow(BlockPos start, ServerLevel world) {
        for (int y = start.getY(); y > world.getMinBuildHeight(); y--) {
            BlockPos pos = new BlockPos(start.getX(), y, start.getZ());
            if (world.getBlockState(pos).isRedstoneConductor(world, pos) && world.isEmptyBlock(pos.above())) {
                return pos.above(); // Spawn one block above the surface
            }
        }
        return start.above(); // fallback if nothing found
    }

    private void spawnMiningSound(ServerLevel world, Vec3 fakeStepPos) {
        BlockPos blockPos = BlockPos.containing(fakeStepPos);
        BlockPos groundPos = findGroundBelow(blockPos, world);
        // The sound comes from the block below the chosen position. That is the surface block when
        // one was found, or start itself on the fallback path.
        BlockState ground = world.getBlockState(groundPos.below());

        // Pitch varies from 0.8 to 1.2 using the level's own random source. The null player
        // argument means no player is excluded from hearing it.
        world.playSound(
                null,
                groundPos,
                ground.getSoundType().getBreakSound(),
                SoundSource.AMBIENT,
                1.0F,
                0.8f + world.random.nextFloat() * 0.4f
        );
    }

}
