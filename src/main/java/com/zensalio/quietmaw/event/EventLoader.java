/*
 * Drives random corruption events on the server. Every server tick it ticks each registered event,
 * and every 500 ticks it rolls, for each overworld player with corruption data, whether one event
 * fires. The chance rises with the player's corruption meter, and the event is then picked
 * uniformly from those whose minimum level the player meets. The events are single instances held
 * in one list shared by all players.
 */
package com.zensalio.quietmaw.event;

import com.zensalio.quietmaw.data.PlayerCorruptionData;
import com.zensalio.quietmaw.data.PlayerDataEvents;
import com.zensalio.quietmaw.event.custom.ArmorStandMimicEvent;
import com.zensalio.quietmaw.event.custom.BreakGlassEvent;
import com.zensalio.quietmaw.event.custom.BurnHouseEvent;
import com.zensalio.quietmaw.event.custom.ExtinguishTorchesEvent;
import com.zensalio.quietmaw.event.custom.FakeMiningEvent;
import com.zensalio.quietmaw.event.custom.FakeMusicEvent;
import com.zensalio.quietmaw.event.custom.FakeWalkingEvent;
import com.zensalio.quietmaw.event.custom.KillPetEvent;
import com.zensalio.quietmaw.event.custom.PhantomPushEvent;
import com.zensalio.quietmaw.event.custom.StalkPlayerEvent;
import com.zensalio.quietmaw.event.custom.StealChestItemsEvent;
import com.zensalio.quietmaw.event.custom.TimeWarpEvent;
import com.zensalio.quietmaw.event.custom.ToggleDoorEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class EventLoader {

    private static final Random random = new Random();
    /**
     * Counts server ticks since the last check; at 20 ticks per second, 500 ticks is 25 seconds.
     */
    private static int tickCounter = 0;
    private static final int TICK_INTERVAL = 500;

    private static final List<CorruptionEvent> events = new ArrayList<>();

    /**
     * Call this only once, because each call adds the events to the list again and registers
     * another tick listener.
     */
    public static void init() {
        registerEvents();

        ServerTickEvents.START_SERVER_TICK.register(server -> {
            events.forEach(CorruptionEvent::tick);
            tickCounter++;
            if (tickCounter >= TICK_INTERVAL) {
                tickCounter = 0;
                runEventCheck(server);
            }
        });
    }

    private static void registerEvents() {
        events.add(new StalkPlayerEvent());
        events.add(new KillPetEvent());
        events.add(new FakeWalkingEvent());
        events.add(new ExtinguishTorchesEvent());
        events.add(new StealChestItemsEvent());
        events.add(new BurnHouseEvent());
        events.add(new ToggleDoorEvent());
        events.add(new BreakGlassEvent());
        events.add(new ArmorStandMimicEvent());
        events.add(new PhantomPushEvent());
        events.add(new FakeMiningEvent());
        events.add(new FakeMusicEvent());
        events.add(new TimeWarpEvent());
    }

    private static void runEventCheck(MinecraftServer server) {
        ServerLevel world = server.overworld();
        if (world == null) return;

        // Only overworld players are checked, a player with no stored data is skipped, and each
        // player gets an independent roll.
        for (ServerPlayer player : world.players()) {
            PlayerCorruptionData data = PlayerDataEvents.PLAYER_DATA.get(player.getUUID());
            if (data == null) continue;

            int corruption = data.corruptionMeter;
            double chance = getChanceForCorruption(corruption);

            if (random.nextDouble() < chance) {
                List<CorruptionEvent> validEvents = new ArrayList<>();
                // For example, at corruption 60 the chance is 0.40, and only events whose minimum
                // is 60 or below are candidates. If none qualify, nothing fires even after a
                // successful roll.
                for (CorruptionEvent event : events) {
                    if (corruption >= event.getMinimumCorruptionLevel()) {
                        validEvents.add(event);
                    }
                }
                if (!validEvents.isEmpty()) {
                    CorruptionEvent chosen = validEvents.get(random.nextInt(validEvents.size()));
                    chosen.trigger(player, world);
                }
            }
        }
    }

    /**
     * The chance rises by 0.10 every 25 points, from 0.20 below 25 to 0.60 at 100 or more;
     * negative values also get 0.20.
     */
    private static double getChanceForCorruption(int corruption) {
        if (corruption >= 100) return 0.60;
        if (corruption >= 75) return 0.50;
        if (corruption >= 50) return 0.40;
        if (corruption >= 25) return 0.30;
        return 0.20;
    }

    /**
     * tick runs every server tick whether or not the event fired, trigger runs the event for one
     * player, and getMinimumCorruptionLevel decides eligibility.
     */
    public interface CorruptionEvent {
        int getMinimumCorruptionLevel();
        void trigger(ServerPlayer player, ServerLevel world);
        void tick();
    }
}
