/*
 * Op-only qmhelp command that prints a fixed list of command names to the player who runs it, one
 * chat line per entry.
 */
package com.zensalio.quietmaw.commands.custom;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * CUSTOM_COMMANDS is kept by hand and is not read from the dispatcher, so each entry must match a
 * registered literal. For example, "/burnhousevent" matches BurnHouseEventCommand. Entries are
 * printed verbatim, including any trailing note.
 */
public class HelpCommand {
    // List of your custom commands (add new commands here)
    private static final String[] CUSTOM_COMMANDS = {
        "/qmhelp",
        "/addcorruption",
        "/armorstandmimicevent",
        "/breakglassevent",
        "/burnhousevent",
        "/extinguishtorchesevent",
        "/fakeminingevent",
        "/fakemusicevent",
        "/fakewalkingevent",
        "/killpetevent",
        "/mimicevent - (NOT FUNCTIONING, WIP)",
        "/phantompushevent",
        "/stalkplayerevent",
        "/stealfromchestevent",
        "/timewarpevent",
        "/toggledoorevent"
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
            Commands.literal("qmhelp")
                .requires(source -> source.hasPermission(2)) // Require OP level 2
                .executes(context -> {
                    ServerPlayer player = context.getSource().getPlayer();

                    // Display list of available commands
                    player.displayClientMessage(Component.literal("§7Available QuietMaw Commands:"), false);
                    // §7 makes the header gray, §8 makes each bullet dark gray and §f makes the
                    // command text white. Passing false sends each line to chat rather than the
                    // action bar.
                    for (String command : CUSTOM_COMMANDS) {
                        player.displayClientMessage(Component.literal("§8• §f" + command), false);
                    }

                    return 1; // Success
                })
        );
    }
}
