// Stand-in for Minecraft's PathNavigation (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob mob;
    private Vec3 target;
    private double speed;

    protected PathNavigation(Mob mob, Level level) {
        this.mob = mob;
    }

    /**
     * Always returns true and heads straight for the point; the game searches a path and returns
     * false when none is found.
     */
    public boolean moveTo(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.speed = speed;
        return true;
    }

    public boolean moveTo(Entity entity, double speed) {
        return moveTo(entity.getX(), entity.getY(), entity.getZ(), speed);
    }

    public boolean isDone() {
        return target == null;
    }

    public void tick() {
        if (target == null) return;
        Vec3 d = target.subtract(mob.position());
        if (d.length() <= 0.5) {
            target = null;
            return;
        }
        double step = speed * mob.getAttributeValue(Attributes.MOVEMENT_SPEED);
        mob.setDeltaMovement(d.normalize().scale(Math.min(step, d.length())));
    }
}
