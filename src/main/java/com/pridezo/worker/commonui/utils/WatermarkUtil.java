package com.pridezo.worker.commonui.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import com.pridezo.worker.commonui.widgets.WaterMaskView;

import java.io.IOException;

/**
 * Photo helpers: the rotation a camera recorded, turning a bitmap upright, and drawing the
 * watermark onto it.
 */
public class WatermarkUtil {

    /**
     * Draws the watermark view across the bottom of a copy of the photo, as wide as the photo.
     */
    public static Bitmap drawWaterMaskView(Bitmap bitmap, WaterMaskView waterMaskView) {
        // A mutable copy, since Canvas needs one; the caller's bitmap stays unmarked.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = result.getWidth();
        // Width exactly the photo's, and height at most the photo's, so the mark never outgrows
        // it.
        waterMaskView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(result.getHeight(), View.MeasureSpec.AT_MOST));
        // A view not attached to a window must be measured and laid out by hand before it draws.
        waterMaskView.layout(0, 0, width, waterMaskView.getMeasuredHeight());
        Canvas canvas = new Canvas(result);
        // Bottom-aligned: on a 1440 px tall photo, a 200 px mark is drawn from y = 1240.
        canvas.translate(0, result.getHeight() - waterMaskView.getMeasuredHeight());
        waterMaskView.draw(canvas);
        return result;
    }

    /**
     * The clockwise rotation in degrees that the photo's EXIF orientation asks for; 0 when the
     * file has none or can't be read.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    // Mirrored and transposed orientations also give 0.
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * The bitmap turned clockwise by angle degrees; the bitmap itself when angle is 0.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (angle == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // At 90 or 270 the sides swap, so 4000×3000 becomes 3000×4000. The source bitmap is left
        // as it is.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
