// Stand-in for Minecraft's SoundSource (the game is not served here): only what Quiet Maw calls.
package net.minecraft.sounds;

public enum SoundSource { BLOCKS, AMBIENT, NEUTRAL }
