/*
 * Op-only command whose literal is stealfromchestevent; it triggers the chest item stealing event
 * for the running player.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.event.custom.StealChestItemsEvent;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class StealFromChestEventCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("stealfromchestevent")
                .requires(source -> source.hasPermission(2)) // Require OP level 2
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayer();

                    StealChestItemsEvent event = new StealChestItemsEvent();
                    // The event gets the runner and their current level, read inline.
                    event.trigger(player, player.serverLevel());

                    
                    return 1; // Success
                })
        );
    }
}
