/*
 * Shows a paged list of planned, not-deleted offline task details read from the local ObjectBox
 * store, optionally narrowed to one community and building. Each query runs on a new thread
 * through RxJava, and its rows are applied on the main thread, either replacing the list (page 1)
 * or appending to it. Row actions from the adapter open follow-up screens, create a work order, or
 * soft-delete a task and then reload. The filter arrives as an EventBus event with code 38 and is
 * dropped by pull-to-refresh. pageNum, screenTaskExecutedBean and the adapter are the state these
 * paths share.
 */
package com.pridezo.worker.plan.offline.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseFragment;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.offline.storage.constant.EnumDeleteFlag;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.constant.EnumPlanState;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.offline.adapter.OffLineTaskExecutedAdapter;
import com.pridezo.worker.plan.offline.bean.ScreenTaskExecutedBean;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import io.objectbox.Box;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OffLineTaskExecutedFrag extends BaseFragment implements OnLoadMoreListener {
    RelativeLayout rlLoading;
    PtrClassicFrameLayout pcflTaskExecuted;
    LoadMoreListView lvTaskExecuted;
    TextView tvNoTask;
    Button btnDownloadTask;
    OffLineTaskExecutedAdapter adapter;
    /**
     * This is the 1-based index of the next page to fetch. It is reset to 1 for a fresh load and
     * advanced only after a full page comes back.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private Box<ScTaskDetailEntity> scTaskDetailEntityBox;
    /**
     * Holds the current address filter, where null means no filter. Event 38 sets it and
     * pull-to-refresh clears it.
     */
    private ScreenTaskExecutedBean screenTaskExecutedBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.frag_offline_task_executed;
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return rlLoading;
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        // Reloads from page 1 every time the fragment resumes, so changes made on screens opened
        // from this list appear on return.
        queryScTaskDetailEntity(true);

    }

    @Override
    protected void initViewsAndEvents() {
        // Every query and the delete action read this box.
        scTaskDetailEntityBox = DataManager.getInstance().scTaskDetailEntityBox;
        pcflTaskExecuted.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh drops any address filter before it reloads.
                screenTaskExecutedBean = null;
                queryScTaskDetailEntity(true);
            }
        });

        pcflTaskExecuted.setLastUpdateTimeRelateObject(this);
        // enable the feature of pullToRefresh after refreshing
        pcflTaskExecuted.setEnabledNextPtrAtOnce(true);
        // disable pull to refresh during horizontal move
        pcflTaskExecuted.disableWhenHorizontalMove(true);
        lvTaskExecuted.setOnLoadMoreListener(this);
        adapter = new OffLineTaskExecutedAdapter(mActivity, new OffLineTaskExecutedAdapter.PlanListener() {
            @Override
            public void noVisit(ScTaskDetailEntity bean) {
                Bundle bundle = new Bundle();
                bundle.putLong("taskDetailNo", bean.scTaskDetailNo);
                //未拜访原因
                readyGo(OffLinePlanNoVisitActivity.class, bundle);

            }

            @Override
            public void refusedCheck(ScTaskDetailEntity bean) {
                Bundle bundle = new Bundle();
                bundle.putLong("taskDetailNo", bean.scTaskDetailNo);
                //拒绝安检原因
                readyGo(OffLinePlanRefusedCheckActivity.class, bundle);

            }

            @Override
            public void startService(ScTaskDetailEntity bean) {

                // buttonType 1 (set when the task is in service) calls establishWorkOrder straight
                // away, and 0 asks for confirmation first. Any other value does nothing.
                if (bean.buttonType == 1) {
                    establishWorkOrder(bean);
                } else {
                    if (bean.buttonType == 0) {

                        MyDialog.dialog2Btn(mActivity, "请确定将要开始服务？", new MyDialog.Dialog2Listener() {
                            @Override
                            public void leftOnclick() {

                            }

                            @Override
                            public void rightOnclick() {
                                establishWorkOrder(bean);
                            }

                            @Override
                            public void dismiss() {

                            }
                        });

                    }
                }
            }

            @Override
            public void outdoorFlag(ScTaskDetailEntity bean) {
                // Creates a work order with the NULL order state on a new thread, then opens the
                // outdoor inspection screen on the main thread with the task number.
                Observable.create((ObservableOnSubscribe<ScTaskDetailEntity>) e -> {
                    BoxQueryUtil.getInstance().createScWorkOrderEntity(bean, EnumOrderState.NULL.getCode());
                    e.onNext(bean);
                }).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
                    closeprogress();
                    Bundle bundle = new Bundle();
                    bundle.putLong("taskDetailNo", res.scTaskDetailNo);
                    readyGo(OffLineOutdoorInspectionActivity.class, bundle);
                });

            }

            @Override
            public void clickItem(ScTaskDetailEntity bean) {
                // Chooses the mode passed to the security-check screen. It is 1 only when a work
                // order exists and its state equals IN_SERVICE. It is 2 when there is no order or
                // the order is in any other state.
                ScWorkOrderEntity scWorkOrderEntity = BoxQueryUtil.getInstance().getScWorkOrderEntity(bean.scTaskDetailNo);
                if (scWorkOrderEntity == null) {
                    intentOffLineSecurityCheckActivity(bean.scTaskDetailNo, 2);
                    return;
                } else {
                    if (!scWorkOrderEntity.orderState.equals(EnumOrderState.IN_SERVICE.getCode())) {
                        intentOffLineSecurityCheckActivity(bean.scTaskDetailNo, 2);
                        return;
                    }

                    intentOffLineSecurityCheckActivity(bean.scTaskDetailNo, 1);
                }

            }

            @Override
            public void delete(ScTaskDetailEntity bean) {
                MyDialog.dialog2Btn(mActivity, "请确定将要删除工单？", new MyDialog.Dialog2Listener() {
                    @Override
                    public void leftOnclick() {

                    }

                    @Override
                    public void rightOnclick() {
                        // This is a soft delete: the row stays in the box with the DELETE flag.
                        // The reload below drops it because the query keeps only NOT_DELETE rows.
                        // The put runs on the main thread.
                        bean.deleteFlag = EnumDeleteFlag.DELETE.getCode();
                        scTaskDetailEntityBox.put(bean);
                        queryScTaskDetailEntity(true);
                    }

                    @Override
                    public void dismiss() {

                    }
                });

            }
        });
        lvTaskExecuted.setAdapter(adapter);
        // An alpha of 166 out of 255 draws the button background partly transparent.
        btnDownloadTask.getBackground().setAlpha(166);
        btnDownloadTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterUtils.navigation("/task/offline/DownloadTaskActivity");
            }
        });
    }

    /**
     * On a new thread, creates the work order in IN_SERVICE state and sets the row's buttonType to
     * 1. The emitted bean then reaches the main thread, where the progress dialog opened here is
     * closed and the security-check screen opens in mode 1.
     */
    private void establishWorkOrder(ScTaskDetailEntity bean) {
        openprogress();
        Observable.create((ObservableOnSubscribe<ScTaskDetailEntity>) e -> {
            //生成工单
            BoxQueryUtil.getInstance().createScWorkOrderEntity(bean, EnumOrderState.IN_SERVICE.getCode());
            bean.buttonType = 1;


            // Adapter changes must be announced on the UI thread, so the refresh is posted from
            // this worker thread before onNext.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
            e.onNext(bean);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(res -> {
            closeprogress();
            intentOffLineSecurityCheckActivity(res.scTaskDetailNo, 1);
        });
    }


    /**
     * Opens the security-check screen with the task number and a mode of 1 or 2, which the callers
     * above choose.
     */
    private void intentOffLineSecurityCheckActivity(long taskDetailNo, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("buttonType", type);
        bundle.putLong("taskDetailNo", taskDetailNo);
        readyGo(OffLineSecurityCheckActivity.class, bundle);
    }

    /**
     * 初始化计划列表数据
     */
    private void queryScTaskDetailEntity(boolean isCleanList) {
        // A fresh load restarts at page 1, and the subscriber then clears the adapter because
        // pageNum is 1.
        if (isCleanList) {
            pageNum = 1;
        }
        Observable.create((ObservableOnSubscribe<List<ScTaskDetailEntity>>) e -> {
            // The base filter keeps planned tasks that are not soft-deleted. An address filter, if
            // present, adds community and building conditions on top.
            QueryBuilder<ScTaskDetailEntity> builder = scTaskDetailEntityBox.query()
                    .equal(ScTaskDetailEntity_.planState, EnumPlanState.PLANNED.getCode())
                    .equal(ScTaskDetailEntity_.deleteFlag, EnumDeleteFlag.NOT_DELETE.getCode());
            if (screenTaskExecutedBean != null) {
                // Each part of the filter applies on its own: a null communityId or an empty
                // buildingNo simply adds no condition.
                if (screenTaskExecutedBean.communityId != null) {
                    builder.equal(ScTaskDetailEntity_.communityId, screenTaskExecutedBean.communityId);
                }
                if (!TextUtils.isEmpty(screenTaskExecutedBean.buildingNo)) {
                    builder.equal(ScTaskDetailEntity_.buildingNo, screenTaskExecutedBean.buildingNo);
                }
            }
            Query<ScTaskDetailEntity> query = builder.build();
            // The offset is (pageNum - 1) * pageSize. With pageSize 10, page 1 reads rows 0 to 9
            // and page 3 starts at row 20.
            List<ScTaskDetailEntity> list = query.find((pageNum - 1) * pageSize, pageSize);
            for (ScTaskDetailEntity scTaskDetailEntity : list) {
                //户外巡检按钮是否显示
                scTaskDetailEntity.showTvOutdoorFlag =
                        BoxQueryUtil.getInstance().isShowOutdoorFlag(scTaskDetailEntity.houseId)
                                && !scTaskDetailEntity.isOutdoorComplete;
                //按钮状态
                boolean inService = BoxQueryUtil.getInstance().isInService(scTaskDetailEntity.scTaskDetailNo);
                // buttonType is recomputed for every loaded row from the in-service check, which
                // replaces any value set earlier by establishWorkOrder.
                if (inService) {
                    scTaskDetailEntity.buttonType = 1;
                } else {
                    scTaskDetailEntity.buttonType = 0;
                }
            }

            e.onNext(list);
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(rows -> {
            // Ends any pull-to-refresh or load-more spinner before the rows are applied.
            refreshView();
            // At this point pageNum is still the page just fetched, so a value of 1 means a fresh
            // load and the old rows are removed first.
            if (pageNum == 1) {
                adapter.clearListNoRefreshView();
            }
            if (rows == null) {
                rows = new ArrayList<>();
            }
            adapter.addListBottom(rows);
            //未安检项无数据时的提示
            tvNoPlanVisibility();
            // A full page means more rows may follow, so pageNum advances and load-more stays on;
            // a short page turns it off. With exactly 20 matching rows, page 2 is full, so one
            // more fetch returns 0 rows before load-more is disabled.
            if (rows.size() == pageSize) {
                pageNum++;
                lvTaskExecuted.setNoLoadMoreHideView(false);
                lvTaskExecuted.setHasLoadMore(true);
            } else {
                lvTaskExecuted.setNoLoadMoreHideView(true);
                lvTaskExecuted.setHasLoadMore(false);
            }
        });
    }

    /**
     * 无任务时的文字提示是否显示
     */
    private void tvNoPlanVisibility() {
        // Visibility depends on the adapter's whole list rather than the last page, so an empty
        // later page keeps the hint hidden.
        if (null != adapter.getList() && adapter.getList().size() > 0) {
            tvNoTask.setVisibility(View.GONE);
        } else {
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMore() {
        // Fetches the page at the current pageNum, which was already advanced after the last full
        // page.
        queryScTaskDetailEntity(false);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflTaskExecuted.refreshComplete();
        lvTaskExecuted.onLoadMoreComplete();
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // OffLineTaskActivity's filter popup posts code 38. Null data from a reset clears the
        // filter, and the reload starts from page 1.
        if (eventCenter.getEventCode() == 38) {
            screenTaskExecutedBean = (ScreenTaskExecutedBean) eventCenter.getData();
            queryScTaskDetailEntity(true);
        }
    }
}
