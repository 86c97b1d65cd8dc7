/*
 * Occasionally places a motionless armor stand on open ground beside the player's respawn point
 * while the player is away from it, then removes it after a fixed number of ticks or once any
 * player comes near. trigger rolls the chance, checks the distance, searches for a spot and stores
 * the new stand with a reset counter. tick reads that same field and counter on each call, so only
 * the most recently spawned stand is tracked and cleared.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.decoration.ArmorStand;

public class ArmorStandMimicEvent implements EventLoader.CorruptionEvent {
    private ArmorStand spawnedStand = null;
    private int ticksAlive = 0;
    private static final int MAX_DISTANCE_FROM_BED = 10;
    /**
     * Counted in calls to tick(), not in real time; the stand is discarded on the 600th call.
     */
    private static final int EXISTENCE_TICKS = 10 * 60;
    private static final int MIN_DISTANCE_TO_SPAWN = 12;
    private static final Random random = new Random();

    @Override
    public int getMinimumCorruptionLevel() {
        return 25;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        // Only about 15% of triggers continue, since nextDouble() is in [0, 1).
        if (random.nextDouble() >= 0.15) return;

        BlockPos bedPos = player.getRespawnPosition();
        if (bedPos == null) return;

        // The stand is only placed while the player is at least 12 blocks from the bed.
        if (player.blockPosition().closerThan(bedPos, MIN_DISTANCE_TO_SPAWN)) return;

        BlockPos spawn = findCornerNearBed(world, bedPos);
        if (spawn == null) return;

        ArmorStand stand = new ArmorStand(world, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
        stand.setNoGravity(true);
        stand.setInvisible(false);
        stand.setCustomNameVisible(false);
        stand.setCustomName(null);
        stand.setSilent(true);
        stand.setYRot(player.getYRot() + 180); // face the player
        stand.setYBodyRot(player.getYRot() + 180);
        stand.setYHeadRot(player.getYRot() + 180);

        world.addFreshEntity(stand);
        spawnedStand = stand;
        ticksAlive = 0;
    }

    /**
     * Tries up to 20 random columns in the 5 by 5 square centred on the bed (offsets -2 to 2 on x
     * and z). It returns the air block above the first ground that has two empty blocks on top, so
     * a stand fits there, and returns null if all 20 tries fail.
     */
    private BlockPos findCornerNearBed(ServerLevel world, BlockPos bedPos) {
        Random rand = new Random();
        for (int attempts = 0; attempts < 20; attempts++) {
            int dx = rand.nextInt(5) - 2; // -2 to 2
            int dz = rand.nextInt(5) - 2;
            BlockPos pos = bedPos.offset(dx, 0, dz);
            BlockPos ground = findSolidGround(world, pos);
            if (ground != null && world.isEmptyBlock(ground.above()) && world.isEmptyBlock(ground.above(2))) {
                return ground.above(); // standing position on top of the ground
            }
        }
        return null;
    }

    /**
     * Walks down from the base height, with the base block included, and returns the first block
     * that conducts redstone, which in practice means a full solid block. It stops above the
     * minimum build height and returns null if nothing is found.
     */
    private BlockPos findSolidGround(ServerLevel world, BlockPos base) {
        for (int y = base.getY(); y > world.getMinBuildHeight(); y--) {
            BlockPos check = new BlockPos(base.getX(), y, base.getZ());
            if (world.getBlockState(check).isRedstoneConductor(world, check)) {
                return check;
            }
        }
        return null;
    }

    @Override
    public void tick() {
        if (spawnedStand == null || spawnedStand.isRemoved()) return;

        ticksAlive++;
        // Any player within 4 blocks of the stand ends it early, so it vanishes as someone
        // approaches.
        if (ticksAlive >= EXISTENCE_TICKS || spawnedStand.level().getNearestPlayer(spawnedStand, 4) != null) {
            spawnedStand.discard();
            spawnedStand = null;
            ticksAlive = 0;
        }
    }
}
