/*
 * Defines a two-block-tall shop whose halves are told apart by HALF; only the field_12607 half,
 * the lower one, holds a ShopBlockEntity, and every interaction maps to that position. Placement
 * needs a replaceable block above, then writes the upper half and records the placing player as
 * owner. Breaking either half calls refundAllStockToOwner and removes the partner, and neighbour
 * updates turn an orphaned half into field_10124's default state. Using either half opens the
 * owner menu for the owner and the buyer menu for everyone else.
 */
package selneren.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_2464;
import net.minecraft.class_2470;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2756;
import net.minecraft.class_3222;
import net.minecraft.class_3619;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

import selneren.block.entity.ShopBlockEntity;
import selneren.menu.ShopMenuProviders;

public class ShopBlock extends class_2237 {
    public static final MapCodec<ShopBlock> CODEC = method_54094(ShopBlock::new);
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2754<class_2756> HALF = class_2741.field_12533;

    public ShopBlock(class_4970.class_2251 properties) {
        super(properties);
        // Default state is FACING field_11043 with HALF field_12607; both properties must also be
        // added in method_9515, or setting them here fails.
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043).method_11657(HALF, class_2756.field_12607));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    /**
     * Modell wird über JSON gerendert (s. blockstates).
     */
    @Override
    protected class_2464 method_9604(class_2680 blockState) {
        return class_2464.field_11458;
    }


    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING, HALF);
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 context) {
        class_2338 pos = context.method_8037();
        class_1937 level = context.method_8045();
        // Placement is refused when there is no row left for the upper half: if method_31600
        // returns 320, y 319 and above return null while y 318 is allowed.
        if (pos.method_10264() >= level.method_31600() - 1) return null;
        class_2338 above = pos.method_10084();
        // The block above must accept replacement in this context, otherwise placement is refused
        // too.
        if (!level.method_8320(above).method_26166(context)) return null;
        return this.method_9564()
                .method_11657(FACING, context.method_8042().method_10153())
                .method_11657(HALF, class_2756.field_12607);
    }

    @Override
    public void method_9567(class_1937 level, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // The upper half is written with flag 3 right after placement; the owner is set only when
        // field_9236 is false and the placer is a player, so other placers leave no owner set.
        level.method_8652(pos.method_10084(), state.method_11657(HALF, class_2756.field_12609), 3);
        if (!level.field_9236 && placer instanceof class_1657 player) {
            if (level.method_8321(pos) instanceof ShopBlockEntity shop) shop.setOwnerUuid(player.method_5667());
        }
    }

    /**
     * Lower/Upper bleiben gekoppelt: fehlt die passende Hälfte, wird dieser Teil zu Luft.
     */
    @Override
    protected class_2680 method_9559(class_2680 state, class_2350 direction, class_2680 neighborState,
                                     class_1936 level, class_2338 pos, class_2338 neighborPos) {
        class_2756 half = state.method_11654(HALF);
        // Only updates from the partner's side are handled: a lower half reacting to field_11036,
        // or an upper half reacting to the other direction on axis field_11052. Every other case,
        // including horizontal directions, goes to super.
        if (direction.method_10166() != class_2350.class_2351.field_11052
                || (half == class_2756.field_12607) != (direction == class_2350.field_11036)) {
            return super.method_9559(state, direction, neighborState, level, pos, neighborPos);
        }
        // A matching partner with the opposite HALF keeps this state; anything else, e.g. air
        // after the upper half was broken, turns this half into field_10124's default state.
        if (neighborState.method_27852(this) && neighborState.method_11654(HALF) != half) return state;
        return class_2246.field_10124.method_9564();
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    protected class_3619 getPistonPushReaction(class_2680 state) {
        return class_3619.field_15972;
    }

    /**
     * Erstattet den Bestand an den Owner und entfernt die andere Hälfte.
     */
    @Override
    public class_2680 method_9576(class_1937 level, class_2338 pos, class_2680 state, class_1657 player) {
        // Both halves map to the lower position, so breaking the upper half still refunds the
        // stock.
        class_2338 shopPos = state.method_11654(HALF) == class_2756.field_12607 ? pos : pos.method_10074();
        if (!level.field_9236 && level.method_8321(shopPos) instanceof ShopBlockEntity shopBlockEntity) {
            // Economy cleanup: Items/Geld des Owners zurück.
            shopBlockEntity.refundAllStockToOwner();
        }
        class_2756 half = state.method_11654(HALF);
        // The partner is cleared only if it is still this block with the opposite HALF, so an
        // unrelated block there is left alone.
        class_2338 otherHalfPos = half == class_2756.field_12607 ? pos.method_10084() : pos.method_10074();
        class_2680 otherHalfState = level.method_8320(otherHalfPos);
        if (otherHalfState.method_27852(this) && otherHalfState.method_11654(HALF) != half) {
            level.method_8652(otherHalfPos, class_2246.field_10124.method_9564(), 3);
        }
        super.method_9576(level, pos, state, player);
        // Returns the partner's state as read before it was cleared.
        return otherHalfState;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_3965 hitResult) {
        // Nothing opens while field_9236 is true; the menu is opened only on the other side.
        if (level.field_9236) return class_1269.field_5812;
        class_2338 shopPos = state.method_11654(HALF) == class_2756.field_12607 ? pos : pos.method_10074();
        if (level.method_8321(shopPos) instanceof ShopBlockEntity shop) {
            if (player instanceof class_3222 serverPlayer) {
                // The owner is matched by UUID; field_21466 is returned whether or not a menu was
                // opened.
                if (shop.isOwner(player.method_5667())) {
                    serverPlayer.method_17355(ShopMenuProviders.owner(shop));
                } else {
                    serverPlayer.method_17355(ShopMenuProviders.buyer(shop));
                }
                return class_1269.field_21466;
            }
            return class_1269.field_21466;
        }
        return class_1269.field_21466;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The upper half gets no block entity, which is why lookups elsewhere first map to the
        // lower position.
        return state.method_11654(HALF) == class_2756.field_12607 ? new ShopBlockEntity(pos, state) : null;
    }
}
