/*
 * Breaks a few glass blocks or panes around the player's respawn point, but only once the player
 * is at least 12 blocks from it. trigger breaks at once when the player is already that far.
 * Otherwise it stores the player, world and bed position, and a server-tick listener registered in
 * the constructor checks the distance at the end of every server tick until it reaches 12, then
 * breaks the glass and clears the stored state. A second trigger while waiting replaces the stored
 * values.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import java.util.Random;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BreakGlassEvent implements EventLoader.CorruptionEvent {

    private boolean waitingForDistance = false;
    private ServerPlayer playerWaiting;
    private ServerLevel worldWaiting;
    private BlockPos bedPosWaiting;

    private static final Random random = new Random();

    /**
     * Each instance registers its own listener, which stays registered for the life of the server;
     * tick() is left empty because this listener does the waiting.
     */
    public BreakGlassEvent() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            if (!waitingForDistance) return;

            // Nothing valid to wait for anymore
            if (playerWaiting == null || worldWaiting == null || bedPosWaiting == null) {
                waitingForDistance = false;
                return;
            }

            // Measured from the player's exact position to the centre of the bed block, matching
            // the check in trigger.
            double distance = playerWaiting.position().distanceTo(Vec3.atCenterOf(bedPosWaiting));
            if (distance >= 12.0) {
                breakGlassNearBed(worldWaiting, bedPosWaiting);
                waitingForDistance = false;
                playerWaiting = null;
                worldWaiting = null;
                bedPosWaiting = null;
            }
        });
    }

    @Override
    public void tick() {}

    @Override
    public int getMinimumCorruptionLevel() {
        return 25;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        BlockPos bedPos = player.getRespawnPosition();
        if (bedPos == null) return;

        double distance = player.position().distanceTo(Vec3.atCenterOf(bedPos));
        if (distance >= 12.0) {
            breakGlassNearBed(world, bedPos);
        } else {
            waitingForDistance = true;
            playerWaiting = player;
            worldWaiting = world;
            bedPosWaiting = bedPos;
        }
    }

    private void breakGlassNearBed(ServerLevel world, BlockPos bedPos) {
        int broken = 0;
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // Covers a 17 by 17 by 17 cube around the bed, scanned by x first, then y, then z, so
        // glass with lower x is reached first.
        int radius = 8;

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    mutablePos.set(bedPos.getX() + x, bedPos.getY() + y, bedPos.getZ() + z);

                    BlockState state = world.getBlockState(mutablePos);
                    if (state.is(Blocks.GLASS) || state.is(Blocks.GLASS_PANE)) {
                        if (random.nextDouble() < 0.3) {
                            // A new limit from 1 to 3 is rolled after each break and compared with
                            // the running count. For example, a roll of 1 after the first break
                            // stops at one, while rolls of 3 and then 2 stop after the second.
                            // Passing false to destroyBlock drops no items.
                            int amountToBreak = random.nextInt(1, 4);
                            world.destroyBlock(mutablePos, false);
                            broken++;
                            if (broken >= amountToBreak) return;
                        }
                    }
                }
            }
        }
    }
}
