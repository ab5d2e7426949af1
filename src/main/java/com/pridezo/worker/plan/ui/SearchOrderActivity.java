/*
 * Runs an order search screen in two modes chosen by the moduleName extra: the door-to-door
 * service mode sends a MultitaskingOrderBean to the presenter's servantHomePage, while the
 * security-check and meter-reading modes fill a SecurityCheckPlanReqVO and call the presenter's
 * planSecurityCheckPlanList. The search type for those modes comes from a popup, and a code can be
 * scanned in. The keyboard's search action builds the request, sets the shared type field and
 * calls planSecurityCheckPlanList(int), which chooses the presenter call by type. Presenter
 * callbacks fill one of two list adapters, and the adapters call back here for row actions, most
 * of which end in intentOrder, which opens an order page by task parent type. Grab-order success
 * and event code 13 rerun the door-to-door search with the last keyword.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.ui.CaptureActivity;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.ClearEditText;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.OrderListAdapter;
import com.pridezo.worker.plan.adapter.OrderListServiceAdapter;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.PageInfo;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.contract.SearchOrderContract;
import com.pridezo.worker.plan.enums.TaskParentType;
import com.pridezo.worker.plan.presenter.SearchOrderPresenter;
import com.pridezo.worker.task.bean.SearchBean;
import com.pridezo.worker.task.enums.SearchTypeCode;
import com.pridezo.worker.task.utils.DataUtils;
import com.pridezo.worker.task.utils.PopUtil;

import java.util.List;

/**
 * 名称：搜索订单
 */

public class SearchOrderActivity extends BaseActivity implements SearchOrderContract.View, OrderListAdapter.PlanListener, OrderListServiceAdapter.PlanListener {

    /**
     * Search-type choices for the popup; loaded only in the non-door-to-door branch of
     * initViewsAndEvents, so the popup has no list in door-to-door mode.
     */
    private List<SearchBean> searchBeans;
    EditText edSearchDoorToDoor;

    LinearLayout llServiceStation;
    TextView tvServerName;
    RelativeLayout layoutSearch;
    ImageView imgScan;
    ClearEditText etSearch;
    TextView tvCancel;
    TextView tvXing;
    LinearLayout llSearchDoorToDoor;
    ImageButton imgbtnBack;
    ImageButton imgbtnBackDoorToDoor;
    TextView tvCancelDoorToDoor;
    ListViewForScrollView llSearchItem;

    SearchOrderContract.Presenter presenter;

    /**
     * Shared request for security-check and meter-reading searches, created once per screen, so
     * the search type, filters and page set earlier stay in it across later searches and scans.
     */
    private SecurityCheckPlanReqVO reqVO;
    private PopupWindow popupWindow;

    private OrderListAdapter orderListAdapter;
    OrderListServiceAdapter orderListServiceAdapter;

    /**
     * Door-to-door request, rebuilt on every door-to-door search or refresh, each time with page 1
     * and page size 10.
     */
    private MultitaskingOrderBean multitaskingOrderBean;
    private PageInfo pageInfo;

    /**
     * Search kind set by the search listeners: 1 for security check, 2 for meter reading, 3 for
     * door-to-door; planSecurityCheckPlanList sends a reqVO request for any value other than 3,
     * including the initial 0.
     */
    int type;

    /**
     * time is the date used by the grab-order and event refreshes, while serviceTime is the date
     * used by the typed door-to-door search.
     */
    private String time = "";
    private String serviceTime = "";
    private String buildingNo = "";
    private String communityId = "";
    private String serviceCommunityId = "";
    private String serviceBuildingNo = "";
    private String firstServiceCategoryId = "";
    private String secondaryServiceCategoryId = "";
    private String selectedDate = "";
    /**
     * Starts as "0" but is replaced by the bundle value in initByBundle.
     */
    private String taskType = "0";
    private String moduleName;
    /**
     * Last keyword searched; the grab-order and event refreshes reuse it instead of reading the
     * search box again.
     */
    private String content;

    /**
     * 接收moduleName  上门模块  或者是 其他安检
     * time  时间  有可能为空
     * serviceTime  时间  上门模块应获取该时间  有可能为空
     * buildingNo  楼号  安检模块条件查询需要的参数
     * communityId  小区id  安检模块条件查询需要的参数
     * date   安检模块查询需要的时间参数
     * taskType  安检模块中 计划的类型
     */
    @Override
    protected void initByBundle(Bundle bundle) {
        // Bundle.getString returns null for an absent key, so each field's "" default is replaced
        // by null when the caller leaves a key out; moduleName must be present because
        // initViewsAndEvents calls equals on it.
        moduleName = bundle.getString("moduleName");
        time = bundle.getString("time");
        serviceTime = bundle.getString("service_time");
        buildingNo = bundle.getString("buildingNo");
        communityId = bundle.getString("communityId");
        selectedDate = bundle.getString("date");
        taskType = bundle.getString("taskType");
        serviceCommunityId = bundle.getString("serviceCommunityId");
        serviceBuildingNo = bundle.getString("serviceBuildingNo");
        firstServiceCategoryId = bundle.getString("firstServiceCategoryId");
        secondaryServiceCategoryId = bundle.getString("secondaryServiceCategoryId");
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initViewsAndEvents() {
        // Created before the mode branch because the non-door-to-door branch writes the default
        // search type into it.
        reqVO = new SecurityCheckPlanReqVO();
        // The exact title "上门服务" selects the door-to-door layout; any other module name gets the
        // search bar with the type selector and scan button.
        if (moduleName.equals("上门服务")) {
            layoutSearch.setVisibility(View.GONE);
            llSearchDoorToDoor.setVisibility(View.VISIBLE);
            tvCancelDoorToDoor.setOnClickListener(this);
            imgbtnBackDoorToDoor.setOnClickListener(this);
        } else {
            layoutSearch.setVisibility(View.VISIBLE);
            tvXing.setText("");
            llServiceStation.setOnClickListener(this);
            imgScan.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            imgbtnBack.setOnClickListener(this);
            searchBeans = DataUtils.getSearchBeansAll();
            //初始化 默认选择 表钢号
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
            // Defaults the search type to the table steel number and sets the selector label to
            // match, so the etSearch listener's "请选择" check passes without opening the popup.
            reqVO.setSearchType(SearchTypeCode.TABLE_STEEL_NUMBER.code);
            tvServerName.setText(SearchTypeCode.TABLE_STEEL_NUMBER.string);
            imgScan.setVisibility(View.VISIBLE);
            llSearchDoorToDoor.setVisibility(View.GONE);
        }


        presenter = new SearchOrderPresenter(this, REQUEST_KEY);
        // The service adapter is built here with type still at its initial value, because no
        // search has run yet.
        orderListServiceAdapter = new OrderListServiceAdapter(this, type, this);

        //输入法搜索状态的监听  做相应的数据连接
        edSearchSetting();

        //默认显示第一页
        reqVO.setCurrentPage(1);
    }

    /**
     * 上门服务及安检、抄表 搜索框的输入法搜索监听
     */

    private void edSearchSetting() {
        // Door-to-door search: builds a fresh MultitaskingOrderBean from the typed keyword and the
        // filters passed in the bundle, then requests page 1.
        edSearchDoorToDoor.setOnEditorActionListener((v, actionId, event) -> {
            // The list is cleared on any editor action, even one that is not a search.
            orderListServiceAdapter.clearList();
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SoftKeyboardUtils.close(mActivity);
                content = edSearchDoorToDoor.getText().toString();
                multitaskingOrderBean = new MultitaskingOrderBean("");
                pageInfo = new PageInfo(1, 10);
                multitaskingOrderBean.setPageParam(pageInfo);
                multitaskingOrderBean.setKeyword(content);
                multitaskingOrderBean.setDate(serviceTime);
                // Category ids are parsed to int only when not the empty string; a non-empty value
                // must be a decimal integer or Integer.parseInt throws NumberFormatException.
                if (!"".equals(firstServiceCategoryId)) {
                    multitaskingOrderBean.setFirstServiceCategoryId(Integer.parseInt(firstServiceCategoryId));
                }
                if (!"".equals(secondaryServiceCategoryId)) {
                    multitaskingOrderBean.setSecondaryServiceCategoryId(Integer.parseInt(secondaryServiceCategoryId));
                }
                multitaskingOrderBean.setCommunityId(serviceCommunityId);
                multitaskingOrderBean.setBuilding(serviceBuildingNo);

                // Setting type to 3 sends this search to servantHomePage; the keyword is also
                // copied into reqVO.
                type = 3;
                reqVO.setKeyName(content);
                planSecurityCheckPlanList(type);
                return true;
            }
            return false;
        });
        // Security-check or meter-reading search; it runs only when a search type has been chosen,
        // and it returns true to consume the search action.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (!tvServerName.getText().toString().equals("请选择")) {
                orderListServiceAdapter.clearList();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SoftKeyboardUtils.close(mActivity);
                    content = etSearch.getText().toString();
                    // For "安检" the bundle's plan type, building, community and date become
                    // filters, and type 1 becomes the special task type.
                    if (moduleName.equals("安检")) {
                        type = 1;
                        reqVO.setTaskType(taskType);
                        reqVO.setBuildingNo(buildingNo);
                        reqVO.setCommunityId(communityId);
                        reqVO.setDate(selectedDate);
                        reqVO.setSpecialTaskType(type);
                    } else if (moduleName.equals("抄表")) {
                        type = 2;
                        reqVO.setTaskType("0");
                        reqVO.setSpecialTaskType(type);
                    }

                    reqVO.setKeyName(content);

                    planSecurityCheckPlanList(type);
                    return true;
                }
            } else {
                // This toast shows for every editor action while no type is chosen, and the
                // listener then returns false.
                showToast("请选择搜索类型");
            }
            return false;
        });
    }

    //搜索数据请求  3为上门服务，其余为安检、抄表
    private void planSecurityCheckPlanList(int type) {
        // Only type 3 uses multitaskingOrderBean; every other value, including 0 before any
        // search, uses reqVO.
        if (type == 3) {
            presenter.servantHomePage(multitaskingOrderBean);
        } else
            presenter.planSecurityCheckPlanList(reqVO);
    }

    @Override
    public void planSecurityCheckPlanListOk(PlanBean planBean) {//安检抄表加载进去显示
        // A new adapter is created for each result, so earlier rows are replaced rather than
        // appended.
        orderListAdapter = new OrderListAdapter(this, type, this);
        if (planBean.getDataList().size() > 0) {
            orderListAdapter.addListBottom(planBean.getDataList());
            llSearchItem.setAdapter(orderListAdapter);
        } else {
            showToast("无数据");
            // On an empty result a toast is shown, and the adapter is attached only when its
            // getList() is not null.
            if (orderListAdapter.getList() != null) {
                orderListAdapter.addListBottom(planBean.getDataList());
                llSearchItem.setAdapter(orderListAdapter);
            }
        }
    }

    @Override
    public void servantHomePage(PlanBean planBean) {//上门搜索显示
        // The toast shows only for a non-null, empty list; a null list shows no toast.
        if (planBean.getDataList() != null) {//为空显示无数据
            if (planBean.getDataList().size() == 0) {
                showToast("无数据");
            }
        }
        // Rows are appended to the service adapter, which the search listeners and refreshes clear
        // first, so each search shows only its own results.
        orderListServiceAdapter.addListBottom(planBean.getDataList());
        llSearchItem.setAdapter(orderListServiceAdapter);
    }

    @Override
    public void startServiceOK() {
        // Reads the dataListBean field stored by the START_ORDER confirm in intentOrder before
        // presenter.startService was called, so that order of steps is needed.
        Bundle bundle = new Bundle();
        bundle.putSerializable("workOrderNo", dataListBean);
        ActivityIntentUtil.readyGo(mActivity, OrderDetailsInServiceCompleteActivity.class, bundle);
        finish();
    }

    /**
     * Row saved by the START_ORDER confirm and read back by startServiceOK when the presenter
     * reports success.
     */
    PlanBean.DataListBean dataListBean;

    @Override
    public void planStartServiceOk(PlanBean.DataListBean dataListBean) {
        // Passes null as the row, so only intentOrder branches that need just taskDetailNo can run
        // from here.
        intentOrder(dataListBean.getTaskParentType(), dataListBean.getTaskDetailNo(), null);
    }

    @Override
    public void specialTaskTaskStartOk(MeterReadingBean meterReadingBean) {
        intentOrder(meterReadingBean.taskParentType, meterReadingBean.taskDetailNo, null);
    }


    @Override
    public void grabOrderOK() {
        //抢单成功后刷新界面
        orderListServiceAdapter.clearList();
        // Refresh after a grab uses time, not serviceTime, and sets no category, community or
        // building filter, so it can return a different set than the typed search.
        multitaskingOrderBean = new MultitaskingOrderBean("");
        pageInfo = new PageInfo(1, 10);
        multitaskingOrderBean.setPageParam(pageInfo);
        multitaskingOrderBean.setKeyword(content);
        multitaskingOrderBean.setDate(time);
        type = 3;
        reqVO.setKeyName(content);
        planSecurityCheckPlanList(type);
    }

    @Override
    public void fetchCustoneruinfoOK(FetchCustormerinfoBean bean) {
        // Shows the customer's phone numbers, and the number picked in the dialog is dialed.
        MyDialog.dialogPhoneList(bean, this, new MyDialog.phoneListener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void centerOnclick(String string) {
                PhoneUtils.call(SearchOrderActivity.this, string);
            }
        });
    }

    @Override
    public void OutdoorFlag(PlanBean.DataListBean dataListBean) {
    }

    @Override
    public void noVisit(PlanBean.DataListBean dataListBean) {//未到访
        noVisitLogic(dataListBean);
    }

    /**
     * Opens the no-visit reason page for security-check or meter-reading rows and closes this
     * screen; other task types do nothing.
     */
    private void noVisitLogic(PlanBean.DataListBean dataListBean) {
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", dataListBean.getTaskDetailNo());
        switch (TaskParentType.getTaskParentType(dataListBean.getTaskParentType())) {
            case SECURITY_CHECK://安检订单
                readyGo(PlanNoVisitActivity.class, bundle);
                finish();
                break;
            case METER_READING:
                readyGo(MeterReadingNoVisitActivity.class, bundle);//未抄表原因
                finish();
                break;
        }
    }

    @Override
    public void refusedCheck(PlanBean.DataListBean dataListBean) {//终止订单
        // Opens the refusal page for every row type with only taskDetailNo, then closes this
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", dataListBean.getTaskDetailNo());
        readyGo(PlanRefusedCheckActivity.class, bundle);
        finish();
    }

    @Override
    public void startService(PlanBean.DataListBean dataListBean) {//开始服务
        startServiceLogic(dataListBean);
    }

    private void startServiceLogic(PlanBean.DataListBean bean) {
        // Confirm dialog; only the right button starts the task, and the presenter reply comes
        // back through planStartServiceOk or specialTaskTaskStartOk, which then open the order
        // page.
        MyDialog.dialog2Btn(mActivity, "请确定将要开始服务？", new MyDialog.Dialog2Listener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                // Only security-check and meter-reading rows have a start call here; other types
                // do nothing after confirming.
                switch (TaskParentType.getTaskParentType(bean.getTaskParentType())) {
                    case SECURITY_CHECK:
                        presenter.planStartService(bean.getTaskDetailNo());
                        break;
                    case METER_READING://抄表
                        presenter.specialTaskTaskStart(bean.getTaskDetailNo());
                        break;
                }
            }
        });
    }

    @Override
    public void intentOrderActivity(PlanBean.DataListBean dataListBean) {//跳转订单详情
        intentOrder(dataListBean.getTaskParentType(), dataListBean.getTaskDetailNo(), null);
    }

    @Override
    public void OrderPhone(PlanBean.DataListBean dataListBean) {//电话
        // Appending "" turns the house id into the String the presenter call takes.
        presenter.fetchCustoneruinfo(dataListBean.getHouseId() + "");
    }

    @Override
    public void Signauter(PlanBean.DataListBean dataListBean) {//签字归档
        // The signature page gets the task type, task number and house id, and this screen stays
        // open under it.
        Bundle bundle = new Bundle();
        bundle.putInt("taskParentType", dataListBean.getTaskParentType());
        bundle.putString("taskDetailNo", dataListBean.getTaskDetailNo());
        bundle.putString("houseId", dataListBean.getHouseId() + "");
        readyGo(UserSignatureActivity.class, bundle);
    }

    /**
     * 按任务类型跳转到对应的订单页面
     */
    private void intentOrder(int taskParentType, String taskDetailNo, PlanBean.DataListBean dataListBean) {
        // Maps the numeric task parent type to an enum case and opens the page for it; a type with
        // no case here does nothing.
        switch (TaskParentType.getTaskParentType(taskParentType)) {
            case SECURITY_CHECK:  //安检
                // bundle is declared in this first case and reassigned in the later ones, which
                // works because a switch body is one scope in Java and each case assigns it before
                // use.
                Bundle bundle = new Bundle();
                bundle.putString("taskDetailNo", taskDetailNo);
                ActivityIntentUtil.readyGo(mActivity, SecurityCheckOrderActivity.class, bundle);
                finish();
                break;
            case METER_READING: //抄表
                bundle = new Bundle();
                bundle.putString("taskDetailNo", taskDetailNo);
                // Passes false for taskSource to the meter-reading order page.
                bundle.putBoolean("taskSource", false);
                ActivityIntentUtil.readyGo(mActivity, MeterReadingOrderActivity.class, bundle);
                finish();
                break;
            case PHONE_RESOLVE: //电销处理
                bundle = new Bundle();
                // These branches read dataListBean, so callers that pass null must not reach them.
                bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
                bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
                ActivityIntentUtil.readyGo(mActivity, PhoneResolveActivity.class, bundle);
                finish();
                break;
            // Unlike the security-check, meter-reading, phone-resolve and revise branches, this
            // and the payment branches leave the search screen open under the new page.
            case MAINTENANCE_WORKER: //维修
                bundle = new Bundle();
                bundle.putSerializable("workOrderNo", dataListBean);
                ActivityIntentUtil.readyGo(mActivity, OrderDetailsInServiceCompleteActivity.class, bundle);
                break;
            case COLLECT_FEES: //收款
                bundle = new Bundle();
                bundle.putSerializable("workOrderNo", dataListBean);
                bundle.putBoolean("workorderCosts", true);
                ActivityIntentUtil.readyGo(mActivity, OrderPayMentActivity.class, bundle);
                break;
            case BEFORE_PAYMENT:
                bundle = new Bundle();
                bundle.putSerializable("workOrderNo", dataListBean);
                ActivityIntentUtil.readyGo(mActivity, OrderInformationActivity.class, bundle);
                break;
            case REVISE_ORDER: //改签订单
                bundle = new Bundle();
                bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
                bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
                ActivityIntentUtil.readyGo(mActivity, ReviseOrderActivity.class, bundle);
                finish();
                break;
            case AFTER_PAYMENT:
                bundle = new Bundle();
                bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
                bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
                ActivityIntentUtil.readyGo(mActivity, PlanHistoryOrderDetailsActivity.class, bundle);
                break;
            case START_ORDER:
                // Opens no page here; after confirming, the row is saved to the field and the
                // start request is sent, and startServiceOK opens the page and closes this screen.
                MyDialog.dialog2Btn(mActivity, "请确认要开始服务吗？", new MyDialog.Dialog2Listener() {
                    @Override
                    public void dismiss() {
                    }

                    @Override
                    public void leftOnclick() {
                    }

                    @Override
                    public void rightOnclick() {
                        SearchOrderActivity.this.dataListBean = dataListBean;
                        presenter.startService(dataListBean.getWorkOrderNo());
                    }
                });
                break;
        }
    }

    @Override
    public void startOrder(PlanBean.DataListBean dataListBean) {//开始服务
        // Passes a fixed type code and an empty taskDetailNo, so the chosen branch reads the order
        // only from dataListBean; the other row actions below follow the same pattern.
        intentOrder(4, "", dataListBean);
    }

    @Override
    public void maintenanceWork(PlanBean.DataListBean dataListBean) {//维修
        intentOrder(5, "", dataListBean);
    }

    @Override
    public void collectFees(PlanBean.DataListBean dataListBean) {//收款
        intentOrder(65, "", dataListBean);
    }

    //订单详情
    @Override
    public void orderDetail(PlanBean.DataListBean dataListBean, int type) {
        // Chooses the page by order state: "待付费" opens the pending-payment page, "上门中", "待上门" or
        // state 1 opens the order information page, and any other state opens nothing.
        if (dataListBean.getWorkOrderStateName().equals("待付费")) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", dataListBean.getWorkOrderNo());
            bundle.putString("serviceOrderNo", dataListBean.getServiceOrderNo());
            ActivityIntentUtil.readyGo(mActivity, StatusOfPendingPaymentActivity.class, bundle);

        } else if (dataListBean.getWorkOrderStateName().equals("上门中") || dataListBean.getWorkOrderStateName().equals("待上门") || dataListBean.getWorkOrderState() == 1) {// 上门中   或者  待上门
            Bundle bundle = new Bundle();
            bundle.putSerializable("workOrderNo", dataListBean);
            ActivityIntentUtil.readyGo(mActivity, OrderInformationActivity.class, bundle);
        }
    }

    @Override
    public void reviseOrder(PlanBean.DataListBean dataListBean) {//改签
        intentOrder(9, "", dataListBean);
    }

    @Override
    public void phoneResolve(PlanBean.DataListBean dataListBean) {//电销处理
        intentOrder(3, "", dataListBean);
    }

    @Override
    public void OrderGrabbing(PlanBean.DataListBean dataListBean) {//抢单
        // Grabs only after the "确定" button; success arrives in grabOrderOK, which reruns the
        // search.
        MyDialog.dialog2Btn(mActivity, "您确定要抢单吗？", "取消", "确定", new MyDialog.Dialog2Listener() {
            @Override
            public void dismiss() {
            }

            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                presenter.grabOrder(dataListBean.getWorkOrderNo());
            }
        });
    }


    //eventBus 刷新主页数据
    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Event code 13 reruns the door-to-door search with the same request grabOrderOK builds.
        switch (eventCenter.getEventCode()) {
            case 13:
                orderListServiceAdapter.clearList();
                multitaskingOrderBean = new MultitaskingOrderBean("");
                pageInfo = new PageInfo(1, 10);
                multitaskingOrderBean.setPageParam(pageInfo);
                multitaskingOrderBean.setKeyword(content);
                multitaskingOrderBean.setDate(time);
                type = 3;
                reqVO.setKeyName(content);
                planSecurityCheckPlanList(type);
                break;
        }
    }

    /**
     * Request code that ties the scan result in onActivityResult to the CaptureActivity launch.
     */
    public static final int RESULTCODE_CYLINDER_INFO_RESULT = 1;

    @Override
    public void onClick(View view) {
        // Opening the selector switches its arrow and color to the active look; the popup's touch
        // and item callbacks set them back.
        if (view == llServiceStation) {
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvServerName);
            tvServerName.setTextColor(getResources().getColor(R.color.color_primary));
            getPopupWindow();
        } else if (view == tvCancel || view == imgbtnBack || view == tvCancelDoorToDoor || view == imgbtnBackDoorToDoor) {
            finish();
        } else if (view == imgScan) {//二维码扫描
            readyGoForResult(CaptureActivity.class, RESULTCODE_CYLINDER_INFO_RESULT);
        }
    }

    //查询设置
    private void getPopupWindow() {
        String serverName = tvServerName.getText().toString();
        // The current label is passed in so the popup can tell which type is selected; the
        // returned window is kept for popDismiss.
        popupWindow = PopUtil.getPopupWindow(mActivity, llServiceStation, searchBeans, serverName, new PopUtil.PopHomeSearchTypeListener() {

            @Override
            public void onTouchListener() {
                popDismiss();
                tvServerName.setTextColor(getResources().getColor(R.color.color_585858));
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
            }

            @Override
            public void onClickItem(SearchBean searchBean) {
                popDismiss();
                // Matches the chosen label against each SearchTypeCode label to set the request's
                // search type; a label matching none leaves the previous type in reqVO.
                if (SearchTypeCode.TABLE_STEEL_NUMBER.string.equals(searchBean.getStetionname())) {
                    reqVO.setSearchType(SearchTypeCode.TABLE_STEEL_NUMBER.code);
                } else if (SearchTypeCode.PHONE.string.equals(searchBean.getStetionname())) {
                    reqVO.setSearchType(SearchTypeCode.PHONE.code);
                } else if (SearchTypeCode.USERNAME.string.equals(searchBean.getStetionname())) {
                    reqVO.setSearchType(SearchTypeCode.USERNAME.code);
                } else if (SearchTypeCode.ADDRESS.string.equals(searchBean.getStetionname())) {
                    reqVO.setSearchType(SearchTypeCode.ADDRESS.code);
                } else if (SearchTypeCode.ACCOUNT_NUMBER.string.equals(searchBean.getStetionname())) {
                    reqVO.setSearchType(SearchTypeCode.ACCOUNT_NUMBER.code);
                }

                // The scan button is shown only for the table steel number type, because the
                // scanned code goes straight into the keyword.
                if (SearchTypeCode.TABLE_STEEL_NUMBER.string.equals(searchBean.getStetionname())) {
                    imgScan.setVisibility(View.VISIBLE);
                } else {
                    imgScan.setVisibility(View.GONE);
                }

                tvServerName.setText(searchBean.getStetionname());
                tvServerName.setTextColor(getResources().getColor(R.color.color_585858));
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
            }
        });
    }

    private void popDismiss() {
        // The field is cleared after dismissing, so the next click builds a new popup; nothing
        // happens if it is not showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


    //二维码扫描结果返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan result with data runs a search.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULTCODE_CYLINDER_INFO_RESULT:
                    if (data != null) {
                        String cyLinderCode = data.getStringExtra("cylinderCode ");
                        etSearch.setText(cyLinderCode);
                        // Puts the cursor after the scanned text, so the code must not be null.
                        etSearch.setSelection(cyLinderCode.length());
                        reqVO.setKeyName(cyLinderCode);
                        // Searches with the current type; if no typed search has run yet, type is
                        // 0, so the reqVO path is used.
                        planSecurityCheckPlanList(type);
                    }
                    break;
            }
        }
    }



    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    public void planSecurityCheckPlanListFailure(String msg) {

    }
}
