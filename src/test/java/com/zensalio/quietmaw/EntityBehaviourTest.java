/*
 * Checks the server-side behaviour of the two mobs by summoning them around the joined player,
 * running ticks and then reading their position, yaw and removed flag. The quiet maw is expected
 * to stay and watch while it is unseen and far off, and to run once it is looked at or comes
 * within range. It should vanish when hurt, after a few ticks out of sight, or when its flicker
 * lifespan runs out. The mimic is expected to reach the player even though doors stand in its way.
 */
package com.zensalio.quietmaw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.zensalio.quietmaw.entity.custom.MimicEntity;
import com.zensalio.quietmaw.entity.custom.QuietMawEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.DoorBlock;

class EntityBehaviourTest {
    private final HostSession host = new HostSession();

    /**
     * Every maw in this file stands at y 64, on the player's level.
     */
    private QuietMawEntity maw(double x, double z) {
        return host.summon(QuietMawEntity.class, "quietmaw:quiet_maw", x, 64, z);
    }

    @Test
    void quietMawWatchesThePlayerAndFleesWhenSeenOrApproached() {
        QuietMawEntity watcher = maw(0.5, -29.5);
        host.run("tick 3");
        // Three ticks leave z unchanged while the maw is about thirty blocks off and the player
        // faces away from it.
        assertEquals(-29.5, watcher.getZ(), 1e-9, "stays while unseen and far");
        // A yaw of 0 faces +z, toward the player, checked with one degree of tolerance.
        assertEquals(0, watcher.getYRot(), 1, "looks at the player");

        // A yaw of 180 turns the player toward -z, straight at the watcher, which then has twenty
        // ticks to move more than a block farther off.
        host.run("tp 0.5 64 0.5 180 0", "tick 20");
        assertTrue(watcher.getZ() < -30.5, "flees once looked at: " + watcher);

        QuietMawEntity approached = maw(20.5, 0.5);
        host.run("tick 5");
        // Summoned 20 blocks away along +x, inside the 22-block range, it runs farther along +x
        // without being looked at.
        assertTrue(approached.getX() > 21.5, "flees within 22 blocks: " + approached);
        // A yaw of -90 faces +x, the direction it runs.
        assertEquals(-90, approached.getYRot(), 1, "faces the way it runs");
    }

    @Test
    void quietMawVanishesWhenHurtOrOutOfSightAndFlickersExpire() {
        QuietMawEntity hurt = maw(10.5, 0.5);
        // A non-zero hurtTime is enough for the maw to vanish on its next tick.
        hurt.hurtTime = 10;
        host.run("tick 1");
        assertTrue(hurt.isRemoved());

        // A 3 by 3 stone wall at z 5, covering x -1 to 1 and y 64 to 66, blocks the line of sight
        // to a maw summoned behind it at z 10.5.
        for (int x = -1; x <= 1; x++) for (int y = 64; y <= 66; y++) host.run("setblock " + x + " " + y + " 5 minecraft:stone");
        QuietMawEntity hidden = maw(0.5, 10.5);
        // The hidden maw survives five ticks out of sight and is gone on the sixth.
        host.run("tick 5");
        assertFalse(hidden.isRemoved());
        host.run("tick 1");
        assertTrue(hidden.isRemoved());

        QuietMawEntity flicker = maw(0.5, 40.5);
        // With flickering on and a lifespan of 3, the maw lasts two ticks and is removed on the
        // third.
        flicker.isFlickering = true;
        flicker.flickerLifespan = 3;
        host.run("tick 2");
        assertFalse(flicker.isRemoved());
        host.run("tick 1");
        assertTrue(flicker.isRemoved());
    }

    @Test
    void mimicWalksToThePlayerOpeningDoorsOnTheWay() {
        // Doors stand on the eight blocks around the player's block at y 64, leaving the centre
        // free, so the mimic must pass through one of them.
        for (int x = -1; x <= 1; x++) for (int z = -1; z <= 1; z++) if (x != 0 || z != 0) host.run("setblock " + x + " 64 " + z + " minecraft:oak_door");
        MimicEntity mimic = host.summon(MimicEntity.class, "quietmaw:mimic", 0.5, 64, 12.5);
        // Seeding the mimic's random source gives it the same choices on every run.
        mimic.getRandom().setSeed(0);
        // At most 60 rounds of ten ticks, stopping as soon as the mimic is within two blocks of
        // the player.
        for (int i = 0; i < 60 && mimic.distanceTo(host.player) > 2; i++) host.run("tick 10");
        assertTrue(mimic.distanceTo(host.player) <= 2, mimic.toString());
        boolean anyOpen = false;
        // Checks the door blocks around the player at y 64; a block that has no OPEN property
        // counts as closed.
        for (BlockPos pos : BlockPos.withinManhattan(new BlockPos(0, 64, 0), 1, 0, 1)) {
            anyOpen |= host.level.getBlockState(pos).hasProperty(DoorBlock.OPEN) && host.level.getBlockState(pos).getValue(DoorBlock.OPEN);
        }
        assertTrue(anyOpen);
    }
}
