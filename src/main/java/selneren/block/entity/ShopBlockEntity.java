/*
 * Keeps the state of one player shop block: an owner, a display name, five offer slots and a
 * CobbleDollars balance still owed to the owner. Owners set up and stock slots through the
 * index-based methods. Buyers go through tryBuy, which withdraws the price through
 * CobbleDollarsBridge, hands out items in stack-sized batches, removes the stock and credits the
 * owner. Most state-changing methods end in method_5431, which is overridden here to also run
 * syncToClient on a server level. method_11007 and method_11014 write and read the same keys, with
 * each offer tagged by its slot number.
 */
package selneren.block.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7225;

import selneren.registry.ModBlockEntities;
import selneren.shop.ShopOffer;
import selneren.shop.economy.CobbleDollarsBridge;

public class ShopBlockEntity extends class_2586 {
    /**
     * Fixed slot count. The constructor and method_11014 both fill offers to exactly this many,
     * and isValidOfferIndex checks against this constant rather than offers.size().
     */
    public static final int MAX_OFFERS = 5;

    private UUID ownerUuid;
    private String customName = "";
    private final List<ShopOffer> offers = new ArrayList<>();
    /**
     * Money earned while the owner could not be paid directly. creditOwner adds to it, and only a
     * successful claimPendingCobbleDollars resets it to zero.
     */
    private int pendingCobbleDollars;

    public ShopBlockEntity(class_2338 pos, class_2680 blockState) {
        super(ModBlockEntities.SHOP_BLOCK_ENTITY, pos, blockState);

        // Pre-fills every slot with an empty ShopOffer, so index lookups within range always find
        // an element.
        for (int i = 0; i < MAX_OFFERS; i++) {
            offers.add(new ShopOffer());
        }
    }

    public UUID getOwnerUuid() {
        return ownerUuid;
    }

    public void setOwnerUuid(UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
        method_5431();
    }

    public boolean hasOwner() {
        return ownerUuid != null;
    }

    public boolean isOwner(UUID playerUuid) {
        return ownerUuid != null && ownerUuid.equals(playerUuid);
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        // Null is stored as an empty string, so method_11007 always has a name to write.
        this.customName = customName == null ? "" : customName;
        method_5431();
    }

    public List<ShopOffer> getOffers() {
        // Returns the live list itself. Changes made through it skip method_5431 unless the caller
        // follows up with markShopDirty.
        return offers;
    }

    public ShopOffer getOffer(int index) {
        // Unlike the other index methods, this one throws instead of returning a default value.
        if (index < 0 || index >= offers.size()) {
            throw new IndexOutOfBoundsException("Invalid shop offer index: " + index);
        }
        return offers.get(index);
    }

    /**
     * For callers that changed an offer reached through getOffers or getOffer directly.
     */
    public void markShopDirty() {
        method_5431();
    }

    public int getPendingCobbleDollars() {
        return pendingCobbleDollars;
    }

    @Override
    public void method_5431() {
        // Runs the base behaviour first, then syncToClient, so every change marked here is also
        // pushed out from a server level.
        super.method_5431();
        syncToClient();
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);

        // The key is left out when there is no owner; method_11014 checks for it and restores
        // null.
        if (ownerUuid != null) {
            tag.method_25927("OwnerUuid", ownerUuid);
        }

        tag.method_10582("CustomName", customName);
        tag.method_10569("PendingCobbleDollars", pendingCobbleDollars);

        class_2499 offersTag = new class_2499();

        for (int i = 0; i < offers.size(); i++) {
            class_2487 offerTag = new class_2487();
            ShopOffer offer = offers.get(i);

            // The slot index is saved explicitly, so loading can put each offer back in its own
            // slot and skip entries that are out of range.
            offerTag.method_10569("Slot", i);
            offerTag.method_10569("ItemCountPerPurchase", offer.getItemCountPerPurchase());
            offerTag.method_10569("Price", offer.getPrice());
            offerTag.method_10569("StockCount", offer.getStockCount());
            offerTag.method_10556("Enabled", offer.isEnabled());

            // The item is written only for a non-empty template; slots without it load with
            // whatever a fresh ShopOffer holds.
            if (!offer.getItemTemplate().method_7960()) {
                offerTag.method_10566("Item", offer.getItemTemplate().method_57358(registries));
            }

            offersTag.add(offerTag);
        }

        tag.method_10566("Offers", offersTag);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);

        ownerUuid = tag.method_25928("OwnerUuid") ? tag.method_25926("OwnerUuid") : null;
        customName = tag.method_10558("CustomName");
        // A negative saved balance is clamped to 0.
        pendingCobbleDollars = Math.max(0, tag.method_10550("PendingCobbleDollars"));

        // All slots are rebuilt fresh, so any slot missing from the tag loads empty instead of
        // keeping earlier values.
        offers.clear();

        for (int i = 0; i < MAX_OFFERS; i++) {
            offers.add(new ShopOffer());
        }

        // 10 is the NBT compound tag type
        class_2499 offersTag = tag.method_10554("Offers", 10);

        for (int i = 0; i < offersTag.size(); i++) {
            class_2487 offerTag = offersTag.method_10602(i);
            int slot = offerTag.method_10550("Slot");

            // Entries outside 0..4 are ignored. If two entries share a slot, the later one
            // overwrites the numbers, but it replaces the item only if it carries one.
            if (slot < 0 || slot >= MAX_OFFERS) {
                continue;
            }

            ShopOffer offer = offers.get(slot);

            if (offerTag.method_10573("Item", 10)) {
                offer.setItemTemplate(class_1799.method_57359(registries, offerTag.method_10562("Item")));
            }

            offer.setItemCountPerPurchase(offerTag.method_10550("ItemCountPerPurchase"));
            offer.setPrice(offerTag.method_10550("Price"));
            offer.setStockCount(offerTag.method_10550("StockCount"));
            offer.setEnabled(offerTag.method_10577("Enabled"));
        }
    }

    public boolean isValidOfferIndex(int index) {
        return index >= 0 && index < MAX_OFFERS;
    }

    public boolean hasConfiguredOffer(int index) {
        if (!isValidOfferIndex(index)) {
            return false;
        }

        return offers.get(index).isConfigured();
    }

    /**
     * Leaves the stock count untouched, so existing stock stays attached to whatever item is set
     * here.
     */
    public void updateOffer(int index, class_1799 itemTemplate, int itemCountPerPurchase, int price, boolean enabled) {
        if (!isValidOfferIndex(index)) {
            return;
        }

        ShopOffer offer = offers.get(index);
        offer.setItemTemplate(itemTemplate);
        offer.setItemCountPerPurchase(itemCountPerPurchase);
        offer.setPrice(price);
        offer.setEnabled(enabled);

        method_5431();
    }

    /**
     * Changes only the amount and the price; the item, stock and enabled flag stay as they are.
     */
    public void applyOfferValues(int index, int itemCountPerPurchase, int price) {
        if (!isValidOfferIndex(index)) {
            return;
        }

        ShopOffer offer = offers.get(index);
        offer.setItemCountPerPurchase(itemCountPerPurchase);
        offer.setPrice(price);
        method_5431();
    }

    public void clearOffer(int index) {
        if (!isValidOfferIndex(index)) {
            return;
        }

        // The slot's stock is discarded without being handed back; clearOfferAndRefund is the
        // variant that returns it.
        offers.set(index, new ShopOffer());
        method_5431();
    }

    public boolean clearOfferAndRefund(int index, class_1657 player) {
        if (!isValidOfferIndex(index) || player == null) {
            return false;
        }

        ShopOffer offer = offers.get(index);

        // With no item and no stock there is nothing to return, so this falls back to a plain
        // clear.
        if (offer.getItemTemplate().method_7960() && offer.getStockCount() <= 0) {
            clearOffer(index);
            return true;
        }

        // The stock goes into the player's inventory in stack-sized batches before the slot is
        // reset.
        giveItemTemplateAmountToPlayer(player, offer.getItemTemplate(), offer.getStockCount());
        offers.set(index, new ShopOffer());
        method_5431();
        return true;
    }

    public int getAvailableStock(int index) {
        if (!isValidOfferIndex(index)) {
            return 0;
        }

        return offers.get(index).getStockCount();
    }

    public void addStock(int index, int amount) {
        // Zero and negative amounts are ignored and the block is not marked.
        if (!isValidOfferIndex(index) || amount <= 0) {
            return;
        }

        offers.get(index).addStock(amount);
        method_5431();
    }

    public boolean canBuy(int index) {
        if (!isValidOfferIndex(index)) {
            return false;
        }

        return offers.get(index).canBuy();
    }

    public boolean consumeStockForPurchase(int index) {
        if (!isValidOfferIndex(index)) {
            return false;
        }

        ShopOffer offer = offers.get(index);
        // Removes one purchase's worth of stock. The block is marked only when
        // ShopOffer.removeStock reports that the removal happened.
        boolean removed = offer.removeStock(offer.getItemCountPerPurchase());

        if (removed) {
            method_5431();
        }

        return removed;
    }

    public int getPurchaseCount(int index) {
        return isValidOfferIndex(index) ? offers.get(index).getItemCountPerPurchase() : 0;
    }

    public int getPrice(int index) {
        return isValidOfferIndex(index) ? offers.get(index).getPrice() : 0;
    }

    public boolean isOfferEnabled(int index) {
        return isValidOfferIndex(index) && offers.get(index).isEnabled();
    }

    public void selectOfferItemFromStack(int index, class_1799 stack) {
        if (!isValidOfferIndex(index) || stack == null || stack.method_7960()) {
            return;
        }

        ShopOffer offer = offers.get(index);
        // Stock left in the slot belongs to its item, so another item is refused until it is cleared.
        if (offer.getStockCount() > 0 && !class_1799.method_31577(stack, offer.getItemTemplate())) {
            return;
        }
        offer.setItemTemplate(stack);
        // With no stock in the slot, a newly chosen item starts disabled.
        if (offer.getStockCount() == 0) {
            offer.setEnabled(false);
        }
        method_5431();
    }

    public void toggleOfferEnabled(int index) {
        if (!isValidOfferIndex(index)) {
            return;
        }

        ShopOffer offer = offers.get(index);
        offer.setEnabled(!offer.isEnabled());
        method_5431();
    }

    public void adjustOfferQuantity(int index, int delta) {
        if (!isValidOfferIndex(index)) {
            return;
        }

        ShopOffer offer = offers.get(index);
        // No clamping happens here; any limits on the amount come from
        // ShopOffer.setItemCountPerPurchase.
        offer.setItemCountPerPurchase(offer.getItemCountPerPurchase() + delta);
        method_5431();
    }

    public void adjustOfferPrice(int index, int delta) {
        if (!isValidOfferIndex(index)) {
            return;
        }

        ShopOffer offer = offers.get(index);
        // Likewise, any lower bound on the price is left to ShopOffer.setPrice.
        offer.setPrice(offer.getPrice() + delta);
        method_5431();
    }

    /**
     * Moves the whole held stack into stock. For example, 40 matching items in hand add 40 to
     * stock and shrink the hand stack by 40.
     */
    public boolean restockFromPlayerHand(class_1657 player, int index) {
        if (!isValidOfferIndex(index) || player == null) {
            return false;
        }

        ShopOffer offer = offers.get(index);
        class_1799 handStack = player.method_6047();

        if (handStack.method_7960() || offer.getItemTemplate().method_7960()) {
            return false;
        }

        // Uses the same method_31577 match as selectOfferItemFromStack, so only stacks that match
        // the template can be added.
        if (!class_1799.method_31577(handStack, offer.getItemTemplate())) {
            return false;
        }

        int amount = handStack.method_7947();

        if (amount <= 0) {
            return false;
        }

        offer.addStock(amount);
        handStack.method_7934(amount);
        method_5431();
        return true;
    }

    /**
     * The checks are ordered so that the price is withdrawn only after the offer, the stock and
     * the economy have all been confirmed; only the SUCCESS path changes any state.
     */
    public PurchaseResult tryBuy(class_1657 player, int index) {
        if (!isValidOfferIndex(index)) {
            return PurchaseResult.INVALID_OFFER;
        }

        if (!(player instanceof class_3222 serverPlayer)) {
            return PurchaseResult.NOT_SERVER_PLAYER;
        }

        ShopOffer offer = offers.get(index);

        if (offer.getItemTemplate().method_7960()) {
            return PurchaseResult.OFFER_EMPTY;
        }

        if (!offer.isEnabled()) {
            return PurchaseResult.OFFER_DISABLED;
        }

        // Stock must cover a full purchase. For example, stock 3 with 4 items per purchase returns
        // OUT_OF_STOCK.
        if (offer.getStockCount() < offer.getItemCountPerPurchase()) {
            return PurchaseResult.OUT_OF_STOCK;
        }

        if (!CobbleDollarsBridge.isAvailable()) {
            return PurchaseResult.ECONOMY_UNAVAILABLE;
        }

        int price = offer.getPrice();

        // If the withdrawal fails, the method returns before any item is created or any stock is
        // removed.
        if (!CobbleDollarsBridge.withdraw(serverPlayer, price)) {
            return PurchaseResult.NOT_ENOUGH_COBBLEDOLLARS;
        }

        int remaining = offer.getItemCountPerPurchase();
        class_1799 template = offer.getItemTemplate();
        // Math.max keeps the batch size at 1 or more, so the loop below always makes progress.
        int maxStackSize = Math.max(1, template.method_7914());

        // Splits the purchase into stack-sized pieces. For example, 100 items with a max stack of
        // 64 give one batch of 64, then one of 36.
        while (remaining > 0) {
            int batchSize = Math.min(maxStackSize, remaining);
            class_1799 stackToGive = template.method_7972();
            stackToGive.method_7939(batchSize);

            // Whatever method_7394 refuses is passed to method_7328 instead of being lost.
            if (!serverPlayer.method_31548().method_7394(stackToGive)) {
                serverPlayer.method_7328(stackToGive, false);
            }

            remaining -= batchSize;
        }

        // The return value is not checked, because the stock check above already guaranteed enough
        // stock.
        offer.removeStock(offer.getItemCountPerPurchase());
        // The owner is credited only after the items have been handed out.
        creditOwner(price);
        method_5431();
        return PurchaseResult.SUCCESS;
    }

    public void claimPendingCobbleDollars(class_3222 ownerPlayer) {
        // Only the owner can claim the balance.
        if (ownerPlayer == null || !isOwner(ownerPlayer.method_5667())) {
            return;
        }

        if (pendingCobbleDollars <= 0) {
            return;
        }

        // The balance is cleared only when the deposit succeeds; otherwise it stays for a later
        // try.
        if (CobbleDollarsBridge.deposit(ownerPlayer, pendingCobbleDollars)) {
            pendingCobbleDollars = 0;
            method_5431();
        }
    }

    public void refundAllStockToOwner() {
        // Does nothing without a level, or when field_11863.method_8608() is true.
        if (field_11863 == null || field_11863.method_8608()) {
            return;
        }

        // An owner found through findOwnerPlayer gets the items directly. Otherwise they are
        // dropped at the block's position.
        class_1657 ownerPlayer = findOwnerPlayer();

        if (ownerPlayer != null) {
            for (ShopOffer offer : offers) {
                giveItemTemplateAmountToPlayer(ownerPlayer, offer.getItemTemplate(), offer.getStockCount());
            }
        } else {
            for (ShopOffer offer : offers) {
                dropItemTemplateAmount(offer.getItemTemplate(), offer.getStockCount());
            }
        }

        // Every slot is reset afterwards, whichever way the stock left.
        for (int i = 0; i < offers.size(); i++) {
            offers.set(i, new ShopOffer());
        }

        method_5431();
    }

    public void dropAllStock() {
        if (field_11863 == null || field_11863.method_8608()) {
            return;
        }

        // Same as refundAllStockToOwner, except the items are always dropped in the world and
        // never given to a player.
        for (ShopOffer offer : offers) {
            dropItemTemplateAmount(offer.getItemTemplate(), offer.getStockCount());
        }

        for (int i = 0; i < offers.size(); i++) {
            offers.set(i, new ShopOffer());
        }

        method_5431();
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registries) {
        // The update data is whatever method_38244 produces with the same registries.
        return method_38244(registries);
    }

    public class_2622 getUpdatePacket() {
        return class_2622.method_38585(this);
    }

    private void syncToClient() {
        // Only a class_3218 level sends anything; a null level or any other level is skipped.
        if (field_11863 instanceof class_3218 serverLevel) {
            class_2680 state = method_11010();
            serverLevel.method_8413(field_11867, state, state, 3);
        }
    }

    private class_1657 findOwnerPlayer() {
        // Returns null when there is no class_3218 level or no owner is set.
        if (field_11863 instanceof class_3218 serverLevel && ownerUuid != null) {
            return serverLevel.method_8503().method_3760().method_14602(ownerUuid);
        }

        return null;
    }

    private void creditOwner(int amount) {
        // Zero and negative prices credit nothing.
        if (amount <= 0) {
            return;
        }

        class_1657 ownerPlayer = findOwnerPlayer();

        // A direct deposit is tried only when the owner was found as a class_3222.
        if (ownerPlayer instanceof class_3222 serverOwner && CobbleDollarsBridge.deposit(serverOwner, amount)) {
            return;
        }

        // Owner offline or deposit failed: keep the money for a later claim
        pendingCobbleDollars += amount;
    }

    /**
     * Uses the same batching as tryBuy: full stacks up to the template's max stack size, with any
     * remainder passed to method_7328.
     */
    private void giveItemTemplateAmountToPlayer(class_1657 player, class_1799 template, int amount) {
        if (template == null || template.method_7960() || amount <= 0) {
            return;
        }

        int remaining = amount;
        int maxStackSize = Math.max(1, template.method_7914());

        while (remaining > 0) {
            int batchSize = Math.min(maxStackSize, remaining);
            class_1799 stackToGive = template.method_7972();
            stackToGive.method_7939(batchSize);

            if (!player.method_31548().method_7394(stackToGive)) {
                player.method_7328(stackToGive, false);
            }

            remaining -= batchSize;
        }
    }

    /**
     * Drops the items at this block's own position, field_11867, using the same stack-sized
     * batches.
     */
    private void dropItemTemplateAmount(class_1799 template, int amount) {
        if (field_11863 == null) {
            return;
        }

        if (template == null || template.method_7960() || amount <= 0) {
            return;
        }

        int remaining = amount;
        int maxStackSize = Math.max(1, template.method_7914());

        while (remaining > 0) {
            int batchSize = Math.min(maxStackSize, remaining);
            class_1799 stackToDrop = template.method_7972();
            stackToDrop.method_7939(batchSize);

            class_2248.method_9577(field_11863, field_11867, stackToDrop);
            remaining -= batchSize;
        }
    }

    @Override
    public class_2596 method_38235() {
        return getUpdatePacket();
    }

    /**
     * tryBuy returns exactly one of these; every value other than SUCCESS is returned before any
     * item is given or any stock is removed.
     */
    public enum PurchaseResult {
        SUCCESS,
        INVALID_OFFER,
        NOT_SERVER_PLAYER,
        OFFER_EMPTY,
        OFFER_DISABLED,
        OUT_OF_STOCK,
        ECONOMY_UNAVAILABLE,
        NOT_ENOUGH_COBBLEDOLLARS
    }
}
