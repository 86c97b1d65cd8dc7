// Stand-in for Minecraft's SoundInstance (the game is not served here): only what Quiet Maw calls.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;

public interface SoundInstance {
    ResourceLocation getLocation();
}
