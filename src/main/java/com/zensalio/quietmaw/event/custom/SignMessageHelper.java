/*
 * Builds random sign text: one of seven fixed messages, wrapped into the first two of four sign
 * lines, in black and not glowing.
 */
package com.zensalio.quietmaw.event.custom;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.DyeColor;

class SignMessageHelper {

    private static final String[] MESSAGES = {
            "thing was too loud sorry",
            "you force this",
            "this is your result",
            "avoid it..",
            "where'd your pet go?",
            "things happen for a reason",
            "down to the forest we'll go"
    };

    private static final Random RANDOM = new Random();

    public static SignTextData getRandomSignTextData() {
        String message = MESSAGES[RANDOM.nextInt(MESSAGES.length)];
        Component[] lines = splitMessage(message, 15);

        // The filtered copy is a separate array holding the same Component objects.
        return new SignTextData(lines, lines.clone(), DyeColor.BLACK, false);
    }

    private static Component[] splitMessage(String message, int maxLineLength) {
        String[] words = message.split(" ");
        StringBuilder line1 = new StringBuilder();
        StringBuilder line2 = new StringBuilder();

        for (String word : words) {
            if ((line1.length() + word.length() + 1) <= maxLineLength) {
                if (line1.length() > 0) line1.append(" ");
                line1.append(word);
            } else if ((line2.length() + word.length() + 1) <= maxLineLength) {
                if (line2.length() > 0) line2.append(" ");
                line2.append(word);
            } else {
                // doesn't fit anywhere, just stop adding
                if (line2.length() == 0) {
                    // Only truncate if line2 is empty
                    line2.append(word, 0, Math.min(word.length(), maxLineLength));
                }
                break;
            }
        }

        return new Component[]{
                Component.literal(line1.toString()),
                Component.literal(line2.toString()),
                Component.literal(""),
                Component.literal("")
        };
    }

    /**
     * A plain holder whose constructor stores the arrays it receives without copying them.
     */
    public static class SignTextData {
        public final Component[] lines;
        public final Component[] filteredLines;
        public final DyeColor color;
        public final boolean glowing;

        public SignTextData(Component[] lines, Component[] filteredLines, DyeColor color, boolean glowing) {
            this.lines = lines;
            this.filteredLines = filteredLines;
            this.color = color;
            this.glowing = glowing;
        }
    }
}
