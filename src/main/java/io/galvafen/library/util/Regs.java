package io.galvafen.library.util;

import java.util.regex.Pattern;

/**
 * Input checks by regular expression. A null string never matches.
 */
public class Regs {
    private static final Pattern CHINESE = Pattern.compile("^[\u4e00-\u9fa5]+$");
    private static final Pattern CHINESE_OR_ENGLISH = Pattern.compile("^[\u4e00-\u9fa5A-Za-z]+$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /** Mainland China mobile numbers: 11 digits starting with 13-19. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Passwords: 6 to 20 letters or digits. */
    private static final Pattern NUMBER_LETTER = Pattern.compile("^[A-Za-z0-9]{6,20}$");

    private static boolean matches(Pattern p, String s) {
        return s != null && p.matcher(s).matches();
    }

    /** Every character is a Chinese ideograph. */
    public static boolean isChinese(String s) {
        return matches(CHINESE, s);
    }

    /** Only Chinese ideographs and English letters. */
    public static boolean isContainChineseOrEnglish(String s) {
        return matches(CHINESE_OR_ENGLISH, s);
    }

    public static boolean isEmail(String s) {
        return matches(EMAIL, s);
    }

    public static boolean isMobile(String s) {
        return matches(MOBILE, s);
    }

    public static boolean isNumberLetter(String s) {
        return matches(NUMBER_LETTER, s);
    }
}
