// Stand-in for Minecraft's GoalSelector (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GoalSelector {
    private final Set<WrappedGoal> availableGoals = new LinkedHashSet<>();
    private final List<WrappedGoal> running = new ArrayList<>();

    public void addGoal(int priority, Goal goal) {
        availableGoals.add(new WrappedGoal(priority, goal));
    }

    public Set<WrappedGoal> getAvailableGoals() {
        return availableGoals;
    }

    public void tick() {
        for (WrappedGoal w : List.copyOf(running)) {
            if (!availableGoals.contains(w) || !w.goal().canContinueToUse()) stop(w);
        }
        // Minecraft does not sort, and scans goals in insertion order; here the lowest priority
        // number is tried first.
        List<WrappedGoal> byPriority = new ArrayList<>(availableGoals);
        byPriority.sort(Comparator.comparingInt(WrappedGoal::priority));
        for (WrappedGoal w : byPriority) {
            if (running.contains(w) || running.stream().anyMatch(r -> r.priority() <= w.priority() && shareFlag(r, w)) || !w.goal().canUse()) continue;
            for (WrappedGoal r : List.copyOf(running)) {
                if (shareFlag(r, w)) stop(r);
            }
            running.add(w);
            w.goal().start();
        }
        for (WrappedGoal w : List.copyOf(running)) w.goal().tick();
    }

    private void stop(WrappedGoal w) {
        running.remove(w);
        w.goal().stop();
    }

    private static boolean shareFlag(WrappedGoal a, WrappedGoal b) {
        return !Collections.disjoint(a.goal().getFlags(), b.goal().getFlags());
    }

    public record WrappedGoal(int priority, Goal goal) {
    }
}
