/*
 * Lets the owner of a shop block select one of five offers and change it: set its item from the
 * held stack, toggle it, clear it, restock it, and step its quantity and price. The constructor
 * resolves the block entity at the position and, for a class_3222 owner, claims pending
 * CobbleDollars for that player. The selected index lives in selectedOfferIndex and is exposed
 * through ownerData, which is registered with the menu, so selection clicks and every later action
 * agree on the slot. Each click and each validity check requires the player to still own the shop.
 */
package selneren.menu;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3913;

import selneren.block.entity.ShopBlockEntity;
import selneren.registry.ModMenuTypes;
import selneren.shop.ShopOffer;

public class OwnerShopMenu extends class_1703 {

    /**
     * Ids 0 to 4 select an offer slot and are also the bounds that keep selectedOfferIndex in
     * range.
     */
    public static final int SELECT_0 = 0;
    public static final int SELECT_4 = 4;

    public static final int SET_ITEM_FROM_HAND = 10;
    public static final int TOGGLE_ENABLED = 11;
    public static final int CLEAR_OFFER = 12;
    public static final int RESTOCK_FROM_HAND = 13;
    public static final int APPLY_TEXT_VALUES = 14;

    /**
     * Action ids are grouped: the 10s act on the offer, the 20s step quantity, the 30s step price
     * by 1, 10 and 100.
     */
    public static final int QUANTITY_MINUS = 20;
    public static final int QUANTITY_PLUS = 21;

    public static final int PRICE_MINUS_1 = 30;
    public static final int PRICE_PLUS_1 = 31;
    public static final int PRICE_MINUS_10 = 32;
    public static final int PRICE_PLUS_10 = 33;
    public static final int PRICE_MINUS_100 = 34;
    public static final int PRICE_PLUS_100 = 35;

    private final class_2338 blockPos;
    private final ShopBlockEntity shopBlockEntity;
    private final class_3913 ownerData;

    /**
     * Starts at 0; changed only by a selection click or through ownerData, both within 0 to 4.
     */
    private int selectedOfferIndex;

    public OwnerShopMenu(int containerId, class_1661 playerInventory, class_2338 blockPos) {
        super(ModMenuTypes.OWNER_SHOP_MENU, containerId);

        this.blockPos = blockPos;

        if (playerInventory.field_7546.method_37908().method_8321(blockPos) instanceof ShopBlockEntity shop) {
            this.shopBlockEntity = shop;
        } else {
            this.shopBlockEntity = null;
        }

        // Runs only for a class_3222 player who owns the shop; anyone else skips the claim. It
        // runs each time this menu is built.
        if (this.shopBlockEntity != null
                && playerInventory.field_7546 instanceof class_3222 serverPlayer
                && this.shopBlockEntity.isOwner(serverPlayer.method_5667())) {
            this.shopBlockEntity.claimPendingCobbleDollars(serverPlayer);
        }

        this.ownerData = new class_3913() {
            @Override
            public int method_17390(int index) {
                // Only index 0 carries data; any other index reads 0.
                return index == 0 ? selectedOfferIndex : 0;
            }

            @Override
            public void method_17391(int index, int value) {
                if (index == 0) {
                    // Clamps into 0 to 4: 7 becomes 4 and -2 becomes 0.
                    selectedOfferIndex = Math.max(SELECT_0, Math.min(SELECT_4, value));
                }
            }

            @Override
            public int method_17389() {
                return 1;
            }
        };

        this.method_17360(this.ownerData);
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

    /**
     * Throws instead of returning null when no shop was found; getSelectedOffer inherits this.
     */
    public ShopOffer getOffer(int index) {
        if (shopBlockEntity == null) {
            throw new IllegalStateException("ShopBlockEntity is missing.");
        }

        return shopBlockEntity.getOffer(index);
    }

    public int getSelectedOfferIndex() {
        return selectedOfferIndex;
    }

    public ShopOffer getSelectedOffer() {
        return getOffer(selectedOfferIndex);
    }

    public boolean isOwner(class_1657 player) {
        return shopBlockEntity != null && shopBlockEntity.isOwner(player.method_5667());
    }

    public boolean method_7604(class_1657 player, int id) {
        // Ownership is checked on each click, so actions stop as soon as the player no longer owns
        // the shop.
        if (shopBlockEntity == null || !isOwner(player)) {
            return false;
        }

        // The range is already checked, so the id is stored as the index without clamping; id 3
        // selects slot 3.
        if (id >= SELECT_0 && id <= SELECT_4) {
            selectedOfferIndex = id;
            this.method_7623();
            return true;
        }

        switch (id) {
            case SET_ITEM_FROM_HAND -> {
                class_1799 heldStack = player.method_6047();

                // An empty hand changes nothing, but the click still returns true.
                if (!heldStack.method_7960()) {
                    shopBlockEntity.selectOfferItemFromStack(selectedOfferIndex, heldStack);
                    this.method_7623();
                }

                return true;
            }
            case TOGGLE_ENABLED -> {
                shopBlockEntity.toggleOfferEnabled(selectedOfferIndex);
                this.method_7623();
                return true;
            }
            case CLEAR_OFFER -> {
                shopBlockEntity.clearOfferAndRefund(selectedOfferIndex, player);
                this.method_7623();
                return true;
            }
            case RESTOCK_FROM_HAND -> {
                shopBlockEntity.restockFromPlayerHand(player, selectedOfferIndex);
                this.method_7623();
                return true;
            }
            case QUANTITY_MINUS -> {
                // The raw step is passed on; this menu applies no limit of its own to quantity or
                // price.
                shopBlockEntity.adjustOfferQuantity(selectedOfferIndex, -1);
                this.method_7623();
                return true;
            }
            case QUANTITY_PLUS -> {
                shopBlockEntity.adjustOfferQuantity(selectedOfferIndex, 1);
                this.method_7623();
                return true;
            }
            case PRICE_MINUS_1 -> {
                shopBlockEntity.adjustOfferPrice(selectedOfferIndex, -1);
                this.method_7623();
                return true;
            }
            case PRICE_PLUS_1 -> {
                shopBlockEntity.adjustOfferPrice(selectedOfferIndex, 1);
                this.method_7623();
                return true;
            }
            case PRICE_MINUS_10 -> {
                shopBlockEntity.adjustOfferPrice(selectedOfferIndex, -10);
                this.method_7623();
                return true;
            }
            case PRICE_PLUS_10 -> {
                shopBlockEntity.adjustOfferPrice(selectedOfferIndex, 10);
                this.method_7623();
                return true;
            }
            case PRICE_MINUS_100 -> {
                shopBlockEntity.adjustOfferPrice(selectedOfferIndex, -100);
                this.method_7623();
                return true;
            }
            case PRICE_PLUS_100 -> {
                shopBlockEntity.adjustOfferPrice(selectedOfferIndex, 100);
                this.method_7623();
                return true;
            }
        }

        // Ids with no case above return false and change nothing.
        return false;
    }

    /**
     * Shift-click quick move is not supported for the shop GUI.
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

        if (player.method_37908().method_8321(blockPos) != shopBlockEntity) {
            return false;
        }

        // Unlike the buyer menu, validity also needs ownership, so the menu stops being valid for
        // a player who no longer owns the shop.
        if (!isOwner(player)) {
            return false;
        }

        // Same centre-distance limit as the buyer menu: the result for the block centre must be at
        // most 64.0.
        return player.method_5649(
                blockPos.method_10263() + 0.5D,
                blockPos.method_10264() + 0.5D,
                blockPos.method_10260() + 0.5D
        ) <= 64.0D;
    }
}
