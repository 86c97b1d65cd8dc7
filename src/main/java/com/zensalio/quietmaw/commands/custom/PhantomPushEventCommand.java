/*
 * Op-only command that fires the phantom push event on the player who runs it, in their current
 * server level.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.event.custom.PhantomPushEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class PhantomPushEventCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("phantompushevent")
                .requires(source -> source.hasPermission(2)) // Require OP level 2
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayer();
                    ServerLevel world = player.serverLevel();

                    // A new event is made on each run; the command passes only the runner and
                    // their level, with no arguments.
                    PhantomPushEvent event = new PhantomPushEvent();
                    event.trigger(player, world);
                    
                    return 1; // Success
                })
        );
    }
}
