// Stand-in for Minecraft's Direction (the game is not served here): only what Quiet Maw calls.
package net.minecraft.core;

public enum Direction { NORTH }
