package com.zensalio.quietmaw;

import com.zensalio.quietmaw.block.ModBlocks;
import com.zensalio.quietmaw.commands.ModCommands;
import com.zensalio.quietmaw.data.CorruptionTickHandler;
import com.zensalio.quietmaw.data.PlayerDataEvents;
import com.zensalio.quietmaw.entity.ModEntities;
import com.zensalio.quietmaw.entity.custom.MimicEntity;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;
import com.zensalio.quietmaw.event.EventLoader;
import com.zensalio.quietmaw.sound.ModSounds;
import com.zensalio.quietmaw.utility.ScheduleTick;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric server-side entrypoint. Calls run once at load and set up the registries, commands and
 * tick handlers that every later gameplay step depends on.
 */
public class Quietmaw implements ModInitializer {
    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final String MOD_ID = "quietmaw";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Don't trigerr him...");
        // Entity types are registered first, because the attribute registration at the end of this
        // method refers to them.
        ModEntities.registerModEntities();
        ModCommands.register();
        ModSounds.registerSounds();
        PlayerDataEvents.init();
        EventLoader.init();
        ModBlocks.registerModBlocks();
        CorruptionTickHandler.register();
        ScheduleTick.initTickHandler();

        // Living entity types need default attributes before they spawn, so both mob types are
        // paired with their attribute builders here.
        FabricDefaultAttributeRegistry.register(ModEntities.QUIET_MAW, QuietMawEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(ModEntities.MIMIC, MimicEntity.createAttributes());
    }
}
