/*
 * Shows a paged list of past work orders, with week, service-category and address filters above
 * it. Every request goes through getHistoricalList, which copies currentPage and a page size of 10
 * into workorderHistoryVo and hands it to the presenter. The presenter answers through the view
 * callbacks, which either fill the adapter or build a filter popup. The filters live in
 * workorderHistoryVo, so each selection edits it, resets currentPage to 1 and reloads.
 * initViewsAndEvents must set up paramBean, workorderHistoryVo and presenter before any click or
 * callback, because every handler uses them.
 */
package com.pridezo.worker.plan.ui;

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

import com.pridezo.base.BaseFragment;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.commonui.bean.PageDateOfWeekBean;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.HistoricalItemAdapter;
import com.pridezo.worker.plan.bean.WorkorderHistoryBean;
import com.pridezo.worker.plan.bean.WorkorderHistoryVo;
import com.pridezo.worker.plan.contract.HistoricalOrderContract;
import com.pridezo.worker.plan.presenter.HistoricalOrderPresenter;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.List;

/**
 * 历史工单界面
 */
public class HistoricalOrderFrag extends BaseFragment implements View.OnClickListener, HistoricalOrderContract.View, OnLoadMoreListener, HistoricalItemAdapter.HistoricalItemlistener {
    //模块类型，"1" 显示列表，"2" 显示无计划提示
    private String spValue;

    /**
     * HistoricalOrderFrag_ViewBinding fills in the header views, list and refresh container, so
     * they stay package-visible and are null after unbind.
     */
    LinearLayout llTop, ll, llDate, llType, llAddress;
    ImageButton imgbtnBack;
    TextView tvTitle, tvDate, tvDateMsg, tvNoPlan, tvType, tvAddress;
    LoadMoreListView lvHistoryItem;
    PtrClassicFrameLayout pcflHistoryItem;
    ImageView tvSearch;

    /**
     * Each popup is rebuilt from fresh presenter data every time its tab opens it; a null or
     * hidden popup means that tab is closed.
     */
    private PopupWindow popType, popDate, popAddress;
    private PlanFilterPopWindowUtil planFilterPopWindowUtil;
    /**
     * Holds the request sent for every page: paging plus the chosen week, category ids and
     * community/building. The dismiss helpers read it to colour each tab.
     */
    WorkorderHistoryVo workorderHistoryVo;
    WorkorderHistoryBean workorderHistoryBeans;
    HistoricalItemAdapter historicalItemAdapter;
    private String date;
    HistoricalOrderContract.Presenter presenter;
    /**
     * Query for the category and address filter lists; choosing a week stores its start here, so
     * later lookups carry it.
     */
    HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo;
    private WorkorderHistoryVo.PageParamBean paramBean;
    /**
     * Next page to request, counted from 1. It is reset to 1 on refresh or a filter change, and
     * workorderHistoryOK advances it only when more pages exist.
     */
    private int currentPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.historicalorder_frag;
    }

    /**
     * 在此写初始化方法
     */
    @Override
    protected void initViewsAndEvents() {
        tvTitle.setText("历史工单");
        imgbtnBack.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.GONE);
        //实例化数据和初始化UI
        paramBean = new WorkorderHistoryVo.PageParamBean();
        workorderHistoryVo = new WorkorderHistoryVo();
        historicalItemAdapter = new HistoricalItemAdapter(mActivity, this);
        lvHistoryItem.setAdapter(historicalItemAdapter);
        // Pull-to-refresh restarts from page 1, and workorderHistoryOK then clears the old rows
        // because currentPage is 1.
        pcflHistoryItem.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                getHistoricalList();
            }
        });
        pcflHistoryItem.setLastUpdateTimeRelateObject(this);
        pcflHistoryItem.setEnabledNextPtrAtOnce(true);
        pcflHistoryItem.disableWhenHorizontalMove(true);
        //加载更多
        lvHistoryItem.setOnLoadMoreListener(this);
        homePageServiceCategoryConditionVo = new HomePageServiceCategoryConditionVo();
        homePageServiceCategoryConditionVo.setSearchType("2");
        homePageServiceCategoryConditionVo.setSearchSource("2");
        // The presenter must exist before the first request below and before any click, since
        // every handler calls it.
        presenter = new HistoricalOrderPresenter(this, REQUEST_KEY);
        //获取时间
        presenter.getPageDateOfWeek(true);
        planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity, llTop);
        llDate.setOnClickListener(this);
        llType.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        imgbtnBack.setOnClickListener(this);
        // Initial load of page 1 with no filters set.
        getHistoricalList();
        lvHistoryItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // moduleType is read again each time the page becomes visible; values other than "1" and
        // "2" leave both views as they were.
        if (isVisibleToUser) {
            spValue = (String) SpUtil.getSpValue("moduleType");
            if (spValue.equals("1")) {
                ll.setVisibility(View.VISIBLE);
                tvNoPlan.setVisibility(View.GONE);
            } else if (spValue.equals("2")) {
                ll.setVisibility(View.GONE);
                tvNoPlan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends whatever page currentPage names, so callers set it first: 1 for a fresh list, or left
     * as the last result advanced it for load-more.
     */
    private void getHistoricalList() {
        paramBean.setCurrentPage(currentPage);
        paramBean.setPageSize(10);
        workorderHistoryVo.setPageParam(paramBean);
        presenter.workorderHistory(workorderHistoryVo);
    }


    @Override
    public void onClick(View v) {
        // Each tab toggles. A showing popup is closed; otherwise the presenter is asked for the
        // filter data, and its callback builds and shows a new popup.
        if (v == llDate) {
            if (popDate != null) {
                if (popDate.isShowing() == true) {
                    dismissPopDate();
                } else {
                    presenter.getPageDateOfWeek(false);
                }
            } else {
                presenter.getPageDateOfWeek(false);
            }
        } else if (v == llType) {
            if (popType != null) {
                if (popType.isShowing() == true) {
                    dismissPopType();
                } else {
                    presenter.homePageServiceCategoryCondition(homePageServiceCategoryConditionVo);

                }
            } else {
                presenter.homePageServiceCategoryCondition(homePageServiceCategoryConditionVo);

            }
        } else if (v == llAddress) {
            if (popAddress != null) {
                if (popAddress.isShowing() == true) {
                    dismissPopAddress();
                } else {
                    presenter.homePageAddressCondition(homePageServiceCategoryConditionVo);

                }
            } else {
                presenter.homePageAddressCondition(homePageServiceCategoryConditionVo);
            }
        } else if (v == imgbtnBack) {
            // Posts event code 30 on the default EventBus, then closes any open popup and restyles
            // its tab.
            EventBus.getDefault().post(new EventCenter<Object>(30));
            dismissPopType();
            dismissPopDate();
            dismissPopAddress();
        }
    }

    /**
     * Closes the category popup if it is open, then colours the tab from the filter state rather
     * than from the popup. This keeps it correct when the popup's own dismiss listener calls it on
     * an already closed window.
     */
    private void dismissPopType() {
        if (popType != null && popType.isShowing()) {
            popType.dismiss();
        }
        // 未选择服务类别时保持默认状态
        if (workorderHistoryVo.getFirstServiceCategoryId() <= 0) {
            tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvType);
        } else {
            tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvType);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return pcflHistoryItem;
    }

    @Override
    public void workorderHistoryOK(WorkorderHistoryBean workorderHistoryBeans, boolean isMore) {
        this.workorderHistoryBeans = workorderHistoryBeans;

        // Stops the refresh and load-more spinners before the rows change.
        refreshView();

        if (currentPage == 1) {
            historicalItemAdapter.clearListNoRefreshView();
        }
        historicalItemAdapter.addListBottom(workorderHistoryBeans.getDataList());
        if (isMore) {
            currentPage = currentPage + 1;
            lvHistoryItem.setNoLoadMoreHideView(false);
            lvHistoryItem.setHasLoadMore(true);
        } else {
            lvHistoryItem.setNoLoadMoreHideView(true);
            lvHistoryItem.setHasLoadMore(false);
        }
    }

    @Override
    public void getPageDateOfWeek(List<PageDateOfWeekBean> listBean, boolean isShowDateText) {
        if (isShowDateText) {
            tvDateMsg.setText(listBean.get(0).getDate());
            tvDate.setText(listBean.get(0).getDateText());
            tvDateMsg.setLines(1);
            tvDateMsg.setTextSize(9);
            tvDateMsg.setGravity(Gravity.CENTER);
        } else {
            //初始化
            popDate = planFilterPopWindowUtil.weekPop(listBean, workorderHistoryVo.getDateStart(), new PlanFilterPopWindowUtil.DateweekListener() {
                @Override
                public void onClick(PageDateOfWeekBean pageDateOfWeekListBean) {
                    String weekEndData = pageDateOfWeekListBean.getDateEnd();
                    String weekStartData = pageDateOfWeekListBean.getDateStart();
                    String weekData = pageDateOfWeekListBean.getDate();
                    // A chosen week sets the date range of the history query and the start date of
                    // the filter lookup query, then reloads from page 1.
                    date = weekData;
                    tvDate.setText(pageDateOfWeekListBean.getDateText());
                    homePageServiceCategoryConditionVo.setData(pageDateOfWeekListBean.getDateStart());
                    tvDateMsg.setText(weekData);
                    workorderHistoryVo.setDateStart(weekStartData);
                    workorderHistoryVo.setDateEnd(weekEndData);
                    dismissPopDate();
                    currentPage = 1;
                    getHistoricalList();
                }
            });
            // Closing the popup by any other means still restyles the tab through dismissPopDate.
            popDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopDate();
                }
            });
            // Highlights the date tab with an up arrow while the popup is open.
            tvDate.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvDate);
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            tvDateMsg.setBackgroundResource(R.drawable.shape_bg_409eff_7radius);
            tvDateMsg.setLines(1);
            tvDateMsg.setTextSize(9);
            tvDateMsg.setGravity(Gravity.CENTER);
            planFilterPopWindowUtil.showPop(popDate);
        }
    }

    @Override
    public void homePageServiceCategoryConditionOk(List<HomePageServiceCategoryConditionBean> homePageServiceCategoryConditionBeans) {
        // A null list from the presenter opens nothing.
        if (homePageServiceCategoryConditionBeans != null) {
            //初始化
            popType = planFilterPopWindowUtil.addressPop1(homePageServiceCategoryConditionBeans, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String code, String name) {
                    // code is the first-level id, and picking one clears any second-level id so a
                    // stale child is not sent with a new parent. name, when set, is the
                    // second-level id as a number string; both are read with Integer.parseInt.
                    if (code != null) {                                              //选中了一级服务类别
                        workorderHistoryVo.setFirstServiceCategoryId(Integer.parseInt(code));
                        workorderHistoryVo.setSecondaryServiceCategoryId(-1);
                    }
                    if (name != null) {                                              //选中了二级服务类别
                        workorderHistoryVo.setSecondaryServiceCategoryId(Integer.parseInt(name));
                    }
                    dismissPopType();
                    dismissPopDate();
                    dismissPopAddress();
                    currentPage = 1;
                    getHistoricalList();
                }

                @Override
                public void reset() {                                   //点击了重置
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
            tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvType);
            planFilterPopWindowUtil.showPop(popType);
        }
    }

    @Override
    public void homePageAddressConditionOK(List<HomePageAddressConditionBean> homePageAddressConditionBeans) {
        if (homePageAddressConditionBeans != null) {
            //初始化
            popAddress = planFilterPopWindowUtil.serviceAddress(homePageAddressConditionBeans, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String code, String name) {
                    // A null or empty code keeps the previous community id, while the building is
                    // replaced with name either way, null included.
                    if (code != null&&!code.equals("")) {                                              //选中了小区
                        workorderHistoryVo.setCommunityId(Integer.parseInt(code));
                    }

                    workorderHistoryVo.setBuilding(name);
                    dismissPopType();
                    dismissPopDate();
                    dismissPopAddress();
                    currentPage = 1;
                    getHistoricalList();
                }

                @Override
                public void reset() {                                   //点击了重置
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
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvAddress);
            planFilterPopWindowUtil.showPop(popAddress);
        }
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflHistoryItem.refreshComplete();
        lvHistoryItem.onLoadMoreComplete();
    }

    @Override
    public void loadMore() {
        getHistoricalList();
    }



    /**
     * Closes the address popup if it is open, then colours its tab grey when no community is
     * chosen (id 0 or less) and blue otherwise.
     */
    private void dismissPopAddress() {
        if (popAddress != null && popAddress.isShowing()) {
            popAddress.dismiss();
        }
        if ( workorderHistoryVo.getCommunityId() <= 0) {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvAddress);
        } else {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvAddress);
        }
    }

    /**
     * Same pattern for the week tab: an empty dateStart means no week is chosen, so the badge and
     * label go back to grey.
     */
    private void dismissPopDate() {
        if (popDate != null && popDate.isShowing()) {
            popDate.dismiss();
        }
        // 未选择日期时保持默认状态
        if (TextUtils.isEmpty( workorderHistoryVo.getDateStart())) {
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            tvDateMsg.setBackgroundResource(R.drawable.shape_bg_e5e5e5_7radius);
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvDate);
            tvDate.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));

        } else {
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvDate);
            tvDateMsg.setBackgroundResource(R.drawable.shape_bg_409eff_7radius);
            tvDate.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
        }
    }

    @Override
    public void GoHistoryOrderDetails(String workOrderNo,String serviceOrderNo, boolean historicalDetailsSource) {
        Bundle bundle = new Bundle();
        bundle.putString("workOrderNo", workOrderNo);
        bundle.putString("serviceOrderNo", serviceOrderNo);
        bundle.putBoolean("historicalDetailsSource", true);
        readyGo(PlanHistoryOrderDetailsActivity.class, bundle);
    }
}
