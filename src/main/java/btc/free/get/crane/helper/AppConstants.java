package btc.free.get.crane.helper;

/**
 * Game constants. The balance is kept in coins and shown as coins times TOKEN_MULTIPLIER in
 * "ctokens"; names that stand for one quantity hold one value.
 */
public class AppConstants {

    /**
     * ctokens per coin: 0.00012345 coins show as 123 ctokens.
     */
    public static final double TOKEN_MULTIPLIER = 1000000.0;
    public static final double TOKENS_PER_COIN = TOKEN_MULTIPLIER;
    public static final double tokenMultiplier = TOKEN_MULTIPLIER;
    public static final double SPINS_PER_UNIT = TOKEN_MULTIPLIER;

    /**
     * One ctoken in coins; rewards are counted in it (RATE_REWARD * 1000 is 1000 ctokens).
     */
    public static final double INCOME_STEP = 1.0 / TOKEN_MULTIPLIER;
    public static final double RATE_REWARD = INCOME_STEP;
    public static final double bonusUnit = INCOME_STEP;

    /**
     * The payout target in coins: 500 000 ctokens.
     */
    public static final double TARGET_BALANCE = 0.5;
    public static final double MIN_PAYOUT = TARGET_BALANCE;
    public static final double payoutThreshold = TARGET_BALANCE;
    public static final double BALANCE_LIMIT = TARGET_BALANCE;

    /**
     * The starting bonus in ctokens (TutorialActivity grants it as bonusUnit * 500 coins), named in
     * the welcome text.
     */
    public static final int welcomeAmount = 500;

    /**
     * Countdown of a reward slot in ms.
     */
    public static final long COUNTER_DURATION = 60 * 1000;
}
