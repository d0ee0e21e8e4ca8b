/*
 * Reads, writes and removes a chest-lock key id stored under its own tag in an item stack's custom
 * data component, separate from the tag that LockerKeyData uses on key items.
 */
package selneren.locker;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class LockerChestItemData {
    public static final String LOCKER_KEY_ID_TAG = "LockerChestKeyId";

    private LockerChestItemData() {}

    public static String getKeyId(class_1799 stack) {
        class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();

        // Type 8 is the NBT string type, so a missing tag or one of another type yields null, as
        // does a blank string.
        if (!tag.method_10573(LOCKER_KEY_ID_TAG, 8)) {
            return null;
        }

        String keyId = tag.method_10558(LOCKER_KEY_ID_TAG);
        return keyId.isBlank() ? null : keyId;
    }

    public static boolean hasKeyId(class_1799 stack) {
        return getKeyId(stack) != null;
    }

    public static void setKeyId(class_1799 stack, String keyId) {
        class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();
        tag.method_10582(LOCKER_KEY_ID_TAG, keyId);
        // The edited compound is stored back on the stack as a new custom-data value; that write
        // is how the change reaches the stack.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    public static void clearKeyId(class_1799 stack) {
        class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();
        tag.method_10551(LOCKER_KEY_ID_TAG);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }
}
