// Stand-in for Minecraft's Attribute (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String name;

    public Attribute(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
