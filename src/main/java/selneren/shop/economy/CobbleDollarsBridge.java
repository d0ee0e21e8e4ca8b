/*
 * Reads and changes a player's CobbleDollars balance through reflection, so the economy mod
 * doesn't have to be present at compile time. A static initializer looks up the player interface
 * and its getter and setter once. If any lookup fails, every operation degrades to having no
 * balance: reads give null or 0, and changes return false. withdraw and deposit convert their int
 * amounts to BigInteger, read the current balance, compute the new one and write it back through
 * setBalance.
 */
package selneren.shop.economy;

import java.lang.reflect.Method;
import java.math.BigInteger;

import net.minecraft.class_3222;

public final class CobbleDollarsBridge {
    private static final String PLAYER_INTERFACE_NAME = "fr.harmex.cobbledollars.common.utils.CobbleDollarsPlayer";
    private static final String GETTER_NAME = "cobbleDollars$getCobbleDollars";
    private static final String SETTER_NAME = "cobbleDollars$setCobbleDollars";

    private static final Class<?> PLAYER_INTERFACE;
    private static final Method GETTER_METHOD;
    private static final Method SETTER_METHOD;

    static {
        // Locals collect the lookups so that each final field is assigned exactly once, even when
        // a lookup throws part way through.
        Class<?> playerInterface = null;
        Method getterMethod = null;
        Method setterMethod = null;

        // If the class is found but a method is not, the interface is set while that method stays
        // null, which is why isAvailable checks all three.
        try {
            playerInterface = Class.forName(PLAYER_INTERFACE_NAME);
            getterMethod = playerInterface.getMethod(GETTER_NAME);
            setterMethod = playerInterface.getMethod(SETTER_NAME, BigInteger.class);
        } catch (ReflectiveOperationException ignored) {
        }

        PLAYER_INTERFACE = playerInterface;
        GETTER_METHOD = getterMethod;
        SETTER_METHOD = setterMethod;
    }

    private CobbleDollarsBridge() {
    }

    public static boolean isAvailable() {
        return PLAYER_INTERFACE != null && GETTER_METHOD != null && SETTER_METHOD != null;
    }

    public static int getBalance(class_3222 player) {
        BigInteger balance = getBalanceBigInt(player);
        // A missing balance reads as 0. BigInteger.intValue keeps only the low 32 bits of the
        // balance.
        return balance == null ? 0 : balance.intValue();
    }

    public static boolean hasEnough(class_3222 player, int amount) {
        // Zero or negative amounts count as affordable, even when the economy mod is absent.
        if (amount <= 0) {
            return true;
        }

        BigInteger balance = getBalanceBigInt(player);
        return balance != null && balance.compareTo(BigInteger.valueOf(amount)) >= 0;
    }

    public static boolean withdraw(class_3222 player, int amount) {
        // Negative amounts are refused, and zero succeeds without touching the balance.
        if (player == null || amount < 0) {
            return false;
        }
        if (amount == 0) {
            return true;
        }

        BigInteger balance = getBalanceBigInt(player);
        // Example: with a balance of 100, withdrawing 30 writes 70, while withdrawing 150 returns
        // false and writes nothing.
        if (balance == null || balance.compareTo(BigInteger.valueOf(amount)) < 0) {
            return false;
        }

        return setBalance(player, balance.subtract(BigInteger.valueOf(amount)));
    }

    public static boolean deposit(class_3222 player, int amount) {
        if (player == null || amount < 0) {
            return false;
        }
        if (amount == 0) {
            return true;
        }

        BigInteger balance = getBalanceBigInt(player);
        // Null means the mod is absent or the player lacks the interface, so nothing is credited.
        if (balance == null) {
            return false;
        }

        return setBalance(player, balance.add(BigInteger.valueOf(amount)));
    }

    private static BigInteger getBalanceBigInt(class_3222 player) {
        // A player who doesn't implement the interface is treated as having no balance, rather
        // than the reflective call failing.
        if (!isAvailable() || player == null || !PLAYER_INTERFACE.isInstance(player)) {
            return null;
        }

        try {
            Object result = GETTER_METHOD.invoke(player);
            // Any result that isn't a BigInteger is treated as unreadable.
            return result instanceof BigInteger bigInteger ? bigInteger : null;
        } catch (ReflectiveOperationException ignored) {
            return null;
        }
    }

    private static boolean setBalance(class_3222 player, BigInteger newBalance) {
        if (!isAvailable() || player == null || !PLAYER_INTERFACE.isInstance(player) || newBalance == null) {
            return false;
        }

        try {
            // Clamped at zero, so a negative value is stored as 0.
            SETTER_METHOD.invoke(player, newBalance.max(BigInteger.ZERO));
            return true;
        } catch (ReflectiveOperationException ignored) {
            return false;
        }
    }
}
