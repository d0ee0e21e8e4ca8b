/*
 * Right-clicking another player with the locker key in the main hand lets the key's owner toggle
 * that player's access: a player who can already use the key loses that access, and anyone else
 * gains it. The exchange runs only on the server between two server players. It registers the key
 * for the user if the saved data has no entry for it yet and messages both sides. A five-tick item
 * cooldown set after each attempt blocks the next toggle until it ends.
 */
package selneren.locker;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import selneren.item.ModItems;

public final class LockerPlayerShareHandler {
    private LockerPlayerShareHandler() {}

    public static void registerLockerPlayerShare() {
        UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
            if (!(level instanceof class_3218 serverLevel)) {
                return class_1269.field_5811;
            }

            if (hand != class_1268.field_5808) {
                return class_1269.field_5811;
            }

            if (!(player instanceof class_3222 ownerPlayer)) {
                return class_1269.field_5811;
            }

            if (!(entity instanceof class_3222 targetPlayer)) {
                return class_1269.field_5811;
            }

            class_1799 stack = ownerPlayer.method_5998(hand);
            if (!stack.method_31574(ModItems.LOCKER_KEY)) {
                return class_1269.field_5811;
            }

            // Empêche la redistribution si la clé est déjà en cooldown
            if (ownerPlayer.method_7357().method_7904(ModItems.LOCKER_KEY)) {
                // The click is still consumed while the cooldown runs, so no other entity
                // interaction happens either.
                return class_1269.field_5812;
            }

            if (ownerPlayer.method_5667().equals(targetPlayer.method_5667())) {
                ownerPlayer.method_43496(class_2561.method_43470("You're already the owner of the key..."));
                return class_1269.field_5812;
            }

            String keyId = LockerKeyData.ensureKeyId(stack);
            LockerSavedData lockerData = LockerSavedData.get(serverLevel);

            // A key with no saved entry is claimed by whoever first shares it, so the ownership
            // check below passes for that player.
            lockerData.createKeyIfAbsent(keyId, ownerPlayer.method_5667());

            // A holder who is not the registered owner, for example someone handed the stack,
            // cannot change access.
            if (!lockerData.isOwner(keyId, ownerPlayer.method_5667())) {
                ownerPlayer.method_43496(class_2561.method_43470("You're not the owner of this key."));
                return class_1269.field_5812;
            }

            // A target the saved data already lets use the key is revoked instead of granted, so
            // repeated clicks alternate between the two.
            if (lockerData.canAccess(keyId, targetPlayer.method_5667())) {
                boolean removed = lockerData.removeAllowedPlayer(keyId, ownerPlayer.method_5667(), targetPlayer.method_5667());

                if (removed) {
                    ownerPlayer.method_43496(
                            class_2561.method_43470(targetPlayer.method_5477().getString() + " do not have access to this key anymore")
                    );
                    targetPlayer.method_43496(
                            class_2561.method_43470("Your access to " + ownerPlayer.method_5477().getString() + " key has been revoked.")
                    );
                } else {
                    // The saved data reported no change, so only the owner is told and the target
                    // gets no message.
                    ownerPlayer.method_43496(class_2561.method_43470("Failed to remove access. Please try again."));
                }

                ownerPlayer.method_7357().method_7906(ModItems.LOCKER_KEY, 5);
                return class_1269.field_5812;
            }

            // Granting passes the same owner UUID that the saved data just confirmed.
            boolean added = lockerData.addAllowedPlayer(keyId, ownerPlayer.method_5667(), targetPlayer.method_5667());

            if (added) {
                ownerPlayer.method_43496(
                        class_2561.method_43470(targetPlayer.method_5477().getString() + " have now access to this key.")
                );
                targetPlayer.method_43496(
                        class_2561.method_43470(ownerPlayer.method_5477().getString() + " grant you access to a key.")
                );
            } else {
                ownerPlayer.method_43496(class_2561.method_43470("Failed to grant access. Please try again."));
            }

            // The cooldown is 5 ticks, a quarter second at 20 ticks per second. It is set after a
            // grant attempt here and after a revoke attempt above.
            ownerPlayer.method_7357().method_7906(ModItems.LOCKER_KEY, 5);
            return class_1269.field_5812;
        });
    }
}
