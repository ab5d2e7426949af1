package com.mividex.driver.util;

/**
 * Hex text and bytes: upper-case hex out, either case in.
 */
public final class BytesUtil {

    /** Returns null when the text has an odd length or a character that is not hex. */
    public static byte[] hexStringToBytes(String hex) {
        // Null, an odd length and any non-hex character all give null.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            // Example: "1a" gives high 1 and low 10, which is byte 0x1A.
            bytes[i] = (byte) (high << 4 | low);
        }
        return bytes;
    }

    public static String bytesToHexString(byte[] bytes, int offset, int length) {
        // offset and length must lie within bytes. A length of 0 gives "".
        StringBuilder text = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length; i++) {
            // %02X prints a byte's unsigned value, so (byte) 0xAB gives "AB".
            text.append(String.format("%02X", bytes[i]));
        }
        return text.toString();
    }
}
