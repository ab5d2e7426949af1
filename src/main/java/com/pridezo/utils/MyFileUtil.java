package com.pridezo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture folders on disk: deleting, copying and listing photos.
 */
public class MyFileUtil {

    public static void deleteFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Only a plain file is deleted. A folder or a missing path is left alone, and the result
        // of delete is not checked.
        if (file.isFile()) {
            file.delete();
        }
    }

    /** Deletes the files directly in the folder; the folder stays. */
    public static void deleteDirFile(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        // listFiles is null when the path is no folder or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }

    /** Deletes the folder with everything in it. */
    public static void deleteDirWithFile(String dirPath) {
        deleteRecursively(new File(dirPath));
    }

    /**
     * Children are deleted first because File.delete fails on a folder that is not empty.
     */
    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** Goes into the folder and removes the sub-folders left empty (their photos were uploaded). */
    public static void enterDeleter(String dirPath) {
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return;
        }
        // Sub-folders are emptied before their parent is checked, so a chain of empty folders goes
        // bottom-up in one pass. The top folder and any folder still holding files stay.
        for (File child : children) {
            if (child.isDirectory()) {
                enterDeleter(child.getPath());
                String[] left = child.list();
                if (left == null || left.length == 0) {
                    child.delete();
                }
            }
        }
    }

    /** Copies a file, making the target's folder if needed; 0 on success, -1 on failure. */
    public static int copySdcardFile(String fromFile, String toFile) {
        File target = new File(toFile);
        // A bare file name has no parent, so no folder is made.
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        // Both streams close even on error. -1 covers a missing source as well as a write failure.
        try (InputStream in = new FileInputStream(fromFile); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    /** The photos in the folder and all its sub-folders. */
    public static List<String> getAllImages(String dirPath) {
        List<String> images = new ArrayList<>();
        File[] children = new File(dirPath).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Depth-first, in listFiles order, which is not sorted.
                    images.addAll(getAllImages(child.getPath()));
                } else if (isImage(child.getName())) {
                    images.add(child.getPath());
                }
            }
        }
        return images;
    }

    /** The photos directly in the folder. */
    public static List<String> getFolderImages(String dirPath) {
        List<String> images = new ArrayList<>();
        File[] children = new File(dirPath).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isFile() && isImage(child.getName())) {
                    images.add(child.getPath());
                }
            }
        }
        return images;
    }

    private static boolean isImage(String name) {
        // Case does not matter: "A.JPG" counts.
        String ext = getExtensionName(name).toLowerCase();
        return ext.equals(".jpg") || ext.equals(".jpeg") || ext.equals(".png");
    }

    /** The file name's extension with its dot (".jpg"), or "" when it has none. */
    public static String getExtensionName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        // A dot before the last slash belongs to a folder: "dir.v2/photo" gives "". "a.tar.jpg"
        // gives ".jpg", and ".hidden" gives ".hidden".
        int slash = fileName.lastIndexOf('/');
        return dot > slash ? fileName.substring(dot) : "";
    }

    /** Whether the example picture of that name is already downloaded. */
    public static boolean isExamplesImageExistence(String picName) {
        // The folder path and the name are joined with no separator added.
        return picName != null && new File(TakingPicturesUtil.SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH + picName).isFile();
    }
}
