/*
 * Lets a worker search the not-yet-arranged plan entries of one task, select entries in a paged
 * list, and give the selection a plan date. The search type is picked from a popup, which writes a
 * type code into the shared request object req. The editor's search action or a pull-to-refresh
 * then sends req through TaskModel, with this activity as the listener. requestSuccess and
 * requestFail route each response by its request path: search pages fill NotPlanAdapter, while a
 * successful plan submission posts two EventBus events and closes the screen. Selection state
 * lives on the adapter's beans, and setTvHu keeps the count label, the select-all box and the
 * empty view in step with it.
 */
package com.pridezo.worker.task.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.BirthPopupWindow;
import com.pridezo.widgets.ClearEditText;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.NotPlanAdapter;
import com.pridezo.worker.task.adapter.PopAdapter;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.PlanSecurityCheckDetails;
import com.pridezo.worker.task.bean.SearchBean;
import com.pridezo.worker.task.bean.TaskSearchAssignReq;
import com.pridezo.worker.task.enums.SearchTypeCode;
import com.pridezo.worker.task.utils.DataUtils;
import com.pridezo.worker.task.utils.PopUtil;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the network callback for both requests, the load-more listener of the list, and the
 * click handler for the type selector, cancel and arrange views.
 */
public class SearchAssignArrangeTaskActivity extends BaseActivity implements RequestListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Created on the first arrange click and reused afterwards, so its date range and date
     * listener are set only once.
     */
    private BirthPopupWindow birthPopupWindow;
    /**
     * 计划状态
     */
    private String planState;

    /**
     * 所有搜索类型
     */
    private List<SearchBean> searchBeans;
    /**
     * 选择搜索类型
     */
    @BindView(R.id.llServiceStation)
    LinearLayout llServiceStation;
    /**
     * 搜索类型名
     */
    @BindView(R.id.tvServerName)
    TextView tvServerName;
    /**
     * 搜索框
     */
    @BindView(R.id.etSearch)
    ClearEditText etSearch;
    /**
     * 取消
     */
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    /**
     * 搜索任务计划
     */
    @BindView(R.id.lvSearchAssignTask)
    LoadMoreListView lvSearchAssignTask;
    /**
     * 下拉刷新
     */
    @BindView(R.id.pcflSearchAssignTask)
    PtrClassicFrameLayout pcflSearchAssignTask;
    /**
     * 列表父容器
     */
    @BindView(R.id.rlSearchAssign)
    RelativeLayout rlSearchAssign;
    /**
     * 无搜索结果
     */
    @BindView(R.id.tvNoSearch)
    TextView tvNoSearch;
    /**
     * 全选
     */
    @BindView(R.id.cbPageSelect)
    CheckBox cbPageSelect;
    /**
     * 选了几户
     */
    @BindView(R.id.tvHu)
    TextView tvHu;
    /**
     * 安排计划
     */
    @BindView(R.id.tvArrangePlan)
    TextView tvArrangePlan;
    /**
     * 选择多少户的父容器
     */
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    /**
     * 未安排计划的适配器
     */
    private NotPlanAdapter adapter;
    /**
     * 服务模式
     */
    public int deliveryMode;
    /**
     * 弹出window
     */
    private PopupWindow popupWindow;
    /**
     * 弹窗适配器
     */
    private PopAdapter popAdapter;
    /**
     * 请求参数
     */
    private TaskSearchAssignReq req;
    /**
     * 任务编号
     */
    private String taskNo;

    @Override
    protected void initByBundle(Bundle extras) {
        //获取上个页面的计划状态
        planState = extras.getString("planState");
        // planState and taskNo are copied into req by initViewsAndEvents and stay fixed for every
        // later search.
        taskNo = extras.getString("taskNo");
        // Bundle.getInt gives 0 when the key is absent; the value is handed to NotPlanAdapter.
        deliveryMode = extras.getInt("deliveryMode");
    }

    @Override
    protected View getLoadingTargetView() {
        return pcflSearchAssignTask;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_activity_search_assign_arrange_task;
    }

    @Override
    protected void initViewsAndEvents() {
        // One request object serves every search and every page; only searchType, searchKey and
        // pageNum change after this.
        req = new TaskSearchAssignReq();
        req.planState = planState;
        req.taskNo = taskNo;

        searchBeans = DataUtils.getSearchBeans();

        llServiceStation.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvArrangePlan.setOnClickListener(this);

        etSearch.setHint("请输入用户姓名、电话、表钢号");
        ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
        // A pull runs a search only when a type has been chosen (the label no longer reads the
        // placeholder 请选择) and the box has text; otherwise refreshView stops the spinner at once.
        // The pull resends req with the searchKey stored by the last editor action.
        pcflSearchAssignTask.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                if (tvServerName.getText().toString().equals("请选择")) {
                    showToast("请选择搜索类型");
                    refreshView();
                } else {
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        showToast("请输入用户姓名、电话或表钢号");
                        refreshView();
                    } else {
                        taskPlanSearch(true);
                    }
                }
            }
        });
        pcflSearchAssignTask.setLastUpdateTimeRelateObject(this);
        pcflSearchAssignTask.setEnabledNextPtrAtOnce(true);
        pcflSearchAssignTask.disableWhenHorizontalMove(true);

        popAdapter = new PopAdapter(this);

        // Each time a row's selection changes, the adapter calls back so the count label and
        // select-all box are recomputed.
        adapter = new NotPlanAdapter(mActivity, deliveryMode, new NotPlanAdapter.SelectTaskListener() {
            @Override
            public void select() {
                //给选择的任务赋值
                setTvHu();
            }
        });
        lvSearchAssignTask.setAdapter(adapter);

        lvSearchAssignTask.setOnLoadMoreListener(this);

        //全选
        cbPageSelect.setOnCheckedChangeListener((view, isChecked) -> {
            // Sets every loaded row to the box's state. setChecked calls made later in setTvHu
            // fire this listener again only when they actually change the box's state.
            List<PlanSecurityCheckDetails.DataListBean> list = adapter.getList();
            if (list != null) {
                for (PlanSecurityCheckDetails.DataListBean bean : list) {
                    bean.isSelect = isChecked;
                }
                adapter.notifyDataSetChanged();

                // With an empty list, setTvHu is skipped and the label keeps its last value.
                if (list.size() > 0) {
                    setTvHu();
                }
            }
        });

        edSearchSetting();
    }

    /**
     * 安排计划搜索
     *
     * @param isPullRefresh
     */
    private void taskPlanSearch(boolean isPullRefresh) {
        if (isPullRefresh) {
            // A new search or pull starts from the first page. Load-more leaves pageNum as
            // requestSuccess advanced it after the previous page.
            req.pageNum = 1;
        }
        // The answer arrives in requestSuccess or requestFail, tagged with the path
        // worker/worker/task/plan/search.
        TaskModel.getInstance().taskPlanSearch(REQUEST_KEY, req, this);
    }

    /**
     * EtSearch设置
     */
    private void edSearchSetting() {
        // 设置find按钮
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only editor action id 3 is handled; any other action returns false and is left to
            // the default handling.
            if (actionId == 3) {
                if (!tvServerName.getText().toString().equals("请选择")) {
                    SoftKeyboardUtils.close(mActivity);
                    String searchKey = etSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchKey)) {
                        // searchKey is written into req only here, so pull-to-refresh and
                        // load-more reuse the last submitted key.
                        req.searchKey = searchKey;
                        showLoading();
                        taskPlanSearch(true);
                    } else {
                        showToast("请输入用户姓名、电话或表钢号");
                    }
                    // The action is consumed even when the key is empty. When no type has been
                    // chosen, execution falls through to return false.
                    return true;
                } else {
                    showToast("请选择搜索类型");
                }
            }
            return false;
        });
    }

    @Override
    public void refreshView() {
        super.refreshView();
        // Stops both the pull-to-refresh header and the load-more footer. It runs on every search
        // response and whenever a pull is refused.
        pcflSearchAssignTask.refreshComplete();
        lvSearchAssignTask.onLoadMoreComplete();
    }

    /**
     * 展示选了几户
     */
    private void setTvHu() {
        // Example: with 10 rows loaded and 10 selected, the box becomes checked; with 0 selected
        // it is unchecked; with 3 of 10 selected neither branch runs and the box keeps its current
        // state.
        int select = getSelectTaskData().size();
        tvHu.setText(select + "户");

        int count = adapter.getList().size();
        if (select == 0) {
            cbPageSelect.setChecked(false);
        } else if (select == count) {
            cbPageSelect.setChecked(true);
        }

        // The list container and the no-result text swap visibility depending on whether any rows
        // are loaded.
        if (count > 0) {
            rlSearchAssign.setVisibility(View.VISIBLE);
            tvNoSearch.setVisibility(View.GONE);
        } else {
            rlSearchAssign.setVisibility(View.GONE);
            tvNoSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取选中的任务的编号
     *
     * @return
     */
    private List<String> getSelectTaskData() {
        // Returns the scTaskDetailNo of each selected row in list order. The result is an empty
        // list when nothing is selected or the adapter has no list.
        List<String> ids = new ArrayList<>();
        if (adapter.getList() != null) {
            for (PlanSecurityCheckDetails.DataListBean listBean : adapter.getList()) {
                if (listBean.isSelect) {
                    ids.add(listBean.scTaskDetailNo);
                }
            }
        }
        return ids;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == llServiceStation) {
            // The arrow switches to its up icon while the popup is open; both popup callbacks
            // switch it back.
            ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_top, tvServerName);
            getPopupWindow();
        } else if (v == tvCancel) {
            SoftKeyboardUtils.close(mActivity);
            finish();
        } else if (tvArrangePlan == v) {
            // At least one row must be selected before the date picker opens.
            if (getSelectTaskData().size() == 0) {
                showToast("请选择计划");
            } else {
                selectTime(v);
            }
        }
    }

    /**
     * 选择时间弹窗
     */
    private void selectTime(View view) {
        try {
            if (birthPopupWindow == null) {
                birthPopupWindow = new BirthPopupWindow(mActivity);
                Calendar instance = Calendar.getInstance();
                Calendar instance1 = Calendar.getInstance();
                // The picker's range runs from today up to the date given by
                // DateUtils.getNowOfNextYear.
                instance.setTime(DateUtils.parseToDate(DateUtils.getCurrentDateStr(DateUtils.defaultPattern)));
                instance1.setTime(DateUtils.parseToDate(DateUtils.getNowOfNextYear()));
                birthPopupWindow.setMaxDate(instance1);
                birthPopupWindow.setMinDate(instance);
                birthPopupWindow.init();
                // The selected rows are read when a date is picked, not when the picker was built,
                // so selection changes made in between are included. planDate joins year, month
                // and day with hyphens exactly as the picker passes them.
                birthPopupWindow.setBirthdayListener((year, month, date) -> {
                    EditTaskDetailReq reqBean = new EditTaskDetailReq();
                    reqBean.planDate = year + "-" + month + "-" + date;
                    reqBean.taskDetailNos = getSelectTaskData();

                    openprogress();
                    // The answer is routed by the path worker/worker/task/plan.
                    TaskModel.getInstance().taskPlan(REQUEST_KEY, reqBean, this);
                });
            }
            // Shown anchored at the bottom on every arrange click, including reuses of the
            // existing picker.
            birthPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取POPWINDOW
     */
    private void getPopupWindow() {
        // Builds a new popup anchored under the selector each time. Both callbacks dismiss it
        // through popDismiss.
        popupWindow = PopUtil.getPopupWindow(mActivity, llServiceStation, searchBeans, new PopUtil.PopHomeSearchTypeListener() {
            @Override
            public void onTouchListener() {
                popDismiss();
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
            }

            @Override
            public void onClickItem(SearchBean bean) {
                popDismiss();
                // The chosen name is mapped to its code. A name matching none of the three leaves
                // searchType unchanged, but the label is still updated.
                if (SearchTypeCode.PHONE.string.equals(bean.getStetionname())) {
                    req.searchType = SearchTypeCode.PHONE.code;
                } else if (SearchTypeCode.USERNAME.string.equals(bean.getStetionname())) {
                    req.searchType = SearchTypeCode.USERNAME.code;
                } else if (SearchTypeCode.TABLE_STEEL_NUMBER.string.equals(bean.getStetionname())) {
                    req.searchType = SearchTypeCode.TABLE_STEEL_NUMBER.code;
                }

                tvServerName.setText(bean.getStetionname());
                ViewDataUtils.tvSetDrawableRight(mActivity, R.mipmap.ic_filter_default, tvServerName);
            }
        });
    }

    /**
     * popupWindow消失
     */
    private void popDismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Nulling the field makes a second call do nothing until getPopupWindow assigns a new
            // popup.
            popupWindow = null;
        }
    }

    @Override
    public void requestSuccess(String requestUrl, String resultJson, String resultDesc) {
        // Spinners are stopped first, so they end even if parsing below fails.
        if ("worker/worker/task/plan/search".equals(requestUrl)) {
            refreshView();
            try {
                JSONObject jsonObject = new JSONObject(resultJson);
                // The pageInfo object is parsed into PlanSecurityCheckDetails. A null result is
                // treated as an empty page, and rows are cleared only when it was page 1.
                PlanSecurityCheckDetails securityCheckDetails = JsonUtils.object(jsonObject.optString("pageInfo"), PlanSecurityCheckDetails.class);
                if (null == securityCheckDetails) {
                    if (req.pageNum == 1) {
                        adapter.clearListNoRefreshView();
                        adapter.notifyDataSetChanged();
                    }
                    setTvHu();
                    return;
                }
                // Page 1 replaces the loaded rows and later pages are appended. Clearing without a
                // view refresh avoids a flash, because addListBottom follows right away.
                if (req.pageNum == 1) {
                    adapter.clearListNoRefreshView();
                }
                adapter.addListBottom(securityCheckDetails.dataList);
                setTvHu();
                // pageNum advances only when the server reports a next page. Example: after page 1
                // with hasNextPage true, req.pageNum becomes 2 and the next loadMore asks for page
                // 2; otherwise the footer is hidden and load-more stops.
                if (securityCheckDetails.hasNextPage) {
                    req.pageNum += 1;
                    lvSearchAssignTask.setNoLoadMoreHideView(false);
                    lvSearchAssignTask.setHasLoadMore(true);
                } else {
                    lvSearchAssignTask.setNoLoadMoreHideView(true);
                    lvSearchAssignTask.setHasLoadMore(false);
                }
            } catch (JSONException e) {
                // On a JSON error the loaded rows and pageNum stay as they were.
                e.printStackTrace();
            }
        } else if ("worker/worker/task/plan".equals(requestUrl)) {
            // After a successful assignment, events with codes 2 and 8 are posted so the two other
            // lists reload, then this screen closes.
            closeprogress();
            //需要刷新两个列表
            EventBus.getDefault().post(new EventCenter(2));
            EventBus.getDefault().post(new EventCenter(8));
            finish();
        }
    }

    @Override
    public void requestFail(String requestUrl, String resultJson, int errorCode, String resultDesc) {
        if ("worker/worker/task/plan/search".equals(requestUrl)) {
            refreshView();
            // The error view's retry starts again from page 1 with the same type and key.
            showError(resultDesc, view -> {
                showLoading();
                req.pageNum = 1;
                taskPlanSearch(true);
            });
        } else if ("worker/worker/task/plan".equals(requestUrl)) {
            closeprogress();
            // A failed assignment only shows the message, so the selection and picker stay
            // available for another try.
            showToast(resultDesc);
        }
    }

    @Override
    public void onCompleted(String requestUrl) {
    }

    @Override
    public void loadMore() {
        // Sends req with its current pageNum, which the last successful page already advanced.
        taskPlanSearch(false);
    }
}
