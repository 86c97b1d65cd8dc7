// Stand-in for Minecraft's ParticleOptions (the game is not served here): only what Quiet Maw calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
