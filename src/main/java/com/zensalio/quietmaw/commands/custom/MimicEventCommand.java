/*
 * Op-only command that starts the mimic event for the running player in the level that player
 * currently occupies.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.event.custom.MimicEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class MimicEventCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("mimicevent")
        .requires(source -> source.hasPermission(2))
        .executes(context -> {
            ServerPlayer player = context.getSource().getPlayer();
            MimicEvent event = new MimicEvent();
            // The level is read inline from the player instead of being stored in a local first.
            event.trigger(player, player.serverLevel());

            return 1;
        })
        );
    }
}
