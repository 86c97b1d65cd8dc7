/*
 * Plays fake footsteps near the player: each footstep shows block-dust particles and plays the
 * step sound of the ground at a random spot 1.5 to 5 blocks away. trigger picks a burst of four
 * scheduled steps about 30% of the time and a single immediate step otherwise. The ring pick and
 * the downward ground scan are the same as in the fake mining event.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;
import com.zensalio.quietmaw.utility.ScheduleTick;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FakeWalkingEvent implements EventLoader.CorruptionEvent {

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 3;
    }

    private static final Random random = new Random();

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        if (random.nextDouble() < 0.3) {
            playFastFootsteps(player, world);
        } else {
            playFootstep(player, world);
        }
    }

    public void playFastFootsteps(ServerPlayer player, ServerLevel world) {
        int stepCount = 4;
        int delayBetweenSteps = 5;

        for (int i = 0; i < stepCount; i++) {
            // The delays passed to ScheduleTick are 0, 5, 10 and 15. Each position is fixed now,
            // from where the player stands at trigger time, so the steps don't follow a player who
            // moves.
            final int delay = i * delayBetweenSteps;
            Vec3 pos = generateRandomStepPos(player);
            ScheduleTick.scheduleTick(world, delay, () -> spawnFootstep(world, pos));
        }
    }

    private void playFootstep(ServerPlayer player, ServerLevel world) {
        Vec3 pos = generateRandomStepPos(player);
        spawnFootstep(world, pos);
    }

    /**
     * Returns a point at the player's height, at a uniform angle and a distance in [1.5, 5.0).
     */
    private Vec3 generateRandomStepPos(ServerPlayer player) {
        Vec3 playerPos = player.position();

        double angle = random.nextDouble() * 2 * Math.PI;
        double distance = 1.5 + random.nextDouble() * 3.5;

        Vec3 offset = new Vec3(Math.cos(angle), 0, Math.sin(angle)).scale(distance);
        return playerPos.add(offset);
    }

    private void spawnFootstep(ServerLevel world, Vec3 fakeStepPos) {
        BlockPos blockPos = BlockPos.containing(fakeStepPos);
        BlockPos groundPos = findGroundBelow(blockPos, world);
        BlockState ground = world.getBlockState(groundPos.below());

        // Six block particles of the ground block appear centred on the column at the top of the
        // ground. They spread 0.1 horizontally and 0.01 vertically with speed 0.05, so the dust
        // stays low.
        world.sendParticles(
                new BlockParticleOption(ParticleTypes.BLOCK, ground),
                groundPos.getX() + 0.5,
                groundPos.getY(),
                groundPos.getZ() + 0.5,
                6,
                0.1, 0.01, 0.1, 0.05
        );

        world.playSound(
                null,
                groundPos,
                ground.getSoundType().getStepSound(),
                SoundSource.AMBIENT,
                1.0F,
                0.8f + world.random.nextFloat() * 0.4f
        );
    }

    /**
     * Returns the air block above the first redstone-conducting block that has air on top,
     * scanning down from start; if none is found, returns the block above start.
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

}
