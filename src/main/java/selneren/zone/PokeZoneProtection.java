/*
 * Stops blocks from being broken or placed inside zones from PokeZoneSavedData by players that
 * PokeZone.isProtectedFor says are protected against. Breaking is checked before it happens and
 * cancelled by returning false. Placing is checked when a block item is used: the code predicts
 * where the block would go and fails the interaction if that spot lies in a protected zone. In
 * both cases the zone name and required tag appear on the action bar.
 */
package selneren.zone;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public class PokeZoneProtection {

    public static void registerBlockBreakProtection() {
        PlayerBlockBreakEvents.BEFORE.register((class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity) -> {
            // The player's own world is checked here; in a client world the break is let through.
            class_1937 playerLevel = player.method_37908();
            if (!(playerLevel instanceof class_3218 serverLevel)) {
                return true;
            }

            PokeZoneSavedData data = PokeZoneSavedData.get(serverLevel);
            // Only the first matching zone is checked, so where zones overlap the earliest added
            // one decides.
            PokeZone zone = data.getZoneAt(pos);

            if (zone == null) {
                return true;
            }

            if (!zone.isProtectedFor(player)) {
                return true;
            }

            sendProtectionMessage(player, zone);
            return false;
        });
    }

    public static void registerBlockPlaceProtection() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // On the client, PASS leaves the decision to the server, which runs this check itself.
            if (world.method_8608()) {
                return class_1269.field_5811;
            }

            class_1799 stack = player.method_5998(hand);
            // Only block items place blocks, so any other item passes untouched.
            if (!(stack.method_7909() instanceof class_1747)) {
                return class_1269.field_5811;
            }

            // The placement context resolves the target spot: the clicked block if it is
            // replaceable, otherwise its neighbour on the hit face.
            class_1750 placeContext = new class_1750(player, hand, stack, hitResult);
            // If the block couldn't be placed there anyway, normal handling continues because
            // there is nothing to block.
            if (!placeContext.method_7716()) {
                return class_1269.field_5811;
            }

            class_2338 placePos = placeContext.method_8037();
            // The cast holds because client worlds have already returned.
            PokeZoneSavedData data = PokeZoneSavedData.get((class_3218) world);
            PokeZone zone = data.getZoneAt(placePos);

            if (zone == null) {
                return class_1269.field_5811;
            }

            if (!zone.isProtectedFor(player)) {
                return class_1269.field_5811;
            }

            sendProtectionMessage(player, zone);
            // FAIL ends the interaction, so the block isn't placed and later callbacks don't run.
            return class_1269.field_5814;
        });
    }

    private static void sendProtectionMessage(class_1657 player, PokeZone zone) {
        player.method_7353(
                class_2561.method_43470(
                        "Zone \"" + zone.getName() + "\" protected. Required tag : \"" + zone.getRequiredTag() + "\"."
                ),
                true
        );
    }
}
