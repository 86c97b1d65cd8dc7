// Stand-in for Minecraft's ClientPacketListener (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) {
        this.server = server;
    }

    public PlayerInfo getPlayerInfo(UUID id) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (player.getUUID().equals(id)) {
                return new PlayerInfo(player.getGameProfile());
            }
        }
        return null;
    }
}
