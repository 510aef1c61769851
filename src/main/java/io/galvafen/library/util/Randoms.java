package io.galvafen.library.util;

import java.security.SecureRandom;

public class Randoms {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A string of the given number of random decimal digits (e.g. a 4-digit code).
     */
    public static String getRandomNumbers(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
