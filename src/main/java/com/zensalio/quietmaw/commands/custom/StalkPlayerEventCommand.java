/*
 * Op-only command that starts the stalking event aimed at the player who runs it, in the level
 * they are standing in.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.event.custom.StalkPlayerEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class StalkPlayerEventCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("stalkplayerevent")
                .requires(source -> source.hasPermission(2)) // Require OP level 2 for this command
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayer();
                    ServerLevel world = player.serverLevel();

                    // Instantiate and trigger the StalkPlayerEvent
                    StalkPlayerEvent event = new StalkPlayerEvent();
                    // The runner is the player who gets stalked, since no target argument is
                    // parsed.
                    event.trigger(player, world);

                    return 1; // Success
                })
        );
    }
}
