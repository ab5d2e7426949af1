package com.pridezo.worker.commonui.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.TLog;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.api.CommonModel;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.GetObjectRequest;
import com.tencent.cos.xml.model.object.PutObjectRequest;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tencent COS, where the photos go: getConfig fetches the bucket, region, storage host and path
 * prefix from the server (worker/files/config); uploadFile stores a local file as COS_PATH + its
 * name and hands back that key and the file's URL; download fetches a stored file into the example
 * pictures' folder. The transfers run on a pool; every listener is called once, on the main thread.
 */
public class TencentQcloudUtil {
    private static final String TAG = "TencentQcloudUtil";

    /** The prefix of the app's files in the bucket, as the last config gave it. */
    public static String COS_PATH = "";

    private static TencentQcloudUtil instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Cached pool, so each transfer gets a thread at once and none waits in a queue.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /**
     * Written by the getConfig callback and read by callers on other threads, hence volatile.
     */
    private volatile CosXmlService cosXmlService;
    private volatile String bucket;

    public static synchronized TencentQcloudUtil getInstance() {
        if (instance == null) {
            instance = new TencentQcloudUtil();
        }
        return instance;
    }

    public void getConfig(Context context, BeginUploadListener listener) {
        // The service keeps the application context, not the caller's.
        Context appContext = context.getApplicationContext();
        CommonModel.getInstance().filesConfig(TAG, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                try {
                    // Bad JSON or a missing field throws a RuntimeException here and ends in
                    // notBegin. A missing field gives null, then a NullPointerException.
                    JsonObject config = JsonParser.parseString(data).getAsJsonObject();
                    cosXmlService = new CosXmlService(appContext, new CosXmlServiceConfig.Builder()
                            .setRegion(config.get("region").getAsString())
                            .setHost(config.get("host").getAsString())
                            .builder());
                    bucket = config.get("bucket").getAsString();
                    COS_PATH = config.get("cosPath").getAsString();
                } catch (RuntimeException e) {
                    TLog.e("腾讯云配置信息有误：" + e);
                    listener.notBegin();
                    return;
                }
                // Called outside the try, so an exception from onBegin isn't taken for bad config,
                // and notBegin never follows onBegin.
                listener.onBegin();
            }

            @Override
            public void requestFail(String url, String data, int code, String msg) {
                listener.notBegin();
            }

            // Nothing to do here; the listener has already heard back.
            @Override
            public void onCompleted(String url) {
            }
        });
    }

    /**
     * addHeader: the upload names its type (image/jpeg), so that the stored file opens as a picture.
     */
    public void uploadFile(String path, boolean addHeader, UploadListener listener) {
        // Service and bucket are read now, so a later getConfig doesn't change this upload.
        CosXmlService service = cosXmlService;
        // Prefix plus file name: cosPath "p/" and /a/b/123.jpg give the key p/123.jpg. Files with
        // the same name get the same key.
        String key = COS_PATH + new File(path).getName();
        PutObjectRequest request = new PutObjectRequest(bucket, key, path);
        if (addHeader) {
            request.setRequestHeaders("Content-Type", "image/jpeg");
        }
        pool.execute(() -> {
            try {
                CosXmlResult result = service.putObject(request);
                mainHandler.post(() -> listener.onSuccess(key, result.accessUrl));
            } catch (Exception e) {
                TLog.e("上传失败：" + path + " " + e);
                mainHandler.post(listener::onFailure);
            }
        });
    }

    /**
     * url: the file's key in the bucket; it is saved under its own name in the example pictures'
     * folder.
     */
    public void download(String url, DownloadListener listener) {
        CosXmlService service = cosXmlService;
        // Two keys ending in the same file name save to the same local path.
        String savePath = TakingPicturesUtil.SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH + ViewDataUtils.getPicNameFromPath(url);
        GetObjectRequest request = new GetObjectRequest(bucket, url, savePath);
        pool.execute(() -> {
            try {
                service.getObject(request);
                mainHandler.post(() -> listener.downloadSuccess(savePath));
            } catch (Exception e) {
                TLog.e("下载失败：" + url + " " + e);
                mainHandler.post(listener::downloadFail);
            }
        });
    }

    public interface BeginUploadListener {
        void onBegin();

        void notBegin();
    }

    public interface UploadListener {
        void onSuccess(String uniFileName, String fileUrl);

        void onFailure();
    }

    public interface DownloadListener {
        void downloadSuccess(String localPath);

        void downloadFail();
    }
}
