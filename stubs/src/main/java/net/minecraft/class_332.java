// Stand-in for Minecraft 1.21.1's DrawContext (intermediary class_332): records the text and items drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final List<String> drawn = new ArrayList<>();

    public List<String> drawn() {
        return drawn;
    }

    /**
     * Fills nothing in this stub, unlike Minecraft's DrawContext fill, which draws the rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
    }

    public void method_51427(class_1799 stack, int x, int y) {
        drawn.add("item " + stack);
    }

    public int method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        return method_51433(renderer, text.getString(), x, y, color, shadow);
    }

    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        drawn.add(text);
        // The width is taken as six per character here, not the font's measured width as in
        // Minecraft.
        return x + text.length() * 6;
    }
}
