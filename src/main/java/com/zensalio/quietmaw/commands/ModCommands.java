/*
 * Gathers every mod command behind one registration hook. register subscribes to Fabric's command
 * registration event, and each time that event fires, the callback hands the dispatcher to each
 * command class in turn. Each class adds its own literal node, so this file holds no command logic
 * itself.
 */
package com.zensalio.quietmaw.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.zensalio.quietmaw.commands.custom.AddCorruptionCommand;
import com.zensalio.quietmaw.commands.custom.ArmorStandMimicEventCommand;
import com.zensalio.quietmaw.commands.custom.BreakGlassEventCommand;
import com.zensalio.quietmaw.commands.custom.BurnHouseEventCommand;
import com.zensalio.quietmaw.commands.custom.ExtinguishTorchesEventCommand;
import com.zensalio.quietmaw.commands.custom.FakeMiningCommand;
import com.zensalio.quietmaw.commands.custom.FakeMusicEventCommand;
import com.zensalio.quietmaw.commands.custom.FakeWalkingCommand;
import com.zensalio.quietmaw.commands.custom.HelpCommand;
import com.zensalio.quietmaw.commands.custom.KillPetEventCommand;
import com.zensalio.quietmaw.commands.custom.MimicEventCommand;
import com.zensalio.quietmaw.commands.custom.PhantomPushEventCommand;
import com.zensalio.quietmaw.commands.custom.StalkPlayerEventCommand;
import com.zensalio.quietmaw.commands.custom.StealFromChestEventCommand;
import com.zensalio.quietmaw.commands.custom.TimeWarpCommand;
import com.zensalio.quietmaw.commands.custom.ToggleDoorEventCommand;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandSourceStack;

public class ModCommands {
    /**
     * This only adds a listener, and nothing reaches a dispatcher until the event fires, so it
     * must run during mod initialization before any server starts.
     */
    public static void register() {
        // registryAccess and environment are ignored, so the same commands are added whether the
        // server is dedicated or integrated.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            registerCommands(dispatcher);
         });
    }

    // Register your custom commands here
    private static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Each class registers its own distinct literal, so the order of these calls does not
        // change the command tree. A new command needs a line here and a matching entry in
        // HelpCommand's list.
        HelpCommand.register(dispatcher);
        StalkPlayerEventCommand.register(dispatcher);
        KillPetEventCommand.register(dispatcher);
        AddCorruptionCommand.register(dispatcher);
        FakeWalkingCommand.register(dispatcher);
        ExtinguishTorchesEventCommand.register(dispatcher);
        StealFromChestEventCommand.register(dispatcher);
        BurnHouseEventCommand.register(dispatcher);
        BreakGlassEventCommand.register(dispatcher);
        ToggleDoorEventCommand.register(dispatcher);
        ArmorStandMimicEventCommand.register(dispatcher);
        PhantomPushEventCommand.register(dispatcher);
        FakeMiningCommand.register(dispatcher);
        MimicEventCommand.register(dispatcher);
        FakeMusicEventCommand.register(dispatcher);
        TimeWarpCommand.register(dispatcher);

    }
}
