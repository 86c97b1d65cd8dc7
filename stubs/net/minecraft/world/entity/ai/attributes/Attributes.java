// Stand-in for Minecraft's Attributes (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute MAX_HEALTH = new Attribute("generic.max_health");
    public static final Attribute MOVEMENT_SPEED = new Attribute("generic.movement_speed");
}
