/*
 * Builds the two screen factories that open a shop's owner menu or buyer menu. Each sends the
 * shop's position as opening data and builds its menu from that same position, so the menu finds
 * the block entity again in the player's level. Choosing which factory to use is left to the
 * caller.
 */
package selneren.menu;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import selneren.block.entity.ShopBlockEntity;

public final class ShopMenuProviders {

    private ShopMenuProviders() {
    }

    /**
     * Does no ownership check of its own; a non-owner given this menu cannot act in it, because
     * OwnerShopMenu checks ownership on every click and validity check.
     */
    public static ExtendedScreenHandlerFactory<class_2338> owner(ShopBlockEntity shopBlockEntity) {
        return new ExtendedScreenHandlerFactory<>() {
            @Override
            public class_2338 getScreenOpeningData(class_3222 serverPlayer) {
                return shopBlockEntity.method_11016();
            }

            @Override
            public class_2561 method_5476() {
                return class_2561.method_43470("Shop Owner");
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                // The menu looks the block entity up again by position rather than using the
                // captured one.
                return new OwnerShopMenu(syncId, playerInventory, shopBlockEntity.method_11016());
            }
        };
    }

    public static ExtendedScreenHandlerFactory<class_2338> buyer(ShopBlockEntity shopBlockEntity) {
        return new ExtendedScreenHandlerFactory<>() {
            @Override
            public class_2338 getScreenOpeningData(class_3222 serverPlayer) {
                return shopBlockEntity.method_11016();
            }

            @Override
            public class_2561 method_5476() {
                return class_2561.method_43470("Shop");
            }

            @Override
            public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                return new BuyerShopMenu(syncId, playerInventory, shopBlockEntity.method_11016());
            }
        };
    }
}
