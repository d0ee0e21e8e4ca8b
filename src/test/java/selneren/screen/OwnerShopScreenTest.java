/*
 * Drives a shop's owner screen: picking a row, restocking it from the held stack, toggling and
 * clearing it, and typing amount and price. It also checks that value payloads naming another
 * shop, or sent from a non-owner, change nothing.
 */
package selneren.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2338;
import org.junit.jupiter.api.Test;

import selneren.ConsoleSession;
import selneren.shop.network.OwnerShopValuesPayload;

class OwnerShopScreenTest {
    private static final String PEARL = "x minecraft:ender_pearl \"Ender Pearl\"";

    /**
     * Returns the output from the last occurrence of the line to the end. An absent line gives -1
     * from lastIndexOf, and subList then throws.
     */
    private static List<String> after(List<String> out, String line) {
        return out.subList(out.lastIndexOf(line), out.size());
    }

    @Test
    void ownerSetsRestocksTogglesAndClearsTheSelectedRow() {
        // alice restocks row 1 with 20 pearls and toggles it on and then off. She then tries to
        // restock with a diamond and clears the row.
        List<String> out = new ConsoleSession().run("alice hold selneren:shop_block", "alice use 3 64 3",
                "alice hold minecraft:ender_pearl 20", "alice use 3 64 3", "alice press 1", "alice press 5",
                "alice press 8", "alice inv", "alice press 6", "block 3 64 3", "alice press 6", "alice hold minecraft:diamond",
                "alice press 5", "alice press 7", "alice inv", "block 3 64 3");
        assertTrue(out.contains("  #9 Amount: \"1\" (inactive)"));
        // After the restock, the row shows 20 in stock and the restock button is inactive.
        assertTrue(after(out, "> alice press 8").containsAll(List.of("  | Current stock: 20", "  #8 Restock held stack (inactive)")));
        // alice inv printed nothing, so all 20 pearls went into the stock.
        assertEquals("> alice press 6", out.get(out.indexOf("> alice inv") + 1));
        assertTrue(out.stream().anyMatch(l -> l.contains("{Enabled:1b,Item:{count:1,id:\"minecraft:ender_pearl\"},ItemCountPerPurchase:1,Price:0,Slot:1,StockCount:20}")));
        assertTrue(after(out, "> alice press 6").containsAll(List.of("  | Status: Disabled", "  #6 Enable")));
        // Another item can't take over the stock of the pearls: clearing hands back pearls.
        assertTrue(after(out, "> alice press 7").containsAll(List.of("[alice] slot 1: 16 " + PEARL, "[alice] slot 2: 4 " + PEARL)));
        // The cleared row keeps its slot but loses its item and stock and is disabled, while
        // amount and price stay 1 and 0.
        assertTrue(out.get(out.size() - 1).contains("{Enabled:0b,ItemCountPerPurchase:1,Price:0,Slot:1,StockCount:0}"));
    }

    @Test
    void typedValuesReachTheShopAndTheScreenClosesTwoTicksLater() {
        // alice types amount 20 and price 7 and submits with key 257. Later she empties the amount
        // field, types price 9 and presses 11.
        List<String> out = new ConsoleSession().run("alice hold selneren:shop_block", "alice use 3 64 3",
                "alice hold minecraft:ender_pearl", "alice use 3 64 3", "alice press 5", "alice type 9 20",
                "alice type 10 7", "alice key 257", "block 3 64 3", "alice use 3 64 3", "alice type 9",
                "alice type 10 9", "alice press 11", "block 3 64 3");
        // The values are already stored when the block is read, and the screen-closed line is
        // printed only after that read.
        int block = out.indexOf("> block 3 64 3");
        assertTrue(out.get(block + 1).contains("ItemCountPerPurchase:20,Price:7,Slot:0"));
        assertEquals("[alice] screen closed", out.get(block + 2));
        // An empty amount field keeps the stored 20, which the screen shows again after button 11.
        assertTrue(after(out, "> alice press 11").contains("  #9 Amount: \"20\""));
        // Only the price changes, to 9.
        assertTrue(out.get(out.size() - 2).contains("ItemCountPerPurchase:20,Price:9,Slot:0"));
        assertEquals("[alice] screen closed", out.get(out.size() - 1));
    }

    @Test
    void payloadForAnotherShopOrFromANonOwnerChangesNothing() {
        class_2338 shop = new class_2338(3, 64, 3);
        ConsoleSession s = new ConsoleSession();
        s.run("alice hold selneren:shop_block", "alice use 3 64 3", "alice hold selneren:shop_block",
                "alice use 6 64 3", "alice use 3 64 3");
        // alice's screen shows the shop at 3 64 3, but this payload names the shop at 6 64 3,
        // which must stay unchanged.
        ClientPlayNetworking.send(new OwnerShopValuesPayload(new class_2338(6, 64, 3), 0, 5, 5));
        // This payload matches the open shop and sets amount 3 and price 4.
        ClientPlayNetworking.send(new OwnerShopValuesPayload(shop, 0, 3, 4));
        // Once bob has opened the shop, the next payload comes from a non-owner and leaves the
        // values at 3 and 4.
        s.run("bob use 3 64 3");
        ClientPlayNetworking.send(new OwnerShopValuesPayload(shop, 0, 8, 8));
        List<String> out = s.run("block 6 64 3", "block 3 64 3");
        // Each block line follows its echoed command, so indexes 1 and 3 hold the two block lines.
        assertTrue(out.get(1).contains("ItemCountPerPurchase:1,Price:0,Slot:0"), out.get(1));
        assertTrue(out.get(3).contains("ItemCountPerPurchase:3,Price:4,Slot:0"), out.get(3));
    }
}
