/*
 * Shows a paged, pull-to-refresh list of security-check tasks and reloads it when certain EventBus
 * events arrive. Requests go through MeterReadingOrSecurityCheckPresenter with the current page
 * and the fixed argument "1". The presenter answers through getTaskListOk or getTaskListFailure.
 * currentPage is the shared cursor: a refresh, a retry or an event reload resets it to 1, and a
 * successful page advances it only when more pages exist.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseFragment;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.SecurityCheckAdapter;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.task.contract.MeterReadingOrSecurityCheckContract;
import com.pridezo.worker.task.presenter.MeterReadingOrSecurityCheckPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.List;

public class SecurityCheckFrag extends BaseFragment implements OnLoadMoreListener, MeterReadingOrSecurityCheckContract.View {
    /**
     * 列表
     */
    @BindView(R.id.lvSecurityCheck)
    LoadMoreListView lvSecurityCheck;
    /**
     * 下拉刷新
     */
    @BindView(R.id.pcflSecurityCheck)
    PtrClassicFrameLayout pcflSecurityCheck;
    /**
     * 无任务提示文字
     */
    @BindView(R.id.tvNoTask)
    TextView tvNoTask;
    /**
     * 当前页数
     */
    private int currentPage = 1;
    /**
     * 安检列表适配器
     */
    private SecurityCheckAdapter securityCheckAdapter;
    /**
     * P类
     */
    MeterReadingOrSecurityCheckContract.Presenter presenter;

    @Override
    protected View getLoadingTargetView() {
        return pcflSecurityCheck;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_frag_security_check;
    }


    @Override
    protected void initViewsAndEvents() {
        // The presenter keeps this fragment as its view and reports results through the contract
        // callbacks below.
        presenter = new MeterReadingOrSecurityCheckPresenter(this);

        pcflSecurityCheck.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from the first page, and getTaskListOk then replaces the
                // list.
                currentPage = 1;
                getTaskList();
            }
        });

        pcflSecurityCheck.setLastUpdateTimeRelateObject(this);
        pcflSecurityCheck.setEnabledNextPtrAtOnce(true);
        pcflSecurityCheck.disableWhenHorizontalMove(true);

        securityCheckAdapter = new SecurityCheckAdapter(mActivity);
        lvSecurityCheck.setAdapter(securityCheckAdapter);

        lvSecurityCheck.setOnLoadMoreListener(this);

        // The first load runs as soon as the views are set up, with the loading state shown.
        showLoading();
        getTaskList();
    }

    /**
     * 安检任务列表
     */
    private void getTaskList() {
        // Sends the page number held in currentPage along with the fixed argument "1".
        presenter.getTaskList(REQUEST_KEY, currentPage, "1");
    }

    @Override
    public void loadMore() {
        // Requests currentPage, which the previous successful page already advanced.
        getTaskList();
    }

    @Override
    public void getTaskListOk(List<SecurityCheckTaskRespVO> data, boolean hasNextPage) {
        // Both spinners are stopped before the data is applied.
        refreshView();

        // Page 1 replaces the loaded rows and later pages are appended.
        if (currentPage == 1) {
            securityCheckAdapter.clearListNoRefreshView();
        }

        securityCheckAdapter.addListBottom(data);
        tvNoTaskVisibility();
        if (hasNextPage) {
            // Example: after page 1 with more pages, currentPage becomes 2 and the footer stays
            // active; on the last page the footer is hidden and load-more stops.
            currentPage++;
            lvSecurityCheck.setNoLoadMoreHideView(false);
            lvSecurityCheck.setHasLoadMore(true);
        } else {
            lvSecurityCheck.setNoLoadMoreHideView(true);
            lvSecurityCheck.setHasLoadMore(false);
        }
    }

    @Override
    public void getTaskListFailure(String message) {
        refreshView();
        // The error view's retry reloads from page 1.
        showError(message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                currentPage = 1;
                getTaskList();
            }
        });
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflSecurityCheck.refreshComplete();
        lvSecurityCheck.onLoadMoreComplete();
    }

    /**
     * 无任务提示文字
     */
    private void tvNoTaskVisibility() {
        // The no-task text shows when the adapter has no list or an empty one.
        if (securityCheckAdapter.getList() != null && securityCheckAdapter.getList().size() > 0) {
            tvNoTask.setVisibility(View.GONE);
        } else {
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        int code = eventCenter.getEventCode();
        // Event codes 9 and 13 trigger a reload from page 1; other codes are ignored here.
        if (code == 9 || code == 13) {
            //刷新列表
            currentPage = 1;
            getTaskList();
        }
    }

    @Override
    protected boolean needBindEventBus() {
        // Returning true makes hasEventComing receive events.
        return true;
    }
}
