/*
 * Fakes footsteps near a player on the server by picking a point 1.5 to 5 blocks away in a random
 * horizontal direction. It then drops that point onto the first solid surface below it and plays
 * block particles and that block's step sound there. playFootstep does this once right away.
 * playFastFootsteps picks four positions at once and hands each to ScheduleTick, so they sound in
 * sequence.
 */
package com.zensalio.quietmaw.utility;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FootstepCreator {
    private static final Random random = new Random();

    public static void playFastFootsteps(ServerPlayer player, ServerLevel world) {
        int stepCount = 4;
        int delayBetweenSteps = 5;
        
        for (int i = 0; i < stepCount; i++) {
            // Steps fire at 0, 5, 10 and 15 ticks; a 0 delay still waits for the next world tick,
            // since ScheduleTick decrements before checking.
            int delay = i * delayBetweenSteps;
            // Generate position for this footstep
            Vec3 pos = generateRandomStepPos(player);
            
            // The lambda captures pos, which was computed now, so later steps stay around where
            // the player stood at the call, even if the player moves.
            ScheduleTick.scheduleTick(world, delay, () -> {
                spawnFootstep(world, pos);
            });
        }
    }

    public static void playFootstep(ServerPlayer player, ServerLevel world) {
        Vec3 pos = generateRandomStepPos(player);
        spawnFootstep(world, pos);
    }

    private static Vec3 generateRandomStepPos(ServerPlayer player){
        Vec3 playerPos = player.position();
        // Random direction and distance
        double angle = random.nextDouble() * 2 * Math.PI;
        // nextDouble is in [0, 1), so the distance is in [1.5, 5.0).
        double distance = 1.5 + random.nextDouble() * 3.5;
        
        // Calculate fake step position
        Vec3 offset = new Vec3(Math.cos(angle), 0, Math.sin(angle)).scale(distance);
        return playerPos.add(offset);
    }
    
    private static void spawnFootstep(ServerLevel world, Vec3 fakeStepPos) {
        // Find ground below the fake step position
        BlockPos blockPos = BlockPos.containing(fakeStepPos);
        // groundPos is the air block resting on the surface, so below() gives the solid block
        // whose particles and sound are used.
        BlockPos groundPos = findGroundBelow(blockPos, world);
        
        // Get block state for particle appearance
        BlockState ground = world.getBlockState(groundPos.below());
        
        // Create footstep particles
        world.sendParticles(
            new BlockParticleOption(ParticleTypes.BLOCK, ground),
            groundPos.getX() + 0.5,
            groundPos.getY(),
            groundPos.getZ() + 0.5,
            6,  // particle count
            0.1, 0.01, 0.1,  // variance
            0.05  // speed
        );
        
        // Play footstep sound
        world.playSound(
            null,
            groundPos,
            ground.getSoundType().getStepSound(),
            SoundSource.AMBIENT,
            1.0F,
            0.8F + world.random.nextFloat() * 0.4F
        );
    }
    
    private static BlockPos findGroundBelow(BlockPos start, ServerLevel world) {
        // The scan stops just above the minimum build height, so the lowest layer is never tested.
        for (int y = start.getY(); y > world.getMinBuildHeight(); y--) {
            BlockPos pos = new BlockPos(start.getX(), y, start.getZ());
            if (world.getBlockState(pos).isRedstoneConductor(world, pos) && 
                world.isEmptyBlock(pos.above())) {
                return pos.above();
            }
        }
        // When no surface is found, the effect appears one block above the start, and its
        // particles come from the start block itself.
        return start.above();
    }
}
