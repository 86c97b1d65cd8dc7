// Stand-in for Minecraft's ModelPart (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.model.geom;

public final class ModelPart {
    private final String mesh;
    private final int textureWidth;
    private final int textureHeight;

    public ModelPart(String mesh, int textureWidth, int textureHeight) {
        this.mesh = mesh;
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
    }

    @Override
    public String toString() {
        return "ModelPart[" + mesh + " " + textureWidth + "x" + textureHeight + "]";
    }
}
