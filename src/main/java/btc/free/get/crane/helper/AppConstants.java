package btc.free.get.crane.helper;

/**
 * Game constants. The balance is kept in coins and shown as coins times TOKEN_MULTIPLIER in
 * "ctokens".
 */
public class AppConstants {

    /**
     * ctokens per coin: 0.00012345 coins show as 123 ctokens.
     */
    public static final double TOKEN_MULTIPLIER = 1000000.0;

    /**
     * One ctoken in coins; rewards are counted in it (INCOME_STEP * 1000 is 1000 ctokens).
     */
    public static final double INCOME_STEP = 1.0 / TOKEN_MULTIPLIER;

    /**
     * The payout target in coins: 500 000 ctokens.
     */
    public static final double TARGET_BALANCE = 0.5;

    /**
     * The starting bonus in ctokens (TutorialActivity grants it as INCOME_STEP * welcomeAmount
     * coins), named in the welcome text.
     */
    public static final int welcomeAmount = 500;

    /**
     * Countdown of a reward slot in ms.
     */
    public static final long COUNTER_DURATION = 60 * 1000;
}
