/*
 * Op-only command whose literal is timewarpevent; it runs the time warp event for the player who
 * typed it, in their current level.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.event.custom.TimeWarpEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class TimeWarpCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("timewarpevent")
                .requires(source -> source.hasPermission(2)) // Require OP level 2
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayer();
                    ServerLevel world = player.serverLevel();

                    // A new event object is created per run and given the runner and the level
                    // they are in.
                    TimeWarpEvent event = new TimeWarpEvent();
                    event.trigger(player, world);
                    
                    return 1; // Success
                })
        );
    }
}
