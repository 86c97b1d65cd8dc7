/*
 * Op-only command whose literal is fakeminingevent; it runs the fake mining event for the player
 * who typed it, in their current level.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.event.custom.FakeMiningEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakeMiningCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("fakeminingevent")
                .requires(source -> source.hasPermission(2)) // Require OP level 2
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayer();
                    ServerLevel world = player.serverLevel();

                    // A new event object is created on each run and handed the runner and their
                    // level.
                    FakeMiningEvent event = new FakeMiningEvent();
                    event.trigger(player, world);
                    
                    return 1; // Success
                })
        );
    }
}
