// Stand-in for Minecraft's ParticleTypes (the game is not served here): only what Quiet Maw calls.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>("minecraft:block");
}
