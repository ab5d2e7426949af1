/*
 * Lets the user search one task's offline detail records by one of three search types picked from
 * a popup, select rows and download up to 20 of them through DownTaskUtil. The task number comes
 * from the launching bundle and seeds a SearchTaskReq, which carries the search type, key and page
 * number across every request. A keyboard search, pull-to-refresh, an error retry and a finished
 * download all restart at page 1. Load-more sends the page number advanced by the last successful
 * response. Selection lives on each adapter bean's isSelect flag, and setTvHu keeps the count
 * label and the select-all box in step with it.
 */
package com.pridezo.worker.task.offline.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.ClearEditText;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.SearchBean;
import com.pridezo.worker.task.bean.SearchTaskReq;
import com.pridezo.worker.task.enums.SearchTypeCode;
import com.pridezo.worker.task.offline.adapter.DownloadTaskAdapter;
import com.pridezo.worker.task.offline.bean.DownloadTaskDetailedBean;
import com.pridezo.worker.task.offline.bean.DownloadTaskDetailedListBean;
import com.pridezo.worker.task.offline.bean.req.ScTaskOffLineDownReq;
import com.pridezo.worker.task.offline.utils.DownTaskUtil;
import com.pridezo.worker.task.utils.DataUtils;
import com.pridezo.worker.task.utils.PopUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DownloadTaskSearchActivity extends BaseActivity implements  OnLoadMoreListener, RequestListener {


    RelativeLayout rlLoading;

    LoadMoreListView lvSearchList;

    PtrClassicFrameLayout pcflSearchList;

    TextView tvNoTask;

    LinearLayout llServiceStation;

    TextView tvServerName;

    ClearEditText etSearch;

    TextView tvCancel;

    CheckBox cbPageSelect;

    TextView tvHu;

    TextView tvDownloadTask;

    private PopupWindow popupWindow;
    private DownloadTaskAdapter downloadTaskAdapter;
    private DownTaskUtil downTaskUtil;

    /**
     * Shared request state. taskNo is fixed at creation, searchType comes from the popup and
     * searchKey from the search box. pageNum is reset by refreshes and advanced by successful
     * pages.
     */
    private SearchTaskReq searchTaskReq;
    private List<SearchBean> searchBeans;
    private String taskNo;

    @Override
    protected View getLoadingTargetView() {
        return rlLoading;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        // The task number is kept both here, for the download request, and in the search request.
        taskNo = bundle.getString("taskNo");
        searchTaskReq = new SearchTaskReq();
        searchTaskReq.taskNo = taskNo;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_download_task_search_list;
    }

    @Override
    protected void initViewsAndEvents() {
        llServiceStation.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvDownloadTask.setOnClickListener(this);


        etSearch.setHint("请输入用户姓名、电话号码、表钢号");
        ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);


        // Items offered by the search-type popup.
        searchBeans = DataUtils.getSearchBeans();
        // 设置刷新监听事件
        pcflSearchList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                offLineTaskDetailSearch(true);
            }
        });
        pcflSearchList.setLastUpdateTimeRelateObject(this);
        pcflSearchList.setEnabledNextPtrAtOnce(true);
        pcflSearchList.disableWhenHorizontalMove(true);

        lvSearchList.setOnLoadMoreListener(this);

        downloadTaskAdapter = new DownloadTaskAdapter(mActivity, new DownloadTaskAdapter.DownloadTaskListener() {
            @Override
            public void select() {
                setTvHu();
            }
        });
        lvSearchList.setAdapter(downloadTaskAdapter);
        // Checking or unchecking the box applies that state to every loaded row across all fetched
        // pages, then recounts. setTvHu may call setChecked again, but CheckBox only notifies on a
        // real state change, so this does not loop.
        cbPageSelect.setOnCheckedChangeListener((compoundButton,b)->{
           if (downloadTaskAdapter.getList() != null) {
                for (DownloadTaskDetailedBean downloadTaskDetailedBean : downloadTaskAdapter.getList()) {
                    downloadTaskDetailedBean.isSelect = b;
                }
                downloadTaskAdapter.notifyDataSetChanged();
            }
            setTvHu();
        });

        downTaskUtil = new DownTaskUtil(mActivity, REQUEST_KEY);
        edSearchSetting();
    }

    private void edSearchSetting() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // While the type label still shows its placeholder text, no search type was
                // picked. The search is then refused and false is returned, leaving the IME action
                // to default handling.
                if (!tvServerName.getText().toString().equals("请选择")) {
                    SoftKeyboardUtils.close(mActivity);
                    String key = etSearch.getText().toString();
                    // An empty key is rejected with a toast, but the action is still consumed. A
                    // non-empty key replaces searchKey and restarts at page 1.
                    if (!TextUtils.isEmpty(key)) {
                        searchTaskReq.searchKey = key;
                        showLoading();
                        offLineTaskDetailSearch(true);
                    } else {
                        showToast("请输入用户姓名、电话或表钢号");
                    }
                    return true;
                } else {
                    showToast("请选择搜索类型");
                }

            }
            return false;
        });
    }


    /**
     * A refresh resets pageNum to 1, while load-more sends the value already advanced by the
     * previous success.
     */
    private void offLineTaskDetailSearch(boolean isRefresh) {
        if (isRefresh) {
            searchTaskReq.pageNum = 1;
        }
        TaskModel.getInstance().offLineTaskDetailSearch(REQUEST_KEY, searchTaskReq, this);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflSearchList.refreshComplete();
        lvSearchList.onLoadMoreComplete();
    }

    @Override
    public void loadMore() {
        offLineTaskDetailSearch(false);
    }

    @Override
    public void requestSuccess(String requestTag, String response, String msg) {
        if ("worker/worker/task/offLine/taskDetailSearch".equals(requestTag)) {
            DownloadTaskDetailedListBean dataList = JsonUtils.object(response, DownloadTaskDetailedListBean.class);
            refreshView();
            if (dataList == null) {
                tvNoPlanVisibility();
                return;
            }

            // pageNum is still 1 only for the first page of a fresh search, so old rows and their
            // selections are dropped just then.
            if (searchTaskReq.pageNum == 1) {
                downloadTaskAdapter.clearListNoRefreshView();
            }
            if (dataList.dataList == null) {
                dataList.dataList = new ArrayList<>();
            }
            downloadTaskAdapter.addListBottom(dataList.dataList);
            tvNoPlanVisibility();
            // Example: a first page with hasNextPage makes pageNum 2 for the next load-more. A
            // last page leaves it unchanged and switches the footer off.
            if (dataList.hasNextPage) {
                searchTaskReq.pageNum++;
                lvSearchList.setNoLoadMoreHideView(false);
                lvSearchList.setHasLoadMore(true);
            } else {
                lvSearchList.setNoLoadMoreHideView(true);
                lvSearchList.setHasLoadMore(false);
            }
        }
    }
    @Override
    public void requestFail(String requestTag, String result, int resultCode, String msg) {
        if ("worker/worker/task/offLine/taskDetailSearch".equals(requestTag)) {
            refreshView();
            showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    offLineTaskDetailSearch(true);
                }
            });
        }
    }


    private void tvNoPlanVisibility() {
        // Recounting here keeps the label right after rows were cleared or appended.
        setTvHu();
        if (downloadTaskAdapter.getList() != null && downloadTaskAdapter.getList().size() > 0) {
            tvNoTask.setVisibility(View.GONE);
        } else {
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == llServiceStation) {
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvServerName);
            getPopupWindow();
        } else if (view == tvCancel) {
            SoftKeyboardUtils.close(mActivity);
            finish();
        } else if (tvDownloadTask == view) {
            // Selections are counted over all loaded rows, and zero or more than 20 are refused
            // with a toast. Example: 21 rows checked across two pages gives the limit message and
            // nothing is sent.
            if (getSelectTaskData().size() == 0) {
                showToast("请选择计划");
            } else if (getSelectTaskData().size() > 20) {
                showToast("单次最多下载20条任务");
            } else {
                ScTaskOffLineDownReq scTaskOffLineDownReq = new ScTaskOffLineDownReq();
                scTaskOffLineDownReq.taskNo = taskNo;
                scTaskOffLineDownReq.scTaskDetailNos = getSelectTaskData();
                // The listener is replaced on each download. When DownTaskUtil reports completion,
                // the search reloads from page 1 so the list reflects the download.
                downTaskUtil.setListener(new DownTaskUtil.DownTaskUtilListener() {
                    @Override
                    public void completed() {
                        offLineTaskDetailSearch(true);
                    }
                });
                downTaskUtil.downTask(scTaskOffLineDownReq);
            }
        }
    }


    private void getPopupWindow() {
        popupWindow = PopUtil.getPopupWindow(mActivity, llServiceStation, searchBeans, new PopUtil.PopHomeSearchTypeListener() {
            @Override
            public void onTouchListener() {
                popDismiss();
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
            }

            @Override
            public void onClickItem(SearchBean searchBean) {
                popDismiss();
                // The item name is compared with each SearchTypeCode display string to pick the
                // code sent in the request. A name matching none leaves searchType unchanged,
                // although the label below still shows that name.
                if (SearchTypeCode.PHONE.string.equals(searchBean.getStetionname())) {
                    searchTaskReq.searchType = SearchTypeCode.PHONE.code;
                } else if (SearchTypeCode.USERNAME.string.equals(searchBean.getStetionname())) {
                    searchTaskReq.searchType = SearchTypeCode.USERNAME.code;
                } else if (SearchTypeCode.TABLE_STEEL_NUMBER.string.equals(searchBean.getStetionname())) {
                    searchTaskReq.searchType = SearchTypeCode.TABLE_STEEL_NUMBER.code;
                }
                tvServerName.setText(searchBean.getStetionname());
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
            }
        });
    }

    private void popDismiss() {
        // popupWindow is cleared only when it was showing, so a hidden instance stays referenced
        // until the popup is next built.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private void setTvHu() {
        tvHu.setText(getSelectTaskData().size() + "户");
        // Example: with 10 rows loaded, 0 selected unchecks the box and 10 selected checks it.
        // Between 1 and 9 leaves the box as it was, so deselecting one row after select-all keeps
        // the box checked.
        if (getSelectTaskData().size() == 0) {
            cbPageSelect.setChecked(false);
        } else if (getSelectTaskData().size() == downloadTaskAdapter.getList().size()) {
            cbPageSelect.setChecked(true);
        }
    }

    /**
     * Builds a new list of the selected rows' scTaskDetailNo values in adapter order, or an empty
     * list when the adapter has none. Each call walks the whole list again.
     */
    private List<String> getSelectTaskData() {
        List<String> strings = new ArrayList<>();
        if (downloadTaskAdapter.getList() != null) {
            for (DownloadTaskDetailedBean bean : downloadTaskAdapter.getList()) {
                if (bean.isSelect)
                    strings.add(bean.scTaskDetailNo);
            }
        }
        return strings;
    }

    @Override
    public void onCompleted(String callbackTag) {

    }
}
