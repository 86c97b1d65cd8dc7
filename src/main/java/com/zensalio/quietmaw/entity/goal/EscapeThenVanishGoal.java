/*
 * A movement goal that makes the mob run from the nearest player and removes it once that player
 * has lost sight of it for a few ticks, or when it is hit. canUse picks the target and sets
 * escaping. While a clear line of sight remains, tick sends the mob 8 blocks straight away from
 * the player. The escaping flag, also exposed through isEscaping, ends the goal via
 * canContinueToUse.
 */
package com.zensalio.quietmaw.entity.goal;

import com.zensalio.quietmaw.Quietmaw;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EscapeThenVanishGoal extends Goal {
    private final Mob mob;
    private Player target;
    private int escapeTicks;
    private int stareTicks;
    private boolean escaping;
    private final Random random = new Random();

    public EscapeThenVanishGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Flag.MOVE));
        this.escaping = false;
    }

    @Override
    public boolean canUse() {
        Player closest = mob.level().getNearestPlayer(mob, 64);
        if (closest == null || !closest.isAlive()) return false;

        double distance = mob.distanceTo(closest);
        boolean near = distance <= 22.0;
        boolean veryClose = distance <= 18.0;
        boolean seen = isLookingAtMob(closest);

        if (veryClose) {
            target = closest;
            escaping = true;
            return true;
        }

        if (seen) {
            if (random.nextDouble() < 0.3) {
                Quietmaw.LOGGER.info("Continue staring...");
                escaping = false;
                return false; // Don't escape, just stare
            } else {
                target = closest;
                escaping = true;
                return true; // Escape
            }
        }

        if (near) {
            target = closest;
            escaping = true;
            return true;
        }

        return false;
    }

    @Override
    public boolean canContinueToUse() {
        return escaping && target != null && mob.isAlive();
    }

    @Override
    public void start() {
        this.escapeTicks = 0;
        this.escaping = true;
    }

    @Override
    public void stop() {
        this.escaping = false;
        this.target = null;
        this.escapeTicks = 0;
    }

    @Override
    public void tick() {
        // hurtTime is set to 10 on the tick the mob takes damage, so any hit removes it.
        if (mob.hurtTime == 10) {
            mob.discard();
            escaping = false;
            return;
        }

        // Every sighting resets this counter, so it counts consecutive unseen ticks; on the sixth
        // such tick it passes 5 and the mob is removed.
        escapeTicks++;

        if (target != null && canSeeTarget()) {
            escapeTicks = 0;
            Vec3 directionAway = mob.position().subtract(target.position()).normalize();
            Vec3 escapePos = mob.position().add(directionAway.scale(8.0));
            mob.getNavigation().moveTo(escapePos.x, escapePos.y, escapePos.z, 1.6);
        } else if (escapeTicks > 5) {
            escaping = false;
            mob.discard();
        }
    }

    private boolean canSeeTarget() {
        // The ray runs from the player's eyes to the mob's eyes against block collision shapes
        // only, ignoring fluids, and MISS means nothing blocked it.
        Vec3 eyePos = target.getEyePosition(1.0F);
        Vec3 mobEyePos = mob.getEyePosition();
        HitResult hit = mob.level().clip(new ClipContext(
                eyePos, mobEyePos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                target
        ));
        return hit.getType() == HitResult.Type.MISS;
    }

    private boolean isLookingAtMob(Player player) {
        Vec3 playerEyePos = player.getEyePosition(1.0F);
        Vec3 lookVec = player.getViewVector(1.0F).normalize();
        Vec3 toMobVec = mob.getEyePosition().subtract(playerEyePos).normalize();
        double dot = lookVec.dot(toMobVec);
        // Clamping keeps rounding error from pushing the value outside acos's domain, which would
        // give NaN. For example, a dot of 0.97 gives about 0.245 radians, which is under the
        // limit.
        dot = Math.min(1.0, Math.max(-1.0, dot));
        double angle = Math.acos(dot);
        double maxAngle = 0.26; // ~15 degrees

        if (angle < maxAngle) {
            HitResult hit = mob.level().clip(new ClipContext(
                    playerEyePos, mob.getEyePosition(),
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    player
            ));
            return hit.getType() == HitResult.Type.MISS;
        }
        return false;
    }

    public boolean isEscaping() {
        return escaping;
    }
}
