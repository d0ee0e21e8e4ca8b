/*
 * Registers the shop block entity type during class initialization, binding ShopBlockEntity's
 * constructor to ModBlocks.SHOP_BLOCK under the mod's "shop_block_entity" id.
 */
package selneren.registry;

import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import selneren.Selneren;
import selneren.block.entity.ShopBlockEntity;

public final class ModBlockEntities {
    public static final class_2591<ShopBlockEntity> SHOP_BLOCK_ENTITY = class_2378.method_10230(class_7923.field_41181, class_2960.method_60655(Selneren.MOD_ID, "shop_block_entity"), class_2591.class_2592.method_20528(ShopBlockEntity::new, ModBlocks.SHOP_BLOCK).method_11034(null));

    private ModBlockEntities() {
    }

    /**
     * Only logs, but calling any static method forces this class to initialize, which runs the
     * registration in the field above.
     */
    public static void registerModBlockEntities() {
        Selneren.LOGGER.info("Registering shop block entities for {}", Selneren.MOD_ID);
    }
}
