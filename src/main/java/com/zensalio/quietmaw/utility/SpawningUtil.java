package com.zensalio.quietmaw.utility;

import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class SpawningUtil {
    private static final Random random = new Random();
   
    // Finds a spawnable block directly in front of the player at a fixed distance (12)
    public static Vec3 FindSpawnInFront(ServerPlayer player, ServerLevel world) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getViewVector(1.0F).normalize();
        
        // The point lies 12 blocks along the full look vector, including pitch, so looking up or
        // down moves the scan start above or below the player.
        Vec3 front = eyePos.add(lookVec.scale(12.0));
        BlockPos ground = findGroundBelow(front, world);
        // This is the centre of the air block, half a block above the surface.
        return ground != null ? Vec3.atCenterOf(ground) : null;
    }

    public static Vec3 FindNonVisibleSpawnInFront(ServerPlayer player, ServerLevel world) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getViewVector(1.0F).normalize();

        // Attempt to find a valid position within 10 to 20 blocks ahead
        for (int attempt = 0; attempt < 20; attempt++) {
            double distance = 10 + random.nextDouble() * 10; // 10 to 20 blocks
            // The offset lies in [-π/4, π/4), a 90-degree cone around the look direction.
            double angleOffset = (random.nextDouble() - 0.5) * Math.PI / 2; // slight offset cone

            // Rotation keeps the vertical look component, so steep pitch shortens the horizontal
            // reach. The offset starts from the feet, not the eyes.
            Vec3 rotated = rotateY(lookVec, angleOffset).normalize().scale(distance);
            Vec3 testPos = player.position().add(rotated);
            BlockPos ground = findGroundBelow(testPos, world);

            if (ground != null) {
                // Raised to one block above the surface, the middle of the two-block clearance.
                Vec3 pos = Vec3.atCenterOf(ground).add(0, 0.5, 0);
                if (!canPlayerSeePos(player, world, pos)) {
                    return pos;
                }
            }
        }

        return null;
    }
    
    // Finds a random spawnable position between 8-18 blocks away from the player
    public static Vec3 FindSpawnRandom(ServerPlayer player, ServerLevel world) {
        Vec3 origin = player.position();
        
        for (int attempt = 0; attempt < 30; attempt++) {
            double angle = random.nextDouble() * 2 * Math.PI;
            double distance = 8 + random.nextDouble() * 10;
            
            Vec3 offset = new Vec3(Math.cos(angle), 0, Math.sin(angle)).scale(distance);
            Vec3 candidate = origin.add(offset);
            BlockPos ground = findGroundBelow(candidate, world);
            
            if (ground != null) {
                // Unlike FindNonVisibleSpawnInFront, there is no sight check here.
                return Vec3.atCenterOf(ground);
            }
        }
        
        return null;
    }
    
    // Finds a valid block to stand on near the given position (scans downward)
    private static BlockPos findGroundBelow(Vec3 pos, ServerLevel world) {
        BlockPos base = BlockPos.containing(pos);
        // A start inside solid blocks keeps scanning down, so a cave floor can be returned. The
        // lowest layer is never checked.
        for (int y = base.getY(); y > world.getMinBuildHeight(); y--) {
            BlockPos check = new BlockPos(base.getX(), y, base.getZ());
            BlockState state = world.getBlockState(check);
            if (state.isRedstoneConductor(world, check)
                && world.isEmptyBlock(check.above())
                && world.isEmptyBlock(check.above(2))) {
                return check.above();
            }
        }
        return null;
    }
    
    // Returns true if the player can see the given position (used to avoid spawning visible mobs)
    private static boolean canPlayerSeePos(ServerPlayer player, ServerLevel world, Vec3 pos) {
        Vec3 eyePos = player.getEyePosition();
        HitResult hit = world.clip(new ClipContext(eyePos, pos, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));

        // A MISS means no block collider lies between the eyes and pos. Fluids and entities don't
        // block sight.
        return hit.getType() == HitResult.Type.MISS; 
    }

    // Rotates a direction vector around the Y-axis by the given angle
    private static Vec3 rotateY(Vec3 vec, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        return new Vec3(
            vec.x * cos - vec.z * sin,
            vec.y,
            vec.x * sin + vec.z * cos
        );
    }
}
