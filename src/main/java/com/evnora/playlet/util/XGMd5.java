/*
 * Hashes a string's UTF-8 bytes with MD5 and writes the digest as hexadecimal text.
 */
package com.evnora.playlet.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class XGMd5 {
    /** 32 位小写十六进制 MD5 */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each value to two digits and prints a negative byte through its low 8
                // bits, so 0x0f gives 0f and -1 gives ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
