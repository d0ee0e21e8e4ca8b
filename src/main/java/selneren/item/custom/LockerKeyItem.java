/*
 * Plain item for the locker key; locker handlers match stacks against it.
 */
package selneren.item.custom;

import net.minecraft.class_1792;

public class LockerKeyItem extends class_1792 {
    public LockerKeyItem(class_1792.class_1793 properties) {
        super(properties);
    }
}
