/*
 * Sets fire around the player's respawn point in a single pass: every flammable block within 5
 * blocks horizontally and 2 blocks vertically of the bed gets fire placed in the empty block
 * directly above it. Nothing is kept between calls, so tick() does nothing.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import net.fabricmc.fabric.api.registry.FlammableBlockRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BurnHouseEvent implements EventLoader.CorruptionEvent {

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 75;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        BlockPos bedPos = player.getRespawnPosition();
        if (bedPos == null) return;

        // The box is 11 by 5 by 11, 605 positions in all. Only blocks with an empty block above
        // get fire, so buried flammable blocks are skipped.
        int radius = 5;
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -2; dy <= 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    mutable.set(bedPos.getX() + dx, bedPos.getY() + dy, bedPos.getZ() + dz);
                    BlockState state = world.getBlockState(mutable);

                    if (isFlammable(state, world, mutable)) {
                        BlockPos above = mutable.above();
                        if (world.isEmptyBlock(above)) {
                            world.setBlockAndUpdate(above, Blocks.FIRE.defaultBlockState());
                        }
                    }
                }
            }
        }
    }

    /**
     * Flammability comes from Fabric's default flammable block registry. A missing entry, or one
     * with zero burn and spread chance, counts as not flammable.
     */
    private boolean isFlammable(BlockState state, ServerLevel world, BlockPos pos) {
        Block block = state.getBlock();

        FlammableBlockRegistry.Entry entry = FlammableBlockRegistry.getDefaultInstance().get(block);
        return entry != null && (entry.getBurnChance() > 0 || entry.getSpreadChance() > 0);
    }
}
