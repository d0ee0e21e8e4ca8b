/*
 * Static helpers that read and write the locker key id stored on chest block entities, treating a
 * double chest as one unit. Lookups go through getChest, writes mark the block entity dirty, and
 * the whole-chest set and clear apply the same change to both halves found by getOtherHalf.
 * getEffectiveKeyId merges the two halves, and canPlayerAccess combines it with the per-world
 * saved data to decide whether a player may use a chest.
 */
package selneren.locker;

import java.util.UUID;

import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_3218;

public final class LockerChestHelper {
    private LockerChestHelper() {}

    public static class_2595 getChest(class_1937 level, class_2338 pos) {
        class_2586 blockEntity = level.method_8321(pos);
        // Null when the position has no block entity or it is not a chest block entity.
        return blockEntity instanceof class_2595 chest ? chest : null;
    }

    public static boolean isLocked(class_2595 chest) {
        // A chest whose block entity does not implement LockableChest is never locked.
        return chest instanceof LockableChest lockableChest && lockableChest.selneren$hasLockerKeyId();
    }

    public static String getKeyId(class_2595 chest) {
        if (chest instanceof LockableChest lockableChest) {
            return lockableChest.selneren$getLockerKeyId();
        }
        return null;
    }

    public static void setKeyId(class_2595 chest, String keyId) {
        if (chest instanceof LockableChest lockableChest) {
            lockableChest.selneren$setLockerKeyId(keyId);
            // Marking the chest dirty makes the new key id part of the data saved with the world.
            chest.method_5431();
        }
    }

    public static void clearKeyId(class_2595 chest) {
        if (chest instanceof LockableChest lockableChest) {
            lockableChest.selneren$clearLockerKeyId();
            chest.method_5431();
        }
    }

    public static void setKeyIdOnWholeChest(class_1937 level, class_2338 pos, String keyId) {
        class_2595 mainChest = getChest(level, pos);
        if (mainChest == null) {
            return;
        }

        setKeyId(mainChest, keyId);

        class_2595 otherHalf = getOtherHalf(level, pos, mainChest);
        // The queried half is written first and the partner only when getOtherHalf finds one, so
        // both halves end up with the same id.
        if (otherHalf != null) {
            setKeyId(otherHalf, keyId);
        }
    }

    /**
     * The partner half is the adjacent chest on the side this half's type and facing point to, of
     * the same block, with a non-single type opposite to this one and the same facing when both have
     * one. Returns null for single chests or when no partner is found.
     */
    public static class_2595 getOtherHalf(class_1937 world, class_2338 pos, class_2595 chest) {
        class_2680 state = chest.method_11010();
        if (!state.method_28498(class_2281.field_10770)) {
            return null;
        }

        class_2745 chestType = state.method_11654(class_2281.field_10770);
        if (chestType == class_2745.field_12569) {
            return null;
        }

        // The four horizontal neighbours are scanned; with a facing, only the connected side counts.
        for (class_2350 direction : class_2350.class_2353.field_11062) {
            if (state.method_28498(class_2281.field_10768) && direction != class_2281.method_9758(state)) {
                continue;
            }

            class_2338 otherPos = pos.method_10093(direction);
            class_2586 otherBlockEntity = world.method_8321(otherPos);

            if (!(otherBlockEntity instanceof class_2595 otherChest)) {
                continue;
            }

            class_2680 otherState = otherChest.method_11010();
            // A neighbour of a different block, such as a normal chest next to a trapped chest, is
            // not a partner even though both are chests.
            if (!otherState.method_27852(state.method_26204()) || !otherState.method_28498(class_2281.field_10770)) {
                continue;
            }

            class_2745 otherType = otherState.method_11654(class_2281.field_10770);
            // Since neither type is single, differing types mean one left and one right half.
            if (otherType == class_2745.field_12569 || otherType == chestType) {
                continue;
            }

            if (otherState.method_28498(class_2281.field_10768) && state.method_28498(class_2281.field_10768)) {
                if (otherState.method_11654(class_2281.field_10768) != state.method_11654(class_2281.field_10768)) {
                    continue;
                }
            }

            return otherChest;
        }

        return null;
    }

    public static void clearKeyIdOnWholeChest(class_1937 level, class_2338 pos) {
        class_2595 mainChest = getChest(level, pos);
        if (mainChest == null) {
            return;
        }

        // Both halves are cleared, so a lock held by only one half is removed as well.
        clearKeyId(mainChest);

        class_2595 otherHalf = getOtherHalf(level, pos, mainChest);
        if (otherHalf != null) {
            clearKeyId(otherHalf);
        }
    }

    public static String getEffectiveKeyId(class_1937 level, class_2338 pos) {
        class_2595 chest = getChest(level, pos);
        if (chest == null) {
            return null;
        }

        String ownKeyId = getKeyId(chest);
        // Blank ids count as no lock. Example: querying the right half of a double chest whose
        // left half holds "abc" and whose right half is blank returns "abc" from the partner.
        if (ownKeyId != null && !ownKeyId.isBlank()) {
            return ownKeyId;
        }

        class_2595 otherHalf = getOtherHalf(level, pos, chest);
        if (otherHalf == null) {
            return null;
        }

        String otherKeyId = getKeyId(otherHalf);
        return otherKeyId != null && !otherKeyId.isBlank() ? otherKeyId : null;
    }

    public static boolean canPlayerAccess(class_1937 level, class_2338 pos, UUID playerUuid) {
        if (!(level instanceof class_3218 serverLevel)) {
            // The saved data is only reachable from a server level, so other levels grant access
            // and the server makes the real decision.
            return true;
        }

        String keyId = getEffectiveKeyId(level, pos);
        if (keyId == null) {
            // An unlocked chest, or a position without a chest, is open to everyone.
            return true;
        }

        LockerSavedData data = LockerSavedData.get(serverLevel);
        return data.canAccess(keyId, playerUuid);
    }
}
