/*
 * Shows the planned task details for one task number as PlannedBean groups, each holding a
 * dataList of selectable rows. It offers pull-to-refresh and a button that reschedules the
 * selected rows to a picked date. It keeps the same single request object and presenter callback
 * pattern as the unplanned list. A successful load always turns load-more off, so the list comes
 * from the page-1 request. Planning success posts event codes 2 and 8 on EventBus, and planning
 * failure shows the message as a toast.
 */
package com.pridezo.worker.task.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseFragment;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.widgets.BirthPopupWindow;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.PlannedAdapter;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.PlannedBean;
import com.pridezo.worker.task.bean.TaskUnplannedReq;
import com.pridezo.worker.task.contract.PlannedContract;
import com.pridezo.worker.task.presenter.PlannedPresenter;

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
 * 已计划
 */
public class PlannedFrag extends BaseFragment implements OnLoadMoreListener, View.OnClickListener, PlannedContract.View {
    @BindView(R.id.tvNoTask)
    TextView tvNoTask;
    @BindView(R.id.rlPlanned)
    RelativeLayout rlPlanned;
    @BindView(R.id.lvPlanned)
    LoadMoreListView lvPlanned;
    @BindView(R.id.pcflPlanned)
    PtrClassicFrameLayout pcflPlanned;
    @BindView(R.id.tvHu)
    TextView tvHu;
    @BindView(R.id.tvToPlan)
    TextView tvToPlan;
    private PlannedAdapter adapter;
    private String taskNo;
    private TaskUnplannedReq taskUnplannedReq;
    private PlannedContract.Presenter presenter;
    private BirthPopupWindow birthPopupWindow;
    /**
     * Used only to choose the empty-list wording, where 2 selects the wording for grabbed rows.
     */
    private int deliveryMode;

    @Override
    protected View getLoadingTargetView() {
        return pcflPlanned;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_frag_planned;
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {

        taskUnplannedReq = new TaskUnplannedReq();
        if (getArguments() != null) {
            taskNo = getArguments().getString("taskNo");
            deliveryMode = getArguments().getInt("deliveryMode");
        }
        taskUnplannedReq.taskNo = taskNo;
        taskUnplannedReq.currentPage = 1;
        presenter = new PlannedPresenter(mActivity, this);
        tvToPlan.setOnClickListener(this);
        pcflPlanned.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Going back to page 1 makes taskPlannedOk clear the old rows instead of appending
                // to them.
                taskUnplannedReq.currentPage = 1;
                taskPlanned();
            }
        });
        pcflPlanned.setLastUpdateTimeRelateObject(this);
        pcflPlanned.setEnabledNextPtrAtOnce(true);
        pcflPlanned.disableWhenHorizontalMove(true);


        adapter = new PlannedAdapter(mActivity, new PlannedAdapter.PlannedAdListener() {
            @Override
            public void dataChange() {
                setTvHu();
            }
        });
        lvPlanned.setAdapter(adapter);
        lvPlanned.setOnLoadMoreListener(this);

        showLoading();
        taskPlanned();
    }

    private void taskPlanned() {
        presenter.taskPlanned(REQUEST_KEY, taskUnplannedReq);
    }

    /**
     * Walks each group and then each row in it. For example, groups with rows [selected, not] and
     * [selected] give two numbers, in that order.
     */
    private List<String> getSelectTaskData() {
        List<String> taskDetailNos = new ArrayList<>();
        if (adapter.getList() != null) {
            List<PlannedBean> list = adapter.getList();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.get(i).infos.dataList.size(); j++) {
                    if (list.get(i).infos.dataList.get(j).isSelect) {
                        taskDetailNos.add(list.get(i).infos.dataList.get(j).scTaskDetailNo);
                    }

                }
            }

        }
        return taskDetailNos;
    }

    /**
     * Updates the count and empty state only; this screen has no select-all box.
     */
    private void setTvHu() {
        tvHu.setText(getSelectTaskData().size() + "户");
        if (adapter.getList().size() > 0) {
            rlPlanned.setVisibility(View.VISIBLE);
            tvNoTask.setVisibility(View.GONE);
        } else {
            rlPlanned.setVisibility(View.GONE);
            tvNoTask.setVisibility(View.VISIBLE);
            if (deliveryMode == 2) {
                tvNoTask.setText("没有已领取的户");
            } else {
                tvNoTask.setText("没有已计划的户");
            }
        }
    }

    @Override
    public void loadMore() {
        taskPlanned();
    }

    @Override
    public void taskPlannedOk(List<PlannedBean> list) {
        refreshView();
        // Page 1 clears the rows without a redraw before the new groups are added.
        if (taskUnplannedReq.currentPage == 1) {
            adapter.clearListNoRefreshView();
        }
        adapter.addListBottom(list);
        setTvHu();
        // Load-more is switched off after every successful response, whatever it contains.
        lvPlanned.setNoLoadMoreHideView(true);
        lvPlanned.setHasLoadMore(false);
    }

    @Override
    public void taskPlannedFailure(String message) {
        refreshView();
        // A retry restarts from page 1 behind the loading view.
        showError(message, v -> {
            showLoading();
            taskUnplannedReq.currentPage = 1;
            taskPlanned();
        });
    }


    @Override
    public void onClick(View view) {
        if (tvToPlan == view) {
            // Rescheduling needs at least one selected row before the date picker opens.
            if (getSelectTaskData().size() == 0) {
                showToast("请选择计划");
                return;
            }
            selectTime(view);
        }
    }

    /**
     * The popup is built once with current-date and next-year bounds and then reused. The
     * selection is read when a date is picked, and exceptions are printed and swallowed.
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
                    // The numbers are joined as given, with no zero padding.
                    req.planDate = year + "-" + month + "-" + date;
                    req.taskDetailNos = getSelectTaskData();
                    presenter.taskPlan(REQUEST_KEY, req);
                });
            }
            birthPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflPlanned.refreshComplete();
        lvPlanned.onLoadMoreComplete();
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Codes 2 and 13 reload page 1 with the current filters; code 2 is also posted by
        // taskPlanOk.
        switch (eventCenter.getEventCode()) {
            case 2:
            case 13:
                taskUnplannedReq.currentPage = 1;
                taskPlanned();
                break;
            case 47:
                // Event 47 copies only tagCode from its payload and reloads with the current page
                // number.
                TaskUnplannedReq req = (TaskUnplannedReq) eventCenter.getData();
                taskUnplannedReq.tagCode = req.tagCode;
                taskPlanned();
                break;
            case 48:
                taskUnplannedReq.currentPage = 1;
                taskUnplannedReq.communityId = "";
                taskUnplannedReq.buildingNo = "";
                taskPlanned();
                break;
            case 1:
                // A payload replaces the community and building filters and keeps tagCode. A null
                // payload clears tagCode to 0 and keeps the location filters.
                TaskUnplannedReq mTaskUnplannedReq = (TaskUnplannedReq) eventCenter.getData();
                taskUnplannedReq.currentPage = 1;
                if (mTaskUnplannedReq != null) {
                    taskUnplannedReq.communityId = mTaskUnplannedReq.communityId;
                    taskUnplannedReq.buildingNo = mTaskUnplannedReq.buildingNo;
                } else {
                    taskUnplannedReq.tagCode = 0;
                }
                taskPlanned();
                break;
            default:
                break;
        }
    }

    @Override
    public void taskPlanOk() {
        // Code 2 comes back through hasEventComing and reloads this list from page 1.
        EventBus.getDefault().post(new EventCenter<>(2));
        EventBus.getDefault().post(new EventCenter<>(8));
    }


    @Override
    public void taskPlanFailure(String message) {
        showToast(message);
    }
}
