/*
 * Shows the grab-order pool as a paged list with pull-to-refresh and load-more. Requests go
 * through PlanModel with currentPage, and requestSuccess parses the "dataList" and "hasNextPage"
 * fields of the JSON reply into the SecurityCheckAdapter. currentPage is shared by refresh, retry,
 * resume and load-more: the first three reset it to 1, and it advances only after a reply that
 * reports a next page. A page-1 reply clears the adapter before appending, while later pages add
 * rows to the bottom.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseFragment;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.task.adapter.SecurityCheckAdapter;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePoolFrag extends BaseFragment implements OnLoadMoreListener, RequestListener {

    RelativeLayout loadTag;
    LoadMoreListView lvSinglePool;
    PtrClassicFrameLayout pcflSinglePool;

    /**
     * Page number the next request asks for; after a successful reply with a next page, it already
     * points at that following page.
     */
    private int currentPage = 1;
    private SecurityCheckAdapter singlePoolAdapter;
    ImageButton imgbtnBack;
    TextView tvTitle;
    TextView tvNoTask;

    @Override
    protected View getLoadingTargetView() {
        return loadTag;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_frag_single_pool;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the response replaces the existing list.
        currentPage = 1;
        grabOrderList();
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("抢单池");
        imgbtnBack.setVisibility(View.GONE);
        // Pull-to-refresh restarts from page 1 so the reply replaces the current rows.
        pcflSinglePool.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                currentPage = 1;
                grabOrderList();
            }
        });
        pcflSinglePool.setLastUpdateTimeRelateObject(this);
        pcflSinglePool.setEnabledNextPtrAtOnce(true);
        pcflSinglePool.disableWhenHorizontalMove(true);
        singlePoolAdapter = new SecurityCheckAdapter(mActivity);
        lvSinglePool.setAdapter(singlePoolAdapter);
        lvSinglePool.setOnLoadMoreListener(this);
        // The loading view stays up until the first reply or failure calls refreshView.
        showLoading();
    }



    /**
     * 抢单列表
     */
    private void grabOrderList() {
        PlanModel.getInstance().grabOrderList(REQUEST_KEY, currentPage, this);
    }

    /**
     * Requests currentPage, which requestSuccess has already advanced; after page 1 reports
     * hasNextPage, this asks for page 2.
     */
    @Override
    public void loadMore() {
        grabOrderList();
    }

    @Override
    public void requestSuccess(String methodName, String responseStr, String reqKey) {
        // Only replies for the grab-order list method are handled; replies with any other method
        // name are ignored.
        if ("worker/worker/task/grab/order/list".equals(methodName)) {
            try {
                // The refresh and load-more indicators are stopped before parsing, so they end
                // even when the JSON cannot be parsed.
                refreshView();
                JSONObject jsonObject = new JSONObject(responseStr);
                List<SecurityCheckTaskRespVO> resultList = JsonUtils.json2List(jsonObject.optString("dataList"), SecurityCheckTaskRespVO.class);
                boolean hasNextPage = jsonObject.optBoolean("hasNextPage");
                if (currentPage == 1) {
                    singlePoolAdapter.clearListNoRefreshView();
                }
                singlePoolAdapter.addListBottom(resultList);
                tvNoTaskVisibility();
                // With a next page, the counter moves on and the load-more footer stays active;
                // otherwise the footer is hidden and load-more is turned off. For example, page 1
                // with hasNextPage true leaves currentPage at 2, and page 2 with false keeps it at
                // 2 and disables loading more.
                if (hasNextPage) {
                    currentPage += 1;
                    lvSinglePool.setNoLoadMoreHideView(false);
                    lvSinglePool.setHasLoadMore(true);
                } else {
                    lvSinglePool.setNoLoadMoreHideView(true);
                    lvSinglePool.setHasLoadMore(false);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows the no-task text when the adapter list is null or empty, and hides it otherwise.
     */
    private void tvNoTaskVisibility() {
        if (singlePoolAdapter.getList() != null && singlePoolAdapter.getList().size() > 0) {
            tvNoTask.setVisibility(View.GONE);
        } else {
            tvNoTask.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void requestFail(String methodName, String responseStr, int errCode, String errMsg) {
        if ("worker/worker/task/grab/order/list".equals(methodName)) {
            refreshView();
            // The error view's retry shows loading again and restarts from page 1.
            showError(errMsg, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    currentPage = 1;
                    grabOrderList();
                }
            });
        }
    }

    /**
     * Ends both the pull-to-refresh and load-more indicators after the base class's own refresh
     * handling.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        pcflSinglePool.refreshComplete();
        lvSinglePool.onLoadMoreComplete();
    }

    @Override
    public void onCompleted(String reqKey) {

    }
}
