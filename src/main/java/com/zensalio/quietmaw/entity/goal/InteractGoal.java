/*
 * A goal that follows the nearest living player within 16 blocks, re-pathing and turning toward
 * them each tick, and opens any closed door within one block on each axis of the mob's position as
 * it goes.
 */
package com.zensalio.quietmaw.entity.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

public class InteractGoal extends Goal {
    private final Mob mob;
    private Player target;

    public InteractGoal(Mob mob) {
        this.mob = mob;
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        this.target = this.mob.level().getNearestPlayer(this.mob, 16.0D);
        return this.target != null && this.target.isAlive();
    }

    @Override
    public boolean canContinueToUse() {
        // Once started there is no range limit; the goal ends only when the player dies or the
        // squared distance drops to 2.5, roughly 1.58 blocks.
        return this.target != null && this.target.isAlive() && this.mob.distanceToSqr(this.target) > 2.5D;
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.target, 1.0D);
    }

    @Override
    public void tick() {
        if (this.target != null) {
            this.mob.getLookControl().setLookAt(this.target, 30.0F, 30.0F);
            this.mob.getNavigation().moveTo(this.target, 1.0D);

            // Try to interact with doors
            BlockPos mobPos = this.mob.blockPosition();
            for (BlockPos pos : BlockPos.withinManhattan(mobPos, 1, 1, 1)) {
                BlockState state = this.mob.level().getBlockState(pos);
                // Each door half is its own block, so both halves are opened when they fall inside
                // the scanned box.
                if (state.getBlock() instanceof DoorBlock &&
                    state.hasProperty(DoorBlock.OPEN) && !state.getValue(DoorBlock.OPEN)) {

                    this.mob.level().setBlock(pos, state.setValue(DoorBlock.OPEN, true), 10);
                }
            }
        }
    }
}
