// Stand-in for Brigadier's CommandDispatcher: the command tree, and parsing and running of a typed line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", source -> true, null);

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    /** Runs a line without its leading slash; words are separated by single spaces. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        CommandSyntaxException[] error = new CommandSyntaxException[1];
        CommandNode<S> end = parse(root, new StringReader(input), source, arguments, error);
        if (end == null) {
            throw error[0] != null ? error[0] : new CommandSyntaxException("Unknown or incomplete command");
        }
        return end.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The node with a command where the line ends, trying the visible children in order; null if none. */
    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments,
                                 CommandSyntaxException[] error) {
        if (!reader.canRead()) {
            return node.getCommand() != null ? node : null;
        }
        if (node != root) {
            reader.skip();
        }
        int start = reader.getCursor();
        if (!reader.canRead() || reader.peek() == ' ') {
            return null;
        }
        // Children are tried in insertion order and the first branch ending on a command wins;
        // Brigadier's own dispatcher lets a matching literal take priority and weighs all matching
        // branches.
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            Map<String, Object> childArguments = new HashMap<>(arguments);
            try {
                if (!child.parse(reader, childArguments) || reader.canRead() && reader.peek() != ' ') {
                    continue;
                }
            } catch (CommandSyntaxException e) {
                if (error[0] == null) {
                    error[0] = e;
                }
                continue;
            }
            CommandNode<S> end = parse(child, reader, source, childArguments, error);
            if (end != null) {
                arguments.putAll(childArguments);
                return end;
            }
        }
        return null;
    }
}
