// Stand-in for Brigadier's CommandSyntaxException (Mojang's library is not served here): only what Quiet Maw calls.
package com.mojang.brigadier.exceptions;

/**
 * Takes a plain String, unlike Brigadier's, which needs an exception type.
 */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
