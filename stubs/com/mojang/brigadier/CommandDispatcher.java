// Stand-in for Brigadier's CommandDispatcher (Mojang's library is not served here): only what Quiet Maw calls.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        literals.put(command.getLiteral(), command);
    }

    public Set<String> getLiterals() {
        return literals.keySet();
    }

    /**
     * Unlike Brigadier, this drops a leading slash and needs the whole input to match one literal,
     * parsing no arguments.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        String name = (input.startsWith("/") ? input.substring(1) : input).trim();
        LiteralArgumentBuilder<S> command = literals.get(name);
        if (command == null || command.getCommand() == null || !command.getRequirement().test(source)) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + name);
        }
        return command.getCommand().run(new CommandContext<>(source));
    }
}
