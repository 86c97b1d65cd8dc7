/*
 * Spawns a mimic entity given the triggering player's GameProfile, at a visible spot 28 to 33
 * blocks away or, failing that, on ground 8 blocks behind the player. trigger gets a point from
 * findForcedValidSpot, which tries up to 500 random points on a ring, drops each to the ground
 * with findGroundBelow and keeps the first that canPlayerSeePos confirms. spawnMimic then resolves
 * the ground under that point again and adds the entity. Only the shared Random persists between
 * calls.
 */
package com.zensalio.quietmaw.event.custom;

import com.mojang.authlib.GameProfile;
import com.zensalio.quietmaw.Quietmaw;
import com.zensalio.quietmaw.entity.ModEntities;
import com.zensalio.quietmaw.entity.custom.MimicEntity;
import com.zensalio.quietmaw.event.EventLoader;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MimicEvent implements EventLoader.CorruptionEvent {

    private static final Random random = new Random();

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 32;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        // Any exception from the search or the spawn is logged and swallowed, so a failure never
        // reaches the caller of trigger.
        try {
            Quietmaw.LOGGER.info("Triggered mimicEvent");

            Vec3 spawnPos = findForcedValidSpot(player, world);
            if (spawnPos == null) {
                Quietmaw.LOGGER.warn("Mimic event could not find a valid spawn position.");
                return;
            }

            spawnMimic(player, world,spawnPos);

        } catch (Exception e) {
            Quietmaw.LOGGER.error("MimicPlayerEvent failed to trigger properly", e);
        }
    }
    /**
     * Makes up to 10 ground lookups; after each miss it nudges pos by -2 to 2 blocks on X and Z,
     * since (nextDouble - 0.5) * 4 falls in that range, while Y stays the same.
     */
    private void spawnMimic(ServerPlayer player, ServerLevel world, Vec3 pos) {
        final int MAX_RETRIES = 10;

        for (int attempt = 0; attempt < MAX_RETRIES; attempt++) {
            BlockPos groundPos = findGroundBelow(pos, world);

            if (groundPos != null) {
                MimicEntity mimic = ModEntities.MIMIC.create(world);
                // create can return null, and the method then gives up without logging.
                if (mimic == null) return;

                // Places the entity at the horizontal center of the block, standing on its floor
                // because Y is the block's own bottom, facing yaw 0 and pitch 0.
                mimic.moveTo(groundPos.getX() + 0.5, groundPos.getY(), groundPos.getZ() + 0.5, 0.0F, 0.0F);
                GameProfile playerProfile = player.getGameProfile();
                mimic.setMimicProfile(playerProfile);
                world.addFreshEntity(mimic);

                return;
            }

            pos = pos.add((random.nextDouble() - 0.5) * 4, 0, (random.nextDouble() - 0.5) * 4);
        }

        Quietmaw.LOGGER.warn("StalkEvent: Failed to spawn Mimic after " + MAX_RETRIES + " attempts near " + pos);
    }
    private static Vec3 findForcedValidSpot(Player player, ServerLevel world) {
        Vec3 playerPos = player.position();
        int attempts = 0;

        while (attempts < 500) {
            double angle = random.nextDouble() * 2 * Math.PI;
            // 28 plus a value in [0, 5) gives a radius between 28 and 33 blocks.
            double distance = 28 + random.nextDouble() * 5;
            Vec3 offset = new Vec3(Math.cos(angle), 0, Math.sin(angle)).scale(distance);
            Vec3 candidate = playerPos.add(offset);

            BlockPos groundPos = findGroundBelow(candidate, world);
            if (groundPos != null) {
                Vec3 center = Vec3.atCenterOf(groundPos);

                // Make sure spawn location is open space
                if (world.isEmptyBlock(groundPos) && world.isEmptyBlock(groundPos.above())) {
                    // Raycast: make sure the player can see it
                    if (canPlayerSeePos(player, world, center.add(0, 0.5, 0))) {
                        return center;
                    }
                }
            }

            attempts++;
        }

        // Fallback: spawn behind the player
        Vec3 backup = player.position().subtract(player.getViewVector(1.0f).normalize().scale(8));
        // Only the ground lookup applies to the fallback point, not the open-space or visibility
        // checks, so this spot may be out of sight; null comes back if there is no ground below
        // it.
        BlockPos fallbackGround = findGroundBelow(backup, world);
        return fallbackGround != null ? Vec3.atCenterOf(fallbackGround) : null;
    }

    private static boolean canPlayerSeePos(Player player, ServerLevel world, Vec3 pos) {
        Vec3 eyePos = player.getEyePosition();
        HitResult hit = world.clip(new ClipContext(
                eyePos, pos,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        ));
        // MISS means no block collision shape lies between the eyes and pos; fluids are ignored,
        // and blocks without a collision shape do not block the view.
        return hit.getType() == HitResult.Type.MISS;
    }

    private static BlockPos findGroundBelow(Vec3 pos, ServerLevel world) {
        BlockPos base = BlockPos.containing(pos);

        // Walks down from pos's own block and returns the first empty block that sits on a
        // redstone-conductor block and has another empty block above it, so the result is at most
        // one block above pos's height; the layer at the minimum build height is never checked,
        // and null means nothing was found.
        for (int y = base.getY(); y > world.getMinBuildHeight(); y--) {
            BlockPos check = new BlockPos(base.getX(), y, base.getZ());
            BlockPos above = check.above();
            BlockPos above2 = above.above();

            // First check if the block below is solid
            if (world.getBlockState(check).isRedstoneConductor(world, check)) {

                // Now check if there's space above for spawning
                if (world.isEmptyBlock(above) && world.isEmptyBlock(above2)) {
                    return above; // Spawn position
                }
            }
        }

        return null;
    }

}
