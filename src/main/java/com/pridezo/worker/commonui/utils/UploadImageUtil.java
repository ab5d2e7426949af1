/*
 * Turns a photo on disk into an uploadable image. It decodes the file, rotates it by the angle
 * WatermarkUtil.readPictureDegree reads, and optionally draws a WaterMaskView with location,
 * coordinates, capture time and property address. It then writes the JPEG to a timestamped temp
 * file, compresses it with CompressHelper and copies the result to a file named by its MD5. The
 * online path hands that file to TencentQcloudUtil, where getConfig must begin before uploadFile
 * runs, and results reach the caller only through UploadImageListener. The offline path stops
 * after the MD5 copy and returns the path, optionally inside a per-order folder.
 */
package com.pridezo.worker.commonui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.pridezo.BaseApplication;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.ImageFileIdUtil;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.bean.WatermarkBean;
import com.pridezo.worker.commonui.widgets.WaterMaskView;
import com.nanchen.compresshelper.CompressHelper;
import com.nanchen.compresshelper.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UploadImageUtil {
    /**
     * Lazily created shared instance; the class keeps no other state, so callers share only this
     * object.
     */
    private static UploadImageUtil util;

    public static UploadImageUtil getInstance() {
        if (util == null) {
            util = new UploadImageUtil();
        }
        return util;
    }

    //without watermark
    public void uploadImage(Context context, String imagePath, final UploadImageListener listener) {
        // Delegates with a null WatermarkBean, which makes addWatermark re-encode the rotated
        // bitmap without drawing anything.
        uploadImage(context, imagePath, null, listener);
    }

    //add watermark
    public void uploadImage1(Context context, String imagePath, WatermarkBean watermarkBean, final UploadImageListener listener) {
        // Same path as the four-argument overload; only whether watermarkBean is null decides if a
        // watermark is drawn.
        uploadImage(context, imagePath, watermarkBean, listener);
    }

    //默认不添加请求头
    public void uploadImage(Context context, String imagePath, WatermarkBean watermarkBean, final UploadImageListener listener) {
        // With isAddHead false the final file goes to uploadFile, which passes false as the second
        // argument of TencentQcloudUtil.uploadFile.
        uploadImage(context, imagePath, watermarkBean, false, listener);
    }

    //isAddHead为true时通过uploadFileAddHeader上传
    public void uploadImage(Context context, String imagePath, WatermarkBean watermarkBean, boolean isAddHead, final UploadImageListener listener) {
        try {
            //1.读取图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile returns null when the path cannot be decoded; that is reported as a
            // failure before rotating and compressing.
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) {
                if (null != listener) {
                    listener.onFailure();
                }
                return;
            }
            //2.读取图片旋转角度并旋转
            int degree = WatermarkUtil.readPictureDegree(imagePath);
            // Rotation comes before watermarking so the overlay is drawn on the upright image.
            bitmap = WatermarkUtil.rotaingImageView(degree, bitmap);
            //3.增加水印
            ByteArrayOutputStream baos = addWatermark(context, bitmap, watermarkBean);
            // The temp name is the current time in milliseconds followed by whatever
            // MyFileUtil.getExtensionName returns for the source path. Two calls in the same
            // millisecond produce the same name, and then createNewFile below returns false.
            String fileName = System.currentTimeMillis() + MyFileUtil.getExtensionName(imagePath);
            File extDir = new File(TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);
            if (!extDir.exists()) {
                extDir.mkdirs();
            }
            File file = new File(extDir, fileName);
            // When createNewFile returns false, nothing is written and imagePath keeps the
            // caller's original path. Compression then runs on the unwatermarked source, and step
            // 7 deletes that source file instead of a temp copy.
            if (file.createNewFile()) {
                FileOutputStream fos = new FileOutputStream(file);
                fos.write(baos.toByteArray());
                fos.flush();
                fos.close();
                baos.close();
                // From here on imagePath names the watermarked temp file, which is what gets
                // compressed and later deleted.
                imagePath = file.getPath();
            }
            //4.压缩
            File compress = new CompressHelper.Builder(BaseApplication.getInstance())
                    .setMaxWidth(1080f)
                    .setMaxHeight(1920f)
                    .setQuality(90)
                    .build()
                    .compressToFile(FileUtil.getFileByPath(imagePath));
            //5.计算图片MD5
            String uniqueFileName = ImageFileIdUtil.fileToMD5(compress);
            //6.以MD5为文件名复制压缩后的图片
            String finalFileName = TakingPicturesUtil.SAVED_IMAGE_DIR_PATH + uniqueFileName + TakingPicturesUtil.SUFFIX;
            // Naming by the MD5 of the compressed bytes makes identical images map to the same
            // final file name.
            MyFileUtil.copySdcardFile(compress.getPath(), finalFileName);
            //7.删除原文件和压缩的图片
            MyFileUtil.deleteFile(imagePath);
            // After both deletions only the MD5-named copy remains, and it is the path handed to
            // the uploader.
            MyFileUtil.deleteFile(compress.getPath());
            if (isAddHead) {
                uploadFileAddHeader(context, finalFileName, listener);
            } else {
                uploadFile(context, finalFileName, listener);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Two-stage asynchronous upload: getConfig must report onBegin before uploadFile is called
     * with the header flag false. notBegin and an upload failure both map to listener.onFailure,
     * and success forwards the file name and URL unchanged. A null listener receives nothing.
     */
    public void uploadFile(Context context, String uniPath, final UploadImageListener listener) {
        final TencentQcloudUtil tencentQcloudUtil = TencentQcloudUtil.getInstance();

        tencentQcloudUtil.getConfig(context, new TencentQcloudUtil.BeginUploadListener() {
            @Override
            public void onBegin() {
                tencentQcloudUtil.uploadFile(uniPath, false, new TencentQcloudUtil.UploadListener() {
                    @Override
                    public void onSuccess(String uniFileName, String fileUrl) {
                        if (null != listener) {
                            listener.onSuccess(uniFileName, fileUrl);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (null != listener) {
                            listener.onFailure();
                        }
                    }
                });
            }

            @Override
            public void notBegin() {
                if (null != listener) {
                    listener.onFailure();
                }
            }
        });
    }


    /**
     * Same as uploadFile except that TencentQcloudUtil.uploadFile is called with true as its
     * second argument.
     */
    public void uploadFileAddHeader(Context context, String uniPath, final UploadImageListener listener) {
        final TencentQcloudUtil tencentQcloudUtil = TencentQcloudUtil.getInstance();

        tencentQcloudUtil.getConfig(context, new TencentQcloudUtil.BeginUploadListener() {
            @Override
            public void onBegin() {
                tencentQcloudUtil.uploadFile(uniPath, true, new TencentQcloudUtil.UploadListener() {
                    @Override
                    public void onSuccess(String uniFileName, String fileUrl) {
                        if (null != listener) {
                            listener.onSuccess(uniFileName, fileUrl);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (null != listener) {
                            listener.onFailure();
                        }
                    }
                });
            }

            @Override
            public void notBegin() {
                if (null != listener) {
                    listener.onFailure();
                }
            }
        });
    }

    //增加水印
    private ByteArrayOutputStream addWatermark(Context context, Bitmap bitmap, WatermarkBean watermarkBean) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Without a WatermarkBean the bitmap is still re-encoded as JPEG at quality 100, so both
        // branches yield a JPEG byte stream.
        if (null != watermarkBean) {
            WaterMaskView waterMaskView = new WaterMaskView(context);
            // The location and coordinate lines are set only when the application-wide values are
            // non-empty, while the time and address lines are always set. The coordinate check
            // looks only at longitude, so latitude is printed as it is.
            if (!TextUtils.isEmpty(BaseApplication.addrStr)) {
                waterMaskView.setLocation("地理位置：" + BaseApplication.addrStr);
            }
            if (!TextUtils.isEmpty(BaseApplication.longitude)) {
                waterMaskView.setLongitudeAndLatitude("经纬度：" + BaseApplication.longitude + "," + BaseApplication.latitude);
            }
            waterMaskView.setNameTimeText("拍照时间：" + DateUtils.getCurrentDateStr(DateUtils.fullPattern4));
            waterMaskView.setAddressText("房产地址：" + watermarkBean.address);
            // The bitmap returned by WatermarkUtil.drawWaterMaskView, not the input bitmap, is
            // what gets encoded.
            WatermarkUtil.drawWaterMaskView(bitmap, waterMaskView).compress(Bitmap.CompressFormat.JPEG, 100, baos);
        } else {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        }
        return baos;
    }

    /**
     * Callbacks for the online path. onSuccess receives the values TencentQcloudUtil reports, and
     * onFailure covers an undecodable image, a config that did not begin and a failed upload.
     */
    public interface UploadImageListener {
        void onSuccess(String uniFileName, String fileUrl);

        void onFailure();
    }


    // 离线添加水印 并且 压缩图片
    public String getOffLineWatermarkAndCompressFilePath(Context context, String imagePath, WatermarkBean watermarkBean, String orderId) throws IOException {

        // Uses TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH as the destination folder.
        return getOffLineWatermarkAndCompressFilePath(context,imagePath,watermarkBean,orderId,TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH);
    }

    // 离线添加水印 并且 压缩图片
    public String getOffLineWatermarkAndCompressFilePath(Context context, String imagePath, WatermarkBean watermarkBean, String orderId , String offlineImageDirPath) throws IOException {
        //1.读取图片
        BitmapFactory.Options options = new BitmapFactory.Options();
        // IOExceptions from creating or writing the temp file propagate to the caller instead of
        // being caught here.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        //2.读取图片旋转角度并旋转
        int degree = WatermarkUtil.readPictureDegree(imagePath);
        bitmap = WatermarkUtil.rotaingImageView(degree, bitmap);
        //3.增加水印
        ByteArrayOutputStream baos = addWatermark(context, bitmap, watermarkBean);
        String fileName = System.currentTimeMillis() + MyFileUtil.getExtensionName(imagePath);
        // The temp file always goes to SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP, whatever
        // offlineImageDirPath is passed; only the final copy uses that argument.
        File extDir = new File(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
        if (!extDir.exists()) {
            extDir.mkdirs();
        }
        File file = new File(extDir, fileName);
        if (file.createNewFile()) {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            baos.close();
            imagePath = file.getPath();
        }
        //4.压缩
        File compress = new CompressHelper.Builder(BaseApplication.getInstance())
                .setMaxWidth(1080f)
                .setMaxHeight(1920f)
                .setQuality(90)
                .build()
                .compressToFile(FileUtil.getFileByPath(imagePath));
        // imagePath is the temp file if it was created, otherwise the caller's source, and
        // createOrderIdDirs deletes whichever it is.
        return createOrderIdDirs(imagePath,orderId,compress,offlineImageDirPath);
    }

    /**
     * Copies the compressed file to offlineImageDirPath, plus orderId and a slash when orderId is
     * non-empty, then the MD5 and SUFFIX. It deletes the origin and the compressed temp file and
     * returns the new path.
     */
    public String  createOrderIdDirs(String orginFilePath, String orderId, File compressFile ,String offlineImageDirPath){
        String atomicOrderIdLong = ImageFileIdUtil.fileToMD5(compressFile);

        String parentPath  = offlineImageDirPath;
        File extDirparent = new File(parentPath);
        if (!extDirparent.exists()){
            extDirparent.mkdirs();
        }

        if( !TextUtils.isEmpty(orderId)){
            // orderId is appended by plain string concatenation, so offlineImageDirPath must end
            // with a separator; for example "offline/" and orderId "42" give the folder
            // "offline/42/".
            parentPath += orderId + "/";
            File extDir = new File(parentPath);
            if (!extDir.exists()){
                extDir.mkdirs();
            }
        }

        String finalFileName =  parentPath +atomicOrderIdLong + TakingPicturesUtil.SUFFIX;
        MyFileUtil.copySdcardFile(compressFile.getPath(), finalFileName);
        // A null or empty origin path skips only this deletion; the compressed file is deleted
        // regardless.
        if(!TextUtils.isEmpty(orginFilePath))
            MyFileUtil.deleteFile(orginFilePath);
        // 删除temp压缩过的图片
        MyFileUtil.deleteFile(compressFile.getPath());

        return finalFileName;
    }
}
