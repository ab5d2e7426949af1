/*
 * Uploads every locally stored work order whose state is completed, not visited or refused to
 * check, with one task per order on a fixed thread pool. Each task hands the order's task detail
 * number to UploadOrderUtil, and both success and failure count the order once through
 * executeCompleteLogic. The listener's complete() therefore fires after every order has reported
 * back. The counters are shared fields reset at the start of each run, and the pool is shut down
 * even when a task throws.
 */
package com.pridezo.worker.plan.offline.utils.upload;

import com.pridezo.utils.TLog;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 上传所有订单工具类
 */
public class UploadOrderAllUtil {

    private static UploadOrderAllUtil uploadTaskImageUtil;
    //执行次数
    private Integer executeNumber = 0;
    //执行总数量
    private int synImageNumber;

    public static synchronized UploadOrderAllUtil getInstance() {
        if (uploadTaskImageUtil == null) {
            uploadTaskImageUtil = new UploadOrderAllUtil();
        }
        return uploadTaskImageUtil;
    }

    public void synOrderAll(UploadAllListener listener) {
        try {
            // The first result is copied into a new list before the other two states are appended,
            // so the list returned by the query is not modified; for example, 2 completed, 1 not
            // visited and 0 refused give a total of 3.
            List<ScWorkOrderEntity> orderToSubmitData = BoxQueryUtil.getInstance().
                    getScWorkOrderEntityData(EnumOrderState.COMPLETED.getCode());
            List<ScWorkOrderEntity> scWorkOrderEntityData = new ArrayList<>(orderToSubmitData);
            scWorkOrderEntityData.addAll(BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.NO_VISIT.getCode()));
            scWorkOrderEntityData.addAll(BoxQueryUtil.getInstance().getScWorkOrderEntityData(EnumOrderState.REFUSE_TO_CHECK.getCode()));

            // With no orders only noOrders() is called and complete() is not.
            if (scWorkOrderEntityData.size() == 0) {
                if (listener != null) {
                    listener.noOrders();
                }
                return;
            }
            // Reset under the same lock that executeCompleteLogic uses, before any task is
            // submitted.
            synchronized (this) {
                executeNumber = 0;
                synImageNumber = scWorkOrderEntityData.size();
            }
            List<Future> futureList = new ArrayList<>();

            // Pool size follows the processor count, with 2 as the fallback for 0.
            int cpuNum = Runtime.getRuntime().availableProcessors();
            cpuNum = cpuNum == 0 ? 2 : cpuNum;
            ExecutorService pool = Executors.newFixedThreadPool(cpuNum);
            for (int i = 0; i < scWorkOrderEntityData.size(); i++) {
                ScWorkOrderEntity u = scWorkOrderEntityData.get(i);
                futureList.add(pool.submit(new SynOrderThread(u, listener)));
            }
            // The finally shuts the pool down even if f.get() throws from a failed task.
            try {
                for (Future f : futureList) {
                    f.get();
                }
            } finally {
                pool.shutdown();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class SynOrderThread implements Callable<String> {
        private ScWorkOrderEntity orderEntity;
        private UploadAllListener listener;

        private SynOrderThread(ScWorkOrderEntity orderEntity, UploadAllListener listener) {
            this.orderEntity = orderEntity;
            this.listener = listener;
        }

        @Override
        public String call() {
            try {
                //上传订单
                UploadOrderUtil.getInstance().uploadTask(orderEntity.scTaskDetailNo, new UploadOrderUtil.UploadTaskListener() {
                    @Override
                    public void success(long taskDetailNo) {
                        // Success and failure both count once, so complete() means every order has
                        // reported back, not that all of them succeeded.
                        executeCompleteLogic(listener);
                    }

                    @Override
                    public void fail(long taskDetailNo) {
                        executeCompleteLogic(listener);
                    }
                });
            } catch (Exception e) {
                // The count is raised so the total stays reachable, then the exception is
                // rethrown. f.get() rethrows it, which ends the wait loop early.
                executeCompleteLogic(listener);
                throw e;
            }
            return "";
        }
    }

    private void executeCompleteLogic(UploadAllListener listener) {
        //但均上传完成之后 在执行结果回调
        boolean finished;
        synchronized (this) {
            executeNumber++;
            // Only one increment can equal the total, such as the third of three orders, so
            // complete() fires once per run.
            finished = executeNumber == synImageNumber;
        }
        if (finished) {
            TLog.i("同步All订单完成");
            if (listener != null) {
                listener.complete();
            }
        }
    }

    public interface UploadAllListener {
        void noOrders();

        /**
         * 上传完成
         */
        void complete();
    }

}
