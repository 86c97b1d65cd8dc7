/*
 * Flips the open state of one door within 8 blocks of the player and plays the matching wooden
 * door sound. 30% of the time it follows this with fast footsteps through FootstepCreator.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;
import com.zensalio.quietmaw.utility.FootstepCreator;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

public class ToggleDoorEvent implements EventLoader.CorruptionEvent {

    private static final int SEARCH_RADIUS = 8;
    private static final Random random = new Random();

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 15;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        BlockPos playerPos = player.blockPosition();
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // Scans the 17 × 17 × 17 cube around the player's block with x outermost, so the door
        // found first has the lowest x, then the lowest y, then the lowest z, and is not
        // necessarily the one nearest the player.
        for (int x = -SEARCH_RADIUS; x <= SEARCH_RADIUS; x++) {
            for (int y = -SEARCH_RADIUS; y <= SEARCH_RADIUS; y++) {
                for (int z = -SEARCH_RADIUS; z <= SEARCH_RADIUS; z++) {
                    mutablePos.set(playerPos.getX() + x, playerPos.getY() + y, playerPos.getZ() + z);
                    BlockState state = world.getBlockState(mutablePos);

                    Block block = state.getBlock();
                    if (block instanceof DoorBlock) {
                        // mutablePos still holds the door's position here because trigger returns
                        // right after this call.
                        openDoor(world, state, mutablePos);
                        if(random.nextDouble() <0.3){
                            FootstepCreator.playFastFootsteps(player,world);
                        }
                        return; // only toggle one door at a time
                    }
                }
            }
        }
    }
    /**
     * Writes the toggled state with Block.UPDATE_ALL, which notifies neighbours and sends the
     * change to clients. It plays the sound with a null player, so no one nearby is left out.
     */
    private void openDoor(ServerLevel world, BlockState state, BlockPos.MutableBlockPos mutablePos) {
        // Check current "open" state
        boolean isOpen = state.getValue(DoorBlock.OPEN);

        // Set new state (true if currently closed, false if currently open)
        world.setBlock(mutablePos, state.setValue(DoorBlock.OPEN, !isOpen), Block.UPDATE_ALL);

        // Play sound based on new state
        world.playSound(null, mutablePos,
                isOpen ? SoundEvents.WOODEN_DOOR_CLOSE : SoundEvents.WOODEN_DOOR_OPEN,
                SoundSource.BLOCKS,
                1.0F, 1.0F);
    }
}
