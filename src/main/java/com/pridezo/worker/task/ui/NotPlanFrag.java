/*
 * Shows a paged, pull-to-refresh list of unplanned task rows for one task number and lets the user
 * select rows. Depending on the delivery mode from the arguments, the selection is either
 * scheduled for a picked date or its first row is grabbed. One TaskUnplannedReq holds the paging
 * and filter state. Every load path (first load, pull, load-more, retry, bus events) changes that
 * object and calls the presenter, whose taskUnplannedOk or taskUnplannedFailure callback then
 * stops the refresh indicators. Page 1 replaces the rows and later pages append them; the page
 * number only moves forward after a successful response that reports more pages.
 */
package com.pridezo.worker.task.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.BaseApplication;
import com.pridezo.base.BaseFragment;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MyDialog;
import com.pridezo.widgets.BirthPopupWindow;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.NotPlanAdapter;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.PlanSecurityCheckDetails;
import com.pridezo.worker.task.bean.TaskUnplannedReq;
import com.pridezo.worker.task.contract.NotPlanContract;
import com.pridezo.worker.task.presenter.NotPlanPresenter;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 未计划
 */
public class NotPlanFrag extends BaseFragment implements OnLoadMoreListener, NotPlanContract.View, View.OnClickListener {
    @BindView(R.id.tvNoTask)
    TextView tvNoTask;
    @BindView(R.id.rlPlanned)
    RelativeLayout rlPlanned;
    @BindView(R.id.lvNotPlan)
    LoadMoreListView lvNotPlan;
    @BindView(R.id.pcflNotPlan)
    PtrClassicFrameLayout pcflNotPlan;
    @BindView(R.id.cbPageSelect)
    CheckBox cbPageSelect;
    @BindView(R.id.tvHu)
    TextView tvHu;
    @BindView(R.id.tvArrangePlan)
    TextView tvArrangePlan;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tvGetItRightNow)
    TextView tvGetItRightNow;
    private NotPlanAdapter adapter;
    /**
     * Read from the fragment arguments; stays null when there are no arguments, and is copied into
     * the request once.
     */
    private String taskNo;
    /**
     * Shared paging and filter state, changed in place by refresh, load-more, retry and bus events
     * before each presenter call.
     */
    private TaskUnplannedReq taskUnplannedReq;
    private NotPlanContract.Presenter presenter;
    private BirthPopupWindow birthPopupWindow;
    /**
     * Bundle.getInt gives 0 when the key is missing. Only 1 and 2 change which bottom controls are
     * visible.
     */
    private int deliveryMode;
    /**
     * Set in onClick before the grab dialog opens, then read back in taskGrab to pass the grabbed
     * row to the next screen.
     */
    private String grabOrderTaskDetailNo;

    @Override
    protected View getLoadingTargetView() {
        return pcflNotPlan;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_frag_notplan;
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        tvArrangePlan.setOnClickListener(this);
        // The request is built before the presenter and listeners are set up, because the refresh
        // handler and loadMore both read it.
        taskUnplannedReq = new TaskUnplannedReq();
        if (getArguments() != null) {
            taskNo = getArguments().getString("taskNo");
            deliveryMode = getArguments().getInt("deliveryMode");
        }
        taskUnplannedReq.taskNo = taskNo;
        taskUnplannedReq.currentPage = 1;
        presenter = new NotPlanPresenter(mActivity, this);
        pcflNotPlan.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes taskUnplannedOk clear the old rows instead of
                // appending to them.
                taskUnplannedReq.currentPage = 1;
                taskUnplanned();
            }
        });
        pcflNotPlan.setLastUpdateTimeRelateObject(this);
        pcflNotPlan.setEnabledNextPtrAtOnce(true);
        pcflNotPlan.disableWhenHorizontalMove(true);

        adapter = new NotPlanAdapter(mActivity, deliveryMode, new NotPlanAdapter.SelectTaskListener() {
            @Override
            public void select() {
                setTvHu();
            }
        });
        lvNotPlan.setAdapter(adapter);
        lvNotPlan.setOnLoadMoreListener(this);
        // Sets every loaded row to the box state and then recounts. CompoundButton only notifies
        // when the state actually changes, so the setChecked calls inside setTvHu cannot loop back
        // here forever.
        cbPageSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (adapter.getList() != null) {
                for (PlanSecurityCheckDetails.DataListBean dataListBean : adapter.getList()) {
                    dataListBean.isSelect = isChecked;
                }
                adapter.notifyDataSetChanged();
            }
            setTvHu();
        });

        // Mode 1 shows the plan bar (select-all, count, arrange), and mode 2 shows only the grab
        // button. Any other value leaves the layout's own visibility.
        switch (deliveryMode) {
            case 1:
                rlBottom.setVisibility(View.VISIBLE);
                tvGetItRightNow.setVisibility(View.GONE);
                break;
            case 2:
                rlBottom.setVisibility(View.GONE);
                tvGetItRightNow.setVisibility(View.VISIBLE);
                tvGetItRightNow.setOnClickListener(this);
                break;
        }

        showLoading();
        taskUnplanned();
    }

    /**
     * Collects scTaskDetailNo for each selected row, in list order. Returns an empty list while
     * the adapter has no list.
     */
    private List<String> getSelectTaskData() {
        List<String> taskDetailNos = new ArrayList<>();
        if (adapter.getList() != null) {
            for (PlanSecurityCheckDetails.DataListBean dataListBean : adapter.getList()) {
                if (dataListBean.isSelect) {
                    taskDetailNos.add(dataListBean.scTaskDetailNo);
                }
            }
        }
        return taskDetailNos;
    }

    private void setTvHu() {

        // The select-all box follows the selection only at the two ends. With 0 of 3 rows selected
        // it is unchecked, with 3 of 3 it is checked, and with 1 of 3 it keeps its previous state.
        tvHu.setText(getSelectTaskData().size() + "户");
        if (getSelectTaskData().size() == 0) {
            cbPageSelect.setChecked(false);
        } else if (getSelectTaskData().size() == adapter.getList().size()) {
            cbPageSelect.setChecked(true);
        }
        if (adapter.getList().size() > 0) {
            rlPlanned.setVisibility(View.VISIBLE);
            tvNoTask.setVisibility(View.GONE);
        } else {
            rlPlanned.setVisibility(View.GONE);
            tvNoTask.setVisibility(View.VISIBLE);
            // Mode 2 gets the wording for rows that can be grabbed. Every other mode gets the
            // wording for unplanned rows.
            if (deliveryMode == 2) {
                tvNoTask.setText("没有可领取的户");
            } else {
                tvNoTask.setText("没有未计划的户");
            }
        }
    }

    private void taskUnplanned() {
        presenter.taskUnplanned(REQUEST_KEY, taskUnplannedReq);
    }

    @Override
    public void loadMore() {
        taskUnplanned();
    }

    @Override
    public void taskUnplannedOk(PlanSecurityCheckDetails dto) {
        // Stopping the indicators first means a response that fails later still leaves the pull
        // and load-more views idle.
        refreshView();
        if (taskUnplannedReq.currentPage == 1) {
            // Rows are cleared without a redraw, so the clear and the new rows appear in the
            // single notify that follows.
            adapter.clearListNoRefreshView();
        }
        adapter.addListBottom(dto.dataList);
        adapter.notifyDataSetChanged();
        setTvHu();
        // For example, page 1 with hasNextPage moves currentPage to 2 for the next loadMore. The
        // last page leaves currentPage as it is and turns load-more off.
        if (dto.hasNextPage) {
            taskUnplannedReq.currentPage++;
            lvNotPlan.setNoLoadMoreHideView(false);
            lvNotPlan.setHasLoadMore(true);
        } else {
            lvNotPlan.setNoLoadMoreHideView(true);
            lvNotPlan.setHasLoadMore(false);
        }
    }

    @Override
    public void taskUnplannedFailure(String message) {
        refreshView();
        // A retry always restarts from page 1 behind the loading view.
        showError(message, v -> {
            showLoading();
            taskUnplannedReq.currentPage = 1;
            taskUnplanned();
        });
    }

    @Override
    public void taskPlanOk() {
        // This fragment handles code 2 itself in hasEventComing, so the list reloads from page 1
        // after planning.
        EventBus.getDefault().post(new EventCenter<>(2));
        EventBus.getDefault().post(new EventCenter<>(8));
    }

    @Override
    public void taskPlanFailure(String message) {

    }

    @Override
    public void taskGrab(boolean isGrabSuccess, String msg) {

        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", grabOrderTaskDetailNo);
        bundle.putBoolean("isOk", isGrabSuccess);
        bundle.putString("msg", msg);
        readyGo(GrabOrderReceiveActivity.class, bundle);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflNotPlan.refreshComplete();
        lvNotPlan.onLoadMoreComplete();
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Every case that loads resets to page 1 first, so the response replaces the list.
        switch (eventCenter.getEventCode()) {
            case 2:
            case 16:
                taskUnplannedReq.currentPage = 1;
                taskUnplanned();
                break;
            case 1:
                // A payload replaces the community and building filters and keeps tagCode. A null
                // payload clears tagCode to 0 and keeps the location filters.
                TaskUnplannedReq req = (TaskUnplannedReq) eventCenter.getData();
                taskUnplannedReq.currentPage = 1;
                if (req != null) {
                    taskUnplannedReq.communityId = req.communityId;
                    taskUnplannedReq.buildingNo = req.buildingNo;
                } else {
                    taskUnplannedReq.tagCode = 0;
                }
                taskUnplanned();
                break;
            // Event 46 changes only tagCode and reloads from page 1. A null payload throws here.
            case 46:
                TaskUnplannedReq mTaskUnplannedReq = (TaskUnplannedReq) eventCenter.getData();
                taskUnplannedReq.currentPage = 1;
                taskUnplannedReq.tagCode = mTaskUnplannedReq.tagCode;
                taskUnplanned();
                break;
            case 48:
                // Clears the location filters to empty strings and leaves tagCode unchanged.
                taskUnplannedReq.currentPage = 1;
                taskUnplannedReq.communityId = "";
                taskUnplannedReq.buildingNo = "";
                taskUnplanned();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        if (tvArrangePlan == view) {
            // Planning needs at least one selected row before the date picker opens.
            if (getSelectTaskData().size() == 0) {
                showToast("请选择计划");
                return;
            }
            selectTime(view);
        } else if (tvGetItRightNow == view) {
            // Only the first selected row is grabbed, even when several are selected.
            grabOrderTaskDetailNo = "";
            final List<String> taskDetailNos = getSelectTaskData();
            if (taskDetailNos.size() > 0) {
                grabOrderTaskDetailNo = taskDetailNos.get(0);
                String detailTip = "请确认是否要领取本户的任务？";
                // The extra sentence about planning for today is added only when the application
                // is not in assign mode.
                if (!BaseApplication.getInstance().isAssignMode()) {
                    detailTip = detailTip + "\n领取后任务将计划在今天";
                }
                MyDialog.dialog2Btn(mActivity, detailTip, new MyDialog.Dialog2Listener() {
                    @Override
                    public void leftOnclick() {

                    }

                    @Override
                    public void rightOnclick() {
                        // Only the right button sends the grab. The presenter result arrives in
                        // taskGrab.
                        presenter.taskGrab(REQUEST_KEY, grabOrderTaskDetailNo);
                    }

                    @Override
                    public void dismiss() {

                    }
                });

            } else {
                showToast("请选择计划");
            }
        }
    }

    /**
     * The popup is built once and reused, so its minimum (current date) and maximum (next-year
     * date) bounds are fixed when it is first opened. Any exception is printed and swallowed, and
     * the popup then does not appear.
     */
    private void selectTime(View view) {
        try {
            if (birthPopupWindow == null) {
                birthPopupWindow = new BirthPopupWindow(mActivity);
                Calendar calendar = Calendar.getInstance();
                Calendar calendarMax = Calendar.getInstance();
                Date dateOfMin = DateUtils.parseToDate(DateUtils
                        .getCurrentDateStr(DateUtils.defaultPattern));
                calendar.setTime(dateOfMin);
                Date dateOfMax = DateUtils.parseToDate(DateUtils
                        .getNowOfNextYear());
                calendarMax.setTime(dateOfMax);
                birthPopupWindow.setMaxDate(calendarMax);
                birthPopupWindow.setMinDate(calendar);
                birthPopupWindow.init();
                birthPopupWindow.setBirthdayListener((year, month, date) -> {
                    EditTaskDetailReq req = new EditTaskDetailReq();
                    // The numbers are joined as given, with no zero padding. For example, month 3
                    // and day 7 give "-3-7" at the end.
                    req.planDate = year + "-" + month + "-" + date;
                    // The selection is read when a date is picked, not when the popup opened.
                    req.taskDetailNos = getSelectTaskData();
                    presenter.taskPlan(REQUEST_KEY, req);
                });
            }
            birthPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
