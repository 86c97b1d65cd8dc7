/*
 * Registers sound event quietmaw:game_freeze in the sound registry at class initialization;
 * registerSounds only logs, but calling it triggers that.
 */
package com.zensalio.quietmaw.sound;

import com.zensalio.quietmaw.Quietmaw;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ModSounds {
    private static final ResourceLocation GAME_FREEZE_ID = ResourceLocation.fromNamespaceAndPath("quietmaw", "game_freeze");
    public static final SoundEvent GAME_FREEZE = Registry.register(
            BuiltInRegistries.SOUND_EVENT,
            GAME_FREEZE_ID,
            SoundEvent.createVariableRangeEvent(GAME_FREEZE_ID));

    public static void registerSounds() {
        Quietmaw.LOGGER.info("Registering Mod Sounds!");
    }
}
