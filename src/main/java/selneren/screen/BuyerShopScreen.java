/*
 * Draws the buyer view of a shop with one row per offer slot, up to ShopBlockEntity.MAX_OFFERS,
 * reading every offer from the menu's getOffer. One override creates one button per row. A second
 * refreshes each button's label and enabled flag from its offer. The background and label
 * overrides paint the rows, the icons and the text, coloured by whether the offer is empty,
 * buyable or neither. Pressing a button sends that row's offer index as a button id through the
 * client's field_1761, along with the menu's field_7763.
 */
package selneren.screen;

import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_465;

import selneren.block.entity.ShopBlockEntity;
import selneren.menu.BuyerShopMenu;
import selneren.shop.ShopOffer;

public class BuyerShopScreen extends class_465<BuyerShopMenu> {
    /**
     * Indexed by offer slot, so button i always belongs to getOffer(i) in every loop below.
     */
    private final class_4185[] buyButtons = new class_4185[ShopBlockEntity.MAX_OFFERS];

    public BuyerShopScreen(BuyerShopMenu menu, class_1661 playerInventory, class_2561 title) {
        super(menu, playerInventory, title);
        // Fixes the panel at 352 by 222 pixels; the next field is derived from the height, 222 -
        // 10 = 212.
        this.field_2792 = 352;
        this.field_2779 = 222;
        this.field_25270 = this.field_2779 - 10;
    }

    protected void method_25426() {
        super.method_25426();
        // The title is drawn at these coordinates (10, 8) by the label method further down.
        this.field_25267 = 10;
        this.field_25268 = 8;
        int left = this.field_2776;
        int top = this.field_2800;

        for(int i = 0; i < ShopBlockEntity.MAX_OFFERS; ++i) {
            // The lambda cannot capture the changing loop variable, so each button gets its own
            // final copy of the index to send.
            int offerIndex = i;
            // Button i sits at y = top + 34 + 34i, for example top + 102 for i = 2. This uses the
            // same 34-pixel step as the row backgrounds and the text lines, so each button stays
            // beside its offer.
            this.buyButtons[i] = this.method_37063(class_4185.method_46430(class_2561.method_43470("Buy"), (button) -> {
                this.sendButton(offerIndex);
            }).method_46434(left + 278, top + 34 + i * 34, 58, 20).method_46431());
        }

    }

    protected void method_37432() {
        super.method_37432();

        for(int i = 0; i < ShopBlockEntity.MAX_OFFERS; ++i) {
            ShopOffer offer = this.field_2797.getOffer(i);
            // Buttons are disabled whenever canBuy is false, including empty slots. The label is
            // "---" for an empty template, "Buy" when buyable and "Sold" otherwise.
            boolean active = offer.canBuy();
            boolean configured = !offer.getItemTemplate().method_7960();
            this.buyButtons[i].field_22763 = active;
            if (!configured) {
                this.buyButtons[i].method_25355(class_2561.method_43470("---"));
            } else if (active) {
                this.buyButtons[i].method_25355(class_2561.method_43470("Buy"));
            } else {
                this.buyButtons[i].method_25355(class_2561.method_43470("Sold"));
            }
        }

    }

    protected void method_2389(class_332 guiGraphics, float partialTick, int mouseX, int mouseY) {
        int left = this.field_2776;
        int top = this.field_2800;
        // Outer frame first, then an inner frame 194 tall starting 20 pixels down, which leaves a
        // strip above it for the title.
        drawPanel(guiGraphics, left, top, this.field_2792, this.field_2779);
        drawPanel(guiGraphics, left + 8, top + 20, this.field_2792 - 16, 194);

        for(int i = 0; i < ShopBlockEntity.MAX_OFFERS; ++i) {
            ShopOffer offer = this.field_2797.getOffer(i);
            // Row i starts 28 + 34i below the top, for example top + 62 for i = 1, and is drawn 24
            // pixels tall.
            int rowTop = top + 28 + i * 34;
            int rowColor;
            // The colour is chosen with the same empty, buyable, otherwise order used for the
            // button labels.
            if (offer.getItemTemplate().method_7960()) {
                rowColor = 0xFF3B3B3B;
            } else if (offer.canBuy()) {
                rowColor = 0xFF4B5C4A;
            } else {
                rowColor = 0xFF5C4747;
            }

            drawInset(guiGraphics, left + 14, rowTop, 256, 24, rowColor);
            drawSlot(guiGraphics, left + 18, rowTop + 3, 18, 18);
            // The slot frame is drawn for every row, but the item icon only when the template is
            // non-empty.
            if (!offer.getItemTemplate().method_7960()) {
                guiGraphics.method_51427(offer.getItemTemplate(), left + 19, rowTop + 4);
            }
        }

    }

    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Called in this order so each layer draws over the one before, with method_2380 last on
        // top.
        this.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    protected void method_2388(class_332 guiGraphics, int mouseX, int mouseY) {
        guiGraphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFFFFFF, false);
        guiGraphics.method_51433(this.field_22793, "Available Offers", 12, 24, 0xFFD37A, false);

        for(int i = 0; i < ShopBlockEntity.MAX_OFFERS; ++i) {
            ShopOffer offer = this.field_2797.getOffer(i);
            int rowY = 34 + i * 34;
            // Names longer than 18 characters are cut by shorten; an empty template shows
            // "<empty>" instead.
            String itemName = offer.getItemTemplate().method_7960() ? "<empty>" : shorten(offer.getItemTemplate().method_7964().getString(), 18);
            int nameColor;
            if (offer.getItemTemplate().method_7960()) {
                nameColor = 0xB8B8B8;
            } else if (offer.canBuy()) {
                nameColor = 0xF0FFF0;
            } else {
                nameColor = 0xFFD0D0;
            }

            // Java adds i + 1 numerically before the string concatenation, so row 0 shows "1. ".
            guiGraphics.method_51433(this.field_22793, i + 1 + ". " + itemName, 42, rowY, nameColor, false);
            guiGraphics.method_51433(this.field_22793, "Qty: " + offer.getItemCountPerPurchase(), 42, rowY + 11, 0xA8D8FF, false);
            guiGraphics.method_51433(this.field_22793, "Price: $" + offer.getPrice(), 112, rowY + 11, 0xFFD37A, false);
            guiGraphics.method_51433(this.field_22793, "Stock: " + offer.getStockCount(), 192, rowY + 11, 0xC4FFC4, false);
        }

        guiGraphics.method_51433(this.field_22793, "Prices are paid with CobbleDollars.", 12, 204, 0xFFD37A, false);
    }

    /**
     * Does nothing if field_22787 or its field_1761 is null. The id sent is the offer index from
     * the button's lambda, 0 to MAX_OFFERS - 1.
     */
    private void sendButton(int buttonId) {
        if (this.field_22787 != null && this.field_22787.field_1761 != null) {
            this.field_22787.field_1761.method_2900(this.field_2797.field_7763, buttonId);
        }
    }

    /**
     * Four nested fills, each inset one pixel, give a three-pixel border around the 0xFF1F1F1F
     * centre.
     */
    private static void drawPanel(class_332 guiGraphics, int x, int y, int width, int height) {
        guiGraphics.method_25294(x, y, x + width, y + height, 0xFF2B2B2B);
        guiGraphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF8B8B8B);
        guiGraphics.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, 0xFF373737);
        guiGraphics.method_25294(x + 3, y + 3, x + width - 3, y + height - 3, 0xFF1F1F1F);
    }

    /**
     * Three nested fills; only the innermost takes the caller's colour, which is how rows show
     * their offer state.
     */
    private static void drawInset(class_332 guiGraphics, int x, int y, int width, int height, int centerColor) {
        guiGraphics.method_25294(x, y, x + width, y + height, 0xFF1B1B1B);
        guiGraphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF8B8B8B);
        guiGraphics.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, centerColor);
    }

    /**
     * The same nested-fill scheme as drawPanel with one layer fewer, giving a two-pixel frame
     * around an 18 by 18 slot.
     */
    private static void drawSlot(class_332 guiGraphics, int x, int y, int width, int height) {
        guiGraphics.method_25294(x, y, x + width, y + height, 0xFF8B8B8B);
        guiGraphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF373737);
        guiGraphics.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, 0xFF1F1F1F);
    }

    private static String shorten(String value, int maxLength) {
        if (value.length() <= maxLength) {
            return value;
        } else {
            // Math.max keeps the cut point from going negative when maxLength is below 3. For 18
            // the result is 15 characters plus "...", 18 in total.
            return value.substring(0, Math.max(0, maxLength - 3)) + "...";
        }
    }
}
