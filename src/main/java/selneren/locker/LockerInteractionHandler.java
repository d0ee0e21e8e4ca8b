/*
 * Right-clicking a chest with the locker key in the main hand toggles its lock on the server. An
 * unlocked chest is locked to the key's id, and a chest locked by the same key is unlocked if the
 * saved data gives the player access. Other clicks pass on to normal handling, while every outcome
 * that reaches the chest logic consumes the click.
 */
package selneren.locker;

import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_3218;

import selneren.item.ModItems;

public final class LockerInteractionHandler {
    private LockerInteractionHandler() {}

    public static void registerLockerInteraction() {
        UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> {
            if (!(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            // Off-hand clicks are ignored, so one click is not handled twice.
            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }

            class_1799 stack = player.method_5998(hand);
            if (!stack.method_31574(ModItems.LOCKER_KEY)) {
                return class_1269.field_5811;
            }

            class_2338 pos = hitResult.method_17777();
            class_2595 chest = LockerChestHelper.getChest(level, pos);

            if (chest == null) {
                return class_1269.field_5811;
            }

            UUID playerUuid = player.method_5667();
            // A key without an id gets a fresh random UUID written onto the stack here, before the
            // chest is checked.
            String keyId = LockerKeyData.ensureKeyId(stack);

            String chestKeyId = LockerChestHelper.getEffectiveKeyId(level, pos);
            LockerSavedData lockerData = LockerSavedData.get(serverLevel);

            if (chestKeyId == null) {
                // Registers the key with this player only if the saved data has no entry for it
                // yet, then writes the id onto both chest halves.
                lockerData.createKeyIfAbsent(keyId, playerUuid);
                LockerChestHelper.setKeyIdOnWholeChest(level, pos, keyId);
                player.method_43496(class_2561.method_43470("Chest locked successfully."));
                return class_1269.field_5812;
            }

            if (!chestKeyId.equals(keyId)) {
                player.method_43496(class_2561.method_43470("This key doesn't work on this chest."));
                return class_1269.field_5812;
            }

            if (!lockerData.canAccess(chestKeyId, playerUuid)) {
                player.method_43496(class_2561.method_43470("You don't have access to this chest."));
                return class_1269.field_5812;
            }

            LockerChestHelper.clearKeyIdOnWholeChest(level, pos);
            player.method_43496(class_2561.method_43470("Chest unlocked."));
            return class_1269.field_5812;
        });
    }
}
