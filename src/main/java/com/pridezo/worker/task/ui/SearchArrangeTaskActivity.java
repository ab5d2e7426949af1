/*
 * Lets a worker search tasks by user name, phone or a TABLE_STEEL_NUMBER value chosen from a
 * popup, then grab a found task or open its detail. The type picked in the popup and the typed key
 * go into one SearchTaskReq, which also carries the page number. taskSearch sends that request,
 * and requestSuccess fills the adapter and advances the page. A grab, whether it succeeds or
 * fails, opens GrabOrderReceiveActivity with the outcome; a success also posts event 13 and reruns
 * the search from page 1.
 */
package com.pridezo.worker.task.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.arounter.ARouterUtils;
import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.SoftKeyboardUtils;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.utils.WatermarkSettings;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.adapter.PopAdapter;
import com.pridezo.worker.task.adapter.SearchArrangeTaskAdapter;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.SearchArrangeTaskBean;
import com.pridezo.worker.task.bean.SearchBean;
import com.pridezo.worker.task.bean.SearchTaskReq;
import com.pridezo.worker.task.enums.SearchTypeCode;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;
import in.srain.cube.views.ptr.loadingview.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchArrangeTaskActivity extends BaseActivity implements OnLoadMoreListener, RequestListener {

    @BindView(R.id.edSearch)
    EditText edSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tv_server_name)
    TextView tv_server_name;
    @BindView(R.id.img_triangle_down)
    ImageView img_triangle_down;
    @BindView(R.id.ll_service_station)
    LinearLayout ll_service_station;

    @BindView(R.id.lvSearchTask)
    LoadMoreListView lvSearchTask;
    @BindView(R.id.pcflSearchTask)
    PtrClassicFrameLayout pcflSearchTask;

    private SearchArrangeTaskAdapter adapter;
    /**
     * taskNo comes from the launching bundle and is copied into req once, in initByBundle.
     */
    public String taskNo;
    private SearchTaskReq req;
    private PopupWindow popupWindow;
    /**
     * Remembers which task was grabbed, so that the result page can be given its detail number
     * once the grab reply comes back.
     */
    private String grabOrderTaskDetailNo;
    PopAdapter popAdapter;
    /**
     * Holds the three search type options in the order user name, phone, TABLE_STEEL_NUMBER, which
     * is also their order in the popup list.
     */
    List<SearchBean> searchBeanList = new ArrayList<>();

    @Override
    protected View getLoadingTargetView() {
        return pcflSearchTask;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        // req is created only here, and every later search path reads it without a null check.
        taskNo = bundle.getString("taskNo");
        req = new SearchTaskReq();
        req.taskNo = taskNo;
        SoftKeyboardUtils.show(mActivity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.task_activity_search_arrange_task;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel.setOnClickListener(this);
        ll_service_station.setOnClickListener(this);
        // The placeholder text also marks that no type has been chosen: edSearchSetting compares
        // the label with it to decide whether a search may run.
        tv_server_name.setText("请选择");
        img_triangle_down.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_filter_default));

        pcflSearchTask.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Pull-to-refresh reruns the current key and type from page 1.
                taskSearch(true);
            }
        });
        pcflSearchTask.setLastUpdateTimeRelateObject(this);
        pcflSearchTask.setEnabledNextPtrAtOnce(true);
        pcflSearchTask.disableWhenHorizontalMove(true);
        popAdapter = new PopAdapter(this);
        SearchBean bean1 = new SearchBean(SearchTypeCode.USERNAME.string);
        SearchBean bean2 = new SearchBean(SearchTypeCode.PHONE.string);
        SearchBean bean3 = new SearchBean(SearchTypeCode.TABLE_STEEL_NUMBER.string);
        searchBeanList.add(bean1);
        searchBeanList.add(bean2);
        searchBeanList.add(bean3);
        popAdapter.addListBottom(searchBeanList);

        adapter = new SearchArrangeTaskAdapter(mActivity, new SearchArrangeTaskAdapter.SearchArrangeTaskListenerr() {
            @Override
            public void receive(String taskDetailNo) {
                // The grab stores the detail number first and opens the progress dialog, which
                // intentGrabOrderReceiveActivit closes on either outcome.
                grabOrderTaskDetailNo = taskDetailNo;
                openprogress();
                TaskModel.getInstance().taskGrab(REQUEST_KEY, taskDetailNo, SearchArrangeTaskActivity.this);
            }

            @Override
            public void orderDetail(String taskDetailNo) {
                Bundle bundle = new Bundle();
                bundle.putString("taskDetailNo", taskDetailNo);
                ARouterUtils.navigation("/plan/SecurityCheckOrderActivity", bundle);
            }
        });
        lvSearchTask.setAdapter(adapter);
        lvSearchTask.setOnLoadMoreListener(this);

        edSearchSetting();
    }

    private void edSearchSetting() {
        edSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled. With no type chosen it shows a prompt
            // and returns false. With a type chosen it returns true whether or not a key was
            // typed, and an empty key only shows a prompt without sending anything.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //关闭键盘
                if (!tv_server_name.getText().toString().equals("请选择")) {
                    SoftKeyboardUtils.close(mActivity);
                    String searchKey = edSearch.getText().toString();
                    if (!TextUtils.isEmpty(searchKey)) {
                        req.searchKey = searchKey;
                        showLoading();
                        // A new key restarts at page 1, so the previous results are cleared when
                        // the reply arrives.
                        taskSearch(true);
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

    private void taskSearch(boolean isRefresh) {
        // A refresh resets the page; load-more sends req unchanged, relying on requestSuccess
        // having already advanced pageNum.
        if (isRefresh) {
            req.pageNum = 1;
        }
        TaskModel.getInstance().taskSearch(REQUEST_KEY, req, this);
    }

    @Override
    public void loadMore() {
        taskSearch(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvCancel) {
            finish();
        } else if (v == ll_service_station) {//弹出搜索类型列表
            getPopupWindow();
            popupWindow.showAtLocation(v, Gravity.LEFT, 0, 0);
        }
    }

    //创建popWindow
    private void getPopupWindow() {
        img_triangle_down.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_filter_top));
        // When a popup instance is still held, it is only dismissed here, and onClick then shows
        // that same instance again. A new popup is inflated only after the touch listener has
        // nulled the field.
        if (null != popupWindow) {
            popupWindow.dismiss();
            return;
        } else {
            showPopupwindow();
        }
    }

    @Override
    public void requestSuccess(String uri, String response, String moudle) {
        if ("worker/worker/task/search".equals(uri)) {
            refreshView();
            try {
                JSONObject jsonObject = new JSONObject(response);
                boolean hasNextPage = jsonObject.optBoolean("hasNextPage");
                List<SearchArrangeTaskBean> taskInfos = JsonUtils.json2List(jsonObject.optString("dataList"), SearchArrangeTaskBean.class);
                // A null list becomes an empty one, so the paging logic below still runs.
                if (taskInfos == null) {
                    taskInfos = new ArrayList<>();
                }
                // Only page 1 clears the old rows and can show the empty state; an empty later
                // page just appends nothing. For example, a first reply with 10 rows and
                // hasNextPage true clears the list, shows the 10 rows and sets pageNum to 2 for
                // the next load-more.
                if (req.pageNum == 1) {
                    adapter.clearListNoRefreshView();
                    if (taskInfos.size() == 0) {
                        showEmpty(R.mipmap.ic_grab_search_notdata, "没有相应的结果");
                    }
                }
                adapter.addListBottom(taskInfos);
                if (hasNextPage) {
                    req.pageNum++;
                    lvSearchTask.setNoLoadMoreHideView(false);
                    lvSearchTask.setHasLoadMore(true);
                } else {
                    lvSearchTask.setNoLoadMoreHideView(true);
                    lvSearchTask.setHasLoadMore(false);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("worker/worker/task/grab/{taskDetailNo}".equals(uri)) {
            // After a successful grab the search reruns from page 1. Event 13 is handled by
            // listeners such as PlannedUnplannedModeFrag, which reloads its list from page 1.
            taskSearch(true);
            //通知任务列表刷新数据
            EventBus.getDefault().post(new EventCenter(13));
            // On success the moudle string is passed as the message; on failure requestFail passes
            // the error text instead.
            intentGrabOrderReceiveActivit(true, moudle);
        }

    }

    @Override
    public void requestFail(String uri, String response, int errorCode, String error) {
        if ("worker/worker/task/search".equals(uri)) {
            refreshView();
            showError(error, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    taskSearch(true);
                }
            });
        } else if ("worker/worker/task/grab/{taskDetailNo}".equals(uri)) {
            intentGrabOrderReceiveActivit(false, error);
        }
    }

    /**
     *  intent到抢单领取状态结果页
     */
    private void intentGrabOrderReceiveActivit(boolean isOk, String error) {
        // Closes the progress dialog opened in receive before navigating, whether the grab
        // succeeded or failed.
        closeprogress();
        Bundle bundle = new Bundle();
        bundle.putString("taskDetailNo", grabOrderTaskDetailNo);
        bundle.putBoolean("isOk", isOk);
        bundle.putString("msg", error);
        readyGo(GrabOrderReceiveActivity.class, bundle);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        pcflSearchTask.refreshComplete();
        lvSearchTask.onLoadMoreComplete();
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        int code = eventCenter.getEventCode();
        switch (code) {
            // Events 14 and 15 close the search screen; any other code gets only the base
            // handling.
            case 14:
            case 15:
                finish();
                break;
        }
    }

    @Override
    public void onCompleted(String s) {

    }

    /**
     * 选择搜索类型列表
     */
    protected void showPopupwindow() {

        View popuwindow = getLayoutInflater().inflate(R.layout.popuwindow_service_station, null, false);
        popupWindow = new PopupWindow(popuwindow, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);

        popuwindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the popup's root dismisses it and nulls the field, so the next tap
                // on the type selector inflates a fresh popup. Returning false leaves the event
                // unconsumed.
                if (popupWindow != null && popupWindow.isShowing()) {
                    img_triangle_down.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_filter_default));
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });
        ImageView imgTriangle = popuwindow.findViewById(R.id.imgTriangle);
        ViewDataUtils.distanceOffsetLeft(WatermarkSettings.mContext, imgTriangle);
        ListView lv_service_station = popuwindow.findViewById(R.id.lv_service_station);
        lv_service_station.setAdapter(popAdapter);

        lv_service_station.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                img_triangle_down.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ic_filter_default));
                // The chosen name is both highlighted in the adapter and shown on the selector,
                // and that label is what allows searching in edSearchSetting. showOrderResult then
                // maps the name to the request's search type.
                popAdapter.setIndex(popAdapter.getList().get(position).getStetionname());
                tv_server_name.setText(popAdapter.getList().get(position).getStetionname());

                showOrderResult(popAdapter.getList().get(position).getStetionname());

                // The popup is dismissed but the field is kept, so the next selector tap reuses
                // this instance through getPopupWindow.
                popupWindow.dismiss();
            }
        });
    }

    private void showOrderResult(String stationName) {
        // Maps the display string back to its SearchTypeCode code; a name that matches none of the
        // three leaves req.searchType unchanged.
        if (SearchTypeCode.PHONE.string.equals(stationName)) {
            req.searchType = SearchTypeCode.PHONE.code;
        } else if (SearchTypeCode.USERNAME.string.equals(stationName)) {
            req.searchType = SearchTypeCode.USERNAME.code;
        } else if (SearchTypeCode.TABLE_STEEL_NUMBER.string.equals(stationName)) {
            req.searchType = SearchTypeCode.TABLE_STEEL_NUMBER.code;
        }

    }
}
