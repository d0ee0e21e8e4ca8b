/*
 * Hooks the server-side block break event so that only a shop's owner or a player with permission
 * level 2 can break either half of a shop block. Returning true lets the break go ahead; returning
 * false cancels it and tells the player why on the action bar. Ownership is read from the block
 * entity on the lower half, so both halves go through one owner check.
 */
package selneren.shop;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

import selneren.block.ShopBlock;
import selneren.block.entity.ShopBlockEntity;

public final class ShopProtection {

    private ShopProtection() {
    }

    public static void registerBlockBreakProtection() {
        PlayerBlockBreakEvents.BEFORE.register(
                (world, player, pos, state, blockEntity) -> {
                    // Calls on the client side are let through, because the decision is made on
                    // the server.
                    if (!(world instanceof class_3218 serverLevel)) {
                        return true;
                    }

                    if (!(state.method_26204() instanceof ShopBlock)) {
                        return true;
                    }

                    if (player.method_5687(2)) {
                        return true;
                    }

                    // A hit on the upper half is redirected one block down, to the lower half that
                    // carries the block entity.
                    class_2338 mainPos = state.method_11654(ShopBlock.HALF) == class_2756.field_12607
                            ? pos
                            : pos.method_10074();

                    class_2586 mainBlockEntity = serverLevel.method_8321(mainPos);
                    // A shop without its block entity has no owner to check, so the break is
                    // allowed.
                    if (!(mainBlockEntity instanceof ShopBlockEntity shopBlockEntity)) {
                        return true;
                    }

                    if (shopBlockEntity.isOwner(player.method_5667())) {
                        return true;
                    }

                    sendProtectionMessage(player);
                    return false;
                }
        );
    }

    private static void sendProtectionMessage(class_1657 player) {
        // The true flag shows the text on the action bar instead of in chat.
        player.method_7353(
                class_2561.method_43470("Only the shop owner can destroy this shop."),
                true
        );
    }
}
