package com.nanchen.compresshelper;

import android.text.TextUtils;

import java.io.File;

/**
 * Stand-in for compresshelper's FileUtil (com.nanchen.compresshelper): file helpers.
 */
public class FileUtil {

    /**
     * The file at the given path, or null for an empty path.
     */
    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }
}
