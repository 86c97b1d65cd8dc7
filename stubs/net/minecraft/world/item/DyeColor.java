// Stand-in for Minecraft's DyeColor (the game is not served here): only what Quiet Maw calls.
package net.minecraft.world.item;

public enum DyeColor { BLACK }
