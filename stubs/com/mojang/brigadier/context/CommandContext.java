// Stand-in for Brigadier's CommandContext (Mojang's library is not served here): only what Quiet Maw calls.
package com.mojang.brigadier.context;

/**
 * Holds only a source; Brigadier's context also carries the parsed input and arguments.
 */
public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
