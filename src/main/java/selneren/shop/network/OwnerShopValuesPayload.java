/*
 * Network payload carrying a shop position, an offer index, a quantity and a price, identified by
 * an ID in the mod's namespace. The stream codec writes the position with the block position codec
 * and the three ints as variable-length ints, in the record's field order. Both sides must use
 * this codec so that the fields line up.
 */
package selneren.shop.network;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import selneren.Selneren;

public record OwnerShopValuesPayload(
        class_2338 blockPos,
        int offerIndex,
        int quantity,
        int price
) implements class_8710 {

    public static final class_8710.class_9154<OwnerShopValuesPayload> TYPE =
            new class_8710.class_9154<>(class_2960.method_60655(Selneren.MOD_ID, "owner_shop_values"));

    public static final class_9139<class_9129, OwnerShopValuesPayload> STREAM_CODEC = class_9139.method_56905(
            class_2338.field_48404,
            OwnerShopValuesPayload::blockPos,
            class_9135.field_48550,
            OwnerShopValuesPayload::offerIndex,
            class_9135.field_48550,
            OwnerShopValuesPayload::quantity,
            class_9135.field_48550,
            OwnerShopValuesPayload::price,
            OwnerShopValuesPayload::new
    );

    /**
     * Returns the shared TYPE so the networking layer can match this payload to its registered
     * handler.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
