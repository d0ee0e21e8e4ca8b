/*
 * Registers everything the mod adds when it loads, calling each register method in a fixed
 * sequence, then sets up shop networking. The networking part registers OwnerShopValuesPayload for
 * client-to-server traffic and a receiver that applies offer edits only after checking the
 * sender's open menu, block position and ownership.
 */
package selneren;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1703;
import net.minecraft.class_2586;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import selneren.block.entity.ShopBlockEntity;
import selneren.command.ModCommands;
import selneren.item.ModItemGroups;
import selneren.item.ModItems;
import selneren.locker.LockerChestBreakHandler;
import selneren.locker.LockerInteractionHandler;
import selneren.locker.LockerPlayerShareHandler;
import selneren.menu.OwnerShopMenu;
import selneren.registry.ModBlockEntities;
import selneren.registry.ModBlocks;
import selneren.registry.ModMenuTypes;
import selneren.shop.ShopProtection;
import selneren.shop.network.OwnerShopValuesPayload;
import selneren.sound.ModJukeboxSongs;
import selneren.sound.ModSounds;
import selneren.zone.PokeZoneProtection;

public class Selneren implements ModInitializer {
	public static final String MOD_ID = "selneren";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		ModSounds.registerSounds();
		ModJukeboxSongs.registerJukeboxSongs();
		ModItems.registerModItem();
		ModCommands.registerModCommands();
		ModItemGroups.registerModItemGroups();
		PokeZoneProtection.registerBlockBreakProtection();
		PokeZoneProtection.registerBlockPlaceProtection();
		LockerInteractionHandler.registerLockerInteraction();
		LockerPlayerShareHandler.registerLockerPlayerShare();
		LockerChestBreakHandler.registerLockerBreakHandler();
		ModBlocks.registerModBlocks();
		ModBlockEntities.registerModBlockEntities();
		ModMenuTypes.registerModMenuTypes();
		ShopProtection.registerBlockBreakProtection();
		registerShopNetworking();
	}

	/** Serverseitige Entgegennahme der Owner-Änderungen. */
	private static void registerShopNetworking() {
		// The type and its STREAM_CODEC are registered for the client-to-server direction so
		// incoming packets can be decoded into OwnerShopValuesPayload before the receiver sees
		// them.
		PayloadTypeRegistry.playC2S().register(OwnerShopValuesPayload.TYPE, OwnerShopValuesPayload.STREAM_CODEC);
		ServerPlayNetworking.registerGlobalReceiver(OwnerShopValuesPayload.TYPE, (payload, context) -> {
			// All checks and the change run inside the task handed to context.server().execute.
			context.server().execute(() -> {
				class_1703 menu = context.player().field_7512;
				// Each guard returns silently: field_7512 must be an OwnerShopMenu, method_7597
				// must accept the player, and the menu's position must equal the payload's, so a
				// payload naming another block is dropped.
				if (!(menu instanceof OwnerShopMenu ownerShopMenu)) return;
				if (!ownerShopMenu.method_7597(context.player())) return;
				if (!ownerShopMenu.getBlockPos().equals(payload.blockPos())) return;

				// Ownership is checked again on the block entity by UUID, so an open menu alone is
				// not enough to change values.
				class_2586 blockEntity = context.player().method_37908().method_8321(payload.blockPos());
				if (!(blockEntity instanceof ShopBlockEntity shopBlockEntity)) return;
				if (!shopBlockEntity.isOwner(context.player().method_5667())) return;

				// offerIndex, quantity and price are passed on unchanged; no range check is made
				// here.
				shopBlockEntity.applyOfferValues(payload.offerIndex(), payload.quantity(), payload.price());
				ownerShopMenu.method_7623(); // sendet aktualisierte Werte an den Client zurück
			});
		});
	}
}
