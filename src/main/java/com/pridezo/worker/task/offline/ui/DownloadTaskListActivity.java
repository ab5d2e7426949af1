/*
 * Shows a paged, pull-to-refresh list of offline download tasks fetched through TaskModel and
 * hands the one the user taps back to the calling activity as a RESULT_OK intent extra.
 * initViewsAndEvents wires the refresh header, the load-more footer and the adapter, then requests
 * the first page. Pull-to-refresh and the error retry both restart at page 1, while load-more
 * reuses currentPage. Responses arrive through requestSuccess and requestFail, filtered by request
 * tag. Each response ends any running refresh or load-more indicator and replaces or appends
 * adapter rows, and currentPage advances only while the server reports another page.
 */
package com.pridezo.worker.task.offline.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.offline.adapter.DownloadTaskListAdapter;
import com.pridezo.worker.task.offline.bean.DownloadTaskBean;
import com.pridezo.worker.task.offline.bean.DownloadTaskListBean;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;

public class DownloadTaskListActivity extends BaseActivity implements OnLoadMoreListener, RequestListener {

    RelativeLayout rlLoading;

    LoadMoreListView lvDownloadTaskList;

    PtrClassicFrameLayout pcflDownloadTaskList;

    TextView tvNoTask;

    private DownloadTaskListAdapter downloadTaskListAdapter;
    /**
     * Page number the next request asks for. A refresh sets it to 1, and each successful page that
     * says more pages exist raises it by one. Example: after pages 1 and 2 both report hasNextPage
     * it is 3, so loadMore asks for page 3.
     */
    private int currentPage;

    @Override
    protected View getLoadingTargetView() {
        return rlLoading;
    }

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_download_task_list;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("任务列表");
        // 设置刷新监听事件
        pcflDownloadTaskList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                offLineList(true);
            }
        });
        pcflDownloadTaskList.setLastUpdateTimeRelateObject(this);
        pcflDownloadTaskList.setEnabledNextPtrAtOnce(true);
        pcflDownloadTaskList.disableWhenHorizontalMove(true);

        lvDownloadTaskList.setOnLoadMoreListener(this);

        // Tapping a row returns its bean under the key "DownloadTaskBean" and closes this screen,
        // so the caller must start this screen for a result to receive the choice.
        downloadTaskListAdapter = new DownloadTaskListAdapter(mActivity, downloadTaskBean -> {
            Intent intent = new Intent();
            intent.putExtra("DownloadTaskBean",downloadTaskBean);
            setResult(RESULT_OK,intent);
            finish();
        });
        lvDownloadTaskList.setAdapter(downloadTaskListAdapter);
        showLoading();
        offLineList(true);
    }

    /**
     * A refresh resets to page 1 before sending. Otherwise the page already advanced by the
     * previous success is requested.
     */
    private void offLineList(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        TaskModel.getInstance().offLineList(REQUEST_KEY, currentPage, this);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Both indicators are ended on every response, since either a pull-to-refresh or a
        // load-more may have started the request.
        pcflDownloadTaskList.refreshComplete();
        lvDownloadTaskList.onLoadMoreComplete();
    }

    @Override
    public void loadMore() {
        offLineList(false);
    }

    @Override
    public void requestSuccess(String requestTag, String response, String msg) {
        if ("worker/worker/task/offLine/list".equals(requestTag)) {
            DownloadTaskListBean dataDownloadTaskListBean = JsonUtils.object(response, DownloadTaskListBean.class);
            refreshView();
            // A null parse result leaves the current rows and page number untouched and only
            // updates the empty-state text.
            if (dataDownloadTaskListBean == null) {
                tvNoPlanVisibility();
                return;
            }

            // currentPage is still 1 only for the first page of a refresh, so old rows are dropped
            // just before the new first page is appended.
            if (currentPage == 1) {
                downloadTaskListAdapter.clearListNoRefreshView();
            }
            if (dataDownloadTaskListBean.dataList == null) {
                dataDownloadTaskListBean.dataList = new ArrayList<DownloadTaskBean>();
            }
            downloadTaskListAdapter.addListBottom(dataDownloadTaskListBean.dataList);
            tvNoPlanVisibility();
            // Example: if the first page says hasNextPage, currentPage becomes 2 and the footer
            // stays enabled. When a later page says no, the footer is hidden and load-more is
            // switched off, leaving currentPage unchanged.
            if (dataDownloadTaskListBean.hasNextPage) {
                currentPage++;
                lvDownloadTaskList.setNoLoadMoreHideView(false);
                lvDownloadTaskList.setHasLoadMore(true);
            } else {
                lvDownloadTaskList.setNoLoadMoreHideView(true);
                lvDownloadTaskList.setHasLoadMore(false);
            }
        }
    }
    @Override
    public void requestFail(String requestTag, String result, int resultCode, String msg) {
        if ("worker/worker/task/offLine/list".equals(requestTag)) {
            refreshView();
            // The retry restarts from page 1 rather than repeating a failed load-more page.
            showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    offLineList(true);
                }
            });
        }
    }

    /**
     * The no-task text shows when the adapter list is null or empty and is hidden otherwise.
     */
    private void tvNoPlanVisibility() {
        if (downloadTaskListAdapter.getList() != null && downloadTaskListAdapter.getList().size() > 0) {
            tvNoTask.setVisibility(View.GONE);
        } else {
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onCompleted(String callbackTag) {

    }


}
