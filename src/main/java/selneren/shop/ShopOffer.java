/*
 * Holds one shop offer: the item sold, how many are sold per purchase, the price, the stock and an
 * enabled flag. The setters clamp or copy their input, so counts never go negative and the
 * template is either empty or a single-item copy. canBuy combines these fields to decide whether
 * one purchase can be served from stock.
 */
package selneren.shop;

import net.minecraft.class_1799;

public class ShopOffer {
    private class_1799 itemTemplate = class_1799.field_8037;
    private int itemCountPerPurchase = 1;
    private int price = 0;
    private int stockCount = 0;
    private boolean enabled = false;

    public class_1799 getItemTemplate() {
        return itemTemplate;
    }

    public void setItemTemplate(class_1799 itemTemplate) {
        // Null and empty stacks both reset to the shared empty stack, which leaves the offer
        // unconfigured.
        if (itemTemplate == null || itemTemplate.method_7960()) {
            this.itemTemplate = class_1799.field_8037;
            return;
        }

        // Copied and cut to count 1, so later changes to the caller's stack don't alter the
        // template. The quantity sold is kept separately in itemCountPerPurchase.
        this.itemTemplate = itemTemplate.method_7972();
        this.itemTemplate.method_7939(1);
    }

    public int getItemCountPerPurchase() {
        return itemCountPerPurchase;
    }

    public void setItemCountPerPurchase(int itemCountPerPurchase) {
        this.itemCountPerPurchase = Math.max(1, itemCountPerPurchase);
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = Math.max(0, price);
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = Math.max(0, stockCount);
    }

    /**
     * Zero and negative amounts are ignored rather than lowering the stock.
     */
    public void addStock(int amount) {
        if (amount > 0) {
            this.stockCount += amount;
        }
    }

    /**
     * All-or-nothing: with stock 5, removing 6 returns false and leaves 5.
     */
    public boolean removeStock(int amount) {
        if (amount <= 0) {
            return false;
        }
        if (this.stockCount < amount) {
            return false;
        }

        this.stockCount -= amount;
        return true;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The setters clamp the count to at least 1 and the price to at least 0, so in practice this
     * reduces to the template being non-empty.
     */
    public boolean isConfigured() {
        return !itemTemplate.method_7960()
                && itemCountPerPurchase > 0
                && price >= 0;
    }

    /**
     * Example: 16 per purchase with 15 in stock gives false; with 16 in stock it gives true.
     */
    public boolean canBuy() {
        return enabled
                && isConfigured()
                && stockCount >= itemCountPerPurchase;
    }
}
