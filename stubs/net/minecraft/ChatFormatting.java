// Stand-in for Minecraft's ChatFormatting (the game is not served here): only what Quiet Maw calls.
package net.minecraft;

public enum ChatFormatting { ITALIC }
