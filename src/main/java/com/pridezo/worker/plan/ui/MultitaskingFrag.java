/*
 * Shows one purchased module's list page by page, with pull-to-refresh and load-more, and routes
 * the rows' buttons through a shared PlanRowActions. initViewsAndEvents reads the module, chooses
 * the service-order or task request, and builds the presenter, row actions and adapter. load sends
 * the request for currentPage. The presenter answers through servantHomePageOK or
 * planSecurityCheckPlanListOk, and both end in showPage. currentPage is the paging cursor that
 * load and showPage share.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseFragment;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.PlanAdapter;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.PageInfo;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.contract.MultitaskingContract;
import com.pridezo.worker.plan.presenter.MultitaskingPresrnter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

/**
 * One page of the multi-module home: today's list of the purchased module given as argument
 * MultitaskingFragData (上门服务 lists service orders, 安检 and 抄表 their tasks), with the plan
 * list's row actions (PlanRowActions).
 */
public class MultitaskingFrag extends BaseFragment implements MultitaskingContract.View, OnLoadMoreListener {

    private static final String SERVICE = "上门服务";
    private static final int PAGE_SIZE = 10;

    PtrClassicFrameLayout pcflMultitasking;
    LoadMoreListView lvMultitasking;
    TextView tvNoData;

    private MultitaskingContract.Presenter presenter;
    private PlanRowActions rowActions;
    private PlanAdapter adapter;
    /**
     * True for the 上门服务 module, which selects the order request in load and adapter type 1; any
     * other module uses the task request and type 2.
     */
    private boolean service;
    /**
     * The page that the next load asks for; showPage advances it only when the server reports
     * another page.
     */
    private int currentPage = 1;
    private final SecurityCheckPlanReqVO reqVO = new SecurityCheckPlanReqVO();
    private final MultitaskingOrderBean orderBean = new MultitaskingOrderBean("");

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.multitasking_frag;
    }

    @Override
    protected void initViewsAndEvents() {
        // Requires the MultitaskingFragData argument; without it, this line throws.
        EnterpriseBuyFunctionsBean module = (EnterpriseBuyFunctionsBean) getArguments().getSerializable("MultitaskingFragData");
        service = SERVICE.equals(module.getModuleName());
        // The task type is 2 for the 抄表 module and 1 for any other, 上门服务 included, although that
        // module never sends reqVO.
        reqVO.setSpecialTaskType("抄表".equals(module.getModuleName()) ? 2 : 1);
        presenter = new MultitaskingPresrnter(this, REQUEST_KEY);
        // The refresh callback reloads from page 1 whenever a row action opens a screen.
        rowActions = new PlanRowActions(mActivity, presenter, () -> load(true));
        adapter = new PlanAdapter(mActivity, rowActions, service ? 1 : 2);
        lvMultitasking.setAdapter(adapter);
        lvMultitasking.setOnLoadMoreListener(this);
        pcflMultitasking.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load(true);
            }
        });
        pcflMultitasking.setLastUpdateTimeRelateObject(this);
        load(true);
    }

    private void load(boolean refresh) {
        if (refresh) {
            currentPage = 1;
        }
        // Only the order request carries PAGE_SIZE; the task request sends just the page number.
        if (service) {
            orderBean.setPageParam(new PageInfo(currentPage, PAGE_SIZE));
            presenter.servantHomePage(orderBean);
        } else {
            reqVO.setCurrentPage(currentPage);
            presenter.planSecurityCheckPlanList(reqVO);
        }
    }

    @Override
    public void loadMore() {
        load(false);
    }

    @Override
    public void servantHomePageOK(PlanBean paramsVO, boolean hasNextPage) {
        showPage(paramsVO, hasNextPage);
    }

    @Override
    public void planSecurityCheckPlanListOk(PlanBean paramsVO, boolean hasNextPage) {
        showPage(paramsVO, hasNextPage);
    }

    /**
     * Page 1 replaces the rows, later pages append; the presenters hand hasNextPage along.
     */
    private void showPage(PlanBean page, boolean hasNextPage) {
        pcflMultitasking.refreshComplete();
        lvMultitasking.onLoadMoreComplete();
        // Checked before currentPage is advanced below, so only the answer to a page-1 request
        // clears the rows. For example, a refresh sets the cursor to 1, its answer clears and
        // appends, and then hasNextPage moves the cursor to 2 for the next loadMore.
        if (currentPage == 1) {
            adapter.clearListNoRefreshView();
        }
        if (page != null) {
            adapter.addListBottom(page.getDataList());
        }
        // The empty message follows the adapter's total count, so it shows only when no loaded
        // page had rows.
        tvNoData.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
        if (hasNextPage) {
            currentPage += 1;
        }
        // With no next page, the load-more footer is hidden and load-more is switched off, and
        // currentPage stays on the last page.
        lvMultitasking.setNoLoadMoreHideView(!hasNextPage);
        lvMultitasking.setHasLoadMore(hasNextPage);
    }

    @Override
    public void closeprogress() {
        // Also ends the pull and load-more indicators, the same two that showPage ends.
        super.closeprogress();
        pcflMultitasking.refreshComplete();
        lvMultitasking.onLoadMoreComplete();
    }

    @Override
    public void planStartServiceOk(PlanBean.DataListBean paramsVO) {
        // Opens the started task's screen. No row bean is passed, so intentOrder must route this
        // parent type to a case that reads only the task number.
        rowActions.intentOrder(paramsVO.getTaskParentType(), paramsVO.getTaskDetailNo(), null);
    }

    @Override
    public void specialTaskTaskStartOk(MeterReadingBean paramsVO) {
        rowActions.intentOrder(paramsVO.taskParentType, paramsVO.taskDetailNo, null);
    }

    @Override
    public void startServiceOK() {
        rowActions.startServiceOK();
    }

    @Override
    public void grabOrderOK() {
        // A grabbed order changes the list, so it is reloaded from page 1.
        load(true);
    }

    @Override
    public void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean) {
        rowActions.fetchCustoneruinfoOK(custormerinfoBean);
    }
}
