package com.pridezo.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the login fields (mobile number, passwords) for the server: AES/ECB/PKCS5Padding with
 * the key the server shares, as Base64 text.
 */
public class AESUtils {

    /** The key shared with the server (16 bytes: AES-128). */
    public static final String KEY = "pridezoWorker#16";
    public static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // Text is encoded as UTF-8 before encryption. PKCS5 padding always adds 1 to 16 bytes,
            // so 11 input bytes give one 16-byte block and 16 give two.
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 on one line with no trailing newline.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure, including a null text, comes out as an unchecked exception instead of
            // an error value.
            throw new IllegalStateException(e);
        }
    }
}
