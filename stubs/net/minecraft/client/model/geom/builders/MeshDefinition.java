// Stand-in for Minecraft's MeshDefinition (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    private final String name;

    public MeshDefinition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
