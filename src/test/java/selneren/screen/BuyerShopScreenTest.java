/*
 * Drives a shop's buyer screen through console commands and direct changes to the block entity. A
 * purchase moves money from buyer to owner and items into the buyer's inventory. A purchase
 * refused for low money, or for a disabled, out-of-stock or empty offer, says why, and a purchase
 * by the owner changes nothing.
 */
package selneren.screen;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;
import selneren.block.entity.ShopBlockEntity;

class BuyerShopScreenTest {
    private static final String PEARL = "x minecraft:ender_pearl \"Ender Pearl\"";

    /** alice's shop at 3 64 3 sells ender pearls (offer 1) from a stock of the given count; bob opens it. */
    private static List<String> shop(ConsoleSession s, int stock, int amount, int price, int money) {
        // Runs alice's setup and bob's opening of the screen in one call and returns the whole
        // output. Fields 9 and 10 take the amount and the price.
        return s.run("alice hold selneren:shop_block", "alice use 3 64 3", "alice hold minecraft:ender_pearl " + stock,
                "alice use 3 64 3", "alice press 5", "alice press 8", "alice press 6", "alice type 9 " + amount,
                "alice type 10 " + price, "alice press 11", "money bob " + money, "bob use 3 64 3");
    }

    @Test
    void buyingPaysTheOwnerAndGivesStacksOfAtMostTheMaxDroppingWhatDoesNotFit() {
        ConsoleSession s = new ConsoleSession();
        List<String> out = shop(s, 600, 596, 7, 500);
        // The screen lists offer 1 with its values and an empty offer 2, with button 0 buying and
        // button 1 inactive.
        assertTrue(out.containsAll(List.of("  | 1. Ender Pearl", "  | Qty: 596", "  | Price: $7", "  | Stock: 600",
                "  | 2. <empty>", "  #0 Buy", "  #1 --- (inactive)")));
        // 576 fill the 36 slots in stacks of 16; the last 16 + 4 are dropped
        out = s.run("bob press 0", "bob inv", "money bob", "money alice");
        // Worked: 596 pearls make 37 stacks of 16 plus 4. The 36 slots take 576, so 16 and 4 are
        // dropped. Stock falls from 600 to 4, below the amount of 596, so Buy turns into Sold. bob
        // pays 7 of his 500.
        assertTrue(out.containsAll(List.of("[bob] dropped 16 " + PEARL, "[bob] dropped 4 " + PEARL, "  | Stock: 4",
                "  #0 Sold (inactive)", "[bob] slot 35: 16 " + PEARL, "[bob] money: 493", "[alice] money: 7")));
    }

    @Test
    void refusedPurchasesSayWhyAndTheOwnerCannotBuy() {
        ConsoleSession s = new ConsoleSession();
        shop(s, 20, 10, 7, 5);
        // bob holds 5, less than the price of 7.
        assertTrue(s.run("bob press 0").contains("[bob] overlay: Not enough CobbleDollars."));
        s.run("money bob 500");
        // the shop changes between two screen ticks, while bob's Buy button is still active
        class_3222 bob = class_310.method_1551().field_1724;
        ShopBlockEntity shop = (ShopBlockEntity) bob.method_37908().method_8321(new class_2338(3, 64, 3));
        shop.toggleOfferEnabled(0);
        assertTrue(s.run("bob press 0").contains("[bob] overlay: This offer is disabled."));
        shop.toggleOfferEnabled(0);
        // A tick after each restore lets the screen catch up, so the next change again falls
        // between two ticks.
        s.run("tick");
        // An amount of 21 exceeds the stock of 20.
        shop.applyOfferValues(0, 21, 7);
        assertTrue(s.run("bob press 0").contains("[bob] overlay: This offer is out of stock."));
        shop.applyOfferValues(0, 10, 7);
        s.run("tick");
        UUID alice = shop.getOwnerUuid();
        // With bob as owner, his purchase changes nothing: stock stays 20 and no overlay appears.
        shop.setOwnerUuid(bob.method_5667());
        List<String> out = s.run("bob press 0", "block 3 64 3");
        assertTrue(out.get(out.size() - 1).contains("Slot:0,StockCount:20") && out.stream().noneMatch(l -> l.contains("overlay")));
        shop.setOwnerUuid(alice);
        // Clearing offer 0 leaves an empty offer behind the still-active button.
        shop.clearOffer(0);
        assertTrue(s.run("bob press 0").contains("[bob] overlay: This offer is empty."));
    }
}
