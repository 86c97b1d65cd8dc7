/*
 * Registers a plain collision-free block as quietmaw:burnt_torch in the game's block registry
 * during class initialization.
 */
package com.zensalio.quietmaw.block;

import com.zensalio.quietmaw.Quietmaw;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ModBlocks {
    public static final Block BURNT_TORCH = Registry.register(
            BuiltInRegistries.BLOCK,
            ResourceLocation.fromNamespaceAndPath("quietmaw", "burnt_torch"),
            new Block(BlockBehaviour.Properties.of().noCollission()));

    /**
     * Only logs, but calling it loads the class, which runs the static registration.
     */
    public static void registerModBlocks() {
        Quietmaw.LOGGER.info("Registering Mod Blocks!");
    }
}
