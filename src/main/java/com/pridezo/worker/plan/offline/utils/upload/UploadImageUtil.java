/*
 * Uploads offline-captured images to Tencent Cloud storage and deletes each local file once its
 * upload succeeds. synImageLoop gathers normal and header images, either for one order's folders
 * or for the whole offline image directories, and wraps each path in an UploadImageBean. It
 * submits one SynOrderImageThread per image to a fixed thread pool. Each task fetches the upload
 * config and then uploads; success, failure, a config that does not begin, or a thrown exception
 * each count the image once, and complete() fires when the count reaches the number of images
 * gathered.
 */
package com.pridezo.worker.plan.offline.utils.upload;

import com.pridezo.BaseApplication;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.TLog;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.plan.offline.bean.UploadImageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 上传图片
 */
public class UploadImageUtil {

    private static UploadImageUtil uploadImageUtil;
    //执行次数
    private Integer executeNumber = 0;
    //执行图片总数量
    private int synImageNumber;


    public static synchronized UploadImageUtil getInstance() {
        if (uploadImageUtil == null) {
            uploadImageUtil = new UploadImageUtil();
        }
        return uploadImageUtil;
    }

    /**
     * @param currentOrderNo 当前同步订单编号null为所有
     */
    public void synImageLoop(String currentOrderNo, UploadAllImgListener listener) {
        try {
            //准备需要上传的图片集合
            List<UploadImageBean> imageBeanList = new ArrayList<>();
            // A non-null order number limits the scan to that order's folder, the base path with
            // the order number appended, for both normal and header images; null scans everything
            // under both base paths.
            if (currentOrderNo != null) {
                //正常数据
                imageBeanList.addAll(getCurrentOrderImageBeans(
                        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH + currentOrderNo, false));
                //头像数据
                imageBeanList.addAll(getCurrentOrderImageBeans(
                        TakingPicturesUtil.SAVED_OFFLINE_IMAGE_HEADER_DIR_PATH + currentOrderNo, true));
            } else {
                //正常数据
                imageBeanList.addAll(getToBeUploadedImageBeans(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH, false));
                //头像数据
                imageBeanList.addAll(getToBeUploadedImageBeans(TakingPicturesUtil.SAVED_OFFLINE_IMAGE_HEADER_DIR_PATH, true));
            }
            // With no images only noOrders() is called and complete() never is.
            if (imageBeanList.size() == 0) {
                if (listener != null) {
                    listener.noOrders();
                }
                return;
            }
            // The total is the image count; for example, 3 normal plus 2 header images give 5, so
            // complete() waits for five callbacks.
            synchronized (this) {
                executeNumber = 0;
                synImageNumber = imageBeanList.size();
            }
            List<Future> futureList = new ArrayList<>();

            // One worker per reported processor, or 2 if that count is 0.
            int cpuNum = Runtime.getRuntime().availableProcessors();
            cpuNum = cpuNum == 0 ? 2 : cpuNum;
            ExecutorService pool = Executors.newFixedThreadPool(cpuNum);
            for (int i = 0; i < imageBeanList.size(); i++) {
                UploadImageBean u = imageBeanList.get(i);
                futureList.add(pool.submit(new SynOrderImageThread(u, listener)));
            }
            // Waits only for each call() to return; the uploads themselves report back through the
            // listener callbacks.
            for (Future f : futureList) {
                f.get();
            }
            pool.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class SynOrderImageThread implements Callable<String> {
        private UploadImageBean imageBean;
        private UploadAllImgListener listener;

        private SynOrderImageThread(UploadImageBean imageBean, UploadAllImgListener listener) {
            this.imageBean = imageBean;
            this.listener = listener;
        }

        @Override
        public String call() {
            try {
                String fileLocalPath = imageBean.fileLocalPath;
                //上传文件到腾讯云
                TencentQcloudUtil tencentQcloudUtil = TencentQcloudUtil.getInstance();
                // The upload starts only after the config listener signals onBegin; notBegin still
                // counts the image so the total stays reachable.
                tencentQcloudUtil.getConfig(BaseApplication.getInstance(), new TencentQcloudUtil.BeginUploadListener() {
                    @Override
                    public void onBegin() {
                        //开始上传文件
                        tencentQcloudUtil.uploadFile(fileLocalPath,
                                imageBean.isAddHeader, new TencentQcloudUtil.UploadListener() {
                                    @Override
                                    public void onSuccess(String downloadUrl, String filePath) {
                                        // Counting happens before the local delete, so complete()
                                        // for the last image can run before that file is removed.
                                        executeCompleteLogic(listener);
                                        //删除本地文件
                                        MyFileUtil.deleteFile(fileLocalPath);
                                    }

                                    @Override
                                    public void onFailure() {
                                        // On failure the local file is kept, and the image still
                                        // counts toward the total.
                                        executeCompleteLogic(listener);
                                    }
                                });
                    }

                    @Override
                    public void notBegin() {
                        executeCompleteLogic(listener);
                    }
                });
            } catch (Exception e) {
                // Counts the image before rethrowing; the exception then comes out of f.get() and
                // ends the wait loop in synImageLoop.
                executeCompleteLogic(listener);
                throw e;
            }
            return "";
        }
    }

    private void executeCompleteLogic(UploadAllImgListener listener) {
        //但均上传完成之后 在执行结果回调
        boolean finished;
        synchronized (this) {
            executeNumber++;
            // Only the increment that equals the total sees true under the lock, so complete()
            // fires once per run.
            finished = executeNumber == synImageNumber;
        }

        if (finished) {
            TLog.i("同步订单图片完成");
            if (listener != null) {
                listener.complete();
            }
        }
    }

    public interface UploadAllImgListener {
        void noOrders();

        void complete();
    }

    /**
     * 获取当前订单下的图片集合
     *
     * @param currentOrderPath 当前订单图片目录
     * @param isAddHeader      是否添加头像
     */
    private List<UploadImageBean> getCurrentOrderImageBeans(String currentOrderPath, boolean isAddHeader) {
        List<UploadImageBean> imageBeans = new ArrayList<>();
        List<String> imagePathList = MyFileUtil.getFolderImages(currentOrderPath);
        // A null or empty listing yields an empty list rather than null, so callers can pass the
        // result straight to addAll.
        if (imagePathList != null && imagePathList.size() > 0) {
            for (String s : imagePathList) {
                imageBeans.add(new UploadImageBean(s, isAddHeader));
            }
        }
        return imageBeans;
    }

    private List<UploadImageBean> getToBeUploadedImageBeans(String path, boolean isAddHeader) {
        List<UploadImageBean> imageBeans = new ArrayList<>();
        // Unlike the per-order variant, this uses getAllImages on the base path; isAddHeader is
        // copied onto every bean and later passed to uploadFile.
        List<String> imagePathList = MyFileUtil.getAllImages(path);
        if (imagePathList != null && imagePathList.size() > 0) {
            for (String s : imagePathList) {
                imageBeans.add(new UploadImageBean(s, isAddHeader));
            }
        }
        return imageBeans;
    }
}
