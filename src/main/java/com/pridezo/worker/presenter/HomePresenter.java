/*
 * Runs the home screen's server calls, local data refresh and background sync. Requests go out
 * through AppModel and CommonLibModel with this presenter as the callback, and
 * requestSuccess/requestFail route each reply by its URL string. When the safety-check basic data
 * arrives, it is parsed on a new thread, written to the ObjectBox boxes in one transaction, and
 * then example images are downloaded. timedTask puts three repeating jobs on a shared pool that
 * unSubscribe shuts down, so timedTask has to be called before unSubscribe. The stored
 * "offlineSwitch" value links the switch reply to the periodic order upload.
 */
package com.pridezo.worker.presenter;

import android.app.Activity;
import android.util.Log;

import com.pridezo.BaseApplication;
import com.pridezo.api.CommonLibModel;
import com.pridezo.bean.AppVersionBean;
import com.pridezo.bean.UserBean;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.utils.NetStateUtil;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.TLog;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.utils.ToastUtils;
import com.pridezo.utils.VersionUpdateUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.api.AppModel;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.contract.HomeContract;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.CheckItemEntity;
import com.pridezo.worker.offline.storage.entity.DictEntity;
import com.pridezo.worker.offline.storage.entity.HiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.KeyEssentialEntity;
import com.pridezo.worker.offline.storage.entity.ReasonEntity;
import com.pridezo.worker.offline.storage.entity.ReasonEntity_;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.upload.UploadAllDeleteOrderUtil;
import com.pridezo.worker.plan.offline.utils.upload.UploadImageUtil;
import com.pridezo.worker.plan.offline.utils.upload.UploadOrderAllUtil;
import com.pridezo.worker.utils.AssignModeUtil;

import de.greenrobot.event.EventBus;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenter implements HomeContract.Presenter {
    private Activity mActivity;
    private HomeContract.View mView;
    /**
     * Passed unchanged as the first argument to every AppModel/CommonLibModel request this
     * presenter sends, except saveUserLocation, and to AssignModeUtil as well.
     */
    private String requestKey;
    /**
     * Holds the three periodic jobs started by timedTask. It is created in the constructor and
     * shut down for good in unSubscribe.
     */
    private ScheduledExecutorService executorService;
    private BoxStore boxStore;
    private Box<CheckItemEntity> checkItemEntityBox;
    private Box<HiddenDangerEntity> hiddenDangerEntityBox;
    Box<KeyEssentialEntity> keyEssentialEntityBox;
    private Box<DictEntity> dictEntityBox;
    private Box<ReasonEntity> reasonEntityBox;


    /**
     * All values are milliseconds. The location job first runs after 50 s and then every 100 s.
     * Both upload jobs first run after 5 s and then every 60 s.
     */
    private static final int LOCATION_DELAY = 50000;
    private static final int LOCATION_PERIOD = 100000;
    private static final long UPLOAD_ORDERS_DELAY = 5 * 1000;
    private static final long UPLOAD_ORDERS_PERIOD = 60 * 1000;
    private static final long UPLOAD_ORDERS_IMAGE_DELAY = 5 * 1000;
    private static final long UPLOAD_ORDERS_IMAGE_PERIOD = 60 * 1000;

    public HomePresenter(Activity activity, HomeContract.View view, String requestKey) {
        this.mActivity = activity;
        this.mView = view;
        this.requestKey = requestKey;

        // Box references are read from the DataManager singleton once, at construction, and reused
        // by every later refresh.
        this.boxStore = DataManager.getInstance().boxStore;
        this.checkItemEntityBox = DataManager.getInstance().checkItemEntityBox;
        this.hiddenDangerEntityBox = DataManager.getInstance().hiddenDangerEntityBox;
        this.keyEssentialEntityBox = DataManager.getInstance().keyEssentialEntityBox;
        this.dictEntityBox = DataManager.getInstance().dictEntityBox;
        this.reasonEntityBox = DataManager.getBox(ReasonEntity_.__INSTANCE);

        // Four threads cover the three periodic jobs, so each job can have its own thread and a
        // slow upload does not hold back the location save.
        executorService = Executors.newScheduledThreadPool(4);
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // shutdownNow cancels the scheduled jobs and interrupts any that are running. After this,
        // scheduleAtFixedRate throws RejectedExecutionException, so timedTask cannot be restarted
        // on this instance.
        executorService.shutdownNow();
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void appVersion() {
        CommonLibModel.getInstance().appVersion(requestKey, this);
    }

    @Override
    public void requestSuccess(String url, String result, String updateDesc) {
        // Only the three auth fields are copied into the cached UserBean, so its other saved
        // fields, such as the token, stay as they were when the bean is re-serialised under
        // "UserBean".
        if ("permission/auth/roleInfo/getAuthMenuByUserId".equals(url)) {
            UserBean json = JsonUtils.object(result, UserBean.class);
            if (json != null) {
                UserBean userBean = UserBean.getUserBean();
                userBean.meterReadAuth = json.meterReadAuth;
                userBean.securityCheckAuth = json.securityCheckAuth;
                userBean.workerMenuList = json.workerMenuList;
                SpUtil.setSpValue("UserBean",
                        JsonUtils.toJson(userBean));
            }
        } else if ("special-task/common/query/app/version".equals(url)) {
            AppVersionBean json2 = JsonUtils.object(result, AppVersionBean.class);
            if (json2 != null) {
                // The update description comes in as a separate callback argument and has to be
                // attached before the update logic reads the bean.
                json2.updateDesc = updateDesc;
                VersionUpdateUtil.getInstance().setVersionUpdateLogic(mActivity, json2);
            }

        } else if ("worker/enterprise/buy/function/module".equals(url)) {
            JsonUtils.json2List(result, EnterpriseBuyFunctionsBean.class);
        } else if ("worker/basicData/updateScBasicDataInfo".equals(url)) {
            // parseBoolean gives true only for "true" (any case). Any other reply, including null,
            // means no data download is started.
            if (Boolean.parseBoolean(result)) {
                getScBasicDataInfo();
            }
        } else if ("worker/basicData/getScBasicDataInfo".equals(url)) {
            analysisScBasicDataInfo(result);
        } else if ("worker/user/saveUserLocation".equals(url)) {
            Log.i("员工定位收集数据保存接口成功：", result);
        } else if ("worker/worker/task/offLine/switch".equals(url)) {
            // LoginPresenter-independent flag read later by syncDeleteOrder. The EventBus post
            // tells subscribers that the switch value has changed.
            SpUtil.setSpValue("offlineSwitch", Boolean.parseBoolean(result));
            EventBus.getDefault().post(new EventCenter<>(40));
        }
    }

    private void analysisScBasicDataInfo(String result) {
        Observable.create(emitter -> {
            try {
                // A result that is not a JSON object throws JSONException here and ends the whole
                // method. Missing keys give "" to json2List, and a null list from it is skipped by
                // the checks below.
                final JSONObject json = new JSONObject(result);
                List<CheckItemEntity> checkItemDtoList = JsonUtils.json2List(json.optString("checkItemDtoList"), CheckItemEntity.class);
                List<DictEntity> dictDataListVo = JsonUtils.json2List(json.optString("dictDataListVo"), DictEntity.class);
                List<ReasonEntity> reasonDtoList = JsonUtils.json2List(json.optString("reasonDtoList"), ReasonEntity.class);
                final String oldExamplePic = json.optString("oldExamplePic");
                final List<KeyEssentialEntity> keyEssentialExamplePics = new ArrayList<>();
                //1 . 存数据
                try {
                    // callInTx commits all removals and puts together, or rolls them all back if
                    // anything throws. A failed refresh therefore leaves the old data in place
                    // instead of a half-cleared set.
                    boxStore.callInTx(() -> {
                        // Every existing check item, hidden danger and key essential row is
                        // deleted first, so the server's lists replace the local data completely.
                        for (CheckItemEntity checkItemEntity : checkItemEntityBox.query().build().find()) {
                            checkItemEntityBox.remove(checkItemEntity);
                        }
                        for (HiddenDangerEntity hiddenDangerEntity : hiddenDangerEntityBox.query().build().find()) {
                            hiddenDangerEntityBox.remove(hiddenDangerEntity);
                        }
                        for (KeyEssentialEntity keyEssentialEntity : keyEssentialEntityBox.query().build().find()) {
                            keyEssentialEntityBox.remove(keyEssentialEntity);
                        }
                        if (checkItemDtoList != null) {
                            for (CheckItemEntity checkItem : checkItemDtoList) {
                                // The check item is put before its children so that it already has
                                // an id when their checkItem relations point to it.
                                checkItemEntityBox.put(checkItem);
                                if (checkItem.hiddenDangerDtoList != null) {
                                    for (HiddenDangerEntity hiddenDanger : checkItem.hiddenDangerDtoList) {
                                        // attach binds the newly parsed entity to its box before
                                        // its relation is set and saved.
                                        hiddenDangerEntityBox.attach(hiddenDanger);
                                        hiddenDanger.checkItem.setTarget(checkItem);
                                        hiddenDangerEntityBox.put(hiddenDanger);
                                    }
                                }
                                if (checkItem.keyEssentialDtoList != null) {
                                    for (KeyEssentialEntity keyEssentialDto : checkItem.keyEssentialDtoList) {
                                        // Collected here so that the image step can run after the
                                        // transaction. Entries gathered before a failed
                                        // transaction are still downloaded.
                                        keyEssentialExamplePics.add(keyEssentialDto);
                                        keyEssentialDto.checkItem.setTarget(checkItem);
                                        keyEssentialEntityBox.put(keyEssentialDto);
                                    }
                                }
                            }
                        }
                        for (DictEntity dict : dictEntityBox.query().build().find()) {
                            dictEntityBox.remove(dict);
                        }
                        if (dictDataListVo != null) {
                            for (DictEntity dict : dictDataListVo) {
                                dictEntityBox.put(dict);
                            }
                        }
                        for (ReasonEntity reason : reasonEntityBox.query().build().find()) {
                            reasonEntityBox.remove(reason);
                        }
                        if (reasonDtoList != null) {
                            for (ReasonEntity reason : reasonDtoList) {
                                reasonEntityBox.put(reason);
                            }
                        }
                        return null;
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.showToast("安检基础数据下载失败：" + e.getLocalizedMessage());
                    Log.d("安检基础数据下载", "安检基础数据下载失败：" + e.getLocalizedMessage());
                }
                //2 . 下载关键位置\到访不遇示例图片
                final TencentQcloudUtil instance = TencentQcloudUtil.getInstance();
                // Downloads start only after getConfig reports success through onBegin. notBegin
                // only logs, and nothing retries.
                instance.getConfig(mActivity, new TencentQcloudUtil.BeginUploadListener() {
                    @Override
                    public void onBegin() {
                        //2.1 关键位置
                        if (keyEssentialExamplePics.size() > 0) {
                            for (KeyEssentialEntity keyEssential : keyEssentialExamplePics) {
                                // The file name is taken from the remote path. If that file is
                                // already cached, the local path becomes
                                // SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH plus the name and no
                                // download is made.
                                String picNameFromPath = ViewDataUtils.getPicNameFromPath(keyEssential.oldExamplePic);
                                if (!MyFileUtil.isExamplesImageExistence(picNameFromPath)) {
                                    instance.download(keyEssential.oldExamplePic, new DownloadListener(keyEssential));
                                } else {
                                    keyEssential.examplePicLocal = TakingPicturesUtil.SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH + picNameFromPath;
                                    keyEssentialEntityBox.put(keyEssential);
                                }
                            }
                        }
                        //2.2 到访不遇示例
                        if (!MyFileUtil.isExamplesImageExistence(ViewDataUtils.getPicNameFromPath(oldExamplePic))) {
                            instance.download(oldExamplePic, new TencentQcloudUtil.DownloadListener() {
                                @Override
                                public void downloadSuccess(String filePath) {
                                    SpUtil.setSpValue("worstVisitExamplePic", filePath);
                                }

                                @Override
                                public void downloadFail() {
                                    TLog.e("到访不遇示例图片下载失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void notBegin() {
                        TLog.e("腾讯云获取配置信息: 请求失败");
                    }
                });
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }).

                subscribeOn(Schedulers.newThread())

                .

                        subscribe();
    }

    @Override
    public void requestFail(String url, String result, int statusCode, String msg) {
        // Only these four URLs are handled. Failures of the role-info, offline-switch and other
        // requests are ignored.
        if ("special-task/common/query/app/version".equals(url)) {
            TLog.e("查询app版本接口异常");
        } else if ("worker/basicData/updateScBasicDataInfo".equals(url)) {
            ToastUtils.getInstance().showToast("「是否需要更新安检基础数据」接口：" + msg);
        } else if ("worker/basicData/getScBasicDataInfo".equals(url)) {
            ToastUtils.getInstance().showToast("「获取安检基础数据」接口：" + msg);
        } else if ("worker/user/saveUserLocation".equals(url)) {
            Log.i("员工定位收集数据保存接口失败：", msg);
        }
    }

    @Override
    public void getAuthMenuByUserId() {
        AppModel.getInstance().getAuthMenuByUserId(requestKey, this);
    }

    @Override
    public void updateScBasicDataInfo() {
        // This goes straight to the full download without the boolean update check that the
        // "updateScBasicDataInfo" reply branch relies on.
        getScBasicDataInfo();
    }

    @Override
    public void getScBasicDataInfo() {
        AppModel.getInstance().getScBasicDataInfo(requestKey, this);
    }

    /**
     * Each call adds a further set of three repeating jobs, so calling this more than once
     * duplicates the work. unSubscribe, when the home screen is destroyed, shuts the executor
     * down.
     */
    @Override
    public void timedTask() {
        //收集员工定位
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                //定时 向后台保存(提交) 员工定位数据
                saveUserLocation();
            }
        }, LOCATION_DELAY, LOCATION_PERIOD, TimeUnit.MILLISECONDS);

        //同步: 上传已删除订单的任务列表
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // If a run throws, ScheduledExecutorService suppresses all later runs of that job,
                // while the other jobs keep going.
                syncDeleteOrder();
            }
        }, UPLOAD_ORDERS_DELAY, UPLOAD_ORDERS_PERIOD, TimeUnit.MILLISECONDS);

        //同步: 上传未上传的订单图片
        executorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                syncImages();
            }
        }, UPLOAD_ORDERS_IMAGE_DELAY, UPLOAD_ORDERS_IMAGE_PERIOD, TimeUnit.MILLISECONDS);
    }

    @Override
    public void offLineSwitch() {
        AppModel.getInstance().offLineSwitch(requestKey, this);
    }

    @Override
    public void assignMode() {
        // The second argument is null, so nothing here receives the result.
        AssignModeUtil.assignMode(requestKey, null);
    }

    /**
     * 收集员工定位收集数据
     */
    private void saveUserLocation() {
        TLog.e("收集员工定位数据定时任务: " + ViewDataUtils.getCurrentThreadName() + "/" + DateUtils.getCurDefaultDate());
        CommonLibModel.getInstance().saveUserLocation(this);
    }

    /**
     * 上传已删除订单的任务列表
     */
    private void syncDeleteOrder() {
        // Both login and network are required. Otherwise this run does nothing and waits for the
        // next period.
        if (BaseApplication.getInstance().isLogined() && NetStateUtil.checkNet()) {
            TLog.e("上传已删除订单定时任务: " + DateUtils.getCurDefaultDate());
            //上传已删除订单的任务列表
            UploadAllDeleteOrderUtil.getInstance().synAllDeleteOrder(null);
            //已办理/到访不遇/拒检订单数据:

            List data = BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.COMPLETED.getCode());
            // The query result is copied so that the addAll calls below do not change the list
            // that BoxQueryUtil returned.
            List completedOrder = new ArrayList<>(data);

            completedOrder.addAll(BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.NO_VISIT.getCode()));
            completedOrder.addAll(BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.REFUSE_TO_CHECK.getCode()));

            // The stored switch defaults to true when unset, so orders are uploaded only once a
            // false value has been saved and at least one COMPLETED, NO_VISIT or REFUSE_TO_CHECK
            // order exists. For example, false with two completed orders uploads. The list only
            // decides whether the call is made; synOrderAll is passed null.
            if (!((Boolean) SpUtil.getSpValue("offlineSwitch", true)) && completedOrder.size() > 0) {
                //上传已办理/到访不遇/拒检订单数据
                UploadOrderAllUtil.getInstance().synOrderAll(null);
            }
        }
    }

    /**
     * One instance per key essential that needs an image. On success it saves the downloaded local
     * path back into that entity's box row.
     */
    class DownloadListener implements TencentQcloudUtil.DownloadListener {
        private KeyEssentialEntity keyEssential;

        public DownloadListener(KeyEssentialEntity keyEssential) {
            this.keyEssential = keyEssential;
        }

        @Override
        public void downloadSuccess(String filePath) {
            keyEssential.examplePicLocal = filePath;
            keyEssentialEntityBox.put(keyEssential);
        }

        @Override
        public void downloadFail() {
            TLog.e("关键位置示例图片下载失败");
        }
    }

    /**
     * 同步图片
     */
    private void syncImages() {
        // ViewDataUtils.isUploadImg gates each run. When it returns false, that period is skipped.
        if (ViewDataUtils.isUploadImg()) {
            TLog.e("有WiFi的情况下，上传未上传的订单图片的定时任务: " + ViewDataUtils.getCurrentThreadName() + " / " + DateUtils.getCurDefaultDate());
            //上传未上传的订单图片
            UploadImageUtil.getInstance().synImageLoop(null, null);
        }
    }
}
