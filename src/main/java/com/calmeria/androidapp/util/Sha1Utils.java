/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns 40 lowercase hex characters.
 */
package com.calmeria.androidapp.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Utils {

    /**
     * UTF-8 字节的 SHA-1，小写十六进制
     */
    public static String sha1(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(Charset.forName("UTF-8")));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            // Masking with 0xff makes the byte unsigned, and %02x pads it to two digits: byte -1
            // gives "ff", and 10 gives "0a".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
