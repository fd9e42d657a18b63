/*
 * Produces random six-digit user ids and eleven-character referral codes from one shared Random.
 */
package btc.free.get.crane.helper;

import java.util.Random;

/**
 * New user ids and referral codes.
 */
public class IdGenerator {
    private static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static Random random = new Random();

    /**
     * A six-digit user id.
     */
    public static String generateUserId() {
        // nextInt(900000) gives 0 to 899999, so the id runs from 100000 to 999999 and never gets a
        // leading zero or a seventh digit.
        return String.valueOf(100000 + random.nextInt(900000));
    }

    /**
     * An 11-character referral code, the length the tutorial's referral field accepts.
     */
    public static String generateReferralCode() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            // Each character is drawn on its own from the 36 uppercase letters and digits.
            code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return code.toString();
    }
}
