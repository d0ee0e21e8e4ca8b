/*
 * Runs at the head of the target's interaction method and denies a player whom LockerChestHelper
 * refuses for that position. The player gets a chat-style message, and the method returns a fixed
 * result before its own logic runs. When world.method_8608() is true the original method proceeds
 * untouched, so the check and the message happen only on the other side.
 */
package selneren.mixin;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import selneren.locker.LockerChestHelper;

@Mixin(class_2281.class)
public class ChestBlockMixin {
    @Inject(method = "method_55766", at = @At("HEAD"), cancellable = true)
    private void selneren$preventLockedChestOpening(
            class_2680 state,
            class_1937 world,
            class_2338 pos,
            class_1657 player,
            class_3965 hitResult,
            CallbackInfoReturnable<class_1269> cir
    ) {
        if (world.method_8608()) {
            return;
        }

        if (LockerChestHelper.canPlayerAccess(world, pos, player.method_5667())) {
            return;
        }

        player.method_43496(class_2561.method_43470("Chest is locked. You don't have permission to open it."));
        // Setting a return value on a cancellable head injection ends the call here, so the
        // original interaction code never runs for a refused player.
        cir.setReturnValue(class_1269.field_5812);
    }
}
