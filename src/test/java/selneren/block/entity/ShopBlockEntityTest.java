/*
 * Round-trips a shop block entity through its saved tag. It checks that the owner and offer values
 * come back, and that an entry whose slot lies outside the offers is skipped on load.
 */
package selneren.block.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_7225;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import selneren.registry.ModBlocks;
import selneren.shop.ShopOffer;
import standin.Loader;

class ShopBlockEntityTest {
    @BeforeAll
    static void start() {
        // Starts the loader once for the class, before ModBlocks.SHOP_BLOCK is first read.
        Loader.start();
    }

    @Test
    void offersAndOwnerSurviveSaveAndLoad() {
        // An empty anonymous lookup is enough here, and the same one is passed to both save and
        // load.
        class_7225.class_7874 lookup = new class_7225.class_7874() {
        };
        class_2338 pos = new class_2338(1, 64, 1);
        class_2680 state = ModBlocks.SHOP_BLOCK.method_9564();
        ShopBlockEntity shop = new ShopBlockEntity(pos, state);
        UUID owner = UUID.randomUUID();
        shop.setOwnerUuid(owner);
        // Offer 2 gets 5 diamonds, 4 per purchase, price 30 and enabled. Stock 12 is added
        // separately.
        shop.updateOffer(2, new class_1799(class_1802.DIAMOND, 5), 4, 30, true);
        shop.addStock(2, 12);
        class_2487 nbt = shop.method_38242(lookup);

        ShopBlockEntity loaded = (ShopBlockEntity) class_2586.method_11005(pos, state, nbt, lookup);
        ShopOffer offer = loaded.getOffer(2);
        assertEquals(owner, loaded.getOwnerUuid());
        // The template comes back with count 1 although it was given 5, and the amount per
        // purchase is kept apart as 4.
        assertEquals(1, offer.getItemTemplate().method_7947());
        assertSame(class_1802.DIAMOND, offer.getItemTemplate().method_7909());
        assertEquals(List.of(4, 30, 12, true), List.of(offer.getItemCountPerPurchase(), offer.getPrice(), offer.getStockCount(), offer.isEnabled()));
        // An offer that was never set loads as empty.
        assertTrue(loaded.getOffer(0).getItemTemplate().method_7960());

        // Slot 5 is past the last offer: that entry is skipped.
        nbt.method_10554("Offers", 10).method_10602(2).method_10569("Slot", 5);
        // The list entry at index 2 holds offer 2. With its slot moved to 5, no offer loads as
        // configured, yet the list still has five entries.
        loaded = (ShopBlockEntity) class_2586.method_11005(pos, state, nbt, lookup);
        assertEquals(5, loaded.getOffers().size());
        assertTrue(loaded.getOffers().stream().noneMatch(ShopOffer::isConfigured));
    }
}
