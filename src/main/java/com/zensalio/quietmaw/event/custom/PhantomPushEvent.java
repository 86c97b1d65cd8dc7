/*
 * Waits until the player has stood still for 40 consecutive ticks, then pushes them gently
 * backward three times, 10 ticks apart. trigger registers a per-tick check with ScheduleTick that
 * keeps its state in captured one-element arrays, and performPushes schedules the pushes.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;
import com.zensalio.quietmaw.utility.ScheduleTick;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public class PhantomPushEvent implements EventLoader.CorruptionEvent {

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 8;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        // Check if player is standing still
        final Vec3[] lastPos = {player.position()};
        final int[] stillTicks = {0};

        // Schedule a repeating check every tick
        ScheduleTick.scheduleRepeating(world, 1, () -> {
            Vec3 currentPos = player.position();

            // A squared distance of 0.003 is about 0.055 blocks. The reference point moves only
            // when this is exceeded, so slow drift is measured against where the player first
            // stopped.
            if (currentPos.distanceToSqr(lastPos[0]) < 0.003) {
                stillTicks[0]++;
            } else {
                stillTicks[0] = 0;
                lastPos[0] = currentPos;
            }

            // If standing still for 2 seconds, trigger repeated pushes
            if (stillTicks[0] >= 40) {
                performPushes(player);
                return false; // stops repeating check
            }

            return true; // keep checking
        });
    }

    private void performPushes(ServerPlayer player) {
        for (int i = 0; i < 3; i++) {
            int delay = i * 10; // 0, 10, 20 ticks
            ScheduleTick.scheduleTick((ServerLevel) player.level(), delay, () -> {
                Vec3 backward = player.getViewVector(1.0F).normalize().scale(-0.1);
                Vec3 upward = new Vec3(0, 0.02, 0);
                // Each push is 0.1 opposite the look direction plus 0.02 up, for example (0, 0.02,
                // -0.1) when looking straight along +Z; hurtMarked makes the server send the new
                // velocity to the client.
                player.push(backward.add(upward));
                player.hurtMarked = true;
            });
        }
    }

}
