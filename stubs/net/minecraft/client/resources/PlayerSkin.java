// Stand-in for Minecraft's PlayerSkin (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.resources;

import net.minecraft.resources.ResourceLocation;

public record PlayerSkin(ResourceLocation texture) {
}
