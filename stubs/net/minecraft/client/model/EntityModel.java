// Stand-in for Minecraft's EntityModel (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> {
}
