/*
 * Checks the server side of the mod. It verifies what starting registers: the two entity types
 * with their health at spawn, the freeze sound, the burnt torch and the exact set of command
 * literals. It checks that corruption is written when the server stops and read back on the next
 * join, and that it grows by two at each new day. It also checks that random events need
 * corruption of at least three, how the event chance rises with corruption, and that the commands
 * need op level two.
 */
package com.zensalio.quietmaw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.zensalio.quietmaw.block.ModBlocks;
import com.zensalio.quietmaw.data.PlayerCorruptionData;
import com.zensalio.quietmaw.data.PlayerDataEvents;
import com.zensalio.quietmaw.entity.ModEntities;
import com.zensalio.quietmaw.entity.custom.MimicEntity;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;
import com.zensalio.quietmaw.event.EventLoader;
import com.zensalio.quietmaw.sound.ModSounds;

import host.Main;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

class ServerJobsTest {
    private final HostSession host = new HostSession();

    private static ResourceLocation id(String path) {
        // Every id in this file is in the mod's quietmaw namespace.
        return ResourceLocation.fromNamespaceAndPath("quietmaw", path);
    }

    @Test
    void startRegistersEntitiesWithAttributesCommandsSoundAndBlock() {
        assertSame(ModEntities.QUIET_MAW, BuiltInRegistries.ENTITY_TYPE.get(id("quiet_maw")));
        assertSame(ModEntities.MIMIC, BuiltInRegistries.ENTITY_TYPE.get(id("mimic")));
        // Health at spawn is 99 for the maw and 20 for the mimic.
        assertEquals(99, host.summon(QuietMawEntity.class, "quietmaw:quiet_maw", 0.5, 64, 40.5).getHealth());
        assertEquals(20, host.summon(MimicEntity.class, "quietmaw:mimic", 40.5, 64, 0.5).getHealth());
        assertSame(ModSounds.GAME_FREEZE, BuiltInRegistries.SOUND_EVENT.get(id("game_freeze")));
        assertSame(ModBlocks.BURNT_TORCH, BuiltInRegistries.BLOCK.get(id("burnt_torch")));
        // The dispatcher's literals must equal exactly these sixteen names, so any command added
        // or dropped makes this test fail.
        assertEquals(Set.of("qmhelp", "addcorruption", "armorstandmimicevent", "breakglassevent", "burnhousevent",
                "extinguishtorchesevent", "fakeminingevent", "fakemusicevent", "fakewalkingevent", "killpetevent",
                "mimicevent", "phantompushevent", "stalkplayerevent", "stealfromchestevent", "timewarpevent",
                "toggledoorevent"), host.main.server.getCommands().getDispatcher().getLiterals());
    }

    @Test
    void corruptionIsSavedOnLeaveAndLoadedOnNextJoin() throws IOException {
        // The nanoTime suffix gives a name that no earlier run has saved under.
        String name = "Saver" + System.nanoTime();
        Main first = Main.start();
        ServerPlayer player = first.join(name);
        // A first join starts at corruption 0.
        assertEquals(0, PlayerDataEvents.PLAYER_DATA.get(player.getUUID()).corruptionMeter);
        first.run("/addcorruption");
        // Stopping the server writes the player's file and drops the player's entry from the
        // shared data.
        first.stop();
        assertTrue(PlayerCorruptionData.getDataFile(player.getUUID()).isFile());
        assertNull(PlayerDataEvents.PLAYER_DATA.get(player.getUUID()));

        // A fresh server joined under the same name reads the saved value of 10 back.
        ServerPlayer again = Main.start().join(name);
        assertEquals(10, PlayerDataEvents.PLAYER_DATA.get(again.getUUID()).corruptionMeter);

        // An empty file and a cut-off JSON object both count as broken, and each join after
        // writing one starts the meter at 0.
        for (String broken : new String[] {"", "{\"corruptionMeter\": "}) {
            Files.writeString(PlayerCorruptionData.getDataFile(again.getUUID()).toPath(), broken);
            Main.start().join(name);
            assertEquals(0, PlayerDataEvents.PLAYER_DATA.get(again.getUUID()).corruptionMeter, "starts over from a broken save");
        }
    }

    @Test
    void eachNewDayAddsTwoCorruption() {
        // A day is 24000 ticks, so this sets the time one tick before day 1000 begins and the next
        // tick crosses into the new day.
        host.level.setDayTime(24000L * 1000 - 1);
        host.run("tick 1");
        assertEquals(2, host.data().corruptionMeter);
        // A hundred more ticks within the same day add nothing.
        host.run("tick 100");
        assertEquals(2, host.data().corruptionMeter);
        // Crossing into day 1001 adds two more, for 4 in all.
        host.level.setDayTime(24000L * 1001 - 1);
        host.run("tick 1");
        assertEquals(4, host.data().corruptionMeter);
    }

    @Test
    void randomEventsEveryFiveHundredTicksNeedCorruptionThree() {
        host.data().corruptionMeter = 2;
        String below = host.run("tick 500", "tick 500", "tick 500", "tick 500", "tick 500", "tick 500", "tick 500", "tick 500",
                "tick 500", "tick 500", "tick 500", "tick 500", "tick 500", "tick 500", "tick 500", "tick 500");
        // At corruption 2, sixteen runs of 500 ticks each, 8000 ticks in all, play no sound at
        // all.
        assertFalse(below.contains("[sound]"), below);

        host.data().corruptionMeter = 3;
        // At 3, the test repeats 500 ticks until a footstep sound plays, and that same text must
        // show no entity added.
        String steps = host.retry("[sound] minecraft:block.grass.step", "tick 500");
        assertEquals(0, HostSession.count(steps, "[entity] added"));
    }

    @Test
    void eventChanceRisesWithCorruptionBands() throws Exception {
        // Calls the private static getChanceForCorruption(int) by reflection.
        Method chance = EventLoader.class.getDeclaredMethod("getChanceForCorruption", int.class);
        chance.setAccessible(true);
        // Bands are 25 wide: 0 to 24 gives 0.2 and each next band adds 0.1, capped at 0.6 from 100
        // up (500 shows the cap); each band is checked at both edges.
        int[] corruption = {0, 24, 25, 49, 50, 74, 75, 99, 100, 500};
        double[] expected = {0.2, 0.2, 0.3, 0.3, 0.4, 0.4, 0.5, 0.5, 0.6, 0.6};
        for (int i = 0; i < corruption.length; i++) {
            // assertEquals with no delta, so each value must match exactly.
            assertEquals(expected[i], (double) chance.invoke(null, corruption[i]), "corruption " + corruption[i]);
        }
    }

    @Test
    void helpListsTheCommandsAndAddCorruptionAddsTen() {
        String help = host.run("/qmhelp");
        // The help prints seventeen chat lines and names /toggledoorevent.
        assertEquals(17, HostSession.count(help, "[chat] "));
        assertTrue(help.contains("/toggledoorevent"), help);
        host.run("/addcorruption");
        assertEquals(10, host.data().corruptionMeter);
    }

    @Test
    void commandsAreRefusedBelowOpLevelTwo() {
        // At op level 1, all three commands are answered as unknown and none takes effect: the
        // meter stays 0 and no entity is added.
        String refused = host.run("op 1", "/addcorruption", "/qmhelp", "/mimicevent");
        assertEquals(3, HostSession.count(refused, "[chat] Unknown or incomplete command"));
        assertEquals(0, host.data().corruptionMeter);
        assertFalse(refused.contains("[entity] added"));
        // Op level 2 is enough for /addcorruption to add its ten.
        host.run("op 2", "/addcorruption");
        assertEquals(10, host.data().corruptionMeter);
    }
}
