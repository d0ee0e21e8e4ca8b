/*
 * Checks that money a buyer pays while the shop owner is offline is held on the shop block, and is
 * paid to the owner when they next open the shop.
 */
package selneren.menu;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;

class OwnerShopMenuTest {
    @Test
    void moneyEarnedWhileTheOwnerIsOfflineIsPaidWhenTheOwnerMenuOpens() {
        // alice sets the pearl offer's price to 7 before leaving, and bob buys once with 500.
        List<String> out = new ConsoleSession().run("alice hold selneren:shop_block", "alice use 3 64 3",
                "alice hold minecraft:ender_pearl 5", "alice use 3 64 3", "alice press 5", "alice press 8",
                "alice press 6", "alice type 10 7", "alice press 11", "leave alice", "money bob 500",
                "bob use 3 64 3", "bob press 0", "block 3 64 3", "alice use 3 64 3", "money alice", "block 3 64 3");
        // The block line just before alice's last use shows 7 pending. After she opens the shop,
        // it shows 0 and her money is 7.
        assertTrue(out.get(out.lastIndexOf("> alice use 3 64 3") - 1).contains("PendingCobbleDollars:7"));
        assertTrue(out.contains("[alice] money: 7"));
        assertTrue(out.get(out.size() - 1).contains("PendingCobbleDollars:0"));
    }
}
