// Stand-in for Minecraft 1.21.1's BlockPosArgumentType (intermediary class_2262): three whole numbers.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 implements ArgumentType<class_2338> {
    public static class_2262 method_9698() {
        return new class_2262();
    }

    @Override
    public class_2338 parse(StringReader reader) throws CommandSyntaxException {
        // Only three plain integers split by single spaces are read here, while the game's
        // argument also takes ~ relative and ^ local coordinates.
        int x = reader.readInt();
        skipSpace(reader);
        int y = reader.readInt();
        skipSpace(reader);
        return new class_2338(x, y, reader.readInt());
    }

    private static void skipSpace(StringReader reader) throws CommandSyntaxException {
        if (!reader.canRead() || reader.peek() != ' ') {
            throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
        }
        reader.skip();
    }

    public static class_2338 method_9696(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_2338 pos = context.getArgument(name, class_2338.class);
        class_3218 world = context.getSource().method_9225();
        if (pos.method_10264() < world.method_31607() || pos.method_10264() >= world.method_31600()) {
            throw new CommandSyntaxException("That position is out of this world!");
        }
        return pos;
    }
}
