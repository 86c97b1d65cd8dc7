package com.zensalio.quietmaw.utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.level.ServerLevel;

/**
 * Tasks only advance while their own world ticks. Register initTickHandler once, since each
 * registration ticks every task again.
 */
public class ScheduleTick {

    private static final Map<ServerLevel, List<DelayedTask>> tasks = new HashMap<>();

    public static void initTickHandler() {
        ServerTickEvents.END_WORLD_TICK.register(world -> {
            List<DelayedTask> worldTasks = tasks.get(world);
            if (worldTasks == null) return;

            // Iterate over a copy
            List<DelayedTask> toRun = new ArrayList<>(worldTasks);
            for (DelayedTask task : toRun) {
                boolean shouldRemove = task.tick();
                if (shouldRemove) worldTasks.remove(task);
            }

            // Clean up empty lists
            if (worldTasks.isEmpty()) tasks.remove(world);
        });
    }

    /** Schedule a one-time task after a delay (ticks). */
    public static void scheduleTick(ServerLevel world, int delayTicks, Runnable runnable) {
        tasks.computeIfAbsent(world, w -> new ArrayList<>())
             .add(new DelayedTask(delayTicks, runnable));
    }

    /** Schedule a repeating task every `intervalTicks`. The task returns true to keep repeating. */
    public static void scheduleRepeating(ServerLevel world, int intervalTicks, Supplier<Boolean> task) {
        tasks.computeIfAbsent(world, w -> new ArrayList<>())
             .add(new RepeatingTask(intervalTicks, task));
    }

    private static class DelayedTask {
        int ticksLeft;
        Runnable runnable;

        DelayedTask(int ticks, Runnable runnable) {
            this.ticksLeft = ticks;
            this.runnable = runnable;
        }

        /** Returns true if task should be removed after running */
        public boolean tick() {
            // A delay of n runs on the nth world tick after scheduling. Delays of 0 and 1 both run
            // on the first tick.
            ticksLeft--;
            if (ticksLeft <= 0) {
                runnable.run();
                return true; // remove after execution
            }
            return false;
        }
    }

    private static class RepeatingTask extends DelayedTask {
        final Supplier<Boolean> task;
        final int interval;

        RepeatingTask(int interval, Supplier<Boolean> task) {
            // Never run, because tick is overridden and calls task instead.
            super(interval, () -> {}); // dummy runnable
            this.interval = interval;
            this.task = task;
        }

        @Override
        public boolean tick() {
            ticksLeft--;
            if (ticksLeft <= 0) {
                boolean repeat = task.get();
                if (!repeat) return true; // remove if task returns false
                // An interval of 0 or less makes the task run every tick.
                ticksLeft = interval; // reset timer
            }
            return false; // don't remove yet
        }
    }
}
