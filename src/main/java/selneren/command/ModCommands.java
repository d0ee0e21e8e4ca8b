/*
 * Hooks the mod's three commands into the command registration event, so each command class adds
 * its own tree to the dispatcher whenever commands are registered.
 */
package selneren.command;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import selneren.Selneren;
import selneren.locker.LockerAdminCommand;
import selneren.shop.DeleteShopCommand;
import selneren.zone.PokeZoneCommand;

public class ModCommands {
    public static void registerModCommands() {
        Selneren.LOGGER.info("Registering mod commands for selneren");

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            PokeZoneCommand.register(dispatcher);
            LockerAdminCommand.register(dispatcher);
            DeleteShopCommand.register(dispatcher);
        });
    }
}
