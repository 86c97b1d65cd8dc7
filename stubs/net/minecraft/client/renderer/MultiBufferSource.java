// Stand-in for Minecraft's MultiBufferSource (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
