// Stand-in for Minecraft's CommandSourceStack (the game is not served here): only what Quiet Maw calls.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * Throws on a null player, unlike Minecraft.
     */
    public void sendFailure(Component message) {
        player.displayClientMessage(message, false);
    }
}
