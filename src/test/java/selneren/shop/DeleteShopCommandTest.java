/*
 * Checks the shop delete command. A player without op cannot run it. An op deleting through the
 * upper half removes both halves and refunds the stock to the owner. A position with no shop is
 * reported.
 */
package selneren.shop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;

class DeleteShopCommandTest {
    private static final String PEARL = "x minecraft:ender_pearl \"Ender Pearl\"";

    @Test
    void deletingEitherHalfRefundsTheStockAndRemovesBothHalves() {
        // bob gets op level 2 only after his first refused try. The final command runs where no
        // shop is left.
        List<String> out = new ConsoleSession().run("alice hold selneren:shop_block", "alice use 3 64 3",
                "alice hold minecraft:ender_pearl 20", "alice use 3 64 3", "alice press 5", "alice press 8",
                "alice close", "bob /deletepokekayoushop 3 65 3", "op bob 2", "bob /deletepokekayoushop 3 65 3",
                "alice inv", "block 3 64 3", "block 3 65 3", "/deletepokekayoushop 3 64 3");
        assertTrue(out.contains("[bob] error: Unknown or incomplete command"));
        // The 20 refunded pearls come back to alice as stacks of 16 and 4.
        assertTrue(out.containsAll(List.of("[bob] Deleted shop at 3 64 3", "[alice] slot 0: 16 " + PEARL,
                "[alice] slot 1: 4 " + PEARL, "3 64 3: minecraft:air", "3 65 3: minecraft:air",
                "[Server] error: No Selneren shop found at that position.")));
    }
}
