// Stand-in for Minecraft's ServerPlayer (the game is not served here): only what Quiet Maw calls.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final ServerLevel level;
    private BlockPos respawnPosition;
    private int permissionLevel;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.level = level;
    }

    public ServerLevel serverLevel() {
        return level;
    }

    public BlockPos getRespawnPosition() {
        return respawnPosition;
    }

    public void setRespawnPosition(BlockPos pos) {
        respawnPosition = pos;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, permissionLevel);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        // Prints to standard output here, while the game sends the message to the player's client,
        // in chat or on the action bar.
        System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
    }
}
