/*
 * Keeps, for each key id, one owner UUID and a set of other players allowed to use that key, and
 * answers ownership and access checks from it. Entries are read from the "keys" list through load
 * and KeyEntry.load, and method_75 writes them back through KeyEntry.save, so both pairs must use
 * the same tag names. Methods that change data call method_80 only when the map or a set actually
 * changed. Access is denied for unknown keys, granted to the owner, and otherwise granted only to
 * players in the allowed set.
 */
package selneren.locker;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

public class LockerSavedData extends class_18 {

    /**
     * Name that get passes along with factory(); data stored under any other name is not found by
     * get.
     */
    private static final String DATA_NAME = "selneren_locker_data";

    /**
     * Keyed by the same id each entry holds in keyId(); load and createKeyIfAbsent both keep the
     * two equal.
     */
    private final Map<String, KeyEntry> keyEntries = new HashMap<>();

    public static class_18.class_8645<LockerSavedData> factory() {
        // LockerSavedData::new gives an empty instance when nothing is stored yet, and load
        // rebuilds one from a stored tag.
        return new class_18.class_8645<>(LockerSavedData::new, LockerSavedData::load, class_4284.field_19212);
    }

    public static LockerSavedData get(class_3218 level) {
        return level
                .method_8503()
                .method_30002()
                .method_17983()
                .method_17924(factory(), DATA_NAME);
    }

    public static LockerSavedData load(class_2487 tag, class_7225.class_7874 provider) {
        LockerSavedData data = new LockerSavedData();

        class_2499 keysTag = tag.method_10554("keys", 10);
        for (int i = 0; i < keysTag.size(); i++) {
            class_2487 entryTag = keysTag.method_10602(i);
            KeyEntry entry = KeyEntry.load(entryTag);

            // If keyId repeats in the list, a later entry overwrites an earlier one, so the last
            // one wins.
            data.keyEntries.put(entry.keyId(), entry);
        }

        return data;
    }

    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 keysTag = new class_2499();

        for (KeyEntry entry : keyEntries.values()) {
            keysTag.add(entry.save());
        }

        tag.method_10566("keys", keysTag);
        return tag;
    }

    public boolean hasKey(String keyId) {
        return keyEntries.containsKey(keyId);
    }

    public void createKeyIfAbsent(String keyId, UUID ownerUuid) {
        // An existing key keeps its first owner: a later call for the same id with another UUID
        // changes nothing and does not call method_80.
        if (keyEntries.containsKey(keyId)) {
            return;
        }

        this.keyEntries.put(keyId, new KeyEntry(keyId, ownerUuid, new HashSet<>()));
        this.method_80();
    }

    public UUID getOwner(String keyId) {
        KeyEntry entry = keyEntries.get(keyId);
        // Returns null for an unknown key id, so callers must handle that case.
        return entry == null ? null : entry.ownerUuid();
    }

    public boolean isOwner(String keyId, UUID playerUuid) {
        KeyEntry entry = keyEntries.get(keyId);
        return entry != null && entry.ownerUuid().equals(playerUuid);
    }

    public boolean canAccess(String keyId, UUID playerUuid) {
        KeyEntry entry = keyEntries.get(keyId);
        if (entry == null) {
            return false;
        }

        // The owner passes without being in the allowed set, since addAllowedPlayer never adds the
        // owner there.
        if (entry.ownerUuid().equals(playerUuid)) {
            return true;
        }

        return entry.allowedPlayers().contains(playerUuid);
    }

    /**
     * Returns true only when the set really grew; it returns false for an unknown key, a caller
     * who is not the owner, a target who is the owner, or a target already allowed.
     */
    public boolean addAllowedPlayer(String keyId, UUID ownerUuid, UUID targetUuid) {
        KeyEntry entry = keyEntries.get(keyId);
        if (entry == null) {
            return false;
        }

        if (!entry.ownerUuid().equals(ownerUuid)) {
            return false;
        }

        if (entry.ownerUuid().equals(targetUuid)) {
            return false;
        }

        boolean added = entry.allowedPlayers().add(targetUuid);
        if (added) {
            this.method_80();
        }

        return added;
    }

    public boolean removeAllowedPlayer(String keyId, UUID ownerUuid, UUID targetUuid) {
        KeyEntry entry = keyEntries.get(keyId);
        if (entry == null) {
            return false;
        }

        if (!entry.ownerUuid().equals(ownerUuid)) {
            return false;
        }

        // Only the owner may remove; a UUID not in the set gives false and no method_80 call.
        boolean removed = entry.allowedPlayers().remove(targetUuid);
        if (removed) {
            this.method_80();
        }

        return removed;
    }

    public Set<UUID> getAllowedPlayers(String keyId) {
        KeyEntry entry = keyEntries.get(keyId);
        if (entry == null) {
            return Collections.emptySet();
        }

        // A read-only view of the live set, so later adds and removes show through it.
        return Collections.unmodifiableSet(entry.allowedPlayers());
    }

    /**
     * The allowed set is held by reference and changed in place by addAllowedPlayer and
     * removeAllowedPlayer.
     */
    public record KeyEntry(String keyId, UUID ownerUuid, Set<UUID> allowedPlayers) {
        public class_2487 save() {
            class_2487 tag = new class_2487();

            tag.method_10582("keyId", keyId);
            tag.method_25927("ownerUuid", ownerUuid);

            class_2499 allowedTag = new class_2499();

            // Each UUID is wrapped in its own tag under "uuid"; load reads it back from the same
            // key.
            for (UUID uuid : allowedPlayers) {
                class_2487 uuidTag = new class_2487();
                uuidTag.method_25927("uuid", uuid);
                allowedTag.add(uuidTag);
            }

            tag.method_10566("allowedPlayers", allowedTag);

            return tag;
        }

        public static KeyEntry load(class_2487 tag) {
            String keyId = tag.method_10558("keyId");
            UUID ownerUuid = tag.method_25926("ownerUuid");

            Set<UUID> allowedPlayers = new HashSet<>();

            class_2499 allowedTag = tag.method_10554("allowedPlayers", 10);
            for (int i = 0; i < allowedTag.size(); i++) {
                class_2487 uuidTag = allowedTag.method_10602(i);
                allowedPlayers.add(uuidTag.method_25926("uuid"));
            }

            return new KeyEntry(keyId, ownerUuid, allowedPlayers);
        }
    }
}
