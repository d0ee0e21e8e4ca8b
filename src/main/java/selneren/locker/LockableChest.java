/*
 * Accessors a chest block entity provides to store its locker key id.
 */
package selneren.locker;

public interface LockableChest {
    String selneren$getLockerKeyId();

    void selneren$setLockerKeyId(String keyId);

    boolean selneren$hasLockerKeyId();

    void selneren$clearLockerKeyId();
}
