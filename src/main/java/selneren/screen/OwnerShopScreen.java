/*
 * Builds a shop owner's editing screen: a left column with one row and numbered selection button
 * per offer, and a right panel that shows the selected offer with buttons and two numeric text
 * boxes. Row buttons and the four action buttons only send button ids through sendButton, while
 * amount and price go out in an OwnerShopValuesPayload from applyValuesAndClose. All offer data
 * and the selected index are read from the menu in field_2797 on every tick and draw. Widgets are
 * created in method_25426, which must run before method_37432 reads them. Two counters carry state
 * between ticks: the last synced selection index and the delayed close countdown.
 */
package selneren.screen;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_465;

import selneren.block.entity.ShopBlockEntity;
import selneren.menu.OwnerShopMenu;
import selneren.shop.ShopOffer;
import selneren.shop.network.OwnerShopValuesPayload;

public class OwnerShopScreen extends class_465<OwnerShopMenu> {
    private class_342 amountBox;
    private class_342 priceBox;
    private class_4185 setItemButton;
    private class_4185 toggleButton;
    private class_4185 clearButton;
    private class_4185 restockButton;
    private class_4185 applyButton;
    /**
     * Selection index the text boxes were last filled from; method_37432 compares it with the
     * menu's index so that choosing another offer reloads amount and price, while typing is left
     * untouched as long as the selection stays the same.
     */
    private int lastSelectedOfferIndex = -1;
    /**
     * Ticks left before the delayed close; -1 means idle. applyValuesAndClose sets 2, and the tick
     * loop counts 2 to 1 to 0, closing on the second tick after Apply.
     */
    private int closeAfterApplyTicks = -1;

    public OwnerShopScreen(final OwnerShopMenu menu, final class_1661 playerInventory, final class_2561 title) {
        super(menu, playerInventory, title);
        // These two values serve as the outer panel's width and height in method_2389; field_25270
        // is derived from the height, 246 - 10 = 236.
        this.field_2792 = 404;
        this.field_2779 = 246;
        this.field_25270 = this.field_2779 - 10;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Title coordinates read back in method_2388; they are set after the super call so the
        // values here are the ones used.
        this.field_25267 = 10;
        this.field_25268 = 8;

        // Every widget is placed relative to this corner, so the layout here must match the
        // rectangles drawn in method_2389.
        final int left = this.field_2776;
        final int top = this.field_2800;

        // One numbered button per offer, sending the raw index 0 to MAX_OFFERS-1 as the button id.
        // Rows are 38 apart from top+30, so index 2 sits at top+106, in line with its inset row
        // and text.
        for (int index = 0; index < ShopBlockEntity.MAX_OFFERS; index++) {
            // Copied into a final local so the lambda captures this row's index, not the loop
            // variable.
            final int offerIndex = index;
            this.method_37063(class_4185.method_46430(class_2561.method_43470(Integer.toString(index + 1)), button -> this.sendButton(offerIndex))
                    .method_46434(left + 14, top + 30 + index * 38, 24, 20)
                    .method_46431());
        }

        // Button ids 10-13 are handled by the menu on the server side
        this.setItemButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Set held item"), button -> this.sendButton(OwnerShopMenu.SET_ITEM_FROM_HAND))
                .method_46434(left + 234, top + 92, 154, 20)
                .method_46431());
        this.toggleButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Disable"), button -> this.sendButton(OwnerShopMenu.TOGGLE_ENABLED))
                .method_46434(left + 234, top + 118, 74, 20)
                .method_46431());
        this.clearButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Clear"), button -> this.sendButton(OwnerShopMenu.CLEAR_OFFER))
                .method_46434(left + 314, top + 118, 74, 20)
                .method_46431());
        this.restockButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Restock held stack"), button -> this.sendButton(OwnerShopMenu.RESTOCK_FROM_HAND))
                .method_46434(left + 234, top + 144, 154, 20)
                .method_46431());

        this.amountBox = new class_342(this.field_22793, left + 234, top + 186, 68, 18, class_2561.method_43470("Amount"));
        // Both boxes accept only digit strings or empty text, so applyValuesAndClose only has to
        // handle empty or out-of-range input.
        this.amountBox.method_1890(this::isWholeNumberOrEmpty);
        this.amountBox.method_1880(5);
        this.method_37063(this.amountBox);

        this.priceBox = new class_342(this.field_22793, left + 320, top + 186, 68, 18, class_2561.method_43470("Price"));
        this.priceBox.method_1890(this::isWholeNumberOrEmpty);
        this.priceBox.method_1880(9);
        this.method_37063(this.priceBox);

        this.applyButton = this.method_37063(class_4185.method_46430(class_2561.method_43470("Apply and close"), button -> this.applyValuesAndClose())
                .method_46434(left + 234, top + 212, 154, 20)
                .method_46431());

        // The boxes are built fresh on each init, so they are filled from the current selection
        // here, which also records its index.
        this.syncTextBoxesFromSelection();
    }

    @Override
    protected void method_37432() {
        super.method_37432();

        // Counting down before the other work lets the close happen on the tick it reaches zero;
        // if there is no player at that moment, the next tick drops to -1 and the close is
        // abandoned.
        if (this.closeAfterApplyTicks >= 0) {
            this.closeAfterApplyTicks--;
            if (this.closeAfterApplyTicks == 0 && this.field_22787 != null && this.field_22787.field_1724 != null) {
                this.field_22787.field_1724.method_7346();
                return;
            }
        }

        // Reload only on a selection change, so values being typed survive the other ticks.
        if (this.lastSelectedOfferIndex != this.field_2797.getSelectedOfferIndex()) {
            this.syncTextBoxesFromSelection();
        }

        final ShopOffer selectedOffer = this.field_2797.getSelectedOffer();
        // Without a client or player the held stack falls back to class_1799.field_8037, so the
        // checks below need no null handling.
        final class_1799 heldStack = this.field_22787 != null && this.field_22787.field_1724 != null
                ? this.field_22787.field_1724.method_6047()
                : class_1799.field_8037;
        final boolean hasHeldItem = !heldStack.method_7960();
        final boolean hasSelectedItem = !selectedOffer.getItemTemplate().method_7960();
        // Restock is offered only when the held stack matches the selected offer's item template
        // by method_31577.
        final boolean canRestock = hasHeldItem && hasSelectedItem && class_1799.method_31577(heldStack, selectedOffer.getItemTemplate());

        // Enabled flags are recomputed from state each tick, so they follow changes to hand and
        // offer without events.
        this.setItemButton.field_22763 = hasHeldItem;
        this.toggleButton.field_22763 = hasSelectedItem;
        // Clear stays usable on an offer with no item if it still holds stock.
        this.clearButton.field_22763 = hasSelectedItem || selectedOffer.getStockCount() > 0;
        this.restockButton.field_22763 = canRestock;
        this.applyButton.field_22763 = hasSelectedItem;
        this.amountBox.field_22763 = hasSelectedItem;
        this.priceBox.field_22763 = hasSelectedItem;
        this.toggleButton.method_25355(class_2561.method_43470(selectedOffer.isEnabled() ? "Disable" : "Enable"));
    }

    @Override
    protected void method_2389(final class_332 guiGraphics, final float partialTick, final int mouseX, final int mouseY) {
        final int left = this.field_2776;
        final int top = this.field_2800;

        // Outer panel, then the left offer column (204 by 216) and the right detail column (176 by
        // 216).
        drawPanel(guiGraphics, left, top, this.field_2792, this.field_2779);
        drawPanel(guiGraphics, left + 8, top + 20, 204, 216);
        drawPanel(guiGraphics, left + 220, top + 20, 176, 216);

        for (int index = 0; index < ShopBlockEntity.MAX_OFFERS; index++) {
            final int rowTop = top + 30 + index * 38;
            // The selected row gets a lighter center color.
            final int rowColor = this.field_2797.getSelectedOfferIndex() == index ? 0xFF56657F : 0xFF3F4A5C;
            drawInset(guiGraphics, left + 44, rowTop, 160, 28, rowColor);

            final ShopOffer offer = this.field_2797.getOffer(index);
            if (!offer.getItemTemplate().method_7960()) {
                guiGraphics.method_51427(offer.getItemTemplate(), left + 48, rowTop + 6);
            }
        }

        // The item is drawn one pixel inside the 18 by 18 slot frame.
        drawSlot(guiGraphics, left + 234, top + 36, 18, 18);
        final ShopOffer selectedOffer = this.field_2797.getSelectedOffer();
        if (!selectedOffer.getItemTemplate().method_7960()) {
            guiGraphics.method_51427(selectedOffer.getItemTemplate(), left + 235, top + 37);
        }
    }

    @Override
    public void method_25394(final class_332 guiGraphics, final int mouseX, final int mouseY, final float partialTick) {
        // Background first, then the superclass draw, then method_2380, so the last call draws on
        // top.
        this.method_25420(guiGraphics, mouseX, mouseY, partialTick);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        this.method_2380(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void method_2388(final class_332 guiGraphics, final int mouseX, final int mouseY) {
        // Coordinates here are relative to the screen corner: "Offers" at 12,24 sits inside the
        // left panel drawn at left+8, top+20.
        guiGraphics.method_51439(this.field_22793, this.field_22785, this.field_25267, this.field_25268, 0xFFFFFF, false);
        guiGraphics.method_51433(this.field_22793, "Offers", 12, 24, 0xFFD37A, false);
        guiGraphics.method_51433(this.field_22793, "Selected offer", 234, 24, 0xFFD37A, false);

        for (int index = 0; index < ShopBlockEntity.MAX_OFFERS; index++) {
            final ShopOffer offer = this.field_2797.getOffer(index);
            // 38 + index * 38 is the row top (30) plus 8, keeping text aligned with each inset
            // row.
            final int lineY = 38 + index * 38;
            // Names are cut to 15 characters here and 17 in the wider detail panel.
            final String itemName = offer.getItemTemplate().method_7960() ? "Empty" : shorten(offer.getItemTemplate().method_7964().getString(), 15);
            final int textColor = this.field_2797.getSelectedOfferIndex() == index ? 0xFFFFFF : 0xE0E0E0;
            guiGraphics.method_51433(this.field_22793, itemName, 70, lineY, textColor, false);
            guiGraphics.method_51433(this.field_22793, "Amount: " + offer.getItemCountPerPurchase(), 70, lineY + 11, 0xA8D8FF, false);
            guiGraphics.method_51433(this.field_22793, "Price: $" + offer.getPrice(), 70, lineY + 21, 0xFFD37A, false);
            guiGraphics.method_51433(this.field_22793, "Stock: " + offer.getStockCount(), 138, lineY + 21, 0xC4FFC4, false);
        }

        final ShopOffer selectedOffer = this.field_2797.getSelectedOffer();
        final String selectedName = selectedOffer.getItemTemplate().method_7960() ? "Empty" : shorten(selectedOffer.getItemTemplate().method_7964().getString(), 17);
        guiGraphics.method_51433(this.field_22793, selectedName, 260, 40, 0xFFFFFF, false);
        guiGraphics.method_51433(this.field_22793, "Status: " + (selectedOffer.isEnabled() ? "Enabled" : "Disabled"), 234, 66, selectedOffer.isEnabled() ? 0x99FF99 : 0xFF9999, false);
        guiGraphics.method_51433(this.field_22793, "Use the held item to set or restock.", 234, 166, 0xA8D8FF, false);
        guiGraphics.method_51433(this.field_22793, "Amount", 234, 176, 0xD8D8D8, false);
        guiGraphics.method_51433(this.field_22793, "Price", 320, 176, 0xD8D8D8, false);
        guiGraphics.method_51433(this.field_22793, "Current stock: " + selectedOffer.getStockCount(), 234, 79, 0xD8D8D8, false);
        guiGraphics.method_51433(this.field_22793, "Set the item first if this offer is empty.", 234, 236, 0xBEBEBE, false);
    }

    @Override
    public boolean method_25404(final int keyCode, final int scanCode, final int modifiers) {
        // 257 = Enter, 335 = keypad Enter
        if ((this.amountBox.method_25370() || this.priceBox.method_25370()) && (keyCode == 257 || keyCode == 335)) {
            this.applyValuesAndClose();
            return true;
        }

        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * Does nothing when the selected offer has no item. Unparseable text, such as an empty box,
     * falls back to the offer's current value, and amount is raised to at least 1 and price to at
     * least 0; for example amount "0" becomes 1. The cleaned values are written back into the
     * boxes before the payload carries block position, selected index, amount and price. Closing
     * waits two ticks instead of happening here.
     */
    private void applyValuesAndClose() {
        final ShopOffer offer = this.field_2797.getSelectedOffer();
        if (offer.getItemTemplate().method_7960()) {
            return;
        }

        final int amount = parsePositiveInt(this.amountBox.method_1882(), offer.getItemCountPerPurchase());
        final int price = parseNonNegativeInt(this.priceBox.method_1882(), offer.getPrice());
        this.amountBox.method_1852(Integer.toString(amount));
        this.priceBox.method_1852(Integer.toString(price));

        ClientPlayNetworking.send(new OwnerShopValuesPayload(this.field_2797.getBlockPos(), this.field_2797.getSelectedOfferIndex(), amount, price));
        this.closeAfterApplyTicks = 2;
    }

    /**
     * Skipped when the client or its field_1761 is missing; otherwise the menu's field_7763 is
     * sent together with the id.
     */
    private void sendButton(final int buttonId) {
        if (this.field_22787 == null || this.field_22787.field_1761 == null) {
            return;
        }

        this.field_22787.field_1761.method_2900(this.field_2797.field_7763, buttonId);
    }

    private void syncTextBoxesFromSelection() {
        final ShopOffer selectedOffer = this.field_2797.getSelectedOffer();
        this.amountBox.method_1852(Integer.toString(selectedOffer.getItemCountPerPurchase()));
        this.priceBox.method_1852(Integer.toString(selectedOffer.getPrice()));
        // Stored last so method_37432 sees the boxes as matching this selection.
        this.lastSelectedOfferIndex = this.field_2797.getSelectedOfferIndex();
    }

    private boolean isWholeNumberOrEmpty(final String value) {
        if (value.isEmpty()) {
            return true;
        }

        for (int index = 0; index < value.length(); index++) {
            if (!Character.isDigit(value.charAt(index))) {
                return false;
            }
        }

        return true;
    }

    /**
     * Both the parsed value and the fallback are clamped, so a stored amount of 0 also comes back
     * as 1.
     */
    private static int parsePositiveInt(final String value, final int fallback) {
        try {
            return Math.max(1, Integer.parseInt(value));
        } catch (final NumberFormatException ignored) {
            return Math.max(1, fallback);
        }
    }

    private static int parseNonNegativeInt(final String value, final int fallback) {
        try {
            return Math.max(0, Integer.parseInt(value));
        } catch (final NumberFormatException ignored) {
            return Math.max(0, fallback);
        }
    }

    /**
     * Four rectangles, each inset one pixel more than the last, give a framed border around a dark
     * center.
     */
    private static void drawPanel(final class_332 guiGraphics, final int x, final int y, final int width, final int height) {
        guiGraphics.method_25294(x, y, x + width, y + height, 0xFF2B2B2B);
        guiGraphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF8B8B8B);
        guiGraphics.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, 0xFF373737);
        guiGraphics.method_25294(x + 3, y + 3, x + width - 3, y + height - 3, 0xFF1F1F1F);
    }

    /**
     * Same layered frame with three rectangles, letting the caller choose the center color for
     * highlighting.
     */
    private static void drawInset(final class_332 guiGraphics, final int x, final int y, final int width, final int height, final int centerColor) {
        guiGraphics.method_25294(x, y, x + width, y + height, 0xFF1B1B1B);
        guiGraphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF8B8B8B);
        guiGraphics.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, centerColor);
    }

    private static void drawSlot(final class_332 guiGraphics, final int x, final int y, final int width, final int height) {
        guiGraphics.method_25294(x, y, x + width, y + height, 0xFF8B8B8B);
        guiGraphics.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF373737);
        guiGraphics.method_25294(x + 2, y + 2, x + width - 2, y + height - 2, 0xFF1F1F1F);
    }

    /**
     * A 25-character name with maxLength 15 keeps its first 12 characters plus "...", 15 in total;
     * Math.max keeps substring valid when maxLength is below 3.
     */
    private static String shorten(final String value, final int maxLength) {
        if (value.length() <= maxLength) {
            return value;
        }
        return value.substring(0, Math.max(0, maxLength - 3)) + "...";
    }
}
