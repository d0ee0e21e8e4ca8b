/*
 * Registers /unlockchest, which takes a block position and removes the lock from the chest there
 * and from its other half, reporting either failure as an error and success as feedback.
 */
package selneren.locker;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3218;

public final class LockerAdminCommand {
    private LockerAdminCommand() {}

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Only sources with permission level 2 or higher can run it; the single position argument
        // leads to unlockChest.
        dispatcher.register(
                class_2170.method_9247("unlockchest")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("pos", class_2262.method_9698())
                                .executes(LockerAdminCommand::unlockChest)
                        )
        );
    }

    private static int unlockChest(CommandContext<class_2168> context) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3218 level = source.method_9225();
        // The position is resolved as a loaded block position; an unloaded or invalid one throws a
        // syntax exception that brigadier reports to the sender.
        class_2338 chestPos = class_2262.method_9696(context, "pos");

        class_2595 chest = LockerChestHelper.getChest(level, chestPos);
        if (chest == null) {
            source.method_9213(class_2561.method_43470("Chest not found at this position."));
            return 0;
        }

        // The effective id also covers a double chest where only the partner half carries the key.
        String keyId = LockerChestHelper.getEffectiveKeyId(level, chestPos);
        if (keyId == null) {
            source.method_9213(class_2561.method_43470("This chest isn't locked."));
            return 0;
        }

        LockerChestHelper.clearKeyIdOnWholeChest(level, chestPos);

        source.method_9226(
                () -> class_2561.method_43470("Chest unlocked successfully."),
                true
        );

        // The result count is 1 on success and 0 on either failure.
        return 1;
    }
}
