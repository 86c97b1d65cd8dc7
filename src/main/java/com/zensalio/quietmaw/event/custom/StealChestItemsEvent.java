/*
 * Clears between one and three random non-empty slots of one randomly chosen chest near the
 * player, removing whole stacks.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

public class StealChestItemsEvent implements EventLoader.CorruptionEvent {

    private static final int RADIUS = 10; // cube radius
    private static final Random random = new Random();

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 10;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        BlockPos playerPos = player.blockPosition();
        // The unit box of the player's block, inflated by 10, spans x - 10 to x + 11 on each axis,
        // and betweenClosed includes both ends, so 22 × 22 × 22 = 10648 positions are checked.
        AABB area = new AABB(playerPos).inflate(RADIUS);

        List<ChestBlockEntity> chests = new ArrayList<>();
        for (BlockPos pos : BlockPos.betweenClosed(
                (int) area.minX, (int) area.minY, (int) area.minZ,
                (int) area.maxX, (int) area.maxY, (int) area.maxZ)) {

            BlockEntity be = world.getBlockEntity(pos);
            if (be instanceof ChestBlockEntity chest) {
                chests.add(chest);
            }
        }

        // No chest in range, or later no filled slot in the chosen chest, ends the event with no
        // change.
        if (chests.isEmpty()) return;

        // Pick a random chest
        ChestBlockEntity targetChest = chests.get(random.nextInt(chests.size()));
        List<Integer> filledSlots = new ArrayList<>();
        for (int i = 0; i < targetChest.getContainerSize(); i++) {
            if (!targetChest.getItem(i).isEmpty()) {
                filledSlots.add(i);
            }
        }

        if (filledSlots.isEmpty()) return;

        // nextInt(min(3, n)) keeps the count within the filled slots: with 2 filled slots it is 1
        // or 2, and with 3 or more it is 1, 2 or 3.
        int itemsToRemove = 1 + random.nextInt(Math.min(3, filledSlots.size()));
        Collections.shuffle(filledSlots, random);

        for (int i = 0; i < itemsToRemove; i++) {
            int slot = filledSlots.get(i);
            targetChest.setItem(slot, ItemStack.EMPTY);
        }

        // Marks the chest as changed so the cleared slots get saved.
        targetChest.setChanged();
    }
}
