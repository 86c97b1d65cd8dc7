// Stand-in for Minecraft's LookControl (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl {
    private final Mob mob;

    public LookControl(Mob mob) {
        this.mob = mob;
    }

    public void setLookAt(Entity entity, float maxYRotSpeed, float maxXRotSpeed) {
        Vec3 d = entity.getEyePosition().subtract(mob.getEyePosition());
        float yRot = (float) Math.toDegrees(Math.atan2(d.z, d.x)) - 90F;
        mob.setYRot(yRot);
        mob.setYHeadRot(yRot);
        mob.setXRot((float) -Math.toDegrees(Math.atan2(d.y, Math.sqrt(d.x * d.x + d.z * d.z))));
    }
}
