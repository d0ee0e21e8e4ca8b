/*
 * Unit tests of ShopOffer's rules: setters clamp out-of-range values, removeStock takes the whole
 * amount or nothing, and canBuy needs the offer enabled, an item template and stock for one full
 * purchase.
 */
package selneren.shop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import org.junit.jupiter.api.Test;

class ShopOfferTest {
    /**
     * JUnit makes a new instance per test, so each test starts from a fresh default offer and no
     * stock or flags carry over.
     */
    private final ShopOffer offer = new ShopOffer();

    @Test
    void settersClamp() {
        offer.setItemCountPerPurchase(0);
        assertEquals(1, offer.getItemCountPerPurchase());
        offer.setItemCountPerPurchase(-5);
        assertEquals(1, offer.getItemCountPerPurchase());
        offer.setPrice(-1);
        assertEquals(0, offer.getPrice());
        offer.setStockCount(-1);
        assertEquals(0, offer.getStockCount());
    }

    @Test
    void removeStockIsAllOrNothing() {
        offer.setStockCount(3);
        assertFalse(offer.removeStock(5));
        // Zero and negative amounts fail too, and none of the three failures changes the stock of
        // 3.
        assertFalse(offer.removeStock(0));
        assertFalse(offer.removeStock(-1));
        assertEquals(3, offer.getStockCount());
        assertTrue(offer.removeStock(3));
        assertEquals(0, offer.getStockCount());
    }

    @Test
    void canBuyNeedsEnabledTemplateAndOnePurchaseOfStock() {
        offer.setEnabled(true);
        offer.setItemCountPerPurchase(8);
        offer.setStockCount(8);
        // Stock 8 covers one purchase of 8, but no template is set yet.
        assertFalse(offer.canBuy());
        offer.setItemTemplate(new class_1799(class_1802.DIAMOND, 3));
        assertTrue(offer.canBuy());
        // Stock 7 is one short of a purchase of 8.
        offer.setStockCount(7);
        assertFalse(offer.canBuy());
        offer.setStockCount(8);
        offer.setEnabled(false);
        assertFalse(offer.canBuy());
    }
}
