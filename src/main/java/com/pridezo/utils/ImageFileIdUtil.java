/*
 * Computes the MD5 digest of a file's bytes as lowercase hex, reading the file through a read-only
 * memory mapping. getSummaryByPath wraps a path in a File and delegates. Any failure, such as a
 * missing file, is printed and yields null rather than an exception.
 */
package com.pridezo.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class ImageFileIdUtil {
	
    public static String fileToMD5(File file) {
        String strMd5 = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // Maps the whole file at once, using the length that file.length() reports at this
            // moment.
            MappedByteBuffer byteBuffer = fis.getChannel().map(
            		FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 makes the digest read as a non-negative number even when its first byte has
            // the high bit set.
            BigInteger bi = new BigInteger(1, md5.digest());
            // BigInteger drops leading zeros, so the hex string is padded back to 32
            // hex digits.
            strMd5 = String.format("%032x", bi);
            

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stays null if opening, mapping or hashing threw.
        return strMd5;
    }
    
    public static String getSummaryByPath(String filePath) {
        File file = new File(filePath);
        return fileToMD5(file);
    }

}
