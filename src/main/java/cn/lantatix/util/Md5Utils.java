/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex.
 */
package cn.lantatix.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String text) {
        MessageDigest msgDigest = null;

        try {
            msgDigest = MessageDigest.getInstance("MD5");

        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            // If MD5 is unavailable, the method returns an empty string instead of throwing.
            return "";
        }

        byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);

        byte[] digest = msgDigest.digest(textBytes);
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < digest.length; i++) {
            int value = digest[i] & 0xff;

            // Pads single-digit bytes, e.g. 0x0a becomes 0a rather than a, so the 16-byte digest
            // always gives 32 characters.
            if (value < 16) {
                sb.append("0");
            }

            sb.append(Integer.toHexString(value));
        }

        return sb.toString();
    }
}
