/*
 * Turns counts of ctokens into coin amounts by dividing by AppConstants.TOKEN_MULTIPLIER. The two
 * reward methods draw their count from one shared Random, while the spin value is a fixed count.
 */
package btc.free.get.crane.helper;

import java.util.Random;

/**
 * Reward and price amounts in coins, worked out from whole ctokens.
 */
public class BalanceUtils {
    private static Random random = new Random();

    /**
     * A reward slot's payout: 100 to 500 ctokens.
     */
    public static double randomReward() {
        // nextInt(401) returns 0 to 400, so both ends, 100 and 500, can come out; nextInt(501)
        // below works the same way for 500 to 1000.
        return toCoins(100 + random.nextInt(401));
    }

    /**
     * An offer's payout: 500 to 1000 ctokens.
     */
    public static double calculateReward() {
        return toCoins(500 + random.nextInt(501));
    }

    /**
     * The value of one spin: 100 ctokens. Spins are priced from it.
     */
    public static double getSpinValue() {
        return toCoins(100);
    }

    private static double toCoins(int ctokens) {
        return ctokens / AppConstants.TOKEN_MULTIPLIER;
    }
}
