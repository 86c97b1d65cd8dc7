// Stand-in for Minecraft's FloatGoal (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
        setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean canUse() {
        return false; // only acts in water, and the flat world has none
    }
}
