/*
 * Keeps an in-memory cache of corruption data for online players, keyed by UUID. On join, the
 * player's file is loaded into the map. On disconnect, the entry is removed and written back.
 * Server start creates the data directory. Other code, such as the tick handler, reads and changes
 * entries while the player is online.
 */
package com.zensalio.quietmaw.data;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.ServerPlayer;

public class PlayerDataEvents {
    /**
     * A plain HashMap whose entries exist only between a player's join and disconnect.
     */
    public static final Map<UUID, PlayerCorruptionData> PLAYER_DATA = new HashMap<>();

    public static void init() {
        // Ensure directory exists when server starts
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            File dir = new File("QuietMaw/data/");
            if (!dir.exists()) {
                dir.mkdirs();
            }
        });

        // Load data when a player joins
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            ServerPlayer player = handler.getPlayer();
            UUID uuid = player.getUUID();

            PlayerCorruptionData data = PlayerCorruptionData.load(uuid);
            PLAYER_DATA.put(uuid, data);
        });

        // Save data when a player leaves
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            ServerPlayer player = handler.getPlayer();
            UUID uuid = player.getUUID();

            PlayerCorruptionData data = PLAYER_DATA.remove(uuid);
            // Null when no entry was loaded for this UUID, in which case nothing is written.
            if (data != null) {
                data.save(uuid);
            }
        });
    }
}
