/*
 * Binds each shop menu type to its screen constructor on the client, so the owner and buyer menus
 * open OwnerShopScreen and BuyerShopScreen.
 */
package selneren;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_3929;

import selneren.registry.ModMenuTypes;
import selneren.screen.BuyerShopScreen;
import selneren.screen.OwnerShopScreen;

public class SelnerenClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		class_3929.method_17542(ModMenuTypes.OWNER_SHOP_MENU, OwnerShopScreen::new);
		class_3929.method_17542(ModMenuTypes.BUYER_SHOP_MENU, BuyerShopScreen::new);
	}
}
