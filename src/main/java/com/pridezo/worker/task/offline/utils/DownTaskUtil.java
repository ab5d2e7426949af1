/*
 * Downloads offline safety-check tasks in batches and stores them in the local ObjectBox database,
 * then downloads and stores the customer, house, community, meter, device, label and hidden-danger
 * records linked to each batch's houses. downTask splits the requested detail numbers into groups
 * and submits one callable per group to a fixed thread pool. Each callable sends a task request;
 * on success it writes tasks and details in one transaction, collects their house ids and sends a
 * second request for the customer-house data of those houses. All batches share executeCount, and
 * countBatchDone closes the progress dialog and calls the listener once every batch has been
 * counted.
 */
package com.pridezo.worker.task.offline.utils;

import android.content.Context;
import android.util.Log;

import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.CustomProgress;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.ToastUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.offline.storage.constant.EnumDeleteFlag;
import com.pridezo.worker.offline.storage.constant.EnumRelationType;
import com.pridezo.worker.offline.storage.entity.CommunityEntity;
import com.pridezo.worker.offline.storage.entity.CommunityEntity_;
import com.pridezo.worker.offline.storage.entity.CustomerEntity;
import com.pridezo.worker.offline.storage.entity.CustomerEntity_;
import com.pridezo.worker.offline.storage.entity.CustomerHouseEntity;
import com.pridezo.worker.offline.storage.entity.CustomerHouseEntity_;
import com.pridezo.worker.offline.storage.entity.CustomerLabelEntity;
import com.pridezo.worker.offline.storage.entity.CustomerLabelEntity_;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEnclosureEntity;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEnclosureEntity_;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEntity;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEntity_;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity_;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.HouseLabelEntity;
import com.pridezo.worker.offline.storage.entity.HouseLabelEntity_;
import com.pridezo.worker.offline.storage.entity.LabelEntity;
import com.pridezo.worker.offline.storage.entity.LabelEntity_;
import com.pridezo.worker.offline.storage.entity.MeterEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskEntity_;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.offline.bean.CustomerHouseDtos;
import com.pridezo.worker.task.offline.bean.req.ScTaskOffLineDownReq;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONObject;

/**
 * One instance fetches every box once in its constructor and reuses them across all batches;
 * executeCount and listener are instance state shared by the inner callables.
 */
public class DownTaskUtil {

    /**
     * Used only to open the progress dialog at the start of a download.
     */
    private Context context;
    /**
     * Read only when the last batch is counted, so it must be set before the batches finish for
     * completed() to be delivered.
     */
    private DownTaskUtilListener listener;
    /**
     * Passed unchanged to both TaskModel requests of every batch.
     */
    private String requestKey;
    /**
     * Counts batches that have finished by any path: success, failed request or failed parse or
     * write.
     */
    private Integer executeCount;// 分页执行 结束计数


    /**
     * Used for callInTx, so each response's writes commit together or are rolled back together.
     */
    private BoxStore boxStore;
    private Box<ScTaskEntity> scTaskEntityBox;
    private Box<ScTaskDetailEntity> scTaskDetailEntityBox;
    private Box<ScTaskDetailTagEntity> scTaskDetailTagEntityBox;
    private Box<HouseEntity> houseEntityBox;
    private Box<CustomerHouseEntity> customerHouseEntityBox;
    private Box<CustomerEntity> customerEntityBox;
    private Box<HouseLabelEntity> houseLabelEntityBox;
    private Box<LabelEntity> labelEntityBox;
    private Box<MeterEntity> meterEntityBox;
    private Box<HouseDeviceEntity> houseDeviceEntityBox;
    private Box<HouseDeviceEnclosureEntity> houseDeviceEnclosureEntityBox;
    private Box<CommunityEntity> communityEntityBox;
    private Box<CustomerLabelEntity> customerLabelEntityBox;
    private Box<HouseHiddenDangerEntity> houseHiddenDangerEntityBox;


    /**
     * Every box comes from the DataManager singleton, so DataManager must be initialised before
     * this runs. Some boxes are read from singleton fields and others are looked up by entity info
     * through getBox.
     */
    public DownTaskUtil(Context context, String requestKey) {
        this.context = context;
        this.requestKey = requestKey;
        boxStore = DataManager.getInstance().boxStore;

        // sc_task 任务
        scTaskEntityBox = DataManager.getInstance().scTaskEntityBox;

        // sc_task_detail 任务详情
        scTaskDetailEntityBox = DataManager.getInstance().scTaskDetailEntityBox;

        // sc_task_detail_tag
        scTaskDetailTagEntityBox = DataManager.getBox(ScTaskDetailTagEntity_.__INSTANCE);

        houseEntityBox = DataManager.getInstance().houseEntityBox;
        customerHouseEntityBox = DataManager.getInstance().customerHouseEntityBox;
        customerEntityBox = DataManager.getInstance().customerEntityBox;
        houseLabelEntityBox = DataManager.getInstance().houseLabelEntityBox;
        labelEntityBox = DataManager.getInstance().labelEntityBox;
        meterEntityBox = DataManager.getInstance().meterEntityBox;
        houseDeviceEntityBox = DataManager.getBox(HouseDeviceEntity_.__INSTANCE);
        houseDeviceEnclosureEntityBox = DataManager.getBox(HouseDeviceEnclosureEntity_.__INSTANCE);
        communityEntityBox = DataManager.getInstance().communityEntityBox;
        customerLabelEntityBox = DataManager.getInstance().customerLabelEntityBox;
        houseHiddenDangerEntityBox = DataManager.getInstance().houseHiddenDangerEntityBox;


    }

    /**
     * Opens the progress dialog, splits req.scTaskDetailNos into batches of at most 20 and runs
     * one ScTaskOffLineDownThread per batch. Results are persisted inside request callbacks, and
     * completion is reported through the listener.
     */
    public void downTask(ScTaskOffLineDownReq req) {


        // Reset before any batch is submitted, because countBatchDone compares this count with the
        // batch total of the current call.
        executeCount = 0;

        // Closed only in countBatchDone, once the count reaches the number of batches.
        CustomProgress.openprogress(context);

        // Each sub-list becomes one server request carrying the same taskNo.
        List<List<String>> lists = ViewDataUtils.splitList(req.scTaskDetailNos, 20);
        if (lists == null) {
            return;
        }

        List<Future<String>> futureList = new ArrayList<>();
        //创建可复用的线程池
        int threadNumber = Runtime.getRuntime().availableProcessors();
        if (threadNumber == 0) {
            threadNumber = 2;
        }
        ExecutorService executorService = Executors.newFixedThreadPool(threadNumber);
        for (List<String> strList : lists) {
            // Each batch gets its own request object, so parallel callables never share a mutable
            // request.
            ScTaskOffLineDownReq req1 = new ScTaskOffLineDownReq();
            req1.taskNo = req.taskNo;
            req1.scTaskDetailNos = strList;

            // lists.size() is passed to every callable as maxCount, so they all compare the shared
            // counter against the same total.
            futureList.add(executorService.submit(new ScTaskOffLineDownThread(req1, lists.size())));
        }

        // Waits for each call() to return. call() returns once the request has been handed to
        // TaskModel, so this loop does not wait for the data to be stored.
        for (Future futureTemp : futureList) {
            try {
                // An exception from one batch is printed, and the loop goes on to the next future.
                futureTemp.get();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // Lets submitted callables finish and accepts no new ones; a new pool is created for each
        // downTask call.
        executorService.shutdown();
    }

    /**
     * One batch of the download. As an inner class it uses the outer boxes, requestKey, listener
     * and executeCount directly.
     */
    class ScTaskOffLineDownThread implements Callable<String> {
        ScTaskOffLineDownReq scTaskOffLineDownReq;
        /**
         * Total number of batches in this download run, compared with executeCount to detect the
         * last one.
         */
        int maxCount;

        ScTaskOffLineDownThread(ScTaskOffLineDownReq scTaskOffLineDownReq, int maxCount) {
            this.scTaskOffLineDownReq = scTaskOffLineDownReq;
            this.maxCount = maxCount;
        }

        /**
         * Sends the batch request and returns at once. Storage and counting happen in the listener
         * callbacks: on success the batch is counted in the customer request's onCompleted, and on
         * other paths it is counted directly.
         */
        @Override
        public String call() throws Exception {

            TaskModel.getInstance().downTask(requestKey, scTaskOffLineDownReq, new RequestListener() {
                @Override
                public void requestSuccess(String requestPath, String result, String msg) {

                    // The result is a list of tasks, each carrying its own scTaskDetailList.
                    List<ScTaskEntity> scTaskEntityList = JsonUtils.json2List(result, ScTaskEntity.class);
                    // No customer request follows a null parse, so the batch must be counted here
                    // or completion would never be reached.
                    if (scTaskEntityList == null) {
                        countBatchDone();
                        return;
                    }

                    try {

                        // Tasks and details for the whole response are written in one transaction,
                        // and the lambda returns the house ids for the follow-up customer request.
                        // Any exception rolls back all of it and lands in the catch below.
                        List<String> houseIds = boxStore.callInTx(() -> {

                            List<String> houseIds1 = new ArrayList<>();

                            for (ScTaskEntity scTaskEntity : scTaskEntityList) {

                                // 查询数据是否已经插入过
                                long taskCount = scTaskEntityBox.query()
                                        .equal(ScTaskEntity_.scTaskNo, scTaskEntity.scTaskNo)
                                        .build()
                                        .count();
                                // A task already stored with the same scTaskNo is left as it is,
                                // but its details are still checked one by one below.
                                if (taskCount == 0) {
                                    // 没有插入过，则插入
                                    scTaskEntityBox.attach(scTaskEntity);
                                    scTaskEntityBox.put(scTaskEntity);
                                }

                                // A task without details adds no house ids.
                                if (scTaskEntity.scTaskDetailList == null) {
                                    continue;
                                }

                                for (ScTaskDetailEntity scTaskDetailEntity : scTaskEntity.scTaskDetailList) {

                                    // Added for every detail, including ones already stored, so
                                    // customer data is requested again for every house in the
                                    // response. Two details for the same house add that id twice.
                                    houseIds1.add(scTaskDetailEntity.houseId + "");

                                    // 查询数据是否已经插入过
                                    long taskDetailCount = scTaskDetailEntityBox.query()
                                            .equal(ScTaskDetailEntity_.scTaskDetailNo, scTaskDetailEntity.scTaskDetailNo)
                                            .build()
                                            .count();
                                    // Only details not yet stored get their tags, delete flag and
                                    // task link written. Downloading a stored detail again
                                    // therefore never duplicates its tags.
                                    if (taskDetailCount == 0) {

                                        if (scTaskDetailEntity.tags != null) {
                                            for (ScTaskDetailTagEntity scTaskDetailTagEntity : scTaskDetailEntity.tags) {
                                                // The detail number itself is used as the target id
                                                // of the tag's relation.
                                                scTaskDetailTagEntity.taskDetail.setTargetId(scTaskDetailEntity.scTaskDetailNo);
                                                scTaskDetailTagEntityBox.put(scTaskDetailTagEntity);
                                            }
                                        }

                                        // A newly inserted detail always starts out marked as not
                                        // deleted.
                                        scTaskDetailEntity.deleteFlag = EnumDeleteFlag.NOT_DELETE.getCode();
                                        scTaskDetailEntityBox.attach(scTaskDetailEntity);
                                        // Linked to the task object from this response, whether
                                        // that task was inserted just now or already existed.
                                        scTaskDetailEntity.task.setTarget(scTaskEntity);
                                        scTaskDetailEntityBox.put(scTaskDetailEntity);

                                    }
                                }
                            }

                            return houseIds1;

                        });

                        // 安检任务中，同时下载关联的客户、房屋信息
                        downloadMasterCustomerHouseInfo(houseIds);

                    } catch (Exception e) {
                        // This catch covers both the transaction and the call that starts the
                        // customer request. The batch is counted here because no onCompleted will
                        // follow.
                        e.printStackTrace();
                        Log.d("安检任务下载", "安检任务下载失败：" + e.getLocalizedMessage());
                        countBatchDone();
                    }

                }

                @Override
                public void requestFail(String requestPath, String msgSend, int msgStatus, String msgReceive) {
                    // A failed task request shows the server message and never reaches the
                    // customer download, so this batch counts toward completion here.
                    ToastUtils.getInstance().showToast(msgReceive);
                    countBatchDone();
                }

                // Left empty because a successful batch is counted in the customer request's
                // onCompleted instead.
                @Override
                public void onCompleted(String requestPath) {

                }
            });

            // The value is ignored; the future only shows whether call() threw.
            return "";
        }

        /**
         * Synchronizing on executeCount does not make this increment atomic: executeCount++ boxes
         * a new Integer, so concurrent callbacks can lock different objects and both read the same
         * old value. The read on the next line is also outside the lock. The progress dialog and
         * listener.completed() fire only when the count lands exactly on maxCount. Integer == int
         * unboxes executeCount, so this compares values rather than identities. maxCount is the
         * number of 20-item batches. With 45 detail numbers there are 3 batches, and completion
         * fires when the third batch is done.
         */
        private void countBatchDone() {
            synchronized (executeCount) {
                executeCount++;
            }
            if (executeCount == maxCount) {
                CustomProgress.closeprogress();
                if (listener != null) {
                    listener.completed();
                }
            }
        }


        /**
         * Requests the customer-house bundle for the given house ids and writes every item in one
         * transaction. Its onCompleted is where a successful batch is counted.
         */
        private void downloadMasterCustomerHouseInfo(List<String> houseIds) {

            TaskModel.getInstance().downloadMasterCustomerHouseInfo(requestKey, houseIds, new RequestListener() {
                @Override
                public void requestSuccess(String requestPath, String result, String msg) {

                    try {
                        // The response is a JSON object whose customerHouseDtos field holds the
                        // list. Text that is not a JSON object throws here and is handled by the
                        // catch below with a toast.
                        JSONObject jsonObject = new JSONObject(result);
                        List<CustomerHouseDtos> beanList = JsonUtils.json2List(jsonObject.optString("customerHouseDtos"), CustomerHouseDtos.class);
                        // Returning here skips the writes only; counting is left to onCompleted.
                        if (beanList == null) {
                            return;
                        }

                        // All items of the response are committed together. An exception from any
                        // item rolls back every item and shows the failure toast.
                        boxStore.callInTx(() -> {

                            for (CustomerHouseDtos beanTemp : beanList) {

                                // A fresh house built from the houseDto fields. It is built even
                                // when houseDto is null, and then carries only houseId.
                                HouseEntity houseEntity = new HouseEntity();
                                houseEntity.houseId = beanTemp.houseId;
                                if (beanTemp.houseDto != null) {
                                    houseEntity.houseCode = beanTemp.houseDto.houseCode;
                                    houseEntity.userType = beanTemp.houseDto.userType;
                                    houseEntity.enterpriseId = beanTemp.houseDto.enterpriseId;
                                    houseEntity.companyId = beanTemp.houseDto.companyId;
                                    houseEntity.provinceId = beanTemp.houseDto.provinceId;
                                    houseEntity.cityCode = beanTemp.houseDto.cityCode;
                                    houseEntity.districtId = beanTemp.houseDto.districtId;
                                    houseEntity.streetId = beanTemp.houseDto.streetId;
                                    houseEntity.houseLabel = beanTemp.houseDto.houseLabel;
                                    houseEntity.lastWoState = beanTemp.houseDto.lastWoState;
                                    houseEntity.replaceWindDate = beanTemp.houseDto.replaceWindDate;
                                    houseEntity.lastScTime = beanTemp.houseDto.lastScTime;
                                    houseEntity.buildingNo = beanTemp.houseDto.buildingNo;
                                    houseEntity.unitNo = beanTemp.houseDto.unitNo;
                                    houseEntity.doorNo = beanTemp.houseDto.doorNo;
                                    houseEntity.address = beanTemp.houseDto.address;
                                    houseEntity.fullAddress = beanTemp.houseDto.fullAddress;
                                    houseEntity.remark = beanTemp.houseDto.remark;
                                    houseEntity.screateTime = beanTemp.houseDto.screateTime;
                                    houseEntity.supdateTime = beanTemp.houseDto.supdateTime;
                                    houseEntity.communityId = beanTemp.houseDto.communityId;
                                }

                                // community community_id
                                if (beanTemp.communityDto != null) {
                                    // 查询数据是否存在
                                    long communityCount = communityEntityBox.query()
                                            .equal(CommunityEntity_.communityId, beanTemp.communityDto.communityId)
                                            .build()
                                            .count();
                                    // A community is inserted only when its communityId is new; a
                                    // stored community is not updated.
                                    if (communityCount == 0) {
                                        communityEntityBox.put(beanTemp.communityDto);
                                    }

                                    // The house is linked by id whether or not the community was
                                    // inserted in this pass.
                                    houseEntity.community.setTargetId(beanTemp.communityDto.communityId);
                                }

                                // 客户仪表
                                if (beanTemp.meterDtoList != null) {
                                    // Meters are put without an existence check and linked to the
                                    // house by houseId.
                                    for (MeterEntity meterEntity : beanTemp.meterDtoList) {
                                        meterEntity.house.setTargetId(houseEntity.houseId);
                                        meterEntityBox.put(meterEntity);
                                    }
                                }

                                // 客户安全设备附件
                                // --先清空所有的原始数据
                                List<HouseDeviceEntity> queryList = houseDeviceEntityBox.query()
                                        .equal(HouseDeviceEntity_.houseId, houseEntity.houseId)
                                        .build()
                                        .find();
                                for (HouseDeviceEntity queryBean : queryList) {
                                    houseDeviceEntityBox.remove(queryBean);
                                }

                                // --再插入服务器数据
                                if (beanTemp.deviceInfo != null) {
                                    for (HouseDeviceEntity houseDeviceEntity : beanTemp.deviceInfo) {
                                        // 【附件】
                                        if (houseDeviceEntity.filesList != null) {
                                            for (HouseDeviceEnclosureEntity houseDeviceEnclosureEntity : houseDeviceEntity.filesList) {
                                                // A new enclosure entity is built that carries only
                                                // the file name and path, and it is linked to its
                                                // device by mhdId.
                                                HouseDeviceEnclosureEntity enclosureEntity = new HouseDeviceEnclosureEntity();
                                                enclosureEntity.fileName = houseDeviceEnclosureEntity.fileName;
                                                enclosureEntity.filePath = houseDeviceEnclosureEntity.filePath;
                                                enclosureEntity.device.setTargetId(houseDeviceEntity.mhdId);
                                                houseDeviceEnclosureEntityBox.put(enclosureEntity);
                                            }
                                        }

                                        // 【安全设置信息】
                                        houseDeviceEntityBox.put(houseDeviceEntity);
                                    }
                                }


                                // 主客户信息
                                if (beanTemp.customer != null && beanTemp.houseDto != null) {
                                    // 客户
                                    CustomerEntity customerEntity = beanTemp.customer;

                                    // Only a new customer is inserted; a stored customer keeps its
                                    // existing values.
                                    boolean cusBooolean = DataManager.existsById(CustomerEntity_.__INSTANCE, customerEntity.customerId);
                                    if (!cusBooolean) {
                                        customerEntityBox.put(customerEntity);
                                    }

                                    // houseEntity2 is the server's own house object, separate from
                                    // houseEntity built above, and is inserted only when no row
                                    // has its houseId.
                                    HouseEntity houseEntity2 = beanTemp.houseDto;
                                    // 查询数据是否存在
                                    long houseCount = houseEntityBox.query()
                                            .equal(HouseEntity_.houseId, houseEntity2.houseId)
                                            .build()
                                            .count();
                                    if (houseCount == 0) {
                                        houseEntityBox.put(houseEntity2);
                                    }


                                    // customer-house
                                    long count = customerHouseEntityBox.query()
                                            .equal(CustomerHouseEntity_.customerId, customerEntity.customerId)
                                            .equal(CustomerHouseEntity_.houseId, houseEntity2.houseId)
                                            .build()
                                            .count();
                                    // One relation row per customer-house pair, typed as head of
                                    // household. Later downloads of the same pair leave the
                                    // existing row untouched.
                                    if (count == 0) {
                                        CustomerHouseEntity customerHouseEntity = new CustomerHouseEntity();
                                        customerHouseEntity.mchrId = beanTemp.mchrId;
                                        customerHouseEntity.relationType = EnumRelationType.HEAD_OF_HOUSEHOLD.getCode();

                                        customerHouseEntity.customer.setTargetId(customerEntity.customerId);
                                        customerHouseEntity.house.setTargetId(houseEntity2.houseId);
                                        customerHouseEntityBox.put(customerHouseEntity);
                                    }

                                    // 住户标签
                                    if (beanTemp.houseLabelDtoList != null) {
                                        // Each label is stored once by id, and the house-label row
                                        // is added only if that house and label pair is absent, so
                                        // repeated downloads do not duplicate either.
                                        for (HouseLabelEntity houseLabelEntity : beanTemp.houseLabelDtoList) {
                                            if (labelEntityBox.query().equal(LabelEntity_.id, houseLabelEntity.labelDto.id).build().count() == 0) {
                                                labelEntityBox.put(houseLabelEntity.labelDto);
                                            }

                                            houseLabelEntity.house.setTargetId(houseEntity2.houseId);
                                            houseLabelEntity.label.setTargetId(houseLabelEntity.labelDto.id);

                                            if (houseLabelEntityBox.query()
                                                    .equal(HouseLabelEntity_.houseId, houseEntity2.houseId)
                                                    .equal(HouseLabelEntity_.labelId, houseLabelEntity.labelDto.id)
                                                    .build().count() == 0) {
                                                houseLabelEntityBox.put(houseLabelEntity);
                                            }
                                        }
                                    }

                                    // 主客户标签
                                    if (beanTemp.customerLabelDtoList != null) {
                                        // Uses the same check-then-insert steps as the house
                                        // labels, keyed on customer and label id.
                                        for (CustomerLabelEntity customerLabelEntity : beanTemp.customerLabelDtoList) {
                                            // label  label实体

                                            if (labelEntityBox.query().equal(LabelEntity_.id, customerLabelEntity.customerLabel.id).build().count() == 0) {
                                                labelEntityBox.put(customerLabelEntity.customerLabel);
                                            }

                                            customerLabelEntity.customer.setTargetId(customerEntity.customerId);
                                            customerLabelEntity.label.setTargetId(customerLabelEntity.customerLabel.id);

                                            if (customerLabelEntityBox.query()
                                                    .equal(CustomerLabelEntity_.customerId, customerEntity.customerId)
                                                    .equal(CustomerLabelEntity_.labelId, customerLabelEntity.customerLabel.id)
                                                    .build().count() == 0) {
                                                customerLabelEntityBox.put(customerLabelEntity);
                                            }
                                        }
                                    }

                                    // 隐患

                                    // --先清空所有的原始数据
                                    List<HouseHiddenDangerEntity> queryList2 = houseHiddenDangerEntityBox.query()
                                            .equal(HouseHiddenDangerEntity_.houseId, houseEntity2.houseId)
                                            .build()
                                            .find();
                                    // The stored hidden dangers of this house are removed before
                                    // the server list is inserted, so the stored set follows the
                                    // server.
                                    if (queryList2.size() > 0) {
                                        houseHiddenDangerEntityBox.remove(queryList2);
                                    }
                                    // --再插入服务器数据
                                    if (beanTemp.houseHiddenDangerDtoList != null) {
                                        // Inside the transaction the removal above is already
                                        // visible, so hiddenCount is non-zero only when an mhhdId
                                        // is still stored under another house or repeats within
                                        // this list.
                                        for (HouseHiddenDangerEntity houseHiddenDangerEntity : beanTemp.houseHiddenDangerDtoList) {

                                            // 查询数据是否存在
                                            long hiddenCount = houseHiddenDangerEntityBox.query()
                                                    .equal(HouseHiddenDangerEntity_.mhhdId, houseHiddenDangerEntity.mhhdId)
                                                    .build()
                                                    .count();
                                            // The link is set before put, so the relation is
                                            // persisted with the entry.
                                            houseHiddenDangerEntity.house.setTargetId(houseEntity2.houseId);
                                            if (hiddenCount == 0) {
                                                houseHiddenDangerEntityBox.put(houseHiddenDangerEntity);
                                            }
                                        }
                                    }

                                }

                                // This runs for every item whether or not the customer branch ran.
                                // A stored house is overwritten only when house details came with
                                // the item.
                                if (beanTemp.houseDto != null || !houseEntityBox.contains(houseEntity.houseId)) {
                                    // With houseDto null and the house already stored, the stored
                                    // row is kept. With houseDto null and no stored row, a bare
                                    // row holding only houseId is created.
                                    houseEntityBox.put(houseEntity);
                                }
                            }
                            // callInTx needs a return value, and none is used here.
                            return null;
                        });
                    } catch (Exception e) {
                        // The failure is shown as a toast and logged; nothing from this response
                        // is kept because the transaction was rolled back.
                        e.printStackTrace();
                        ToastUtils.getInstance().showToast("客户基本数据信息下载失败" + e.getLocalizedMessage());
                        Log.d("客户基本数据信息下载", "客户基本数据信息下载失败：" + e.getLocalizedMessage());
                    }
                }

                @Override
                public void requestFail(String requestPath, String msgSend, int msgStatus, String msgReceive) {
                    // A failed customer request only shows a toast; counting is left to
                    // onCompleted.
                    ToastUtils.getInstance().showToast("客户基本数据信息下载失败：" + msgSend);
                }

                @Override
                public void onCompleted(String requestPath) {
                    // A batch whose task request fails never reaches this callback and is counted
                    // in the task request's own callbacks instead.
                    countBatchDone();
                }
            });

        }
    }

    /**
     * completed() is called once per download run, when the shared count reaches the batch total,
     * on whichever thread made that last count.
     */
    public interface DownTaskUtilListener {
        void completed();
    }

    /**
     * The listener is read only when the last batch is counted, so it can be set after
     * construction but must be set before the batches finish.
     */
    public void setListener(DownTaskUtilListener listener) {
        this.listener = listener;
    }
}
