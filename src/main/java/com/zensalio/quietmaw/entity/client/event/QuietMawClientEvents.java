/*
 * Client initializer that runs at the end of each client tick. It looks for a quiet maw within 6
 * blocks of the local player and stages a fake lag spike: it plays the freeze sound, blocks the
 * client thread for two seconds, then removes that entity from the client world. Script-controlled
 * entities are skipped, and a 10-second cooldown kept in static fields limits how often the effect
 * fires.
 */
package com.zensalio.quietmaw.entity.client.event;

import com.zensalio.quietmaw.entity.ModEntities;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;
import com.zensalio.quietmaw.sound.ModSounds;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public class QuietMawClientEvents implements ClientModInitializer {
    /**
     * Once set, this stays true, so after the first spike only the 10000 ms window from
     * lastLagTime gates the effect.
     */
    private static boolean hasLagged = false;
    private static long lastLagTime = 0;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(Minecraft client) {
        if (client.player == null || client.level == null) {
            return;
        }

        LocalPlayer player = client.player;
        ClientLevel world = client.level;

        for (Entity entity : world.entitiesForRendering()) {
            if (entity.getType() == ModEntities.QUIET_MAW) {
                if (entity.distanceTo(player) < 6) {
                    if (entity instanceof QuietMawEntity q) {
                        if (q.isScriptControlled()) {
                            continue;
                        }
                    }
                    if (hasLagged && System.currentTimeMillis() - lastLagTime <= 10000) {
                        continue;
                    }
                    hasLagged = true;
                    lastLagTime = System.currentTimeMillis();
                    client.getSoundManager().play(SimpleSoundInstance.forUI(ModSounds.GAME_FREEZE, SoundSource.AMBIENT.ordinal()));
                    // Freeze the client briefly to fake a lag spike
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException ignored) {
                    }
                    // Removes the entity from the client world; break limits the effect to one
                    // entity per tick.
                    entity.discard();

                    break;
                }
            }
        }
    }
}
