// Stand-in for Brigadier's Command (Mojang's library is not served here): only what Quiet Maw calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Brigadier's Command also declares SINGLE_SUCCESS; this stub does not.
 */
public interface Command<S> {
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
