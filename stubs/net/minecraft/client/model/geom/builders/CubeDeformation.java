// Stand-in for Minecraft's CubeDeformation (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.model.geom.builders;

public final class CubeDeformation {
    public static final CubeDeformation NONE = new CubeDeformation();

    private CubeDeformation() {
    }
}
