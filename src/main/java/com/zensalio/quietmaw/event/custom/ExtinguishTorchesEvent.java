/*
 * Puts out every standing and wall torch within 30 blocks of the player on each axis, replacing it
 * with the mod's burnt torch and playing an extinguish sound there. For each torch there is about
 * a 30% chance that a restore action built by switchBack is handed to ScheduleTick with a delay of
 * 18. That action puts the original lit torch state back. No state is kept between calls.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.block.ModBlocks;
import com.zensalio.quietmaw.event.EventLoader;
import com.zensalio.quietmaw.utility.ScheduleTick;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class ExtinguishTorchesEvent implements EventLoader.CorruptionEvent {

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 40;
    }

    private static final Random random = new Random();

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        BlockPos playerPos = player.blockPosition();
        // A radius of 30 gives a 61 by 61 by 61 cube, 226,981 block lookups per trigger, all on
        // the calling thread.
        int radius = 30;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    mutable.set(playerPos.getX() + x, playerPos.getY() + y, playerPos.getZ() + z);
                    BlockState state = world.getBlockState(mutable);
                    Block block = state.getBlock();

                    if (block == Blocks.TORCH) {
                        world.setBlockAndUpdate(mutable, ModBlocks.BURNT_TORCH.defaultBlockState());
                        world.playSound(null, mutable, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
                        if (random.nextDouble() < 0.3) {
                            // state holds the original torch state, read before the swap, so the
                            // restore brings back the lit torch. The roll is made per torch, so
                            // each one comes back independently.
                            ScheduleTick.scheduleTick(world, 18, switchBack(state, world, mutable));
                        }
                    } else if (block == Blocks.WALL_TORCH) {
                        // Wall torches keep their facing only if the burnt torch block declares
                        // HORIZONTAL_FACING; otherwise the default burnt state is used and the
                        // facing is lost.
                        if (ModBlocks.BURNT_TORCH.defaultBlockState().hasProperty(BlockStateProperties.HORIZONTAL_FACING)) {
                            world.setBlockAndUpdate(mutable, ModBlocks.BURNT_TORCH.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, state.getValue(BlockStateProperties.HORIZONTAL_FACING)));

                            if (random.nextDouble() < 0.3) {
                                ScheduleTick.scheduleTick(world, 18, switchBack(state, world, mutable));
                            }

                        } else {
                            world.setBlockAndUpdate(mutable, ModBlocks.BURNT_TORCH.defaultBlockState());

                            if (random.nextDouble() < 0.3) {
                                ScheduleTick.scheduleTick(world, 18, switchBack(state, world, mutable));
                            }
                        }
                        world.playSound(null, mutable, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
                    }
                }
            }
        }
    }

    /**
     * When run, the returned action sets targetState at the fixed position and replaces whatever
     * block is there at that moment.
     */
    public static Runnable switchBack(BlockState targetState, ServerLevel world, BlockPos pos) {
        // Copy the position, callers may pass a mutable one that keeps changing
        BlockPos fixedPos = pos.immutable();

        return () -> world.setBlockAndUpdate(fixedPos, targetState);
    }

}
