/*
 * Checks the three spawn-position helpers of SpawningUtil against the joined player on the host's
 * ground. These are a spot in front of the player, a spot in front hidden from view, and a random
 * spot around the player.
 */
package com.zensalio.quietmaw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.zensalio.quietmaw.utility.SpawningUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

class SpawningUtilTest {
    private final HostSession host = new HostSession();

    @Test
    void findsASpotAheadAHiddenSpotAheadAndASpotAround() {
        // The spot in front is at x 0.5, y 64.5 and z 12.5.
        Vec3 ahead = SpawningUtil.FindSpawnInFront(host.player, host.level);
        assertEquals(0.5, ahead.x, 1e-9);
        assertEquals(64.5, ahead.y, 1e-9);
        assertEquals(12.5, ahead.z, 1e-9);

        // Open ground gives null; a stone wall 33 blocks wide and 5 high at z 8 then hides the
        // ground behind it.
        assertNull(SpawningUtil.FindNonVisibleSpawnInFront(host.player, host.level), "nothing is hidden on open ground");
        for (int x = -16; x <= 16; x++) for (int y = 64; y <= 68; y++) host.level.setBlockAndUpdate(new BlockPos(x, y, 8), Blocks.STONE.defaultBlockState());
        Vec3 hidden = SpawningUtil.FindNonVisibleSpawnInFront(host.player, host.level);
        assertNotNull(hidden);
        // The hidden spot must lie beyond the wall and at most 20.8 blocks away horizontally.
        assertTrue(hidden.z > 8 && host.horizontalDistance(hidden) <= 20.8, hidden.toString());

        // Twenty random picks, each of which must land 7.2 to 18.8 blocks from the player
        // horizontally.
        for (int i = 0; i < 20; i++) {
            double distance = host.horizontalDistance(SpawningUtil.FindSpawnRandom(host.player, host.level));
            assertTrue(distance >= 7.2 && distance <= 18.8, "at " + distance);
        }
    }
}
