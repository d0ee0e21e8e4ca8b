/*
 * Keeps a key stack's identity as a string under the LockerKeyId tag in its custom data, creating
 * a random UUID on first use so that the saved data and chests can refer to that key.
 */
package selneren.locker;

import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class LockerKeyData {
    public static final String KEY_ID_TAG = "LockerKeyId";

    private LockerKeyData() {}

    public static String getKeyId(class_1799 stack) {
        class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();

        // A missing value, a non-string value (type 8 is the NBT string type) or a blank value
        // counts as no id.
        if (!tag.method_10573(KEY_ID_TAG, 8)) {
            return null;
        }

        String keyId = tag.method_10558(KEY_ID_TAG);
        return keyId.isBlank() ? null : keyId;
    }

    public static boolean hasKeyId(class_1799 stack) {
        return getKeyId(stack) != null;
    }

    public static String ensureKeyId(class_1799 stack) {
        String existingKeyId = getKeyId(stack);
        if (existingKeyId != null) {
            return existingKeyId;
        }

        // Ids are random UUID strings, and the stack keeps the new id, so later calls return the
        // same value.
        String newKeyId = UUID.randomUUID().toString();
        setKeyId(stack, newKeyId);
        return newKeyId;
    }

    public static void setKeyId(class_1799 stack, String keyId) {
        class_9279 customData = stack.method_57825(class_9334.field_49628, class_9279.field_49302);
        class_2487 tag = customData.method_57461();
        tag.method_10582(KEY_ID_TAG, keyId);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }
}
