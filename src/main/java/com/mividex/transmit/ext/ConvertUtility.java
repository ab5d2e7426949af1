package com.mividex.transmit.ext;

public final class ConvertUtility {
    /** Empty or unreadable text gives 0, never null. */
    public static Double parseDouble(String text) {
        try {
            // null text throws inside the try, so it also gives 0.
            return Double.valueOf(text.trim());
        } catch (Exception e) {
            return 0d;
        }
    }
}
