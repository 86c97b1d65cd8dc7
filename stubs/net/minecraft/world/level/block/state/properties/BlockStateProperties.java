// Stand-in for Minecraft's BlockStateProperties (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final Property<Boolean> OPEN = new Property<>("open");
    public static final Property<Direction> HORIZONTAL_FACING = new Property<>("facing");
    public static final Property<Integer> ROTATION_16 = new Property<>("rotation");
}
