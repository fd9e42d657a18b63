/*
 * Produces the outcome of one wheel spin. spin maps a caller-supplied float to a number of extra
 * full turns and an animation duration, asks pickPrize for a prize, and turns that prize into an
 * absolute angle. pickPrize draws from cumulative odds tables, which it chooses by the balance,
 * winCount and noWinCount read from App.getUserState(). The field angle is shared across spins: it
 * only grows, and it always ends on the sector of the last prize, which the next pick needs to
 * compute its rotation.
 */
package btc.free.get.crane.control;

import android.util.Log;

import btc.free.get.crane.App;
import btc.free.get.crane.helper.AppConstants;

import java.util.Random;

public class WheelGenerator {


    /**
    * weights
    * */
    private static final float[] weights = new float[]{
        1f, .3f, 10f, 0, 3f, 5f, .5f, 2f
    };

    /**
     * One fixed Prize per wheel sector; the second argument marks the sectors reported as bonus
     * (2, 4, 5 and 7).
     */
    private static final Prize prize0 = new Prize(0, false);
    private static final Prize prize1 = new Prize(1, false);
    private static final Prize prize2 = new Prize(2, true);
    private static final Prize prize3 = new Prize(3, false);
    private static final Prize prize4 = new Prize(4, true);
    private static final Prize prize5 = new Prize(5, true);
    private static final Prize prize6 = new Prize(6, false);
    private static final Prize prize7 = new Prize(7, true);

    /**
     * Accumulated wheel angle in degrees, kept between spins; it is always a multiple of 45, and
     * (angle / 45) % 8 is the index of the last prize, which is where the next rotation starts
     * from.
     */
    private int angle = 0;
    private Random random;
    public WheelGenerator() {
        random = new Random();
    }


    /**
     * The same randomSeed chooses the turn count here and nudges the odds in pickPrize: a seed of
     * 0.5 gives one extra turn, a duration of 550–1049, and seed 2 in the odds tables.
     */
    public SpinResult spin(float randomSeed) {
        int startRound = 0;
        int duration = 0;
        // The quarters of the seed choose 0–3 extra full turns; nextInt(500) adds 0–499, so the
        // durations run 250–749, 550–1049, 850–1349 and 1150–1649.
        if (randomSeed <= .25) {
            startRound = 0;
            duration = random.nextInt(500) + 250;
        } else if (randomSeed <= .5) {
            startRound = 1;
            duration = random.nextInt(500) + 550;
        } else if (randomSeed <= .75) {
            startRound = 2;
            duration = random.nextInt(500) + 850;
        } else {
            startRound = 3;
            duration = random.nextInt(500) + 1150;
        }

        // pickPrize must run before angle is updated, because it measures the rotation from the
        // current angle.
        Pick pick = pickPrize(randomSeed);
        startRound *= 360;
        // Example: with angle 0, two extra turns and prize 5, startAngle is (8 - 0 + 5) * 45 =
        // 585, so angle becomes 720 + 585 = 1305, and 1305 / 45 % 8 = 5 lands on sector 5.
        angle = angle + startRound + pick.startAngle;

        SpinResult spinResult = new SpinResult();
        spinResult.duration = duration;
        spinResult.angle = angle;
        spinResult.bonus = pick.prize.bonus;
        spinResult.multiplier = pick.prize.weight;

        return spinResult;
    }


    /**
     * The user's winCount serves as the level that selects the odds table in pickPrize.
     */
    public int getLevel() {

        return App.getUserState().winCount;
    }

    public double getBalance() {

        return App.getUserState().getBalance();
    }
    public int getNoWinCount() {

        return App.getUserState().noWinCount;
    }


    /**
     * Debug log of the raw 0–99 draw made in pickPrize.
     */
    public void logGeneration(int r) {
        Log.d("WINNER", "gen: " + r);
    }


    /**
     * Draws r in 0–99 and walks a cumulative threshold ladder, where each prize covers the r
     * values from the previous bound up to its own. The table for a balance above 80% of
     * TARGET_BALANCE is checked first. Next comes winCount of at least 2 with noWinCount of at
     * most 15, narrowed further at 5/8 and at 20/4. prize2 appears only in the table for winCount
     * 2–4 or noWinCount 9–15 and in the final table.
     */
    private Pick pickPrize(float randomSeed) {
        int level = getLevel();
        int noWinCount = getNoWinCount();
        double balance = getBalance();

        // seed shifts most thresholds up by 0–3 for seeds in the narrow bands (0.2, 0.3), (0.46,
        // 0.54) and (0.75, 0.79): the first seed-shifted entry gains seed values and the final
        // prize3 range loses them.
        int seed = 0;
        if (randomSeed > .2f && randomSeed < .3f) {
            seed = 1;
        }
        if (randomSeed > .46f && randomSeed < .54f) {
            seed = 2;
        }
        if (randomSeed > .75f && randomSeed < .79f) {
            seed = 3;
        }


        Pick pick = new Pick();
        int r = random.nextInt(100);
        logGeneration(r);
        Prize prize;
        if (balance > 0.8 * AppConstants.TARGET_BALANCE) {
            // Example with seed 0: r 0–2 gives prize5, 3–5 prize4, 6–15 prize7, 16–24 prize0,
            // 25–39 prize6, 40–79 prize1 and 80–99 prize3.
            if (r < seed + 3) prize = prize5;
            else if (r < seed + 6) prize = prize4;
            else if (r < seed + 16) prize = prize7;
            else if (r < seed + 25) prize = prize0;
            else if (r < seed + 40) prize = prize6;
            else if (r < seed + 100 -20) prize = prize1;
            else prize = prize3;
        } else if (level >= 2 && noWinCount <= 15) {
            if (level >= 5 && noWinCount <= 8) {
                if (level >= 20 && noWinCount <= 4) {
                    // This first bound ignores seed, so a positive seed enlarges prize4's range
                    // instead of prize5's.
                    if (r < 4) prize = prize5;
                    else if (r < seed + 7) prize = prize4;
                    else if (r < seed + 13) prize = prize7;
                    else if (r < seed + 30) prize = prize0;
                    else if (r < seed + 40) prize = prize6;
                    else if (r < seed + 100 - 20) prize = prize1;
                    else prize = prize3;
                } else {
                    if (r < 5) prize = prize5;
                    else if (r < seed + 9) prize = prize4;
                    else if (r < seed + 20) prize = prize7;
                    else if (r < seed + 40) prize = prize0;
                    else if (r < seed + 50) prize = prize6;
                    else if (r < seed + 100 - 10) prize = prize1;
                    else prize = prize3;
                }
            } else {
                if (r < seed + 5) prize = prize2;
                else if (r < seed + 10) prize = prize5;
                else if (r < seed + 20) prize = prize4;
                else if (r < seed + 70) prize = prize7;
                else if (r < seed + 75) prize = prize0;
                else if (r < seed + 80) prize = prize6;
                else if (r < seed + 100 - 10) prize = prize1;
                else prize = prize3;
            }
        } else {
            if (r < seed + 10) prize = prize2;
            else if (r < seed + 20) prize = prize5;
            else if (r < seed + 30) prize = prize4;
            else if (r < seed + 70) prize = prize7;
            else if (r < seed + 75) prize = prize0;
            else if (r < seed + 80) prize = prize6;
            else if (r < seed + 100 - 10) prize = prize1;
            else prize = prize3;
        }


        // rotate from the current wheel sector to the picked prize sector (8 sectors of 45 degrees)
        pick.startAngle = (8 - ((angle / 45) % 8) + prize.index) * 45;
        pick.prize = prize;

        return pick;
    }


    /**
     * Internal result of pickPrize: the rotation from the current angle to the chosen sector,
     * between 45 and 675 degrees while angle is non-negative, plus the chosen prize.
     */
    private class Pick {
        int startAngle;
        Prize prize;
    }


    /**
     * Spin outcome handed to callers: angle is the absolute accumulated angle, not this spin's
     * rotation, and multiplier is the prize's entry from weights.
     */
    public class SpinResult {
        public int duration;
        public int angle;
        public boolean bonus;
        public float multiplier;
    }

    /**
     * Describes one sector and is set only in its constructor: index places it on the wheel and
     * selects its weights entry, and bonus is copied into SpinResult.
     */
    private static class Prize {
        private Prize(int index, boolean isBonus) {
            this.index = index;
            this.bonus = isBonus;
            this.weight = weights[index];
        }

        private int index;
        private float weight;
        private boolean bonus;
    }
}
