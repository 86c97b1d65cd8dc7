/*
 * Kills at most one of the player's tamed animals per trigger and leaves a sign in its place. It
 * gathers tame animals owned by the player within 64 blocks of the player's bounding box. It then
 * takes the first one in list order that is more than 12 blocks from the player, removes it, and
 * places an oak sign at its block position with text from SignMessageHelper.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;

public class KillPetEvent implements EventLoader.CorruptionEvent {

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 40;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        AABB searchBox = player.getBoundingBox().inflate(64);
        List<TamableAnimal> pets = world.getEntitiesOfClass(TamableAnimal.class, searchBox, pet ->
                pet.isTame() && pet.getOwnerUUID() != null && pet.getOwnerUUID().equals(player.getUUID())
        );

        for (TamableAnimal pet : pets) {
            double distanceSq = pet.distanceToSqr(player);

            // Compared as a square to avoid a square root: 144 is 12 squared, so a pet 13 blocks
            // away (169) qualifies and one at exactly 12 does not.
            if (distanceSq > 144) { // more than 12 blocks away
                BlockPos deathPos = pet.blockPosition();
                pet.setHealth(0);
                // The removal call with DISCARDED takes the entity out of the world at once,
                // rather than leaving it to die from zero health.
                pet.setRemoved(Entity.RemovalReason.DISCARDED);

                // Replaces whatever block stood at the pet's position; a ROTATION_16 value of 0
                // fixes the sign's facing.
                world.setBlockAndUpdate(deathPos, Blocks.OAK_SIGN.defaultBlockState().setValue(BlockStateProperties.ROTATION_16, 0));
                SignMessageHelper.SignTextData data = SignMessageHelper.getRandomSignTextData();

                SignText signText = new SignText(
                        data.lines,
                        data.filteredLines,
                        data.color,
                        data.glowing
                );

                SignBlockEntity signBlockEntity = (SignBlockEntity) world.getBlockEntity(deathPos);
                if (signBlockEntity != null) {
                    // The false argument writes the text to the sign's back side; setChanged marks
                    // the block entity so the change is saved.
                    signBlockEntity.setText(signText, false);
                    signBlockEntity.setChanged();
                }
                break;
            }
        }
    }
}
