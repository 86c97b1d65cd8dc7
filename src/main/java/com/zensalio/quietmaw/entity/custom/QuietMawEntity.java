/*
 * A slow, high-health mob that watches the nearest player and, through its escape goal, flees and
 * vanishes; setting the flicker fields also makes it vanish on a countdown. aiStep turns it to
 * face its direction of travel while the escape goal reports escaping, and otherwise toward the
 * nearest player within 64 blocks. The goal is kept in a field so that aiStep can query it.
 */
package com.zensalio.quietmaw.entity.custom;

import com.zensalio.quietmaw.entity.goal.EscapeThenVanishGoal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class QuietMawEntity extends PathfinderMob {
    private boolean scriptControlled = false;
    public boolean isFlickering = false;
    public int flickerLifespan = 0;

    public boolean isScriptControlled() {
        return scriptControlled;
    }

    public QuietMawEntity(EntityType<? extends PathfinderMob> type, Level world) {
        super(type, world);
    }

    public boolean disableEscapeGoal = false;
    private EscapeThenVanishGoal escapeGoal;

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new FloatGoal(this));
        if (!disableEscapeGoal) {
            escapeGoal = new EscapeThenVanishGoal(this);
            this.goalSelector.addGoal(0, escapeGoal);
        }
    }

    public void clearAllGoals() {
        this.goalSelector.getAvailableGoals().clear();
        this.targetSelector.getAvailableGoals().clear();
    }

    public void setScriptControlled(boolean controlled) {
        this.scriptControlled = controlled;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 99.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2F);
    }

    @Override
    public void aiStep() {
        super.aiStep();

        Player player = this.level().getNearestPlayer(this, 64.0D);
        if (player != null) {
            if (escapeGoal != null && escapeGoal.isEscaping()) {
                // Look in the direction of movement while escaping
                Vec3 velocity = this.getDeltaMovement();
                // A squared speed of 0.001 is about 0.03 blocks per tick, and below that the yaw
                // is left unchanged. Moving along +z (x 0, z 1) gives atan2 of 90 degrees, minus
                // 90, which is yaw 0.
                if (velocity.lengthSqr() > 0.001) {
                    float yaw = (float) Math.toDegrees(Math.atan2(velocity.z, velocity.x)) - 90F;
                    this.setYRot(yaw);
                }
            } else {
                // Look at the player
                this.getLookControl().setLookAt(player, 360f, 360f);
            }
        }
    }

    @Override
    public void tick() {
        super.tick();

        // With flickerLifespan at 20, the mob is discarded on the 20th tick after flickering
        // starts; a value of 0 or less removes it on the next tick.
        if (isFlickering) {
            flickerLifespan--;
            if (flickerLifespan <= 0) {
                this.discard(); // Vanish
            }
        }
    }
}
