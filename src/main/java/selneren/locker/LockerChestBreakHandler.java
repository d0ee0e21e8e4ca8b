/*
 * Stops a player from breaking a locked chest unless the locker saved data grants them access to
 * its key; unlocked chests, non-chest blocks and client-side calls let the break go ahead.
 */
package selneren.locker;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3218;

public final class LockerChestBreakHandler {
    private LockerChestBreakHandler() {}

    public static void registerLockerBreakHandler() {
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // Only the server decides; the client is let through here.
            if (!(level instanceof class_3218 serverLevel)) {
                return true;
            }

            class_2595 chest = LockerChestHelper.getChest(level, pos);
            if (chest == null) {
                return true;
            }

            String keyId = LockerChestHelper.getEffectiveKeyId(level, pos);
            if (keyId == null) {
                return true;
            }

            if (!LockerChestHelper.canPlayerAccess(level, pos, player.method_5667())) {
                player.method_43496(class_2561.method_43470("This chest is locked by another player. You can't break it."));
                // Returning false cancels the break, and the player gets a chat message.
                return false;
            }

            return true;
        });
    }

    private record PendingBreakKey(String dimensionId, class_2338 pos, UUID playerUuid) {}
}
