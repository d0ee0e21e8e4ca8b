// Stand-in for Brigadier's CommandNode: a node of the command tree (a plain one is the root).
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private final String name;
    private final Predicate<S> requirement;
    private Command<S> command;

    public CommandNode(String name, Predicate<S> requirement, Command<S> command) {
        this.name = name;
        this.requirement = requirement;
        this.command = command;
    }

    public String getName() {
        return name;
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    public Command<S> getCommand() {
        return command;
    }

    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /** A child of a name already present is merged into the present one. */
    public void addChild(CommandNode<S> node) {
        CommandNode<S> present = children.get(node.name);
        if (present == null) {
            children.put(node.name, node);
            return;
        }
        if (node.command != null) {
            present.command = node.command;
        }
        for (CommandNode<S> child : node.getChildren()) {
            present.addChild(child);
        }
    }

    /** Reads this node's part of the line, putting any value in arguments; false when it does not match. */
    public boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        return false;
    }
}
