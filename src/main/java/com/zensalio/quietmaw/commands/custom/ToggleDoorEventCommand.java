/*
 * Registers an operator-only toggledoorevent command that builds a fresh ToggleDoorEvent and
 * triggers it for the player who ran the command, in that player's server level.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.event.custom.ToggleDoorEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class ToggleDoorEventCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("toggledoorevent")
                .requires(source -> source.hasPermission(2)) // Requires operator level
                .executes(context -> {
                        ServerPlayer player = context.getSource().getPlayer();
                        ToggleDoorEvent event = new ToggleDoorEvent();
                        event.trigger(player, player.serverLevel());
                    // Returning 1 reports one success to Brigadier.
                    return 1;
                })
        );
    }
}
