// Stand-in for Minecraft's Component (the game is not served here): only what Quiet Maw calls.
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent literal(String text) {
        return new MutableComponent(text);
    }

    String getString();
}
