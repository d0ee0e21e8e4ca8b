/*
 * Registers an operator-only command that deletes a two-block shop at a given position and refunds
 * its stock first. The position is resolved to the lower half, where the shop block entity lives,
 * whether the lower or the upper block was targeted. The refund runs while the block entity still
 * exists. Then the entity and both halves are cleared to air, and the deletion is reported to the
 * source and broadcast to other operators.
 */
package selneren.shop;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_3218;

import selneren.block.ShopBlock;
import selneren.block.entity.ShopBlockEntity;

public final class DeleteShopCommand {

    private DeleteShopCommand() {
    }

    /**
     * Requires permission level 2. The position argument must be loaded and inside the world, or
     * parsing fails before execute runs.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(
                class_2170.method_9247("deletepokekayoushop")
                        .requires(source -> source.method_9259(2))
                        .then(class_2170.method_9244("pos", class_2262.method_9698())
                                .executes(context -> execute(
                                        context.getSource(),
                                        class_2262.method_9696(context, "pos")
                                )))
        );
    }

    private static int execute(class_2168 source, class_2338 inputPos) {
        class_3218 level = source.method_9225();
        class_2680 state = level.method_8320(inputPos);

        // Any non-shop block, air included, ends the command with result 0 and changes nothing.
        if (!(state.method_26204() instanceof ShopBlock)) {
            source.method_9213(class_2561.method_43470("No Selneren shop found at that position."));
            return 0;
        }

        // Targeting the upper half at y=65 gives mainPos y=64. A lower-half target is used as it
        // is.
        class_2338 mainPos = state.method_11654(ShopBlock.HALF) == class_2756.field_12607
                ? inputPos
                : inputPos.method_10074();

        class_2586 blockEntity = level.method_8321(mainPos);

        if (!(blockEntity instanceof ShopBlockEntity shopBlockEntity)) {
            source.method_9213(class_2561.method_43470("Shop block entity missing at that position."));
            return 0;
        }

        // Captured before removal so the block above can still be checked once the lower half has
        // turned to air.
        class_2338 upperPos = mainPos.method_10084();

        // Must run before the block entity is removed, because the refund works from the stock
        // that entity holds.
        shopBlockEntity.refundAllStockToOwner();
        level.method_8544(mainPos);
        // Flag 3 notifies neighbours and sends the change to clients.
        level.method_8652(mainPos, class_2246.field_10124.method_9564(), 3);

        // The block above is cleared only if it is still a shop block, so an unrelated block there
        // is left alone.
        if (level.method_8320(upperPos).method_26204() instanceof ShopBlock) {
            level.method_8652(upperPos, class_2246.field_10124.method_9564(), 3);
        }

        source.method_9226(
                () -> class_2561.method_43470(
                        "Deleted shop at "
                                + mainPos.method_10263() + " "
                                + mainPos.method_10264() + " "
                                + mainPos.method_10260()
                ),
                true
        );
        return 1;
    }
}
