// Stand-in for Fabric API's FabricItemGroupEntries: a tab's stacks, which listeners may add to.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1935;

public class FabricItemGroupEntries {
    private final List<class_1799> stacks;

    public FabricItemGroupEntries(List<class_1799> stacks) {
        this.stacks = stacks;
    }

    /** Adds the items right after the first stack of anchor, in order; at the end when anchor is not there. */
    public void addAfter(class_1935 anchor, class_1935... items) {
        int index = stacks.size();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).method_31574(anchor.method_8389())) {
                index = i + 1;
                break;
            }
        }
        for (class_1935 item : items) {
            stacks.add(index++, new class_1799(item));
        }
    }
}
