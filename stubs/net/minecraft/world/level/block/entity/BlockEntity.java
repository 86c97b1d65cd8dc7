// Stand-in for Minecraft's BlockEntity (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    private final BlockState state;

    public BlockEntity(BlockPos pos, BlockState state) {
        this.state = state;
    }

    public void setChanged() {
    }
}
