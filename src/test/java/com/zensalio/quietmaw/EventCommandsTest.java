/*
 * Runs each event command of the mod through a HostSession and checks its effect in the captured
 * log, in the world's blocks or in the list of live entities. Events that only fire on some runs
 * are repeated, either with retry or with a hand-written loop, until the effect shows up.
 * Distances are measured horizontally from the player. The armor stand test reaches EventLoader's
 * private list by reflection so that it can call trigger on the event instance the loader holds.
 */
package com.zensalio.quietmaw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.zensalio.quietmaw.block.ModBlocks;
import com.zensalio.quietmaw.entity.custom.MimicEntity;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;
import com.zensalio.quietmaw.event.EventLoader;
import com.zensalio.quietmaw.event.custom.ArmorStandMimicEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.phys.Vec3;

class EventCommandsTest {
    private final HostSession host = new HostSession();

    /**
     * Measures horizontal distance only, so height differences do not count; both bounds are
     * inclusive.
     */
    private void assertAtDistance(double min, double max, Vec3 pos) {
        double distance = host.horizontalDistance(pos);
        assertTrue(distance >= min && distance <= max, pos + " is " + distance + " away");
    }

    /**
     * Counts the non-empty slots in the container at that block, not the items in them; it throws
     * if the block has no container.
     */
    private long stacks(int x, int y, int z) {
        Container chest = (Container) host.level.getBlockEntity(new BlockPos(x, y, z));
        return java.util.stream.IntStream.range(0, chest.getContainerSize()).filter(i -> !chest.getItem(i).isEmpty()).count();
    }

    @Test
    void stalkPlayerEventShowsQuietMawFarAwayOrFlickeringAndWolvesGrowl() {
        // A wolf a few blocks from the player, which the event is expected to make growl.
        host.run("summon minecraft:wolf 3 64 3");
        String out = host.run("/stalkplayerevent", "tick 1");
        assertTrue(out.contains("[sound] minecraft:entity.wolf.growl"), out);
        // The first stalk puts a single maw 27 to 34 blocks away horizontally.
        assertAtDistance(27, 34, host.entities(QuietMawEntity.class).get(0).position());
        host.run("tick 30");

        // A stalk either adds one maw or flickers several; runs that added exactly one maw are
        // repeated until a run shows the flickering kind.
        String flicker = host.retry("[entity] added quietmaw:quiet_maw", "/stalkplayerevent", "tick 30");
        while (HostSession.count(flicker, "[entity] added quietmaw:quiet_maw") == 1) flicker = host.run("/stalkplayerevent", "tick 30");
        long shown = HostSession.count(flicker, "[entity] added quietmaw:quiet_maw");
        // A flicker adds four or five maws, and every one of them is removed within the thirty
        // ticks of the same run.
        assertTrue(shown == 4 || shown == 5, flicker);
        assertEquals(shown, HostSession.count(flicker, "[entity] removed quietmaw:quiet_maw"));
    }

    @Test
    void killPetEventKillsAFarPetAndLeavesASign() {
        // Wolves 6 and 20 blocks from the player; the event should kill only the one 20 blocks
        // away.
        Wolf near = host.summon(Wolf.class, "minecraft:wolf", 6.5, 64, 0.5);
        Wolf far = host.summon(Wolf.class, "minecraft:wolf", 20.5, 64, 0.5);
        host.run("/killpetevent");
        assertTrue(far.isRemoved());
        assertFalse(near.isRemoved());
        // The sign is placed on the block where the far wolf stood.
        assertSame(Blocks.OAK_SIGN, host.block(20, 64, 0));
        // getMessages(false) reads the back side's lines unfiltered; the first line must hold
        // text, and no line may be longer than 15 characters.
        Component[] lines = ((SignBlockEntity) host.level.getBlockEntity(new BlockPos(20, 64, 0))).getBackText().getMessages(false);
        assertFalse(lines[0].getString().isEmpty());
        for (Component line : lines) assertTrue(line.getString().length() <= 15, line.getString());
    }

    @Test
    void fakeWalkingEventPlaysOneOrFourFootstepsNearThePlayer() {
        String out = host.run("/fakewalkingevent", "tick 20");
        // Each footstep prints a grass particle line with its position; either one or four steps
        // are allowed, and each must come with a step sound.
        List<Vec3> steps = HostSession.positions(out, "[particles] minecraft:block{minecraft:grass_block}");
        assertTrue(steps.size() == 1 || steps.size() == 4, out);
        assertEquals(steps.size(), HostSession.count(out, "[sound] minecraft:block.grass.step"));
        // Every step lands between 0.7 and 5.8 blocks from the player.
        for (Vec3 step : steps) assertAtDistance(0.7, 5.8, step);
    }

    @Test
    void extinguishTorchesEventBurnsOutTorchesInRangeAndSomeRelight() {
        // Two torches stand near the player and one stands 40 blocks away; the far torch must stay
        // lit, and exactly two extinguish sounds must play.
        String out = host.run("setblock 3 64 3 minecraft:torch", "setblock 4 64 3 minecraft:wall_torch", "setblock 40 64 0 minecraft:torch",
                "/extinguishtorchesevent");
        assertSame(ModBlocks.BURNT_TORCH, host.block(3, 64, 3));
        assertSame(ModBlocks.BURNT_TORCH, host.block(4, 64, 3));
        assertSame(Blocks.TORCH, host.block(40, 64, 0));
        assertEquals(2, HostSession.count(out, "[sound] minecraft:block.fire.extinguish"));

        boolean relit = false, wallRelit = false;
        // Relighting is random, so up to 60 rounds reset both torches, burn them out again and
        // watch for each one to relight at least once.
        for (int i = 0; i < 60 && !(relit && wallRelit); i++) {
            // After 17 ticks the standing torch must still be burnt out; the following tick is
            // when a relight can show.
            host.run("setblock 3 64 3 minecraft:torch", "setblock 4 64 3 minecraft:wall_torch", "/extinguishtorchesevent", "tick 17");
            assertSame(ModBlocks.BURNT_TORCH, host.block(3, 64, 3));
            host.run("tick 1");
            relit |= host.block(3, 64, 3) == Blocks.TORCH;
            // A wall torch that is still burnt this round is skipped; once it relights it must be
            // back in the wall torch's default state, not turned into a standing torch.
            if (host.block(4, 64, 3) == ModBlocks.BURNT_TORCH) continue;
            assertEquals(Blocks.WALL_TORCH.defaultBlockState(), host.level.getBlockState(new BlockPos(4, 64, 3)), "wall torch relit on the wall");
            wallRelit = true;
        }
        assertTrue(relit && wallRelit);
    }

    @Test
    void stealFromChestEventTakesOneToThreeStacksFromAChestInRange() {
        // The near chest at 1, 64, -2 gets five stacks of bread, and the chest 30 blocks away gets
        // one stack of coal.
        host.run("setblock 1 64 -2 minecraft:chest", "setblock 30 64 0 minecraft:chest", "item 30 64 0 0 minecraft:coal 1");
        for (int slot = 0; slot < 5; slot++) host.run("item 1 64 -2 " + slot + " minecraft:bread 3");
        host.run("/stealfromchestevent");
        // Taking one to three of the five stacks leaves two to four.
        assertTrue(stacks(1, 64, -2) >= 2 && stacks(1, 64, -2) <= 4, "left " + stacks(1, 64, -2));
        // The far chest is out of range and keeps its single stack.
        assertEquals(1, stacks(30, 64, 0));
    }

    @Test
    void stealFromChestEventLeavesAnEmptyChestAlone() {
        // An empty chest must not make the event print a console error, which run would fail on,
        // and it stays at zero stacks.
        host.run("setblock 1 64 -2 minecraft:chest", "/stealfromchestevent");
        assertEquals(0, stacks(1, 64, -2));
    }

    @Test
    void burnHouseEventSetsFireOnFlammableBlocksAroundTheBed() {
        host.run("setblock 5 64 5 minecraft:oak_planks", "setblock 4 64 4 minecraft:stone", "setblock 20 64 5 minecraft:oak_planks");
        // With no spawn point set, the output must not mention fire.
        assertFalse(host.run("/burnhousevent").contains("minecraft:fire"), "no bed, no fire");
        // With the spawn point at 3, 64, 3, fire must appear on top of the planks two blocks off
        // diagonally, but not on the stone and not on the planks 17 blocks away.
        host.run("spawnpoint 3 64 3", "/burnhousevent");
        assertSame(Blocks.FIRE, host.block(5, 65, 5));
        assertSame(Blocks.AIR, host.block(4, 65, 4));
        assertSame(Blocks.AIR, host.block(20, 65, 5));
    }

    @Test
    void toggleDoorEventOpensAndClosesTheNearestDoor() {
        // Doors 5 and about 20 blocks from the player; only the nearer one toggles.
        host.run("setblock 2 64 5 minecraft:oak_door", "setblock 20 64 0 minecraft:oak_door");
        // The first run opens the near door and the second closes it, each with its own sound.
        assertTrue(host.run("/toggledoorevent").contains("[sound] minecraft:block.wooden_door.open"));
        assertTrue(host.level.getBlockState(new BlockPos(2, 64, 5)).getValue(DoorBlock.OPEN));
        assertTrue(host.run("/toggledoorevent").contains("[sound] minecraft:block.wooden_door.close"));
        assertFalse(host.level.getBlockState(new BlockPos(2, 64, 5)).getValue(DoorBlock.OPEN));
        assertFalse(host.level.getBlockState(new BlockPos(20, 64, 0)).getValue(DoorBlock.OPEN));
    }

    @Test
    void breakGlassEventWaitsUntilThePlayerIsTwelveBlocksFromTheBed() {
        // The bed spawn is at 0, 64, 5, with a 7 by 5 glass roof over it at y 65.
        host.run("spawnpoint 0 64 5");
        for (int x = -3; x <= 3; x++) for (int z = 3; z <= 7; z++) host.run("setblock " + x + " 65 " + z + " minecraft:glass");
        // While the player stays put, five ticks break no glass.
        assertFalse(host.run("/breakglassevent", "tick 5").contains("destroyed"));
        // Teleporting to z 20 puts the player about fifteen blocks from the bed, past twelve, and
        // within one tick one to three panes must break.
        long broken = HostSession.count(host.run("tp 0.5 64 20", "tick 1"), "destroyed minecraft:glass");
        assertTrue(broken >= 1 && broken <= 3, "broke " + broken);
    }

    @Test
    void armorStandMimicEventSometimesPlacesAStandByTheBedFacingThePlayer() {
        // Bed at 0, 64, 20 and the player facing yaw 30; the event places a stand only on some
        // runs.
        host.run("spawnpoint 0 64 20", "tp 0.5 64 0.5 30 0");
        host.retry("[entity] added minecraft:armor_stand", "/armorstandmimicevent");
        ArmorStand stand = host.entities(ArmorStand.class).get(0);
        // The expected yaw of 210 is the player's yaw of 30 turned by 180 degrees.
        assertEquals(210, stand.getYRot());
        assertEquals(64, stand.getY());
        // The stand must be within two blocks of the bed block's centre, in both x and z.
        assertTrue(Math.abs(stand.getX() - 0.5) <= 2 && Math.abs(stand.getZ() - 20.5) <= 2, stand.toString());
    }

    @Test
    void registeredArmorStandGoesWhenAPlayerComesNearOrAfterSixHundredTicks() throws Exception {
        // Reads the private static events list of EventLoader by reflection, so that trigger is
        // called on the instance the loader holds rather than on a new one.
        Field events = EventLoader.class.getDeclaredField("events");
        events.setAccessible(true);
        ArmorStandMimicEvent event = ((List<?>) events.get(null)).stream()
                .filter(ArmorStandMimicEvent.class::isInstance).map(ArmorStandMimicEvent.class::cast).findFirst().orElseThrow();
        host.run("spawnpoint 0 64 20");
        // trigger only sometimes places a stand, so it is called up to 200 times until one exists.
        for (int i = 0; i < 200 && host.entities(ArmorStand.class).isEmpty(); i++) event.trigger(host.player, host.level);
        ArmorStand stand = host.entities(ArmorStand.class).get(0);
        host.run("tick 10");
        assertFalse(stand.isRemoved());
        // Standing three blocks toward -z from the stand removes it within a single tick.
        host.run("tp " + stand.getX() + " 64 " + (stand.getZ() - 3), "tick 1");
        assertTrue(stand.isRemoved());

        // With the player about 20 blocks from the bed, the second stand is not approached; it
        // must last 599 ticks and be gone on tick 600.
        host.run("tp 0.5 64 0.5");
        for (int i = 0; i < 200 && host.entities(ArmorStand.class).isEmpty(); i++) event.trigger(host.player, host.level);
        ArmorStand second = host.entities(ArmorStand.class).get(0);
        host.run("tick 599");
        assertFalse(second.isRemoved());
        host.run("tick 1");
        assertTrue(second.isRemoved());
    }

    @Test
    void phantomPushEventPushesAStillPlayerBackThreeTimes() {
        // No push shows in the first 30 ticks, nor in the 30 ticks after the player moves to z
        // 3.5.
        assertFalse(host.run("/phantompushevent", "tick 30", "tp 0.5 64 3.5", "tick 30").contains("[push]"));
        // The next 40 ticks must print exactly three pushes of Steve.
        assertEquals(3, HostSession.count(host.run("tick 40"), "[push] Steve"));
        assertTrue(host.player.getZ() < 3.4, "pushed backward from 3.5 to " + host.player.getZ());
        // After it has pushed, a hundred more ticks print no push.
        assertFalse(host.run("tick 100").contains("[push]"), "the still check stops once it pushed");
    }

    @Test
    void fakeMiningEventSometimesPlaysABreakSoundClose() {
        // retry repeats the event until a break sound prints, then the first sound line's position
        // must be 0.7 to 5.8 blocks from the player.
        String out = host.retry("[sound] minecraft:block.grass.break", "/fakeminingevent");
        assertAtDistance(0.7, 5.8, HostSession.positions(out, "[sound]").get(0));
    }

    @Test
    void fakeMusicEventSometimesShowsNowPlaying() {
        // The successful run prints exactly one action bar line.
        assertEquals(1, HostSession.count(host.retry("[actionbar] Now Playing: ", "/fakemusicevent"), "[actionbar]"));
    }

    @Test
    void timeWarpEventSometimesShiftsDayTimeBy200To399() {
        long before = host.level.getDayTime();
        host.retry("[time] day time set to", "/timewarpevent");
        // Taking the absolute difference accepts a shift in either direction; it must be from 200
        // to 399 inclusive.
        long shift = Math.abs(host.level.getDayTime() - before);
        assertTrue(shift >= 200 && shift <= 399, "shifted " + shift);
    }

    @Test
    void mimicEventShowsAMimicWithThePlayersFaceFarAway() {
        host.run("/mimicevent");
        MimicEntity mimic = host.entities(MimicEntity.class).get(0);
        // The mimic appears 27 to 34 blocks away and renders with the joined player's own skin and
        // name.
        assertAtDistance(27, 34, mimic.position());
        assertTrue(host.run("render").contains("[render] quietmaw:mimic model=PlayerModel texture=minecraft:skins/steve name=Steve"));
    }
}
