/*
 * Shows a paged, filterable list of the worker's historical work orders, with pull-to-refresh and
 * load-more. The activity builds one WorkorderHistoryVo query and hands it to
 * HistoricalOrderPresenter. Results come back through the contract callbacks and are added page by
 * page to HistoricalItemAdapter. Each of the three header tabs (week, service category, address)
 * first fetches its options from the presenter and then opens a popup from
 * PlanFilterPopWindowUtil. Picking an option writes into the shared query, resets currentPage to 1
 * and fetches again. The dismiss helpers restyle each tab according to whether its filter is set
 * in that query.
 */
package com.pridezo.worker.mine.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.commonui.bean.PageDateOfWeekBean;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.worker.mine.R;
import com.pridezo.worker.plan.adapter.HistoricalItemAdapter;
import com.pridezo.worker.plan.bean.WorkorderHistoryBean;
import com.pridezo.worker.plan.bean.WorkorderHistoryVo;
import com.pridezo.worker.plan.contract.HistoricalOrderContract;
import com.pridezo.worker.plan.presenter.HistoricalOrderPresenter;
import com.pridezo.worker.plan.ui.PlanHistoryOrderDetailsActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.List;

/**
 * Acts as the presenter's view, as the list's load-more listener and as the listener the adapter
 * calls to open an order's details.
 */
public class ServiceHistoricalOrderActivity extends BaseActivity implements View.OnClickListener, HistoricalOrderContract.View, OnLoadMoreListener, HistoricalItemAdapter.HistoricalItemlistener{

    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.llType)
    LinearLayout llType;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.imgbtnBack)
    ImageButton imgbtnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.lvHistoryItem)
    LoadMoreListView lvHistoryItem;
    @BindView(R.id.pcflHistoryItem)
    PtrClassicFrameLayout pcflHistoryItem;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvSearch)
    ImageView tvSearch;

    /**
     * Created in initViewsAndEvents, where it must exist before the first getHistoricalList call.
     */
    HistoricalOrderContract.Presenter presenter;
    HistoricalItemAdapter historicalItemAdapter;

    /**
     * One-based page to request next. Refresh and every filter choice reset it to 1, and it only
     * advances when a response reports more pages.
     */
    private int currentPage = 1;
    /**
     * The single query shared by all three filters and by paging, so a filter stays in effect
     * across page loads until its reset callback clears it.
     */
    WorkorderHistoryVo workorderHistoryVo;

    /**
     * Holds the most recent response; it is assigned in workorderHistoryOK.
     */
    WorkorderHistoryBean workorderHistoryBeans;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.historicalorder_frag1;
    }

    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("历史工单");

        tvSearch.setVisibility(View.GONE);

        // Both query objects must exist before getHistoricalList below writes the paging values
        // into them.
        paramBean = new WorkorderHistoryVo.PageParamBean();
        workorderHistoryVo = new WorkorderHistoryVo();
        historicalItemAdapter = new HistoricalItemAdapter(mActivity, this);
        lvHistoryItem.setAdapter(historicalItemAdapter);

        // A pull restarts at page 1, which makes workorderHistoryOK clear the adapter before
        // adding rows.
        pcflHistoryItem.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                getHistoricalList();
            }
        });
        pcflHistoryItem.setLastUpdateTimeRelateObject(this);
        pcflHistoryItem.setEnabledNextPtrAtOnce(true);
        // Keeps horizontal swipes from starting a pull-to-refresh.
        pcflHistoryItem.disableWhenHorizontalMove(true);
        lvHistoryItem.setOnLoadMoreListener(this);

        // Request body for the category and address option lists. The week picker later copies the
        // chosen week's start into it through setData, so those option requests follow the
        // selected week.
        homePageServiceCategoryConditionVo = new HomePageServiceCategoryConditionVo();
        homePageServiceCategoryConditionVo.setSearchType("2");
        homePageServiceCategoryConditionVo.setSearchSource("2");

        // Passing true takes the first-load path of getPageDateOfWeek, which only labels the date
        // tab and opens no popup.
        presenter = new HistoricalOrderPresenter(this, REQUEST_KEY);
        presenter.getPageDateOfWeek(true);


        // Popups built by this helper are anchored to the llTop header.
        planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity,llTop);
        llDate.setOnClickListener(this);
        imgbtnBack.setOnClickListener(this);
        llType.setOnClickListener(this);
        llAddress.setOnClickListener(this);

        // Requests page 1 with no filters set.
        getHistoricalList();

        lvHistoryItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });



    }

    @Override
    protected View getLoadingTargetView() {
        return pcflHistoryItem;
    }


    @Override
    protected void initByBundle(Bundle bundle) {
    }

    /**
     * Writes currentPage and a fixed page size of 10 into paramBean, attaches it to the shared
     * query and asks the presenter for that page. Example: after two responses that both reported
     * more pages, currentPage is 3, so this asks for rows 21 to 30.
     */
    private void getHistoricalList(){
        paramBean.setCurrentPage(currentPage);
        paramBean.setPageSize(10);
        workorderHistoryVo.setPageParam(paramBean);
        presenter.workorderHistory(workorderHistoryVo);
    }

    private PlanFilterPopWindowUtil planFilterPopWindowUtil;
    private PopupWindow popDate, popType, popAddress;
    private String date;

    private WorkorderHistoryVo.PageParamBean paramBean;




    /**
     * A second tap on the date or category tab closes its open popup. Otherwise the tab only
     * requests its options, and the popup opens in the matching callback. The address tab requests
     * its options on every tap.
     */
    @Override
    public void onClick(View v) {
        if (v == llDate) {
            if (popDate != null && popDate.isShowing()) {
                dismissPopDate();
            } else {
                presenter.getPageDateOfWeek(false);
            }
        } else if (v == llType) {
            if (popType != null && popType.isShowing()) {
                dismissPopType();
            } else {
                presenter.homePageServiceCategoryCondition(homePageServiceCategoryConditionVo);
            }
        } else if (v == llAddress) {
            presenter.homePageAddressCondition(homePageServiceCategoryConditionVo);
        } else if (v == imgbtnBack) {
            finish();
        }
    }

    /**
     * No increment is done here, because the previous response already moved currentPage to the
     * next page.
     */
    @Override
    public void loadMore() {
        getHistoricalList();
    }

    /**
     * Stops both the pull-to-refresh header and the load-more footer, whichever one started the
     * request.
     */
    @Override
    public void refreshView() {
        super.refreshView();
        pcflHistoryItem.refreshComplete();
        lvHistoryItem.onLoadMoreComplete();
    }

    @Override
    public void workorderHistoryOK(WorkorderHistoryBean workorderHistoryBeans, boolean hasMore) {
        this.workorderHistoryBeans = workorderHistoryBeans;
        refreshView();
        if(currentPage == 1){
            historicalItemAdapter.clearListNoRefreshView();
        }
        historicalItemAdapter.addListBottom(workorderHistoryBeans.getDataList());
        if (hasMore) {
            currentPage++;
            lvHistoryItem.setNoLoadMoreHideView(false);
            lvHistoryItem.setHasLoadMore(true);
        } else {
            lvHistoryItem.setNoLoadMoreHideView(true);
            lvHistoryItem.setHasLoadMore(false);
        }
    }

    @Override
    public void getPageDateOfWeek(List<PageDateOfWeekBean> pageDateOfWeekBeans, boolean isFirstLoad) {
        // The initial load only shows the first week; later requests open the week picker
        if(isFirstLoad){
            // The list must hold at least one entry, since index 0 supplies the labels for the
            // first load.
            tvDate.setText(pageDateOfWeekBeans.get(0).getDateText());
            tvDateMsg.setText(pageDateOfWeekBeans.get(0).getDate());
            tvDateMsg.setLines(1);
            tvDateMsg.setTextSize(9);
            tvDateMsg.setGravity(Gravity.CENTER);
        }else{
            // The current dateStart is passed in so the picker can mark the selected week. The
            // callback stores the chosen start and end dates, updates both date labels, closes the
            // popup and reloads from page 1.
            popDate = planFilterPopWindowUtil.weekPop(pageDateOfWeekBeans, workorderHistoryVo.getDateStart(), bean -> {
                String dateEnd=bean.getDateEnd();
                String dateStart=bean.getDateStart();
                date=bean.getDate();
                homePageServiceCategoryConditionVo.setData(bean.getDateStart());

                tvDateMsg.setText(bean.getDate());
                tvDate.setText(bean.getDateText());

                workorderHistoryVo.setDateStart(dateStart);
                workorderHistoryVo.setDateEnd(dateEnd);
                dismissPopDate();
                currentPage = 1;
                getHistoricalList();
            });
            // When the popup closes another way, such as a touch outside it, dismissPopDate still
            // restyles the tab. By then isShowing is false, so dismiss is not called a second
            // time.
            popDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopDate();
                }
            });

            // While the picker is open the date tab is highlighted with an up arrow;
            // dismissPopDate later swaps this for the down or default arrow.
            tvDate.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_top, tvDate);
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.white));
            tvDateMsg.setBackgroundResource(com.pridezo.worker.plan.R.drawable.shape_bg_409eff_7radius);

            tvDateMsg.setLines(1);
            tvDateMsg.setTextSize(9);
            tvDateMsg.setGravity(Gravity.CENTER);
            planFilterPopWindowUtil.showPop(popDate);
        }
    }

    @Override
    public void homePageServiceCategoryConditionOk(List<HomePageServiceCategoryConditionBean> homePageServiceCategoryConditionBeans) {
        // A null list opens no popup and leaves the tab unchanged.
        if (homePageServiceCategoryConditionBeans != null) {
            popType = planFilterPopWindowUtil.addressPop1(homePageServiceCategoryConditionBeans, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String s, String s1) {
                    // A non-null id is parsed with Integer.parseInt, so it must be numeric. A null
                    // id leaves the earlier value in the query.
                    if (s != null) {
                        workorderHistoryVo.setFirstServiceCategoryId(Integer.parseInt(s));
                    }
                    if (s1 != null) {
                        workorderHistoryVo.setSecondaryServiceCategoryId(Integer.parseInt(s1));
                    }

                    // Closing all three popups restyles every tab from the current query before
                    // the list reloads from page 1.
                    dismissPopType();
                    dismissPopDate();
                    dismissPopAddress();
                    currentPage = 1;
                    getHistoricalList();
                }

                @Override
                public void reset() {
                    workorderHistoryVo.setFirstServiceCategoryId(-1);
                    workorderHistoryVo.setSecondaryServiceCategoryId(-1);
                }
            });
            popType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopType();
                }
            });

            tvType.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_top, tvType);
            planFilterPopWindowUtil.showPop(popType);
        }
    }

    /**
     * Created in initViewsAndEvents before the header tabs get their click listeners, so every
     * option request finds it set.
     */
    HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo;
    @Override
    public void homePageAddressConditionOK(List<HomePageAddressConditionBean> homePageAddressConditionBeans) {
        if (homePageAddressConditionBeans != null) {
            popAddress = planFilterPopWindowUtil.serviceAddress(homePageAddressConditionBeans, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String s, String s1) {
                    // A null or empty community id keeps the earlier one, while building is always
                    // overwritten with s1.
                    if (s != null && !s.equals("")) {
                        workorderHistoryVo.setCommunityId(Integer.parseInt(s));
                    }
                    workorderHistoryVo.setBuilding(s1);
                    dismissPopType();
                    dismissPopDate();
                    dismissPopAddress();
                    currentPage = 1;
                    getHistoricalList();
                }

                @Override
                public void reset() {
                    // 0 clears the community filter, matching the greater-than-zero check in
                    // dismissPopAddress. The list is not reloaded here.
                    workorderHistoryVo.setCommunityId(0);
                    workorderHistoryVo.setBuilding("");
                }
            });
            popAddress.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopAddress();
                }
            });

            tvAddress.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_top, tvAddress);
            planFilterPopWindowUtil.showPop(popAddress);
        }
    }

    @Override
    public void GoHistoryOrderDetails(String workOrderNo,String serviceOrderNo, boolean historicalDetails) {
        Bundle bundle = new Bundle();
        bundle.putString("workOrderNo",workOrderNo);
        bundle.putString("serviceOrderNo",serviceOrderNo);
        bundle.putBoolean("historicalDetailsSource",true);
        readyGo(PlanHistoryOrderDetailsActivity.class,bundle);
    }

    /**
     * Can be called when the popup is null or already closed. The tab turns blue with a down arrow
     * when a first-level category id greater than 0 is set, and grey with the default arrow
     * otherwise.
     */
    private void dismissPopType() {
        if (popType != null && popType.isShowing()) {
            popType.dismiss();
        }
        if (workorderHistoryVo.getFirstServiceCategoryId() > 0) {
            tvType.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_down, tvType);
        } else {
            tvType.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_default, tvType);
        }
    }

    /**
     * The week filter counts as set when dateStart is non-empty. TextUtils.isEmpty also treats
     * null as empty, so before any choice the tab is grey.
     */
    private void dismissPopDate() {
        if (popDate != null && popDate.isShowing()) {
            popDate.dismiss();
        }
        if(TextUtils.isEmpty(workorderHistoryVo.getDateStart())){
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_666666));
            tvDateMsg.setBackgroundResource(com.pridezo.worker.plan.R.drawable.shape_bg_e5e5e5_7radius);
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_default, tvDate);
            tvDate.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_666666));
        }else{
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.white));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_down, tvDate);
            tvDateMsg.setBackgroundResource(com.pridezo.worker.plan.R.drawable.shape_bg_409eff_7radius);
            tvDate.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_409eff));
        }
    }

    /**
     * Only a community id greater than 0 highlights the address tab; a building value on its own
     * does not.
     */
    private void dismissPopAddress() {
        if (popAddress != null && popAddress.isShowing()) {
            popAddress.dismiss();
        }
        if (workorderHistoryVo.getCommunityId() > 0) {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_down, tvAddress);
        } else {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, com.pridezo.worker.plan.R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, com.pridezo.worker.plan.R.mipmap.ic_filter_default, tvAddress);
        }
    }

    /**
     * Declared here but bound together with the other annotated views, before initViewsAndEvents
     * uses them.
     */
    @BindView(R.id.tvDateMsg)
    TextView tvDateMsg;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
}
