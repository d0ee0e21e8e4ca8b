/*
 * Lets a player who is not the shop's owner buy from one of five offers of the shop block at a
 * given position. The constructor looks up the block entity there; if it is not a ShopBlockEntity,
 * offers read as empty, every click fails and the menu reports itself invalid. Button ids 0 to 4
 * pick the offer index passed to tryBuy, and any failure is turned into a message for the player.
 */
package selneren.menu;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

import selneren.block.entity.ShopBlockEntity;
import selneren.registry.ModMenuTypes;
import selneren.shop.ShopOffer;

public class BuyerShopMenu extends class_1703 {

    public static final int BUY_0 = 0;
    public static final int BUY_4 = 4;

    private final class_2338 blockPos;
    private final ShopBlockEntity shopBlockEntity;

    public BuyerShopMenu(int containerId, class_1661 playerInventory, class_2338 blockPos) {
        super(ModMenuTypes.BUYER_SHOP_MENU, containerId);

        this.blockPos = blockPos;

        // Anything else at the position, or nothing, leaves shopBlockEntity null.
        if (playerInventory.field_7546.method_37908().method_8321(blockPos) instanceof ShopBlockEntity shop) {
            this.shopBlockEntity = shop;
        } else {
            this.shopBlockEntity = null;
        }
    }

    public class_2338 getBlockPos() {
        return blockPos;
    }

    public ShopBlockEntity getShopBlockEntity() {
        return shopBlockEntity;
    }

    public List<ShopOffer> getOffers() {
        return shopBlockEntity != null ? shopBlockEntity.getOffers() : List.of();
    }

    public ShopOffer getOffer(int index) {
        if (shopBlockEntity == null) {
            throw new IllegalStateException("ShopBlockEntity is missing.");
        }

        return shopBlockEntity.getOffer(index);
    }

    public boolean method_7604(class_1657 player, int id) {
        if (shopBlockEntity == null) {
            return false;
        }

        // Out-of-range ids are rejected before the shop is touched; for example id 5 returns
        // false.
        if (id < BUY_0 || id > BUY_4) {
            return false;
        }

        // The owner cannot buy from their own shop; this is refused without a message.
        if (shopBlockEntity.isOwner(player.method_5667())) {
            return false;
        }

        ShopBlockEntity.PurchaseResult result = shopBlockEntity.tryBuy(player, id);

        if (result == ShopBlockEntity.PurchaseResult.SUCCESS) {
            this.method_7623();
            return true;
        }

        // Each failure message is sent with the true flag; no menu state changes on failure.
        player.method_7353(getFailureMessage(result), true);
        return false;
    }

    /**
     * Shift-click quick move is not supported.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int i) {
        return class_1799.field_8037;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        if (shopBlockEntity == null || shopBlockEntity.method_11015()) {
            return false;
        }

        // Identity check: if the block entity at the position was replaced, this menu stops being
        // valid.
        if (player.method_37908().method_8321(blockPos) != shopBlockEntity) {
            return false;
        }

        // Measured to the block centre: for a block at (10, 64, -3) that is (10.5, 64.5, -2.5),
        // and the result must be at most 64.0.
        return player.method_5649(
                blockPos.method_10263() + 0.5D,
                blockPos.method_10264() + 0.5D,
                blockPos.method_10260() + 0.5D
        ) <= 64.0D;
    }

    private static class_2561 getFailureMessage(ShopBlockEntity.PurchaseResult result) {
        return switch (result) {
            case OFFER_EMPTY -> class_2561.method_43470("This offer is empty.");
            case OFFER_DISABLED -> class_2561.method_43470("This offer is disabled.");
            case OUT_OF_STOCK -> class_2561.method_43470("This offer is out of stock.");
            case ECONOMY_UNAVAILABLE -> class_2561.method_43470("CobbleDollars is unavailable.");
            case NOT_ENOUGH_COBBLEDOLLARS -> class_2561.method_43470("Not enough CobbleDollars.");
            // Any result without its own case gets the generic text.
            default -> class_2561.method_43470("Purchase failed.");
        };
    }
}
