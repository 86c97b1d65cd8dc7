/*
 * On each server tick, checks the overworld day time. When the time crosses into a new 24000-tick
 * day, it adds 2 to the corruption meter of every online player's cached entry in
 * PlayerDataEvents.PLAYER_DATA.
 */
package com.zensalio.quietmaw.data;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class CorruptionTickHandler {

    private static long lastRecordedTime = 0;

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(CorruptionTickHandler::onTick);
    }

    private static void onTick(MinecraftServer server) {
        long time = server.overworld().getDayTime();

        // Compares whole-day counts. For example, a recorded time of 23999 (day 0) and a current
        // time of 24000 (day 1) fire once.
        if((time / 24000L) > (lastRecordedTime / 24000L)) {
            lastRecordedTime = time;
            server.getPlayerList().getPlayers().forEach(player -> {
                PlayerCorruptionData data = PlayerDataEvents.PLAYER_DATA.get(player.getUUID());
                data.corruptionMeter += 2;
            });
        }
    }

}
