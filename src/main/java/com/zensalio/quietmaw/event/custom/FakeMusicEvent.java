/*
 * About 20% of triggers show an italic "Now Playing" line in the player's action bar rather than
 * in chat. It names one entry of FAKE_SONGS, picked with the player's own random source.
 */
package com.zensalio.quietmaw.event.custom;

import com.zensalio.quietmaw.event.EventLoader;

import java.util.Random;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakeMusicEvent implements EventLoader.CorruptionEvent {
    private static final Random random = new Random();

    /**
     * Entries are chosen uniformly by index, so any string added here can appear. The array must
     * not be empty, or nextInt throws.
     */
    private static final String[] FAKE_SONGS = {
            "On my way",
            "Past the river",
            "-",
            "Through The Forest I'll Go",
            "Down past the trees",
            "Watching heavily",
            "Looking",
            "Close Behind"
    };

    @Override
    public void tick() {

    }

    @Override
    public int getMinimumCorruptionLevel() {
        return 40;
    }

    @Override
    public void trigger(ServerPlayer player, ServerLevel world) {
        if (random.nextDouble() < 0.2) {
            String song = FAKE_SONGS[player.getRandom().nextInt(FAKE_SONGS.length)];
            String message = "Now Playing: " + song;
            player.displayClientMessage(Component.literal(message).withStyle(ChatFormatting.ITALIC), true);
        }
    }
}
