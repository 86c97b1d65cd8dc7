// Stand-in for Minecraft's CommandBuildContext (the game is not served here): only what Quiet Maw calls.
package net.minecraft.commands;

public interface CommandBuildContext {
}
