/*
 * Debug command that raises the running player's corruption meter by a fixed step and logs the
 * result.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.Quietmaw;
import com.zensalio.quietmaw.data.PlayerCorruptionData;
import com.zensalio.quietmaw.data.PlayerDataEvents;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

public class AddCorruptionCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("addcorruption")
                .requires(source -> source.hasPermission(2)) // Requires OP level 2
                .executes(context -> {
                    // The source is resolved to the player who typed the command, and that
                    // player's UUID selects whose record changes.
                    ServerPlayer player = context.getSource().getPlayer();
                    PlayerCorruptionData corruptionData = PlayerDataEvents.PLAYER_DATA.get(player.getUUID());
                    // The field is changed directly in steps of 10, with no cap here. A meter at
                    // 30 becomes 40, and three runs from 0 reach 30.
                    corruptionData.corruptionMeter += 10;

                    // The new value goes only to the server log; the player gets no chat feedback.
                    Quietmaw.LOGGER.info("Corruption Meter: " + corruptionData.corruptionMeter);
                    return 1; // Success
                })
        );
    }
}
