package com.mividex.driver.util;

import java.io.BufferedReader;
import java.io.FileReader;

public final class CpuUtil {
    /** The first CPU's highest frequency in kHz, or "N/A" when it cannot be read. */
    public static String getMaxCpuFreq() {
        // A missing or unreadable file gives "N/A", and so does an empty file. The frequency is
        // returned as text.
        try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
            String line = reader.readLine();
            return line == null ? "N/A" : line.trim();
        } catch (Exception e) {
            return "N/A";
        }
    }
}
