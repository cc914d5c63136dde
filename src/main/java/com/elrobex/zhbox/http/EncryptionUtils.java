/*
 * Computes request signatures; each argument is one parameter already written as key=value.
 */
package com.elrobex.zhbox.http;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * Request signatures: the MD5 of the sorted "key=value" pairs joined with "&", followed by the
 * app's key.
 */
public class EncryptionUtils {
    private static final String APP_KEY = "c5a2d3bfa54fc3a8";

    public static String addSign(String... kv) {
        // A copy is sorted so the caller's array keeps its order; whole pair strings are compared,
        // so pairs order by key first.
        String[] pairs = kv.clone();
        Arrays.sort(pairs);
        StringBuilder text = new StringBuilder();
        for (String pair : pairs) {
            text.append(pair).append('&');
        }
        // For example, addSign("b=2", "a=1") hashes "a=1&b=2&key=" followed by the app key.
        text.append("key=").append(APP_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the 16 digest bytes as unsigned, and %032x keeps leading zeros so the
            // result is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
