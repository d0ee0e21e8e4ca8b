/*
 * Adds a locker key id to the target block entity, exposed through the LockableChest getters and
 * setters and kept across saves by two injections that run after the target's own tag methods
 * finish. The save handler writes the id under one fixed tag key. The load handler reads it back
 * or resets it to null. A blank id is treated as no id everywhere, so an entity whose id is
 * missing or blank saves nothing extra.
 */
package selneren.mixin;

import net.minecraft.class_2487;
import net.minecraft.class_2595;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import selneren.locker.LockableChest;

@Mixin(class_2595.class)
public class ChestBlockEntityMixin implements LockableChest {
    @Unique
    private static final String SELNEREN_LOCKER_KEY_ID_TAG = "SelnerenLockerKeyId";

    @Unique
    private String selneren$lockerKeyId;

    @Override
    public String selneren$getLockerKeyId() {
        return this.selneren$lockerKeyId;
    }

    @Override
    public void selneren$setLockerKeyId(String keyId) {
        this.selneren$lockerKeyId = keyId;
    }

    @Override
    public boolean selneren$hasLockerKeyId() {
        // A blank string counts as no key, matching how the load handler turns a blank stored
        // value into null.
        return this.selneren$lockerKeyId != null && !this.selneren$lockerKeyId.isBlank();
    }

    @Override
    public void selneren$clearLockerKeyId() {
        this.selneren$lockerKeyId = null;
    }

    @Inject(method = "method_11014", at = @At("TAIL"))
    private void selneren$loadLockerData(class_2487 tag, class_7225.class_7874 registryLookup, CallbackInfo ci) {
        // Only an entry of tag type 8 under the key is read. Any other case clears the field, so
        // an entity that is loaded again does not keep an id that its tag no longer holds.
        if (tag.method_10573(SELNEREN_LOCKER_KEY_ID_TAG, 8)) {
            String keyId = tag.method_10558(SELNEREN_LOCKER_KEY_ID_TAG);
            this.selneren$lockerKeyId = keyId.isBlank() ? null : keyId;
            return;
        }

        this.selneren$lockerKeyId = null;
    }

    @Inject(method = "method_11007", at = @At("TAIL"))
    private void selneren$saveLockerData(class_2487 tag, class_7225.class_7874 registryLookup, CallbackInfo ci) {
        // When there is no id the key is left out of the tag entirely, and the next load then sets
        // the field to null.
        if (this.selneren$hasLockerKeyId()) {
            tag.method_10582(SELNEREN_LOCKER_KEY_ID_TAG, this.selneren$lockerKeyId);
        }
    }
}
