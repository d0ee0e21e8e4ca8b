/*
 * Keeps the world's zone list as persistent server state. It is stored in the overworld's data
 * storage under "selneren_zones", whatever level is passed to get. Zones are loaded from and saved
 * to an NBT list under "zones", and every method that changes the list marks the state dirty so
 * the change is written on the next save. Lookups scan the list in insertion order and compare
 * names ignoring case, so where bounds overlap or names clash the earliest added zone wins.
 */
package selneren.zone;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_18;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import net.minecraft.class_7225;

public class PokeZoneSavedData extends class_18 {
    private static final String DATA_NAME = "selneren_zones";

    /**
     * Insertion order matters, because lookups return the first match.
     */
    private final List<PokeZone> zones = new ArrayList<>();

    /**
     * Bundles the empty constructor, the loader and the data-fix type that the state manager uses
     * to create or read this state.
     */
    public static class_18.class_8645<PokeZoneSavedData> factory() {
        return new class_18.class_8645<>(
                PokeZoneSavedData::new,
                PokeZoneSavedData::load,
                class_4284.field_19212
        );
    }

    /**
     * The state manager creates the state from the factory if none is stored and returns that same
     * instance afterwards.
     */
    public static PokeZoneSavedData get(class_3218 level) {
        return level.method_8503()
                .method_30002()
                .method_17983()
                .method_17924(factory(), DATA_NAME);
    }

    public static PokeZoneSavedData load(class_2487 tag, class_7225.class_7874 provider) {
        PokeZoneSavedData data = new PokeZoneSavedData();
        // Type 10 selects compound entries. A missing "zones" key or a list of another type yields
        // an empty list, so the state starts with no zones.
        class_2499 zonesTag = tag.method_10554("zones", 10);

        for (int i = 0; i < zonesTag.size(); i++) {
            class_2487 zoneTag = zonesTag.method_10602(i);
            data.zones.add(PokeZone.load(zoneTag));
        }

        return data;
    }

    /**
     * Zones are written in list order, so a reload keeps the same order and therefore the same
     * lookup priority.
     */
    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 zonesTag = new class_2499();

        for (PokeZone zone : zones) {
            zonesTag.add(zone.save());
        }

        tag.method_10566("zones", zonesTag);
        return tag;
    }

    /**
     * Nothing checks the name here; the add command checks for duplicates before calling this.
     */
    public void addZone(PokeZone zone) {
        zones.add(zone);
        method_80();
    }

    /**
     * Returns null when no zone contains the position. A block position carries no dimension, so
     * only coordinates are compared.
     */
    public PokeZone getZoneAt(class_2338 pos) {
        for (PokeZone zone : zones) {
            if (zone.contains(pos)) {
                return zone;
            }
        }
        return null;
    }

    public boolean hasZoneAt(class_2338 pos) {
        return getZoneAt(pos) != null;
    }

    /**
     * A read-only view that reflects later changes to the underlying list.
     */
    public List<PokeZone> getZones() {
        return Collections.unmodifiableList(zones);
    }

    public PokeZone getZoneByName(String name) {
        for (PokeZone zone : zones) {
            if (zone.getName().equalsIgnoreCase(name)) {
                return zone;
            }
        }
        return null;
    }

    /**
     * Removes only the first match and marks the state dirty only when something was removed.
     */
    public boolean removeZoneByName(String name) {
        for (int i = 0; i < zones.size(); i++) {
            PokeZone zone = zones.get(i);
            if (zone.getName().equalsIgnoreCase(name)) {
                zones.remove(i);
                method_80();
                return true;
            }
        }
        return false;
    }

    /**
     * The new zone takes the old zone's place in the list, so its lookup priority is unchanged.
     * The new zone's own name is not checked.
     */
    public boolean replaceZone(String name, PokeZone newZone) {
        for (int i = 0; i < zones.size(); i++) {
            PokeZone zone = zones.get(i);
            if (zone.getName().equalsIgnoreCase(name)) {
                zones.set(i, newZone);
                method_80();
                return true;
            }
        }
        return false;
    }
}
