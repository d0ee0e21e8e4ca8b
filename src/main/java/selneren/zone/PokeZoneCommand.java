/*
 * Defines the operator-only /pokezone command, whose add, remove and list subcommands work on the
 * zones kept in PokeZoneSavedData. add builds a zone from two corner positions, a one-word name
 * and an optional one-word tag, and refuses a name that already exists regardless of case. remove
 * deletes a zone by name, also ignoring case, and list prints every zone with its bounds and tag.
 * Each handler returns 1 on success and 0 after sending an error. All changes go through the saved
 * data, so they are marked for saving.
 */
package selneren.zone;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

public class PokeZoneCommand {

    /**
     * The permission level 2 requirement sits on the root literal, so it applies to every
     * subcommand.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("pokezone")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9247("add")
                                .then(class_2170.method_9244("pos1", class_2262.method_9698())
                                        .then(class_2170.method_9244("pos2", class_2262.method_9698())
                                                .then(class_2170.method_9244("name", StringArgumentType.word())
                                                        .executes(context -> addZone(context, ""))
                                                        .then(class_2170.method_9244("tag", StringArgumentType.word())
                                                                .executes(context -> addZone(
                                                                        context,
                                                                        StringArgumentType.getString(context, "tag")
                                                                ))
                                                        )
                                                )
                                        )
                                )
                        )
                        .then(class_2170.method_9247("remove")
                                .then(class_2170.method_9244("name", StringArgumentType.word())
                                        .executes(PokeZoneCommand::removeZone)
                                )
                        )
                        .then(class_2170.method_9247("list")
                                .executes(PokeZoneCommand::listZones)
                        )
        );
    }

    /**
     * Corners can be given in any order. They are passed straight to PokeZone, and list later
     * shows them as min and max.
     */
    private static int addZone(CommandContext<class_2168> context, String requiredTag) throws CommandSyntaxException {
        class_2168 source = context.getSource();
        class_3218 level = source.method_9225();

        // Each position must be loaded and inside the world, or the command fails with a syntax
        // error before any zone is created.
        class_2338 pos1 = class_2262.method_9696(context, "pos1");
        class_2338 pos2 = class_2262.method_9696(context, "pos2");
        String name = StringArgumentType.getString(context, "name");

        // get uses the overworld's storage, so the zone list is the same in whichever dimension
        // the command runs.
        PokeZoneSavedData data = PokeZoneSavedData.get(level);

        // The check ignores case: with a zone "Spawn", adding "spawn" is refused, which matches
        // how remove finds names.
        if (zoneNameExists(data, name)) {
            source.method_9213(class_2561.method_43470("Zone \"" + name + "\" already exists."));
            return 0;
        }

        PokeZone zone = new PokeZone(
                pos1.method_10263(),
                pos1.method_10264(),
                pos1.method_10260(),
                pos2.method_10263(),
                pos2.method_10264(),
                pos2.method_10260(),
                name,
                requiredTag
        );

        // addZone marks the data dirty, so the new zone is written on the next save.
        data.addZone(zone);

        // A blank tag, as passed when the tag argument is left out, means no tag is required. The
        // success message says so instead of printing empty quotes, and both messages are
        // broadcast to operators.
        if (requiredTag.isBlank()) {
            source.method_9226(
                    () -> class_2561.method_43470("Zone \"" + name + "\" created successfully without any tag."),
                    true
            );
        } else {
            source.method_9226(
                    () -> class_2561.method_43470("Zone \"" + name + "\" created successfully. Required tag: \"" + requiredTag + "\"."),
                    true
            );
        }

        return 1;
    }

    private static int removeZone(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3218 level = source.method_9225();
        String name = StringArgumentType.getString(context, "name");

        PokeZoneSavedData data = PokeZoneSavedData.get(level);

        // Only the first zone whose name matches, ignoring case, is removed. The command returns 0
        // when none matches.
        if (!data.removeZoneByName(name)) {
            source.method_9213(class_2561.method_43470("Aucune zone nommee \"" + name + "\" n'a ete trouvee."));
            return 0;
        }

        source.method_9226(
                () -> class_2561.method_43470("Zone \"" + name + "\" supprimee avec succes."),
                true
        );

        return 1;
    }

    private static int listZones(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();
        class_3218 level = source.method_9225();

        PokeZoneSavedData data = PokeZoneSavedData.get(level);

        // A world without zones reports an error and returns 0, so an empty list counts as a
        // failure.
        if (data.getZones().isEmpty()) {
            source.method_9213(class_2561.method_43470("No zones are currently registered in this world."));
            return 0;
        }

        // false keeps the listing with the caller instead of broadcasting it to other operators.
        source.method_9226(
                () -> class_2561.method_43470("Registered zones: " + data.getZones().size()),
                false
        );

        for (PokeZone zone : data.getZones()) {
            // Zones without a tag show "none".
            String tagText = zone.hasRequiredTag() ? zone.getRequiredTag() : "none";
            source.method_9226(
                    () -> class_2561.method_43470(
                            "- " + zone.getName()
                                    + " | min=(" + zone.getMinX() + ", " + zone.getMinY() + ", " + zone.getMinZ() + ")"
                                    + " | max=(" + zone.getMaxX() + ", " + zone.getMaxY() + ", " + zone.getMaxZ() + ")"
                                    + " | tag=" + tagText
                    ),
                    false
            );
        }

        return 1;
    }

    /**
     * Scans the list in order and compares names ignoring case.
     */
    private static boolean zoneNameExists(PokeZoneSavedData data, String name) {
        for (PokeZone zone : data.getZones()) {
            if (zone.getName().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }
}
