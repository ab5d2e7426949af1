/*
 * Shows a paged list of unplanned tasks for one task number, filtered by community, building or
 * tag. A single TaskUnplannedReq holds both the filter and the page cursor. Pull-to-refresh,
 * load-more, event-bus messages and the error retry all change that request and call
 * noplanPlanned, and requestSuccess reads each reply into the adapter. Any path that sets
 * currentPage back to 1 makes the next successful reply replace the list instead of appending to
 * it.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseFragment;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.PlannedSubAdapter;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.PlannedBean;
import com.pridezo.worker.task.bean.TaskUnplannedReq;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

/**
 * 根据模式（小区\楼栋）没有计划的任务
 */

public class PlannedUnplannedModeFrag extends com.pridezo.base.BaseFragment implements OnLoadMoreListener, RequestListener {
    @BindView(R.id.tvNoTask)
    TextView tvNoTask;
    @BindView(R.id.rlPlanned)
    RelativeLayout rlPlanned;
    @BindView(R.id.lvPlanned)
    LoadMoreListView lvPlanned;
    @BindView(R.id.pcflPlanned)
    PtrClassicFrameLayout pcflPlanned;

    private PlannedSubAdapter adapter;
    private TaskUnplannedReq taskUnplannedReq;
    private String taskNo;

    @Override
    public void onCompleted(String s) {

    }

    @Override
    protected View getLoadingTargetView() {
        return pcflPlanned;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_frag_planned_unplanned_mode;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments taskNo stays null, and the request is sent with a null task number.
        taskUnplannedReq = new TaskUnplannedReq();
        if (getArguments() != null) {
            taskNo = getArguments().getString("taskNo");
        }

        taskUnplannedReq.taskNo = taskNo;
        taskUnplannedReq.currentPage = 1;

        pcflPlanned.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-to-refresh restarts at page 1, so requestSuccess clears the old rows before
                // it adds the new ones.
                taskUnplannedReq.currentPage = 1;
                noplanPlanned();
            }
        });
        pcflPlanned.setLastUpdateTimeRelateObject(this);
        pcflPlanned.setEnabledNextPtrAtOnce(true);
        pcflPlanned.disableWhenHorizontalMove(true);

        // The adapter starts with no list; rows arrive only through addListBottom in
        // requestSuccess.
        adapter = new PlannedSubAdapter(mActivity, null);
        lvPlanned.setAdapter(adapter);
        lvPlanned.setOnLoadMoreListener(this);

        // The first load runs at once, behind the loading view that is shown over the
        // pull-to-refresh frame.
        showLoading();
        noplanPlanned();
    }


    /**
     * 无计划的任务
     */
    private void noplanPlanned(){
        TaskModel.getInstance().noplanPlanned(REQUEST_KEY, taskUnplannedReq, this);
    }

    /**
     * Chooses between the list and the empty text by the adapter's current row count, so it must
     * run after the new page has been added.
     */
    private void setTvNoTask() {
        if (adapter.getList().size() > 0) {
            rlPlanned.setVisibility(View.VISIBLE);
            tvNoTask.setVisibility(View.GONE);
        } else {
            rlPlanned.setVisibility(View.GONE);
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMore() {
        // Load-more sends the page number that the last success already advanced, so no increment
        // is needed here.
        noplanPlanned();
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Both the refresh header and the load-more footer are finished, because a reply may
        // answer either gesture.
        pcflPlanned.refreshComplete();
        lvPlanned.onLoadMoreComplete();
    }




    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        int code = eventCenter.getEventCode();
        switch (code) {
            case 2:
            case 13:
                taskUnplannedReq.currentPage = 1;
                noplanPlanned();
                break;
            case 1:
                // Event 1 takes the community and building filters from the payload; with a null
                // payload those filters stay as they were and only tagCode is reset to 0.
                TaskUnplannedReq data=(TaskUnplannedReq)eventCenter.getData();
                taskUnplannedReq.currentPage = 1;
                if (data!=null){
                    taskUnplannedReq.communityId = data.communityId;
                    taskUnplannedReq.buildingNo = data.buildingNo;
                }else {
                    taskUnplannedReq.tagCode = 0;
                }
                noplanPlanned();
                break;
            case 47:
                // Like the other codes this restarts from page 1, so the filtered result replaces
                // the pages already shown; a null payload would throw here.
                TaskUnplannedReq task=(TaskUnplannedReq)eventCenter.getData();
                taskUnplannedReq.currentPage = 1;
                taskUnplannedReq.tagCode = task.tagCode;
                noplanPlanned();
                break;
            case 48:
                taskUnplannedReq.currentPage = 1;
                // Event 48 sets community and building to empty strings while keeping taskNo and
                // tagCode.
                taskUnplannedReq.communityId="";
                taskUnplannedReq.buildingNo="";
                noplanPlanned();
                break;
        }
    }

    @Override
    public void requestSuccess(String uri, String response, String moudle) {
        if ("worker/worker/task/noplan/planned".equals(uri)) {
            refreshView();
            PlannedBean.InfosBean planned = JsonUtils.object(response, PlannedBean.InfosBean.class);
            // The page is checked before currentPage is advanced below, so page 1 clears the rows.
            // For example, a first page with hasNextPage true clears the list, appends its rows
            // and leaves currentPage at 2 for the next load-more.
            if (taskUnplannedReq.currentPage == 1) {
                adapter.clearListNoRefreshView();
            }
            // When planned is null, the rows, the empty-state views and the paging flags are all
            // left as they were.
            if (planned != null) {
                adapter.addListBottom(planned.dataList);
                setTvNoTask();
                if (planned.hasNextPage) {
                    taskUnplannedReq.currentPage++;
                    lvPlanned.setNoLoadMoreHideView(false);
                    lvPlanned.setHasLoadMore(true);
                } else {
                    lvPlanned.setNoLoadMoreHideView(true);
                    lvPlanned.setHasLoadMore(false);
                }
            }
        }
    }

    @Override
    public void requestFail(String uri, String response, int errorCode, String error) {
        if ("worker/worker/task/noplan/planned".equals(uri)) {
            refreshView();
            showError(error, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    // Retry always starts over from page 1, whatever page failed.
                    taskUnplannedReq.currentPage = 1;
                    noplanPlanned();
                }
            });
        }
    }
}
