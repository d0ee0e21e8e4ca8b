/*
 * Registers two shop menu types in the static initializer, each an extended handler type whose
 * factory builds the menu from a block position decoded with a shared codec. registerModMenuTypes
 * only logs; calling it triggers class initialization and so the registration. The helper
 * registers each type under the mod namespace and returns it, letting every constant be assigned
 * in one expression.
 */
package selneren.registry;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import selneren.Selneren;
import selneren.menu.BuyerShopMenu;
import selneren.menu.OwnerShopMenu;

public final class ModMenuTypes {
    private static final class_9139<? super class_9129, class_2338> BLOCK_POS_CODEC;
    public static final class_3917<OwnerShopMenu> OWNER_SHOP_MENU;
    public static final class_3917<BuyerShopMenu> BUYER_SHOP_MENU;

    private ModMenuTypes() {
    }

    /**
     * Puts the type into the menu registry under the mod namespace and the given name, and returns
     * what the registry call returns.
     */
    private static <T extends class_1703> class_3917<T> registerModMenu(String name, class_3917<T> menu) {
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_60655(Selneren.MOD_ID, name), menu);
    }

    public static void registerModMenuTypes() {
        Selneren.LOGGER.info("Registering menu types for {}", Selneren.MOD_ID);
    }

    static {
        // This assignment must come before the two registrations below, because both pass
        // BLOCK_POS_CODEC and static initializers run top to bottom; reordering would hand them a
        // null codec.
        BLOCK_POS_CODEC = class_2338.field_48404;
        // The codec carries a block position to the client, and it reaches the menu constructor as
        // the lambda's blockPos argument.
        OWNER_SHOP_MENU = registerModMenu("owner_shop_menu", new ExtendedScreenHandlerType<>((syncId, playerInventory, blockPos) -> {
            return new OwnerShopMenu(syncId, playerInventory, blockPos);
        }, BLOCK_POS_CODEC));
        // Uses the same codec as the owner type, so both menus receive the block position in the
        // same encoded form.
        BUYER_SHOP_MENU = registerModMenu("buyer_shop_menu", new ExtendedScreenHandlerType<>((syncId, playerInventory, blockPos) -> {
            return new BuyerShopMenu(syncId, playerInventory, blockPos);
        }, BLOCK_POS_CODEC));
    }
}
