// Stand-in for Minecraft's DoorInteractGoal (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public abstract class DoorInteractGoal extends Goal {
    public DoorInteractGoal(Mob mob) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
