/*
 * Lists the offline task details for one task and lets the user filter by address, tick rows and
 * download up to 20 at once. Every load goes through offLineDetailList, which sends the shared req
 * object to the presenter. The presenter fills req.taskNo when none is set and calls back into
 * setTaskName and offLineDetailOk or offLineDetailFail. req.currentPage drives paging: refreshes,
 * filter changes, task picks, error retries and finished downloads reload from page 1, while
 * loadMore advances the page. The count label and page checkbox are recomputed from the adapter's
 * rows after selections and loads.
 */
package com.pridezo.worker.task.offline.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.offline.adapter.DownloadTaskAdapter;
import com.pridezo.worker.task.offline.bean.DownloadTaskBean;
import com.pridezo.worker.task.offline.bean.DownloadTaskDetailedBean;
import com.pridezo.worker.task.offline.bean.DownloadTaskDetailedListBean;
import com.pridezo.worker.task.offline.bean.req.PlanSecurityCheckReq;
import com.pridezo.worker.task.offline.bean.req.ScTaskOffLineDownReq;
import com.pridezo.worker.task.offline.contract.DownloadTaskContract;
import com.pridezo.worker.task.offline.presenter.DownloadTaskPresenter;
import com.pridezo.worker.task.offline.utils.DownTaskUtil;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DownloadTaskActivity extends BaseActivity implements OnLoadMoreListener, DownloadTaskContract.View {

    /**
     * Request code for picking a task in DownloadTaskListActivity; onActivityResult acts only on
     * this code.
     */
    private static final int RESULT_CODE_DOWNLOAD_TASK_LIST = 1000;

    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.llLoading)
    LinearLayout llLoading;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTaskName)
    TextView tvTaskName;
    @BindView(R.id.llIntentDownloadTaskList)
    LinearLayout llIntentDownloadTaskList;
    @BindView(R.id.lvDownloadTask)
    LoadMoreListView lvDownloadTask;
    @BindView(R.id.pcflDownloadTask)
    PtrClassicFrameLayout pcflDownloadTask;
    @BindView(R.id.tvNoTask)
    TextView tvNoTask;
    @BindView(R.id.cbPageSelect)
    CheckBox cbPageSelect;
    @BindView(R.id.tvHu)
    TextView tvHu;
    @BindView(R.id.tvDownloadTask)
    TextView tvDownloadTask;

    private DownloadTaskContract.Presenter presenter;
    /**
     * Shared with the presenter by reference; its taskNo, communityId, buildingNo and currentPage
     * are what each detail request sends.
     */
    private PlanSecurityCheckReq req;//请求实体类
    private PlanFilterPopWindowUtil planFilterPopWindowUtil;
    /**
     * Built on the first successful address-condition reply. Until then, a tap on tvAddress
     * requests the conditions instead of toggling the popup.
     */
    private PopupWindow popAddress;//地址筛选窗体
    private DownloadTaskAdapter downloadTaskAdapter;
    private DownTaskUtil downTaskUtil;

    /**
     * 设置loading层
     *
     * @return
     */
    @Override
    protected View getLoadingTargetView() {
        return llLoading;
    }

    /***
     * activity layout布局文件
     *
     * @return 布局资源id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_download_task;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen returns to the foreground, which also covers coming
        // back from the search screen.
        offLineDetailList(true);
    }

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    /***
     * 初始化控件与事件
     */
    @Override
    protected void initViewsAndEvents() {
        llIntentDownloadTaskList.setOnClickListener(this);
        // Paging starts at page 1, and the empty taskNo makes the first load look up a task first.
        req = new PlanSecurityCheckReq();
        req.currentPage = 1;
        presenter = new DownloadTaskPresenter(mActivity, this);
        llSearch.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        tvDownloadTask.setOnClickListener(this);
        planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity, tvTaskName);

        pcflDownloadTask.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                offLineDetailList(true);
            }
        });
        pcflDownloadTask.setLastUpdateTimeRelateObject(this);
        pcflDownloadTask.setEnabledNextPtrAtOnce(true);
        pcflDownloadTask.disableWhenHorizontalMove(true);

        lvDownloadTask.setOnLoadMoreListener(this);
        // The adapter's select callback refreshes the count label and the page checkbox.
        downloadTaskAdapter = new DownloadTaskAdapter(mActivity, new DownloadTaskAdapter.DownloadTaskListener() {
            @Override
            public void select() {
                setTvHu();
            }
        });
        lvDownloadTask.setAdapter(downloadTaskAdapter);

        // Ticks or unticks every loaded row on all loaded pages, then refreshes the count. With
        // rows loaded, setTvHu sets the box to the state it already has. With none loaded, a tick
        // is undone at once because the count stays 0.
        cbPageSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (downloadTaskAdapter.getList() != null) {
                for (DownloadTaskDetailedBean bean : downloadTaskAdapter.getList()) {
                    bean.isSelect = isChecked;
                }
                downloadTaskAdapter.notifyDataSetChanged();
            }
            setTvHu();
        });

        // Uses the same request key as the presenter calls.
        downTaskUtil = new DownTaskUtil(mActivity, REQUEST_KEY);
        showLoading();
    }

    /**
     * This is the single entry point for list loads; the presenter decides whether a task lookup
     * must come first.
     */
    private void offLineDetailList(boolean isReNew) {
        if (isReNew) {
            // A refresh restarts paging; loadMore has advanced currentPage to the next page.
            req.currentPage = 1;
        }
        presenter.offLineDetailList(REQUEST_KEY, req);
    }

    /**
     * 设置地址筛选框样式
     *
     * @param isSelect
     */
    public void setTvAddressView(boolean isSelect) {
        // isSelect means an address filter is active (blue text). The icon also shows whether the
        // popup is open, giving four combinations.
        if (isSelect) {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            if (popAddress != null && popAddress.isShowing()) {
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvAddress);
            } else {
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvAddress);
            }
        } else {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_222222));
            if (popAddress != null && popAddress.isShowing()) {
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_address_pack_up, tvAddress);
            } else {
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_address_expand, tvAddress);
            }
        }
    }

    private void clickTvAddressStyle() {
        // The text colour records whether a filter is active. This re-applies the style after the
        // popup opens or closes, so only the arrow icon flips.
        if (tvAddress.getCurrentTextColor() == ContextCompat.getColor(mActivity, R.color.c_409eff)) {
            setTvAddressView(true);
        } else {
            setTvAddressView(false);
        }
    }

    /**
     * 监听回调相应处理
     *
     * @param v 控件对象
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvAddress) {
            // The first tap fetches the address choices, and the popup appears in
            // offLineConditionOk. Later taps only toggle the existing popup.
            if (popAddress == null) {
                offlineWorkerPlanAddress();
            } else {
                if (popAddress.isShowing()) {
                    popAddress.dismiss();
                } else {
                    planFilterPopWindowUtil.showPop(popAddress);
                }
                clickTvAddressStyle();
            }
        } else if (v == llIntentDownloadTaskList) {
            readyGoForResult(DownloadTaskListActivity.class, RESULT_CODE_DOWNLOAD_TASK_LIST);
        } else if (v == llSearch) {
            Bundle bundle = new Bundle();
            // The search screen gets the current task number, which is empty when no task has been
            // found.
            bundle.putString("taskNo", req.taskNo);
            readyGo(DownloadTaskSearchActivity.class, bundle);
        } else if (tvDownloadTask == v) {
            // A download needs between 1 and 20 ticked rows; for example, 21 ticked rows show the
            // limit toast and nothing is sent.
            if (getSelectTaskData().size() == 0) {
                showToast("请选择计划");
                return;
            } else if (getSelectTaskData().size() > 20) {
                showToast("单次最多下载20条任务");
                return;
            }
            ScTaskOffLineDownReq req1 = new ScTaskOffLineDownReq();
            // The task number comes from req, and the detail numbers are the ticked rows on all
            // loaded pages.
            req1.taskNo = req.taskNo;
            req1.scTaskDetailNos = getSelectTaskData();
            // The listener is replaced on every download, and when a download completes the list
            // reloads from page 1.
            downTaskUtil.setListener(new DownTaskUtil.DownTaskUtilListener() {
                @Override
                public void completed() {
                    offLineDetailList(true);
                }
            });
            downTaskUtil.downTask(req1);
        }
    }

    private void offlineWorkerPlanAddress() {
        presenter.offLineCondition(REQUEST_KEY);
    }


    @Override
    public void loadMore() {
        // The page advances before loading and skips the reset, for example page 2 after page 1,
        // so offLineDetailOk appends rows instead of replacing them.
        req.currentPage++;
        offLineDetailList(false);
    }

    @Override
    public void setTaskName(DownloadTaskBean bean) {
        if (bean != null) {
            tvTaskName.setText(bean.taskName);
            // Storing taskNo in req keeps later loads, searches and downloads on this task.
            req.taskNo = bean.taskNo;
        } else {
            tvTaskName.setText("任务");
            // An empty taskNo makes the next load look up a task again through the presenter.
            req.taskNo = "";
        }
    }

    @Override
    public void offLineDetailOk(DownloadTaskDetailedListBean bean) {
        // Ends the pull-to-refresh and load-more indicators whatever the outcome.
        refreshView();
        if (bean == null) {
            // The presenter passes null when it finds no task. The empty-state text then follows
            // from whatever rows the adapter still holds.
            tvNoPlanVisibility();
            return;
        } else {
            if (req.currentPage == 1) {
                // Page 1 replaces the rows, so the adapter is cleared before the new page is added
                // below.
                downloadTaskAdapter.clearListNoRefreshView();
            }
        }
        if (bean.dataList == null) {
            // Substituted so that addListBottom never receives null.
            bean.dataList = new ArrayList<>();
        }
        downloadTaskAdapter.addListBottom(bean.dataList);
        tvNoPlanVisibility();
        // currentPage is advanced only by loadMore, so every reply to a page-1 request, however
        // many are under way, replaces the list.
        if (bean.hasNextPage) {
            // hasNextPage decides whether the list keeps offering load-more; on the last page the
            // footer is hidden.
            lvDownloadTask.setNoLoadMoreHideView(false);
            lvDownloadTask.setHasLoadMore(true);
        } else {
            lvDownloadTask.setNoLoadMoreHideView(true);
            lvDownloadTask.setHasLoadMore(false);
        }
    }

    private void tvNoPlanVisibility() {
        setTvHu();
        // The empty message shows when the adapter holds no rows from any loaded page.
        if (downloadTaskAdapter.getList() == null || downloadTaskAdapter.getList().size() <= 0) {
            tvNoTask.setVisibility(View.VISIBLE);
        } else {
            tvNoTask.setVisibility(View.GONE);
        }
    }

    @Override
    public void offLineDetailFail(String message) {
        refreshView();
        // The retry action shows the loading layer again and reloads page 1, dropping any paging
        // progress.
        showError(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                offLineDetailList(true);
            }
        });
    }

    @Override
    public void offLineConditionOk(SelectableAddressRespVO selectableAddressRespVO) {
        if (selectableAddressRespVO != null) {
            popAddress = planFilterPopWindowUtil.addressPop(selectableAddressRespVO,
                    new PlanFilterPopWindowUtil.AddressPopListener() {
                        @Override
                        public void onClick(String snValue, String keyValue) {
                            // Both values empty is treated as no filter: only the style resets,
                            // nothing reloads, and req keeps its previous filter values.
                            if (TextUtils.isEmpty(snValue) && TextUtils.isEmpty(keyValue)) {
                                setTvAddressView(false);
                            } else {
                                setTvAddressView(true);
                                // snValue goes to communityId and keyValue goes to buildingNo, and
                                // then page 1 is reloaded under the new filter.
                                req.communityId = snValue;
                                req.buildingNo = keyValue;
                                offLineDetailList(true);
                            }
                        }

                        @Override
                        public void reset() {
                            setTvAddressView(false);
                            // Reset clears both filters to empty strings and reloads page 1.
                            req.communityId = "";
                            req.buildingNo = "";
                            offLineDetailList(true);
                        }
                    });
            // The popup is shown right after it is built, and its style is applied for the open
            // state.
            planFilterPopWindowUtil.showPop(popAddress);
            clickTvAddressStyle();
        } else {
            showToast("地址数据返回空");
        }
    }

    @Override
    public void offLineConditionFail(String message) {
        showToast(message);
    }

    @Override
    public void refreshView() {
        // Extends the base refresh by ending both the pull and load-more indicators, so every
        // reply path that calls it stops the spinners.
        super.refreshView();
        pcflDownloadTask.refreshComplete();
        lvDownloadTask.onLoadMoreComplete();
    }

    private void setTvHu() {
        // Shows the count of ticked rows followed by the unit suffix. The box is unticked at 0 and
        // ticked when every loaded row is ticked. With some but not all rows ticked, it keeps its
        // current state; for example, unticking 2 of 5 rows after ticking all leaves it ticked.
        tvHu.setText(getSelectTaskData().size() + "户");
        if (getSelectTaskData().size() == 0) {
            cbPageSelect.setChecked(false);
        } else if (getSelectTaskData().size() == downloadTaskAdapter.getList().size()) {
            cbPageSelect.setChecked(true);
        }
    }

    /**
     * 获取选中任务
     *
     * @return
     */
    private List<String> getSelectTaskData() {
        // Rebuilt from the adapter on each call; it is an empty list when the adapter has no list.
        List<String> list = new ArrayList<>();
        if (downloadTaskAdapter.getList() != null) {
            for (DownloadTaskDetailedBean bean : downloadTaskAdapter.getList()) {
                if (bean.isSelect) {
                    list.add(bean.scTaskDetailNo);
                }
            }
        }
        return list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply whose extras carry a DownloadTaskBean changes the task, and it
        // then reloads page 1 under that task.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CODE_DOWNLOAD_TASK_LIST:
                    if (data == null) {
                        return;
                    }
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    DownloadTaskBean downloadTaskBean = (DownloadTaskBean) bundle.getSerializable("DownloadTaskBean");
                    if (downloadTaskBean != null) {
                        setTaskName(downloadTaskBean);
                        offLineDetailList(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
