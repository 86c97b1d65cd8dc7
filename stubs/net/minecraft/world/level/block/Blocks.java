// Stand-in for Minecraft's Blocks (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noCollission()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().sound(SoundType.GRASS)));
    public static final Block OAK_PLANKS = register("oak_planks", new Block(Properties.of().sound(SoundType.WOOD)));
    public static final Block GLASS = register("glass", new Block(Properties.of().noOcclusion().sound(SoundType.GLASS)));
    public static final Block GLASS_PANE = register("glass_pane", new Block(Properties.of().noOcclusion().sound(SoundType.GLASS)));
    public static final Block OAK_DOOR = register("oak_door", new DoorBlock(Properties.of().noOcclusion().sound(SoundType.WOOD)));
    /**
     * A plain Block with no state properties that only supplies a chest block entity, unlike the
     * game's chest, whose states carry facing, chest type and waterlogged.
     */
    public static final Block CHEST = register("chest", new Block(Properties.of().noOcclusion().sound(SoundType.WOOD)) {
        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new ChestBlockEntity(pos, state);
        }
    });
    public static final Block TORCH = register("torch", new Block(Properties.of().noCollission().sound(SoundType.WOOD)));
    public static final Block WALL_TORCH = register("wall_torch", new Block(Properties.of().noCollission().sound(SoundType.WOOD)) {
        {
            registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH)));
        }
    });
    /**
     * Its state holds rotation only, while the game's standing sign also has waterlogged.
     */
    public static final Block OAK_SIGN = register("oak_sign", new Block(Properties.of().noCollission().sound(SoundType.WOOD)) {
        {
            registerDefaultState(new BlockState(this, Map.of(BlockStateProperties.ROTATION_16, 0)));
        }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
            return new SignBlockEntity(pos, state);
        }
    });
    public static final Block FIRE = register("fire", new Block(Properties.of().noCollission()));

    private static Block register(String path, Block block) {
        return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(path), block);
    }
}
