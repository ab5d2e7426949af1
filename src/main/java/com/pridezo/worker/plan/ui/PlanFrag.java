/*
 * Drives a worker's plan screen, which is either a home grid of purchased modules or a single
 * filterable, paged task list. The list follows one of two request paths chosen by the type field.
 * Type 1 sends the multitasking order bean to the presenter's servantHomePage and uses the service
 * filter bar. Any other type sends the security-check request object to planSecurityCheckPlanList
 * and uses the default filter bar. Each filter popup writes into its request object, resets paging
 * to page 1 and reloads, and presenter callbacks refill the shared adapter. The module list from
 * getEnterpriseBuyFunctionsOK decides which bar, title and page layout are shown.
 */
package com.pridezo.worker.plan.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.BaseApplication;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseFragment;
import com.pridezo.bean.EventDataMultiModuleBean;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.DensityUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.utils.SpUtil;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageDateConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.commonui.bean.PlanDateBean;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.commonui.bean.TaskBean;
import com.pridezo.worker.commonui.widgets.PlanFilterPopWindowUtil;
import com.pridezo.widgets.smartlayout.SmartTabLayout;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.R2;
import com.pridezo.worker.plan.adapter.MultitaskingListAdapter;
import com.pridezo.worker.plan.adapter.MyFragmentPagerAdapter;
import com.pridezo.worker.plan.adapter.PlanAdapter;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.OrderTaskCount;
import com.pridezo.worker.plan.bean.PageInfo;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.contract.PlanContract;
import com.pridezo.worker.plan.enums.TaskParentType;
import com.pridezo.worker.plan.presenter.PlanPresenter;
import com.pridezo.worker.plan.utils.SetBigOnClik;
import com.pridezo.worker.plan.view.MultiSkilledWorkersView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the view of the plan contract and the click and load-more listener for its own
 * widgets. Presenter callbacks land in the *Ok methods below, and each one either refills
 * planAdapter or builds and shows a filter popup.
 */
public class PlanFrag extends BaseFragment implements View.OnClickListener, OnLoadMoreListener,
        PlanContract.View {
    /**
     * The fields below are bound by ButterKnife from plan_frag_plan, so none of them may be
     * touched before binding has run.
     */
    @BindView(R2.id.lvPlan)
    LoadMoreListView lvPlan;
    @BindView(R2.id.pcflPlan)
    PtrClassicFrameLayout pcflPlan;
    @BindView(R2.id.tvNoPlan)
    TextView tvNoPlan;//没有任务时显示
    @BindView(R2.id.ivAddress)
    ImageView ivAddress;
    @BindView(R2.id.tvDate)
    TextView tvDate;
    @BindView(R2.id.llDate)
    LinearLayout llDate;
    @BindView(R2.id.default_title)
    LinearLayout default_title;
    @BindView(R2.id.ServiceSearch)
    LinearLayout ServiceSearch;
    @BindView(R2.id.tvTitle)
    TextView tvTitle;
    @BindView(R2.id.imgbtn_back)
    ImageButton imgbtnBack1;
    @BindView(R2.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R2.id.llMultitaskingHome)
    LinearLayout llMultitaskingHome;
    @BindView(R2.id.gridMaterialManager)
    GridViewForScrollView gridMaterialManager;
    @BindView(R2.id.flPlan)
    FrameLayout flPlan;
    @BindView(R2.id.defaultSearch)
    LinearLayout defaultSearch;
    @BindView(R2.id.tvType)
    TextView tvType;
    @BindView(R2.id.llType)
    LinearLayout llType;
    @BindView(R2.id.tvTask)
    TextView tvTask;
    @BindView(R2.id.llTask)
    LinearLayout llTask;
    @BindView(R2.id.tvAddress)
    TextView tvAddress;
    @BindView(R2.id.llAddress)
    LinearLayout llAddress;
    /**
     * The three service-bar filters (date, category and address) and their labels live inside
     * llTopService and drive multitaskingOrderBean, not reqVO.
     */
    @BindView(R2.id.llDateService)
    LinearLayout llDateService;
    @BindView(R2.id.tvDateService)
    TextView tvDateService;
    @BindView(R2.id.llTypeService)
    LinearLayout llTypeService;
    @BindView(R2.id.tvTypeService)
    TextView tvTypeService;
    @BindView(R2.id.llAddressService)
    LinearLayout llAddressService;
    @BindView(R2.id.tvAddressService)
    TextView tvAddressService;
    /**
     * Pager and tab strip for the multi-module home; initMultitaskingView fills them with one
     * MultitaskingFrag per module.
     */
    @BindView(R2.id.vpMultitasking)
    ViewPager vpMultitasking;
    @BindView(R2.id.setSmoothScroll)
    SmartTabLayout setSmoothScroll;
    @BindView(R2.id.tvInTheRough)
    TextView tvInTheRough;
    @BindView(R2.id.tvFinishNum)
    TextView tvFinishNum;
    @BindView(R2.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R2.id.tvDateMsg)
    TextView tvDateMsg;

    @BindView(R2.id.tvDateMsgService)
    TextView tvDateMsgService;
    @BindView(R2.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R2.id.layoutSearch)
    RelativeLayout layoutSearch;
    @BindView(R2.id.tvLabel)
    TextView tvLabel;
    @BindView(R2.id.llLabel)
    LinearLayout llLabel;
    @BindView(R2.id.llTop)
            LinearLayout llTop;
    @BindView(R2.id.llTopService)
    LinearLayout llTopService;
    @BindView(R2.id.multiSkilledWorkersView)
    MultiSkilledWorkersView multiSkilledWorkersView;//多技能工
    @BindView(R2.id.rl_offline_mode)
    RelativeLayout rlOfflineMode;//离线安检入口

    @BindView(R2.id.ed_search)
    EditText edSearch;
    @BindView(R2.id.tvCancel)
    TextView tvCancel;
    @BindView(R2.id.tvSearch)
    ImageView tvSearch;
    private PlanAdapter planAdapter;
    PlanContract.Presenter presenter;
    boolean flag = true;
    /**
     * True only after the multi-module branch of getEnterpriseBuyFunctionsOK; passed to initColor,
     * so the home grid gets a white status bar and a single module gets the colored one.
     */
    boolean imgbtnBackType = false;
    private PlanRowActions rowActions;
    /**
     * Popup helper anchored to llTop, the default filter bar.
     */
    private PlanFilterPopWindowUtil planFilterPopWindowUtil;
    /**
     * Popup helper anchored to llTopService, the service filter bar.
     */
    private PlanFilterPopWindowUtil planFilterPopWindowUtil1;
    /**
     * Popups of the default bar. popType, popLabel and popTask are built once and reused until
     * backByUrl nulls them, while popDate and popAddress are rebuilt from each server response.
     */
    private PopupWindow popDate, popType, popTask, popAddress, popLabel;
    /**
     * Popups of the service bar, rebuilt from each server response.
     */
    private PopupWindow popDateService, popTypeService, popAddressService;
    /*页数*/
    private int currentPage = 1;
    /*类型*/
    private int type = -1;
    /*服务任务类型*/
    private int specialTaskType;
    /**
     * Filter and paging state for every non-service list request. Its current page is advanced
     * only in planSecurityCheckPlanListOk, so load-more depends on that callback having run.
     */
    private SecurityCheckPlanReqVO reqVO;
    /*时间*/
    private String showDateStr = null;
    String moduleName;
    /**
     * Last address response from workerPlanAddress, kept so showPlanAddress can build the popup
     * from it.
     */
    SelectableAddressRespVO Respvo;
    /*各模块任务数统计*/
    private List<OrderTaskCount> planBean;
    /*安检任务分类*/
    private List<TaskBean> taskBeans;
    /*前台选择时间*/
    String selectedDate = "";
    /**
     * This string field and those up to buildingNo mirror the chosen filters as text only for the
     * bundle sent to SearchOrderActivity; the live requests read reqVO and multitaskingOrderBean
     * instead.
     */
    String taskType = "";
    String communityId = "";
    String serviceCommunityId = "";
    String serviceBuildingNo = "";
    String firstServiceCategoryId = "";
    String secondaryServiceCategoryId = "";
    String buildingNo = "";
    private String serviceTime = "";
    /**
     * Page 1 with 10 rows is the only size used. Every reset replaces this object and writes it
     * into multitaskingOrderBean, since the service path reads its page from there.
     */
    private PageInfo pageInfo;
    /**
     * Request body for the service list (type 1): date, community, building, category ids and
     * page.
     */
    private MultitaskingOrderBean multitaskingOrderBean;
    /*多任务*/
    private List<EnterpriseBuyFunctionsBean> enterpriseBuyFunctionsBeans;
    MultitaskingListAdapter multitaskingListAdapter;
    List<Fragment> multitaskingfragments;
    List<MultitaskingOrderBean> classsifyBeanList;
    /**
     * Grid position of the last module tapped on the home screen; backByUrl reads it.
     */
    private int posi;
    /**
     * Carries the chosen service date (set on a date pick) into the service category and address
     * condition queries.
     */
    HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo;

    @Override
    protected View getLoadingTargetView() {
        return pcflPlan;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_frag_plan;
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter reports back through this fragment's PlanContract.View methods.
        presenter = new PlanPresenter(this, REQUEST_KEY);
        // The lambda lets row actions reload the list from page 1 after they change a task.
        rowActions = new PlanRowActions(mActivity, presenter, () -> planSecurityCheckPlanList(true));
        //初始化获取各种企业的购买类型
        presenter.getEnterpriseBuyFunctions();
        presenter.getOrderTaskCount();
        presenter.homePageDateCondition(true);
        homePageServiceCategoryConditionVo = new HomePageServiceCategoryConditionVo();
        reqVO = new SecurityCheckPlanReqVO();
        multitaskingOrderBean = new MultitaskingOrderBean("");
        // Starts the service path on page 1 with 10 rows; loadMore and every reset rebuild this
        // same shape.
        pageInfo = new PageInfo(currentPage, 10);
        multitaskingOrderBean.setPageParam(pageInfo);

        // Two helpers exist so each bar's popups drop down under their own bar.
        planFilterPopWindowUtil = new PlanFilterPopWindowUtil(mActivity, llTop);
        planFilterPopWindowUtil1 = new PlanFilterPopWindowUtil(mActivity, llTopService);
        llDate.setOnClickListener(this);
        llType.setOnClickListener(this);
        llTask.setOnClickListener(this);
        llLabel.setOnClickListener(this);
        llAddress.setOnClickListener(this);

        llDateService.setOnClickListener(this);
        llTypeService.setOnClickListener(this);
        llAddressService.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivAddress.setOnClickListener(this);
        imgbtnBack1.setOnClickListener(this);
        rlOfflineMode.setOnClickListener(this);

        // The four numbers are the extra touch margins passed to the helper.
        SetBigOnClik.expandViewTouchDelegate(ivAddress, 40, 40, 40, 30);//增大view 点击范围

        // A pull-to-refresh starts over at page 1 for both request paths: the service page param
        // is reset here and reqVO's page is reset inside planSecurityCheckPlanList(true).
        pcflPlan.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                pageInfo = new PageInfo(currentPage, 10);
                multitaskingOrderBean.setPageParam(pageInfo);
                planSecurityCheckPlanList(true);
            }
        });
        pcflPlan.setLastUpdateTimeRelateObject(this);
        // Settings for the pull-to-refresh layout from the cube ptr library.
        pcflPlan.setEnabledNextPtrAtOnce(true);
        pcflPlan.disableWhenHorizontalMove(true);//水平移动时禁用下拉刷新

        // The search box wiring must run after the views are bound, which is why it sits here with
        // the other listeners.
        edSearchSetting();
        showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen drops the shown rows and reloads page 1, together with the
        // date counts and per-module task counts.
        if (planAdapter != null) {
            planAdapter.clearList();
        }
        currentPage = 1;
        pageInfo = new PageInfo(currentPage, 10);
        multitaskingOrderBean.setPageParam(pageInfo);
        planSecurityCheckPlanList(true);
        presenter.homePageDateCondition(true);
        presenter.getOrderTaskCount();
    }

    @Override
    public void grabOrderOK() {
        // Runs after a grab succeeds; it repeats the onResume reset without the count requests.
        if (planAdapter != null) {
            planAdapter.clearList();
        }
        currentPage = 1;
        pageInfo = new PageInfo(currentPage, 10);
        multitaskingOrderBean.setPageParam(pageInfo);
        planSecurityCheckPlanList(true);
    }

    @Override
    public void getUnplannedTaskSwitchOk(String taskType) {
        // The switch value "0" hides the add-address icon and any other value shows it; this runs
        // only for the 安检 title, as requested from showPlanAdapter.
        if (taskType.equals("0")) {
            ivAddress.setVisibility(View.GONE);
        } else {
            ivAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The true branch gives a white status bar and the false branch the #409eff color. Both clear
     * the translucent flags first, because setStatusBarColor only takes effect when the window
     * draws the system bar background. Below API 21 nothing changes.
     */
    private void initColor(boolean type) {
        if (type) {
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().setStatusBarColor(Color.WHITE);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                getActivity().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getActivity().getWindow().setStatusBarColor(Color.parseColor("#409eff"));
            }
        }
    }

    /**
     * Leaves a module and returns to the multi-module home grid, undoing the module's filter
     * state.
     */
    protected void backByUrl() {
        // Event 21 is posted only when the last tapped grid position was 0 to 3.
        if (posi == 0 || posi == 1 || posi == 2 || posi == 3) {
            EventBus.getDefault().post(new EventCenter<Integer>(21));
        }
        // These defaults ("" date, task type "0", task number "0", tag "1", empty address) are
        // exactly the values the dismiss helpers treat as unfiltered, so the labels turn gray
        // again.
        reqVO.setDate("");
        reqVO.setTaskType("0");
        reqVO.taskNo = "0";
        reqVO.tagCode = "1";
        reqVO.setCommunityId("");
        reqVO.setBuildingNo("");
        dismissPopAddress1();
        dismissPopAddress();
        dismissPopType1();
        dismissPopType();
        dismissPopDate();
        dismissPopDate1();
        dismissPopRenwu();
        dismissPopLabel();
        // The reusable popups are dropped so the next module rebuilds them; popType in particular
        // bakes in specialTaskType when built.
        popType = null;
        popLabel = null;
        popTask = null;
        // Reloads with the reset reqVO and refreshes the date, module and count data before the
        // home grid is shown again.
        planSecurityCheckPlanList(true);
        presenter.homePageDateCondition(true);
        presenter.getEnterpriseBuyFunctions();
        presenter.getOrderTaskCount();
        backLogic();
    }

    /**
     * Shows the home grid with a white status bar and hides the task list container.
     */
    private void backLogic() {
        initColor(true);
        llMultitaskingHome.setVisibility(View.VISIBLE);
        flPlan.setVisibility(View.GONE);
    }

    @Override
    public void finishedAndTotalOk(String ok) {
        tvDateMsg.setText(ok);
    }

    /**
     * Asks for the done/total text of the current reqVO date and module; the reply arrives in
     * finishedAndTotalOk and fills tvDateMsg. An int type of 1 is sent as "1".
     */
    private void finishedAndTotal() {
        presenter.finishedAndTotal(reqVO.getDate(), specialTaskType + "");
    }

    private void edSearchSetting() {
        // Only the keyboard's search action runs a query: it stores the typed text as the key name
        // and reloads from page 1. Other actions return false so the system handles them.
        edSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftKeyboardUtils.close(mActivity);
                    String keyName = edSearch.getText().toString();
                    reqVO.setKeyName(keyName);
                    planSecurityCheckPlanList(true);
                    return true;
                }
                return false;
            }
        });
        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so the cancel button stays hidden for it.
                if (edSearch.getText().toString().trim().length() > 0) {
                    rlSearch.setPadding(DensityUtils.dip2px(15), 0, DensityUtils.dip2px(15), 0);
                    setTvCancelVisibility(true);
                } else {
                    setTvCancelVisibility(false);
                }
            }
        });
    }

    /**
     * Toggles the cancel button and narrows the search bar to 15dp side padding while it shows, or
     * widens it to 30dp when hidden.
     */
    private void setTvCancelVisibility(boolean value) {
        if (value) {
            rlSearch.setPadding(DensityUtils.dip2px(15), 0, DensityUtils.dip2px(15), 0);
            tvCancel.setVisibility(View.VISIBLE);
            // Registering here is what makes tvCancel reach onClick; it is not registered in
            // initViewsAndEvents.
            tvCancel.setOnClickListener(this);
        } else {
            rlSearch.setPadding(DensityUtils.dip2px(30), 0, DensityUtils.dip2px(30), 0);
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Routes a list request by type: type 1 posts multitaskingOrderBean without clearing, any
     * other value (including the initial -1) posts reqVO. The refresh flag resets only reqVO's
     * page, so callers on the service path must reset pageInfo themselves, as each of them does.
     */
    private void planSecurityCheckPlanList(boolean refresh) {
        if (refresh) {
            reqVO.setCurrentPage(1);//从第1页请求
        }
        if (type == 1) {
            presenter.servantHomePage(multitaskingOrderBean, false);
        } else {
            presenter.planSecurityCheckPlanList(reqVO);
        }
    }

    /**
     * Service request whose clear flag makes servantHomePage empty the adapter before adding rows.
     */
    private void ServiceOrderList(MultitaskingOrderBean multitaskingOrderBean, boolean clear) {
        presenter.servantHomePage(multitaskingOrderBean, clear);
    }

    /**
     * Always uses the reqVO path whatever type holds, after stamping the module's task type on the
     * request.
     */
    private void planSecurityCheckPlanList1(boolean refresh, int specialTaskType) {
        if (refresh) {
            reqVO.setCurrentPage(1);//从第1页请求
        }
        reqVO.setSpecialTaskType(specialTaskType);
        presenter.planSecurityCheckPlanList(reqVO);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any progress dialog still open, such as the one from the task options request, is closed
        // when the screen pauses.
        closeprogress();

    }

    @Override
    public void onClick(View v) {
        // Each filter branch first closes the other popups of the same bar, so at most one popup
        // per bar is open. A tap on an open popup's own filter closes it; otherwise the data is
        // requested and the popup opens in the reply callback.
        if (v == llDateService) {
            dismissPopType1();
            dismissPopAddress1();
            // Open: this tap closes it. Closed: homePageDateConditionOk with false builds and
            // shows a fresh popup.
            if (popDateService != null && popDateService.isShowing()) {
                dismissPopDate1();
            } else {
                presenter.homePageDateCondition(false);
            }
        } else if (v == llAddressService) {
            // Closed address popup: the reply lands in homePageAddressConditionOK, queried with
            // the service date held in homePageServiceCategoryConditionVo.
            dismissPopDate1();
            dismissPopType1();
            if (popAddressService != null && popAddressService.isShowing()) {
                dismissPopAddress1();
            } else {
                presenter.homePageAddressCondition(homePageServiceCategoryConditionVo);
            }
        } else if (v == llDate) {
            // planDate returns the dates for the current module, and planDateOk builds and shows
            // the popup.
            dismissPopType();
            dismissPopAddress();
            if (popDate != null && popDate.isShowing()) {
                dismissPopDate();
            } else {
                presenter.planDate(specialTaskType + "");
            }
        } else if (v == tvSearch) {
            // Hands the search screen every current filter as a string; unset filters go as "" or
            // null (showDateStr starts null).
            Bundle bundle = new Bundle();
            bundle.putString("moduleName", moduleName);
            bundle.putString("time", showDateStr);
            bundle.putString("service_time", serviceTime);
            bundle.putString("buildingNo", buildingNo);
            bundle.putString("communityId", communityId);
            bundle.putString("date", selectedDate);
            bundle.putString("taskType", taskType);
            bundle.putString("serviceCommunityId", serviceCommunityId);
            bundle.putString("serviceBuildingNo", serviceBuildingNo);
            bundle.putString("firstServiceCategoryId", firstServiceCategoryId);
            bundle.putString("secondaryServiceCategoryId", secondaryServiceCategoryId);
            ActivityIntentUtil.readyGo(mActivity, SearchOrderActivity.class, bundle);
        } else if (v == llTypeService) {
            // The category popup is requested with the same condition object as the address popup,
            // so both follow the chosen service date.
            dismissPopDate1();
            dismissPopAddress1();
            if (popTypeService != null && popTypeService.isShowing()) {
                dismissPopType1();
            } else {
                presenter.homePageServiceCategoryCondition(homePageServiceCategoryConditionVo);
            }
        } else if (v == llType) {
            //类型
            dismissPopDate();
            dismissPopAddress();
            dismissPopRenwu();
            dismissPopLabel();
            // Built lazily once; the task type picked is written both to reqVO and to the taskType
            // string for the search bundle before reloading page 1.
            if (popType == null) {
                popType = planFilterPopWindowUtil.typePop(new PlanFilterPopWindowUtil.TypePopListener() {
                    @Override
                    public void onClick(String taskType) {
                        PlanFrag.this.taskType = taskType;
                        reqVO.setTaskType(taskType);
                        planSecurityCheckPlanList(true);
                        dismissPopType();
                    }
                }, specialTaskType);
                popType.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dismissPopType();
                    }
                });
            }
            // After the build above, popType is non-null here, so the first tap goes straight to
            // showing it with the open-arrow style.
            if (popType != null) {
                if (popType.isShowing()) {
                    dismissPopType();
                } else {
                    tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
                    ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvType);
                    planFilterPopWindowUtil.showPop(popType);
                }
            }
        } else if (v == llTask) {
            //任务
            dismissPopDate();
            dismissPopAddress();
            dismissPopType();
            dismissPopLabel();
            // The first tap fetches the task options from the server; the popup is built only in
            // the success callback, so a failed fetch leaves popTask null and the next tap tries
            // again.
            if (popTask == null) {
                openprogress();
                PlanModel.getInstance().taskOptions(REQUEST_KEY, new RequestListener() {
                    @Override
                    public void requestSuccess(String requestKey, String data, String message) {
                        closeprogress();
                        // The option list is parsed from the raw JSON and kept for building the
                        // popup.
                        taskBeans = JsonUtils.json2List(data, TaskBean.class);
                        clickLlTaskLogic();
                    }

                    @Override
                    public void requestFail(String requestKey, String errorMsg, int errorCode, String type) {
                        // Failure only reports the message; no popup is built.
                        closeprogress();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onCompleted(String requestKey) {

                    }
                });
            } else {
                // Later taps reuse the built popup and only toggle it.
                if (popTask.isShowing()) {
                    dismissPopRenwu();
                } else {
                    tvTask.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
                    ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvTask);
                    planFilterPopWindowUtil.showPop(popTask);
                }
            }
        } else if (v == llLabel) {
            //标签列表
            dismissPopDate();
            dismissPopAddress();
            dismissPopType();
            dismissPopRenwu();
            // The label popup reuses the type popup builder with 4 as its type argument. The value
            // chosen becomes reqVO.tagCode, and is also stored in the taskType string sent to the
            // search screen.
            if (popLabel == null) {
                popLabel = planFilterPopWindowUtil.typePop((taskType) -> {
                    PlanFrag.this.taskType = taskType;
                    reqVO.tagCode = taskType;
                    planSecurityCheckPlanList(true);
                    dismissPopLabel();
                }, 4);
                popLabel.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dismissPopLabel();
                    }
                });
            }
            if (popLabel != null) {
                if (popLabel.isShowing()) {
                    dismissPopLabel();
                } else {
                    tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
                    ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvLabel);
                    planFilterPopWindowUtil.showPop(popLabel);
                }
            }
        } else if (v == llAddress) {
            //地址列表
            dismissPopDate();
            dismissPopType();
            dismissPopAddress();
            dismissPopRenwu();
            dismissPopLabel();
            // Closed address popup: the module's address list is fetched and shown by
            // workerPlanAddressOk.
            if (popAddress != null && popAddress.isShowing()) {
                dismissPopAddress();
            } else {
                workerPlanAddress(specialTaskType + "");
            }
        } else if (tvCancel == v) {
            // Cancel clears the box, hides the button and reloads page 1 with an empty key name.
            edSearch.setText("");
            setTvCancelVisibility(false);
            reqVO.setKeyName("");
            planSecurityCheckPlanList(true);
        } else if (imgbtnBack1 == v) {
            // The back button is shown only inside a module opened from the home grid.
            backByUrl();
        } else if (ivAddress == v) {
            //选择用户地址

            Bundle bundle = new Bundle();
            // Only the 安检 title adds the extra flag to the bundle for the address screen.
            if(tvTitle.getText().equals("安检")){
                bundle.putString("SecurityServiceJumpCreat", "securityServiceJumpCreat");
            }
            ActivityIntentUtil.readyGo(mActivity, ChooseUserHomeActivity.class, bundle);
        } else if (rlOfflineMode == v) { //离线安检信息
            //离线执行任务
            ARouterUtils.navigation("/plan/offline/OfflineTaskActivity");
        }
    }

    private void clickLlTaskLogic() {
        // Picking a task number filters reqVO by it and reloads page 1; the popup is built from
        // the task options fetched in onClick.
        popTask = planFilterPopWindowUtil.taskPop((taskNo) -> {
            reqVO.taskNo = taskNo;
            planSecurityCheckPlanList(true);
            dismissPopRenwu();
        }, taskBeans);
        // A dismiss from outside the popup goes through dismissPopRenwu as well, so the label
        // style always matches reqVO.taskNo.
        popTask.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopRenwu();
            }
        });
        // A newly built popup is not showing yet, so this always takes the show branch after a
        // fetch.
        if (popTask != null) {
            if (popTask.isShowing()) {
                dismissPopRenwu();
            } else {
                tvTask.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvTask);
                planFilterPopWindowUtil.showPop(popTask);
            }
        }
    }

    private void workerPlanAddress(String specialTaskType) {
        // Asks for the addresses of the selected date and module; "3" and "" are passed as given.
        // The reply goes to workerPlanAddressOk.
        presenter.workerPlanAddress(selectedDate, "3", "", specialTaskType);
    }

    private void dismissPopDate() {
        // Each dismiss helper closes its popup and then restyles its filter label from the request
        // state: gray with the default icon when unset, colored with the down icon when set.
        // Opening a popup uses the up icon instead.
        if (popDate != null && popDate.isShowing()) {
            popDate.dismiss();
        }
        // An empty reqVO date counts as no date filter, and the done/total badge turns gray too.
        if (TextUtils.isEmpty(reqVO.getDate())) {
            tvDate.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvDate);
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            tvDateMsg.setBackgroundResource(R.drawable.shape_bg_e5e5e5_7radius);
        } else {
            tvDate.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvDate);
            tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            tvDateMsg.setBackgroundResource(R.drawable.shape_bg_409eff_7radius);
        }
    }

    /**
     * Same as dismissPopDate, but for the service bar, reading multitaskingOrderBean's date.
     */
    private void dismissPopDate1() {
        if (popDateService != null && popDateService.isShowing()) {
            popDateService.dismiss();
        }
        if (TextUtils.isEmpty(multitaskingOrderBean.getDate())) {
            tvDateService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvDateService);
            tvDateMsgService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            tvDateMsgService.setBackgroundResource(R.drawable.shape_bg_e5e5e5_7radius);
        } else {
            tvDateService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvDateService);
            tvDateMsgService.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            tvDateMsgService.setBackgroundResource(R.drawable.shape_bg_409eff_7radius);
        }
    }

    /**
     * Task type "0" or empty means no type filter.
     */
    private void dismissPopType() {
        if (popType != null && popType.isShowing()) {
            popType.dismiss();
        }
        if (TextUtils.isEmpty(reqVO.getTaskType()) || "0".equals(reqVO.getTaskType())) {
            tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvType);
        } else {
            tvType.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvType);
        }
    }

    private void dismissPopRenwu() {
        if (popTask != null && popTask.isShowing()) {
            popTask.dismiss();
        }
        // Task number "0" or empty means no task filter.
        if (TextUtils.isEmpty(reqVO.taskNo) || "0".equals(reqVO.taskNo)) {
            tvTask.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvTask);
        } else {
            tvTask.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvTask);
        }
    }

    private void dismissPopLabel() {
        if (popLabel != null && popLabel.isShowing()) {
            popLabel.dismiss();
        }
        // Tag "1" or empty means no label filter; backByUrl resets the tag to "1".
        if (TextUtils.isEmpty(reqVO.tagCode) || "1".equals(reqVO.tagCode)) {
            tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvLabel);
        } else {
            tvLabel.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvLabel);
        }
    }

    private void dismissPopType1() {
        if (popTypeService != null && popTypeService.isShowing()) {
            popTypeService.dismiss();
        }
        // A first category id of 0 or less, such as the -1 a reset writes, counts as no category
        // filter.
        if (multitaskingOrderBean.getFirstServiceCategoryId() <= 0) {
            tvTypeService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvTypeService);
        } else {
            tvTypeService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvTypeService);
        }
    }

    private void dismissPopAddress() {
        if (popAddress != null && popAddress.isShowing()) {
            popAddress.dismiss();
        }
        // The address filter counts as set if either the building or the community is non-empty.
        if (TextUtils.isEmpty(reqVO.getBuildingNo()) && TextUtils.isEmpty(reqVO.getCommunityId())) {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvAddress);
        } else {
            tvAddress.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvAddress);
        }
    }

    private void dismissPopAddress1() {
        if (popAddressService != null && popAddressService.isShowing()) {
            popAddressService.dismiss();
        }
        // A null, empty or non-positive community id counts as unfiltered; any other value must
        // parse as an int.
        if (multitaskingOrderBean.getCommunityId() == null || multitaskingOrderBean.getCommunityId().equals("")) {
            tvAddressService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvAddressService);
        } else {
            if (Integer.parseInt(multitaskingOrderBean.getCommunityId()) <= 0) {
                tvAddressService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_666666));
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvAddressService);
            } else {
                tvAddressService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_down, tvAddressService);
            }
        }
    }

    @Override
    public void homePageDateConditionOk(List<HomePageDateConditionBean> data, boolean isD) {
        // True is a quiet refresh that updates only the done/total badge; false builds and opens
        // the service date popup.
        if (isD) {
            for (HomePageDateConditionBean bean : data) {
                // Every entry whose date text contains the current label text writes the badge, so
                // the last match wins.
                if (bean.getDateText().contains(tvDateService.getText().toString().trim())) {
                    tvDateMsgService.setText(bean.getFinishedOrderCount() + "/" + bean.getTotalOrderCount());
                }
            }
        } else {
            // Selecting a date starts the service list over: rows cleared, page 1 of 10, and the
            // community and category filters reset to "" and -1 so they are fetched again for the
            // new date.
            popDateService = planFilterPopWindowUtil1.datePop1(data, multitaskingOrderBean.getDate(), (datePos) -> {
                if (planAdapter != null) {
                    planAdapter.clearList();
                }
                currentPage = 1;
                pageInfo = new PageInfo(currentPage, 10);
                multitaskingOrderBean.setPageParam(pageInfo);

                // The same date value goes into serviceTime and showDateStr, and so into both the
                // search bundle and the request.
                serviceTime = datePos.getDate();
                String dateText = datePos.getDateText();
                showDateStr = datePos.getDate();
                // The label shows at most the first two characters of the date text: a
                // four-character text shows its first two, and a one-character text shows as is.
                if (dateText.length() >= 2) {
                    tvDateService.setText(datePos.getDateText().substring(0, 2));
                } else {
                    tvDateService.setText(datePos.getDateText());
                }
                // Later category and address queries go out with this date.
                homePageServiceCategoryConditionVo.setData(datePos.getDate());
                tvDateMsgService.setText(datePos.getFinishedOrderCount() + "/" + datePos.getTotalOrderCount());
                multitaskingOrderBean.setDate(showDateStr);
                multitaskingOrderBean.setCommunityId("");
                multitaskingOrderBean.setSecondaryServiceCategoryId(-1);
                multitaskingOrderBean.setFirstServiceCategoryId(-1);

                // Reloads before the dismiss calls below restyle the three labels to match the
                // reset filters.
                planSecurityCheckPlanList(true);
                dismissPopDate1();
                dismissPopType1();
                dismissPopAddress1();

            });
            popDateService.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopDate1();
                }
            });
            tvDateService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvDateService);
            tvDateMsgService.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            tvDateMsgService.setBackgroundResource(R.drawable.shape_bg_409eff_7radius);
            planFilterPopWindowUtil1.showPop(popDateService);
        }
    }

    @Override
    public void planDateOk(List<PlanDateBean> data) {
        // An empty list sets the badge to 0/0; a null list leaves it as it was.
        if (data != null) {
            if (data.size() <= 0) {
                tvDateMsg.setText("0/0");
            }
        }
        // Built fresh from each reply, with the current reqVO date passed to the builder.
        popDate = planFilterPopWindowUtil.datePop(data, reqVO.getDate(), (datePos) -> {
            showDateStr = datePos.getShowDate();
            // Like the service date label, the default bar's date label shows at most two
            // characters of the show date.
            if (showDateStr.length() >= 2) {
                tvDate.setText(datePos.getShowDate().substring(0, 2));
            } else {
                tvDate.setText(datePos.getShowDate());
            }
            tvDateMsg.setText(datePos.getFinishedCount() + "/" + datePos.getTotalCount());
            // The chosen date drives the list request and is also stored as a string for the
            // search screen and the address query.
            reqVO.setDate(datePos.getSelectedDate());
            selectedDate = datePos.getSelectedDate() + "";
            planSecurityCheckPlanList(true);
            dismissPopDate();
        });
        popDate.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopDate();
            }
        });
        // The popup opens with the filter styled as active, whatever the current filter; closing
        // it restyles the label through dismissPopDate.
        tvDate.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
        ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvDate);
        tvDateMsg.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
        tvDateMsg.setBackgroundResource(R.drawable.shape_bg_409eff_7radius);
        planFilterPopWindowUtil.showPop(popDate);
    }

    @Override
    public void homePageAddressConditionOK(List<HomePageAddressConditionBean> data) {
        // A null reply shows a toast and opens no popup; an empty list still opens one.
        if (data != null) {
            popAddressService = planFilterPopWindowUtil1.serviceAddress(data, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String id, String id2) {
                    // A pick with both ids empty is ignored: nothing reloads and the popup stays
                    // open.
                    if (TextUtils.isEmpty(id) && TextUtils.isEmpty(id2)) {
                        return;
                    }
                    // The community and building ids go into the service request and also into the
                    // strings for the search bundle.
                    multitaskingOrderBean.setCommunityId(id);
                    serviceCommunityId = id;
                    serviceBuildingNo = id2;
                    multitaskingOrderBean.setBuilding(id2);
                    // Filter selections on the service list reset paging to page 1 with 10 rows,
                    // the same size refresh and load-more use. Changing either size alters which
                    // rows a later page returns.
                    currentPage = 1;
                    pageInfo = new PageInfo(currentPage, 10);
                    multitaskingOrderBean.setPageParam(pageInfo);
                    // showDateStr stays null until a date is picked, so the request keeps its
                    // existing date until then.
                    if (showDateStr != null) {
                        multitaskingOrderBean.setDate(showDateStr);
                    }
                    // Passing clear as true makes servantHomePage empty the adapter before adding
                    // the new rows.
                    ServiceOrderList(multitaskingOrderBean, true);
                    dismissPopAddress1();
                }

                @Override
                public void reset() {
                    // Reset clears only the address filter and reloads page 1; the popup is left
                    // to be closed by the user.
                    multitaskingOrderBean.setCommunityId("");
                    multitaskingOrderBean.setBuilding("");
                    serviceCommunityId = "";
                    serviceBuildingNo = "";
                    currentPage = 1;
                    pageInfo = new PageInfo(currentPage, 10);
                    multitaskingOrderBean.setPageParam(pageInfo);
                    // With type 1 this reaches servantHomePage with clear false, and the page-1
                    // check there still clears the old rows.
                    planSecurityCheckPlanList(true);
                }
            });
            popAddressService.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopAddress1();
                }
            });
            tvAddressService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvAddressService);
            planFilterPopWindowUtil1.showPop(popAddressService);
        } else {
            showToast("地址数据返回空");
        }
    }

    @Override
    public void homePageServiceCategoryConditionOk(List<HomePageServiceCategoryConditionBean> data) {
        // A null reply shows the same toast as the address popup.
        if (data != null) {
            popTypeService = planFilterPopWindowUtil1.addressPop1(data, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String id, String id2) {
                    // Each id is applied only when non-empty and must parse as an int, so choosing
                    // only a first category leaves the earlier second category in place.
                    if (!TextUtils.isEmpty(id)) {
                        multitaskingOrderBean.setFirstServiceCategoryId(Integer.parseInt(id));
                        firstServiceCategoryId = id;
                    }
                    if (!TextUtils.isEmpty(id2)) {
                        multitaskingOrderBean.setSecondaryServiceCategoryId(Integer.parseInt(id2));
                        secondaryServiceCategoryId = id2;
                    }
                    // A category pick restarts paging at page 1 like the other service filters.
                    currentPage = 1;
                    pageInfo = new PageInfo(currentPage, 10);
                    multitaskingOrderBean.setPageParam(pageInfo);
                    if (showDateStr != null) {
                        multitaskingOrderBean.setDate(showDateStr);
                    }
                    // Unlike the reset below, this goes straight to the service request with clear
                    // set.
                    ServiceOrderList(multitaskingOrderBean, true);
                    dismissPopType1();
                }

                @Override
                public void reset() {
                    // Reset writes -1 to both category ids, which dismissPopType1 reads as
                    // unfiltered.
                    secondaryServiceCategoryId = "";
                    firstServiceCategoryId = "";
                    multitaskingOrderBean.setFirstServiceCategoryId(-1);
                    multitaskingOrderBean.setSecondaryServiceCategoryId(-1);
                    currentPage = 1;
                    pageInfo = new PageInfo(currentPage, 10);
                    multitaskingOrderBean.setPageParam(pageInfo);
                    planSecurityCheckPlanList(true);
                }
            });
            popTypeService.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissPopType1();
                }
            });
            tvTypeService.setTextColor(ContextCompat.getColor(mActivity, R.color.c_409eff));
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvTypeService);
            planFilterPopWindowUtil1.showPop(popTypeService);
        } else {
            showToast("地址数据返回空");
        }
    }

    @Override
    public void workerPlanAddressOk(SelectableAddressRespVO data) {
        // The reply is kept in Respvo and shown at once; the false argument is not read by
        // showPlanAddress.
        Respvo = data;
        showPlanAddress(false);
    }

    /**
     * A null reply only shows a toast, so no address popup is built.
     */
    private void showPlanAddress(boolean isA) {
        if (Respvo != null) {
            popAddress = planFilterPopWindowUtil1.addressPop(Respvo, new PlanFilterPopWindowUtil.AddressPopListener() {
                @Override
                public void onClick(String id, String id2) {
                    // The search-bundle strings are set before the empty check, so an empty pick
                    // clears them without changing reqVO or reloading.
                    communityId = id;
                    buildingNo = id2;
                    // An empty pick returns early and leaves the popup open.
                    if (TextUtils.isEmpty(id) && TextUtils.isEmpty(id2)) {
                        return;
                    }
                    reqVO.setCommunityId(id);
                    reqVO.setBuildingNo(id2);
                    planSecurityCheckPlanList(true);
                    dismissPopAddress();
                }

                @Override
                public void reset() {
                    // Reset clears both the request and the bundle strings, reloads page 1 and
                    // closes the popup.
                    communityId = "";
                    buildingNo = "";
                    reqVO.setCommunityId("");
                    reqVO.setBuildingNo("");
                    planSecurityCheckPlanList(true);
                    dismissPopAddress();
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

        } else {
            // Same toast text as the service address and category replies.
            showToast("地址数据返回空");
        }
    }

    @Override
    public void planSecurityCheckPlanListOk(PlanBean data) {
        // Ends the pull-to-refresh and load-more spinners before the rows change.
        refreshView();
        // A page-1 reply replaces the rows; the try block covers a call made before
        // showPlanAdapter has created the adapter.
        if (reqVO.getCurrentPage() == 1) {
            try {
                planAdapter.clearListNoRefreshView();
            } catch (Exception e) {
            }
        }
        // Later pages are appended under the existing rows.
        if (planAdapter != null) {
            planAdapter.addListBottom(data.getDataList());
        }
        // Two visibility checks run; the second, based on this reply alone, decides the final
        // state of the empty view.
        tvNoPlanVisibility();
        tvNoPlanVisibility1(data);
        //有下页
        if (data.isHasNextPage()) {
            // The page counter moves on only when more pages exist, so the next loadMore asks for
            // the next page: after page 1 reports more, reqVO holds 2.
            reqVO.setCurrentPage(reqVO.getCurrentPage() + 1);
            lvPlan.setNoLoadMoreHideView(false);
            lvPlan.setHasLoadMore(true);//返回给页面是否还有更多的页
        } else {
            // On the last page the load-more footer is hidden and no further loadMore is
            // triggered.
            lvPlan.setNoLoadMoreHideView(true);
            lvPlan.setHasLoadMore(false);
        }
    }

    @Override
    public void servantHomePage(PlanBean data, boolean f) {
        refreshView();
        // Rows are replaced on page 1 or when the caller asked for a clear, and appended
        // otherwise. The page number here comes from the page param set before the request, not
        // from this reply.
        if (multitaskingOrderBean.getPageParam().getCurrentPage() == 1) {
            planAdapter.clearListNoRefreshView();
        }
        // The clear flag is true only for requests sent through ServiceOrderList.
        if (f) {
            planAdapter.clearListNoRefreshView();
        }
        planAdapter.addListBottom(data.getDataList());
        tvNoPlanVisibility();
        tvNoPlanVisibility1(data);
        // Unlike the reqVO path, the page counter here is not touched; loadMore increments
        // currentPage itself.
        if (data.isHasNextPage()) {
            lvPlan.setNoLoadMoreHideView(false);
            lvPlan.setHasLoadMore(true);//返回给页面是否还有更多的页
        } else {
            lvPlan.setNoLoadMoreHideView(true);
            lvPlan.setHasLoadMore(false);
        }
    }

    @Override
    public void planSecurityCheckPlanListFailure(String errorMsg) {
        // Spinners stop first, then the error view is shown with a retry that reloads from page 1.
        refreshView();
        showError(errorMsg, (v) -> {
            showLoading();
            planSecurityCheckPlanList(true);
        });
    }

    @Override
    public void planStartServiceOk(PlanBean.DataListBean bean) {
        // Both start callbacks hand the task's parent type and detail number to rowActions, which
        // opens the task.
        rowActions.intentOrder(bean.getTaskParentType(), bean.getTaskDetailNo(), null);
    }

    @Override
    public void specialTaskTaskStartOk(MeterReadingBean bean) {
        rowActions.intentOrder(bean.taskParentType, bean.taskDetailNo, null);
    }

    @Override
    public void startServiceOK() {
        // The service-start result and the customer info reply go to rowActions, which owns row
        // handling.
        rowActions.startServiceOK();
    }


    @Override
    public void getOrderTaskCountOK(List<OrderTaskCount> beans) {
        // Kept so a later grid tap can show the counts of the module it opens.
        planBean = beans;
        // With exactly one module the header shows the first count entry; with several, the counts
        // are filled per module on grid tap.
        if (enterpriseBuyFunctionsBeans != null && enterpriseBuyFunctionsBeans.size() == 1) {
            tvTotalNum.setText(beans.get(0).getTodayOrderCount() + "");
            tvFinishNum.setText(beans.get(0).getFinishedOrderCount() + "");
            tvInTheRough.setText(beans.get(0).getUnfinishedOrderCount() + "");
        }
        // The full count list goes to the multi-skilled worker view either way.
        multiSkilledWorkersView.initEvent(beans);//多技能工初始化
    }


    @Override
    public void getEnterpriseBuyFunctionsOK(List<EnterpriseBuyFunctionsBean> bean) {
        enterpriseBuyFunctionsBeans = bean;
        // The back button starts hidden and only a grid tap into a module shows it.
        imgbtnBack1.setVisibility(View.GONE);
        // One module opens its task list directly; more than one shows the home grid; an empty
        // list changes only the back button, status bar and adapter.
        if (bean.size() == 1) {
            // The module name also picks the request path: 上门服务 sets type 1, while 安检 and 抄表 set
            // type 2 with specialTaskType 1 or 2.
            moduleName = bean.get(0).getModuleName();
            EventBus.getDefault().post(new EventCenter<Integer>(27));
            imgbtnBackType = false;
            default_title.setVisibility(View.VISIBLE);
            tvTitle.setText(bean.get(0).getModuleName());
            // 上门服务 shows the service bar and loads through multitaskingOrderBean.
            if (bean.get(0).getModuleName().equals("上门服务")) {
                tvTaskTitle.setText("今日");
                defaultSearch.setVisibility(View.GONE);
                ServiceSearch.setVisibility(View.VISIBLE);
                llMultitaskingHome.setVisibility(View.GONE);
                flPlan.setVisibility(View.VISIBLE);
                // Type must be set before planSecurityCheckPlanList below, which branches on it.
                type = 1;
                finishedAndTotal();
                rlOfflineMode.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventCenter<Integer>(21));
                planSecurityCheckPlanList(true);
            } else if (bean.get(0).getModuleName().equals("安检")) {
                // 安检 shows the default bar with the label filter; assign mode swaps the date
                // filter for the task filter and shows the offline entry.
                reqVO.setSpecialTaskType(1);//1   安检
                tvTaskTitle.setText("任务总数");
                defaultSearch.setVisibility(View.VISIBLE);
                ServiceSearch.setVisibility(View.GONE);
                llMultitaskingHome.setVisibility(View.GONE);
                flPlan.setVisibility(View.VISIBLE);
                type = 2;
                specialTaskType = 1;
                // The assign-mode flag comes from the application and decides which filter and
                // entry are visible.
                if (BaseApplication.getInstance().isAssignMode()) {
                    llTask.setVisibility(View.VISIBLE);
                    llDate.setVisibility(View.GONE);
                    rlOfflineMode.setVisibility(View.VISIBLE);
                } else {
                    llTask.setVisibility(View.GONE);
                    llDate.setVisibility(View.VISIBLE);
                    rlOfflineMode.setVisibility(View.GONE);
                }
                llLabel.setVisibility(View.VISIBLE);
                finishedAndTotal();
                // Event 19 carries the assign-mode flag, for 安检 as for 抄表.
                EventBus.getDefault().post(new EventCenter<Boolean>(19, BaseApplication.getInstance().isAssignMode()));
                // Loads the list with specialTaskType 1 already on reqVO.
                planSecurityCheckPlanList(true);
                EventBus.getDefault().post(new EventCenter<Integer>(50));

            } else if (bean.get(0).getModuleName().equals("抄表")) {
                // 抄表 uses the default bar with the date filter and without the label or task
                // filters.
                reqVO.setSpecialTaskType(2);//2 抄表
                tvTaskTitle.setText("任务总数");
                defaultSearch.setVisibility(View.VISIBLE);
                ServiceSearch.setVisibility(View.GONE);
                llMultitaskingHome.setVisibility(View.GONE);
                flPlan.setVisibility(View.VISIBLE);
                llLabel.setVisibility(View.GONE);
                type = 2;
                specialTaskType = 2;
                finishedAndTotal();
                llDate.setVisibility(View.VISIBLE);
                llTask.setVisibility(View.GONE);
                rlOfflineMode.setVisibility(View.GONE);
                EventBus.getDefault().post(new EventCenter<Boolean>(19, BaseApplication.getInstance().isAssignMode()));
                planSecurityCheckPlanList(true);
                EventBus.getDefault().post(new EventCenter<Integer>(49));
            }
        } else if (bean.size() > 1) {
            // Entries of module type 2 are removed in place, so enterpriseBuyFunctionsBeans, which
            // holds the same list, loses them too.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getModuleType() == 2) {//移除 moduleType 为 2 的模块
                    // Stepping i back keeps the index on the entry that slid into this slot: for
                    // types [2, 2, 1], index 0 is removed twice and only the type-1 entry is left.
                    bean.remove(i);
                    i--;
                }
            }
            // In this branch the task list container is hidden and type is 1, so background
            // reloads take the service path until a module is opened.
            EventBus.getDefault().post(new EventCenter<Integer>(28));
            EventBus.getDefault().post(new EventCenter<Integer>(21));
            imgbtnBackType = true;
            default_title.setVisibility(View.GONE);
            type = 1;
            multitaskingOnItemClick(bean);
            initMultitaskingView(bean);
            llMultitaskingHome.setVisibility(View.VISIBLE);
            flPlan.setVisibility(View.GONE);
            rlOfflineMode.setVisibility(View.GONE);
        }
        // Status bar: white for the home grid, the colored one for a single module.
        initColor(imgbtnBackType);
        // Runs after type has been set, since the adapter is built with it.
        showPlanAdapter();
    }

    private void showPlanAdapter() {
        // Each call replaces the adapter, dropping its rows; the rows come from the next list
        // reply.
        planAdapter = new PlanAdapter(mActivity, rowActions, type);
        lvPlan.setAdapter(planAdapter);
        lvPlan.setOnLoadMoreListener(this);
        // The title decides the add-address icon: shown for 上门服务, hidden otherwise, and for 安检 the
        // unplanned-task switch reply can still show or hide it.
        if (tvTitle.getText() != null) {
            //上门服务才显示地址按钮
            if (tvTitle.getText().equals("上门服务")) {
                ivAddress.setVisibility(View.VISIBLE);
            } else {
                ivAddress.setVisibility(View.GONE);
            }
            //安检模块查询未计划任务开关
            if (tvTitle.getText().equals("安检")) {
                presenter.getUnplannedTaskSwitch();
            }
        }
    }

    @Override
    public void fetchCustoneruinfoOK(FetchCustormerinfoBean bean) {
        // Forwarded so rowActions can finish the row action waiting on the customer info.
        rowActions.fetchCustoneruinfoOK(bean);
    }

    private void initMultitaskingView(List<EnterpriseBuyFunctionsBean> list) {
        // Both lists are rebuilt on every call, so repeated calls from hasEventComing replace the
        // earlier pages.
        multitaskingfragments = new ArrayList<>();
        classsifyBeanList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            setFragmenArguments(i, list.get(i));
        }
        // The offscreen limit equals the module count, so every module page stays alive.
        vpMultitasking.setOffscreenPageLimit(multitaskingfragments.size());
        // The pager adapter gets the module list as well as the fragments.
        vpMultitasking.setAdapter(new MyFragmentPagerAdapter(getFragmentManager(), multitaskingfragments, list));
        setSmoothScroll.setSmoothScroll(false);
        setSmoothScroll.setViewPager(vpMultitasking);
    }

    private void setFragmenArguments(int i, EnterpriseBuyFunctionsBean classsifyBean) {
        // Each page gets its module bean as a serializable argument under MultitaskingFragData.
        Bundle messageBundle2 = new Bundle();
        messageBundle2.putSerializable("MultitaskingFragData", classsifyBean);
        MultitaskingFrag multitaskingFrag = new MultitaskingFrag();
        multitaskingFrag.setArguments(messageBundle2);
        // Pages are added in module order, so page i matches module i.
        multitaskingfragments.add(i, multitaskingFrag);
    }

    private void multitaskingOnItemClick(List<EnterpriseBuyFunctionsBean> enterpriseBuyFunctionsBeans) {
        // The grid shows the module list as filtered in getEnterpriseBuyFunctionsOK.
        multitaskingListAdapter = new MultitaskingListAdapter(getContext(), enterpriseBuyFunctionsBeans);
        gridMaterialManager.setAdapter(multitaskingListAdapter);
        gridMaterialManager.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opening any module switches to the colored status bar; backLogic sets it back to
                // white.
                initColor(false);
                moduleName = enterpriseBuyFunctionsBeans.get(position).getModuleName();
                // The header counts are copied from the count entry whose task type equals the
                // module name; with no match the old numbers stay.
                if (planBean != null) {
                    for (OrderTaskCount bean : planBean) {
                        if (bean.getTaskType().equals(enterpriseBuyFunctionsBeans.get(position).getModuleName())) {
                            tvTotalNum.setText(bean.getTodayOrderCount() + "");
                            tvFinishNum.setText(bean.getFinishedOrderCount() + "");
                            tvInTheRough.setText(bean.getUnfinishedOrderCount() + "");
                        }
                    }
                }
                // Remembered for backByUrl's event check.
                posi = position;
                // Each branch stores its module code in shared preferences ("4", "1" or "3"), sets
                // type and the titles, swaps the home grid for the list and reloads page 1.
                if ("上门服务".equals(enterpriseBuyFunctionsBeans.get(position).getModuleName())) {
                    currentPage = 1;
                    presenter.homePageDateCondition(true);
                    // spModuleType stores the module code, which other code can read back from
                    // preferences.
                    spModuleType("4");
                    tvTaskTitle.setText("今日任务数");
                    defaultSearch.setVisibility(View.GONE);
                    ServiceSearch.setVisibility(View.VISIBLE);
                    imgbtnBack1.setVisibility(View.VISIBLE);
                    default_title.setVisibility(View.VISIBLE);
                    tvTitle.setText(enterpriseBuyFunctionsBeans.get(position).getModuleName());
                    type = 1;
                    finishedAndTotal();
                    rlOfflineMode.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EventCenter<Integer>(17));
                    llMultitaskingHome.setVisibility(View.GONE);
                    flPlan.setVisibility(View.VISIBLE);
                    // The service path needs its page param reset here; the filters already in
                    // multitaskingOrderBean are kept.
                    pageInfo = new PageInfo(currentPage, 10);
                    multitaskingOrderBean.setPageParam(pageInfo);
                    planSecurityCheckPlanList(true);
                    // The list request above is sent before the adapter is replaced here.
                    showPlanAdapter();
                    // Marks the service module as chosen in shared preferences under
                    // sp_service_order_change.
                    SpUtil.setSpValue("sp_service_order_change", "1");
                } else if ("安检".equals(enterpriseBuyFunctionsBeans.get(position).getModuleName())) {
                    // Entering 安检 clears the date, address and type filters left from an earlier
                    // module, and each dismiss call restyles its label to match.
                    reqVO.setDate("");
                    dismissPopDate();
                    tvDate.setText("今天");
                    reqVO.setBuildingNo("");
                    reqVO.setCommunityId("");
                    dismissPopAddress();
                    reqVO.setTaskType("0");
                    dismissPopType();
                    spModuleType("1");
                    tvTaskTitle.setText("任务总数");
                    defaultSearch.setVisibility(View.VISIBLE);
                    ServiceSearch.setVisibility(View.GONE);
                    imgbtnBack1.setVisibility(View.VISIBLE);
                    default_title.setVisibility(View.VISIBLE);
                    tvTitle.setText(enterpriseBuyFunctionsBeans.get(position).getModuleName());
                    // Same assign-mode split as the single-module 安检 branch: the task filter and
                    // offline entry replace the date filter.
                    if (BaseApplication.getInstance().isAssignMode()) {
                        llTask.setVisibility(View.VISIBLE);
                        llDate.setVisibility(View.GONE);
                        rlOfflineMode.setVisibility(View.VISIBLE);
                    } else {
                        llTask.setVisibility(View.GONE);
                        llDate.setVisibility(View.VISIBLE);
                        rlOfflineMode.setVisibility(View.GONE);
                    }
                    llLabel.setVisibility(View.VISIBLE);
                    // Event 18 carries the assign-mode flag and the module's special task type to
                    // subscribers.
                    EventDataMultiModuleBean eventDataMultiModuleBean = new EventDataMultiModuleBean();
                    eventDataMultiModuleBean.isUnplannedMode = BaseApplication.getInstance().isAssignMode();
                    eventDataMultiModuleBean.specialTaskType = 1;
                    EventBus.getDefault().post(new EventCenter<EventDataMultiModuleBean>(18, eventDataMultiModuleBean));
                    type = 2;
                    specialTaskType = 1;
                    finishedAndTotal();
                    llMultitaskingHome.setVisibility(View.GONE);
                    flPlan.setVisibility(View.VISIBLE);
                    // Goes straight to the reqVO path with type 1 stamped on the request.
                    planSecurityCheckPlanList1(true, 1);
                    showPlanAdapter();
                    EventBus.getDefault().post(new EventCenter<Integer>(50));
                } else if ("抄表".equals(enterpriseBuyFunctionsBeans.get(position).getModuleName())) {
                    // 抄表 clears the same filters as 安检 but keeps only the date filter visible.
                    reqVO.setDate("");
                    dismissPopDate();
                    tvDate.setText("今天");
                    reqVO.setBuildingNo("");
                    reqVO.setCommunityId("");
                    dismissPopAddress();
                    spModuleType("3");
                    reqVO.setTaskType("0");
                    dismissPopType();
                    tvTaskTitle.setText("任务总数");
                    defaultSearch.setVisibility(View.VISIBLE);
                    ServiceSearch.setVisibility(View.GONE);
                    imgbtnBack1.setVisibility(View.VISIBLE);
                    default_title.setVisibility(View.VISIBLE);
                    tvTitle.setText(enterpriseBuyFunctionsBeans.get(position).getModuleName());
                    EventDataMultiModuleBean eventDataMultiModuleBean = new EventDataMultiModuleBean();
                    eventDataMultiModuleBean.isUnplannedMode = BaseApplication.getInstance().isAssignMode();
                    eventDataMultiModuleBean.specialTaskType = 2;
                    rlOfflineMode.setVisibility(View.GONE);
                    llLabel.setVisibility(View.GONE);
                    llDate.setVisibility(View.VISIBLE);
                    llTask.setVisibility(View.GONE);
                    EventBus.getDefault().post(new EventCenter<EventDataMultiModuleBean>(18, eventDataMultiModuleBean));
                    type = 2;
                    specialTaskType = 2;
                    finishedAndTotal();
                    llMultitaskingHome.setVisibility(View.GONE);
                    flPlan.setVisibility(View.VISIBLE);
                    // Loads with special task type 2 on reqVO.
                    planSecurityCheckPlanList1(true, 2);
                    showPlanAdapter();
                    EventBus.getDefault().post(new EventCenter<Integer>(49));
                }
            }
        });
    }

    /**
     * The old value is removed before the new one is written under moduleType.
     */
    private void spModuleType(String value) {
        // Shared preferences hold this code until the next module is opened.
        SpUtil.remove("moduleType");
        SpUtil.setSpValue("moduleType", value);
    }

    @Override
    public void loadMore() {
        // The service path pages by incrementing currentPage: after page 1 this sends PageInfo(2,
        // 10).
        currentPage++;
        pageInfo = new PageInfo(currentPage, 10);
        multitaskingOrderBean.setPageParam(pageInfo);
        // With false, reqVO keeps the page set by the last reply, which is already the next page
        // to fetch.
        planSecurityCheckPlanList(false);
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Events 29, 8 and 13 all restart the list at page 1, refresh the done/total badge and
        // rebuild the home pager from the stored module list.
        switch (eventCenter.getEventCode()) {
            case 29:
            case 8:
            case 13:
                if (planAdapter != null) {
                    planAdapter.clearList();
                }
                currentPage = 1;
                pageInfo = new PageInfo(currentPage, 10);
                multitaskingOrderBean.setPageParam(pageInfo);
                // finishedAndTotal reads reqVO's current date and module type.
                finishedAndTotal();
                planSecurityCheckPlanList(true);
                // The home pager is rebuilt whether or not it is showing.
                initMultitaskingView(enterpriseBuyFunctionsBeans);
                break;
        }

    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Both spinners are stopped on every reply, success or failure, so neither keeps spinning
        // after a request ends.
        pcflPlan.refreshComplete();
        lvPlan.onLoadMoreComplete();
    }

    /**
     * listview如果一条数据也没有  空界面显示出来
     */
    private void tvNoPlanVisibility() {
        // A null adapter counts as empty, so the empty view shows before the first reply.
        if (planAdapter == null || planAdapter.getList() == null || planAdapter.getList().size() <= 0) {
            tvNoPlan.setVisibility(View.VISIBLE);
        } else {
            tvNoPlan.setVisibility(View.GONE);
        }
    }

    private void tvNoPlanVisibility1(PlanBean data) {
        // An empty or null reply clears the adapter and shows the empty view, whichever page it
        // came from; otherwise the view is hidden.
        if (data.getDataList() == null || data.getDataList().size() <= 0) {
            tvNoPlan.setVisibility(View.VISIBLE);
            if (planAdapter != null) {
                planAdapter.clearList();
            }
        } else {
            tvNoPlan.setVisibility(View.GONE);
        }
    }
}
