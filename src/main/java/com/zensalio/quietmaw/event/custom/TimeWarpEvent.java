/*
 * With a 20% chance per trigger, moves the world's day time forward or back by a random amount.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;

public class TimeWarpEvent implements EventLoader.CorruptionEvent {

    private static final Random random = new Random();
    private boolean active = false;

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 40;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        if(random.nextDouble() <0.2) {
            RandomSource random = world.getRandom();
            // The local random is the world's RandomSource, and the shift is ±(200 to 399) ticks;
            // for example, true with nextInt giving 50 yields +250.
            int shift = (random.nextBoolean() ? 1 : -1) * (200 + random.nextInt(200));
            long newTime = world.getDayTime() + shift;
            world.setDayTime(newTime);
            active = true;
        }
    }
}
