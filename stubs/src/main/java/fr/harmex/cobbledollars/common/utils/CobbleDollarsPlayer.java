// Stand-in for the CobbleDollars mod's player interface, which the mod's bridge looks up by reflection.
package fr.harmex.cobbledollars.common.utils;

import java.math.BigInteger;

public interface CobbleDollarsPlayer {
    BigInteger cobbleDollars$getCobbleDollars();

    void cobbleDollars$setCobbleDollars(BigInteger amount);
}
