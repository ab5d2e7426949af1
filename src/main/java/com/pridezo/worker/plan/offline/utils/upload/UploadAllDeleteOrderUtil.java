/*
 * Sends locally deleted task detail numbers to the server and, once the server accepts a group,
 * removes that group's order and task detail records from local storage. One SynDeleteOrderThread
 * per map entry runs on a fixed thread pool, and the caller blocks until every call() has
 * returned. The shared counters are reset before submission; each group counts once through
 * executeCompleteLogic, whether its request succeeds, fails or throws. The listener's complete()
 * fires on the call that reaches the total.
 */
package com.pridezo.worker.plan.offline.utils.upload;

import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.TLog;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.OfflineViewDateUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class UploadAllDeleteOrderUtil {

    private static UploadAllDeleteOrderUtil uploadAllDeleteOrderUtil;
    //执行次数
    private Integer executeNumber = 0;
    //执行总数量
    private int synImageNumber;

    public static synchronized UploadAllDeleteOrderUtil getInstance() {
        if (uploadAllDeleteOrderUtil == null) {
            uploadAllDeleteOrderUtil = new UploadAllDeleteOrderUtil();
        }
        return uploadAllDeleteOrderUtil;
    }


    public void synAllDeleteOrder(UploadDeleteAllListener listener) {
        try {
            Map<Integer, List<Long>> allDeleteOrderData = OfflineViewDateUtil
                    .getAllDeleteOrderData();
            // With no groups only noDeleteOrders() is called and complete() never is, so a caller
            // waiting on complete() should also handle this case.
            if (allDeleteOrderData.size() == 0) {
                if (listener != null) {
                    listener.noDeleteOrders();
                }
                return;
            }
            // The total is set before any task is submitted, so the first callback already
            // compares against this run's count.
            synchronized (this) {
                executeNumber = 0;
                synImageNumber = allDeleteOrderData.size();
            }
            List<Future> futureList = new ArrayList<>();

            // Pool size follows the reported processor count, falling back to 2 if it is 0; for
            // example, 4 processors give 4 worker threads.
            int cpuNum = Runtime.getRuntime().availableProcessors();
            cpuNum = cpuNum == 0 ? 2 : cpuNum;
            ExecutorService pool = Executors.newFixedThreadPool(cpuNum);
            // Groups are fetched by the keys 0 through size minus one, so the map needs to be
            // keyed that way.
            for (int i = 0; i < allDeleteOrderData.size(); i++) {
                futureList.add(pool.submit(new SynDeleteOrderThread(allDeleteOrderData.get(i), listener)));
            }
            // f.get() waits only for each call() to return; request completion is reported through
            // the listener, not through these futures.
            for (Future f : futureList) {
                f.get();
            }
            pool.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class SynDeleteOrderThread implements Callable<String> {
        private UploadDeleteAllListener listener;
        private List<Long> scTaskDetailNos;

        private SynDeleteOrderThread(List<Long> scTaskDetailNos, UploadDeleteAllListener listener) {
            this.scTaskDetailNos = scTaskDetailNos;
            this.listener = listener;
        }

        @Override
        public String call() {
            try {
                PlanModel.getInstance().uploadDelTask("", scTaskDetailNos, new RequestListener() {
                    @Override
                    public void requestSuccess(String s, String s1, String s2) {
                        // Local cleanup runs on a new thread, and the group is counted only after
                        // all its records are removed, so complete() comes after the deletes.
                        Observable.create((ObservableOnSubscribe<Object>) e -> {
                            for (Long scTaskDetailNo : scTaskDetailNos) {
                                //删除订单相关数据
                                BoxQueryUtil.getInstance().removeOrder(scTaskDetailNo);
                                //删除任务相关数据
                                BoxQueryUtil.getInstance().removeTaskDetail(scTaskDetailNo);
                            }
                            executeCompleteLogic(listener);
                        }).subscribeOn(Schedulers.newThread()).subscribe();
                    }

                    @Override
                    public void requestFail(String s, String s1, int i, String s2) {
                        // A failed request leaves the local records in place but still counts the
                        // group, so the total is reached either way.
                        executeCompleteLogic(listener);
                    }

                    @Override
                    public void onCompleted(String s) {
                    }
                });
            } catch (Exception e) {
                // Counting before the rethrow keeps the total reachable; the exception then comes
                // out of f.get() and is printed by synAllDeleteOrder.
                executeCompleteLogic(listener);
                throw e;
            }
            return "";
        }
    }

    private void executeCompleteLogic(UploadDeleteAllListener listener) {
        //但均上传完成之后 在执行结果回调
        boolean finished;
        synchronized (this) {
            executeNumber++;
            // The comparison is read inside the lock, so only the increment that lands on the
            // total sees true; with 3 groups, only the third call does.
            finished = executeNumber == synImageNumber;
        }
        if (finished) {
            TLog.i("同步All已删除的任务明细完成");
            if (listener != null) {
                listener.complete();
            }
        }
    }

    public interface UploadDeleteAllListener {
        void noDeleteOrders();

        void complete();
    }
}
