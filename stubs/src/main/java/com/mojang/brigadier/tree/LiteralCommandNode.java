// Stand-in for Brigadier's LiteralCommandNode: a node matched by its own name.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;

import java.util.Map;
import java.util.function.Predicate;

public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        super(literal, requirement, command);
    }

    public String getLiteral() {
        return getName();
    }

    @Override
    public boolean parse(StringReader reader, Map<String, Object> arguments) {
        // Prefix match only; Brigadier also needs a space or line end after it.
        if (!reader.getString().startsWith(getName(), reader.getCursor())) {
            return false;
        }
        reader.setCursor(reader.getCursor() + getName().length());
        return true;
    }
}
