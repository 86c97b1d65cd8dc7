// Stand-in for Minecraft's DoorBlock (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

public class DoorBlock extends Block {
    public static final Property<Boolean> OPEN = BlockStateProperties.OPEN;

    public DoorBlock(Properties properties) {
        super(properties);
        registerDefaultState(new BlockState(this, Map.of(OPEN, false)));
    }

    @Override
    public boolean hasCollision(BlockState state) {
        return !state.getValue(OPEN);
    }
}
