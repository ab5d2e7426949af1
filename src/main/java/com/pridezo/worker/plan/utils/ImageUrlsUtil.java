package com.pridezo.worker.plan.utils;

import com.pridezo.worker.plan.bean.ImageInfo;

import java.util.List;

/**
 * Joins the URLs of a photo list into the comma-separated imageUrls that the plan requests carry.
 */
public class ImageUrlsUtil {

    private static final ImageUrlsUtil INSTANCE = new ImageUrlsUtil();

    public static ImageUrlsUtil getInstance() {
        return INSTANCE;
    }

    /**
     * "a" and "b" become "a,b"; an empty list becomes "".
     */
    public String getImageUrls(List<ImageInfo> imageInfo) {
        StringBuilder imageUrls = new StringBuilder();
        for (ImageInfo info : imageInfo) {
            if (imageUrls.length() > 0) {
                imageUrls.append(",");
            }
            imageUrls.append(info.imageUrl);
        }
        return imageUrls.toString();
    }
}
