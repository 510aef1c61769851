package io.galvafen.library.util;

import java.util.regex.Pattern;

/**
 * Null-safe string helpers.
 */
public class Strings {
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    /**
     * True when both are null or both hold the same characters.
     */
    public static boolean isEquals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Removes spaces, tabs and line breaks.
     */
    public static String replaceBlank(String s) {
        return s == null ? null : BLANK.matcher(s).replaceAll("");
    }
}
