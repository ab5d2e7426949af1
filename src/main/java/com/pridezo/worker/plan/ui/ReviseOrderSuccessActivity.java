/*
 * Shows the result screen for one of four work-order outcomes, chosen by the integer "code" from
 * the launching bundle. initByBundle reads the order numbers and the code. initViewsAndEvents then
 * sets the message and buttons and asks for the order number that belongs to taskDetailNo. For
 * code 4 that reply starts a chain in requestSuccess: it stores the number and asks for the print
 * switch. The switch reply either hides the print row or loads receipt data through the presenter,
 * which is saved to preferences in ReviseOrderSuccessContractListOk. onClick sends each button to
 * its next screen, and onDestroy resets the shared flag read at start.
 */
package com.pridezo.worker.plan.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.commonui.bean.ReviseOrderSuccessBean;
import com.pridezo.worker.commonui.bluetoothprint.BluetoothActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.contract.ReviseOrderSuccessContract;
import com.pridezo.worker.plan.presenter.ReviseOrderSuccessPresenter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

public class ReviseOrderSuccessActivity extends BaseActivity implements ReviseOrderSuccessContract.View, RequestListener {
    ImageView ivBac;
    TextView tvMess;
    TextView tvSuccess;
    TextView tvFalse;
    ImageView iv_dayin;
    LinearLayout ll_dayin;
    TextView tv_dayin;
    /**
     * Created only in getReviseDatalist, so it stays null unless the print switch reply turns
     * printing on.
     */
    ReviseOrderSuccessPresenter presenter;
    /**
     * Origin flag from preferences: "2" makes the success button lead back to the in-service order
     * detail, and any other value leads home.
     */
    String comeFromOrderDtail;

    /**
     * 工单号
     */
    private String workOrderNo;
    /**
     * Outcome selector from 1 to 4; a missing key gives 0, which matches no branch, so the message
     * keeps its layout default and requestSuccess ignores every reply.
     */
    private int code;
    /**
     * 服务单号
     */
    private String serviceOrderNo;
    /**
     * 任务细分id
     */
    private String taskDetailNo;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Missing keys give null; for code 4, workOrderNo is later replaced by the number returned
        // for taskDetailNo.
        workOrderNo = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
        taskDetailNo = bundle.getString("taskDetailNo");
        code = bundle.getInt("code");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_revise_order_success;
    }

    @Override
    protected void initViewsAndEvents() {
        tvSuccess.setOnClickListener(this);
        tvFalse.setOnClickListener(this);
        tvSuccess.setOnClickListener(this);
        iv_dayin.setOnClickListener(this);
        tv_dayin.setOnClickListener(this);
        imgbtnBack.setVisibility(View.GONE);
        // The reply overwrites workOrderNo with the number that belongs to taskDetailNo (code 4
        // only), then asks for the print switch.
        PlanModel.getInstance().getWokorderNo(REQUEST_KEY, taskDetailNo, this);


        // Read before the branches below because the code 4 button label depends on it.
        comeFromOrderDtail = (String) SpUtil.getSpValue("sp_cheak_order_service");


        /**
         * code == 1  工单改约完成
         * code == 2  工单暂缓成功
         * code == 3  工单取消成功
         * code == 4  提交成功
         */
        if (code == 1) {
            tvMess.setText("工单改约完成");
            tvFalse.setVisibility(View.VISIBLE);
        } else if (code == 2) {
            tvMess.setText("工单暂缓成功");
            tvFalse.setVisibility(View.VISIBLE);
        } else if (code == 3) {
            tvMess.setText("工单取消成功");
            tvFalse.setVisibility(View.VISIBLE);
        } else if (code == 4) {
            // Example: a flag of "2" labels the button to return to the door order, while " ", as
            // left by onDestroy, labels it to return home.
            if(comeFromOrderDtail.equals("2"))
            {
                tvMess.setText("提交成功");
                tvSuccess.setText("返回上门工单");
            }else{
                tvMess.setText("提交成功");
                tvSuccess.setText("返回首页");
            }
            // Only codes 1 to 3 show tvFalse, the link to the history order detail.
            tvFalse.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The branch is chosen by the button's current text, so the label set in
        // initViewsAndEvents also acts as routing state; changing either string alone changes
        // where the button goes.
        if (view == tvSuccess) {
            if (tvSuccess.getText().equals("返回首页")) {
                EventBus.getDefault().post(new EventCenter<>(8));
                finish();
            } else {
                if (comeFromOrderDtail.equals("2")) {
                    // Reads the order bean stored as JSON under these names and passes it on as a
                    // Serializable under the key "workOrderNo".
                    SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("PlanBeanDataListBeanS", MODE_PRIVATE);
                    Gson gson = new Gson();
                    String strJson = sharedPreferences.getString("PlanBeanDataListBean", "");
                    PlanBean.DataListBean dataListBean = gson.fromJson(strJson, new TypeToken<PlanBean.DataListBean>() {
                    }.getType());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("workOrderNo", dataListBean);
                    ActivityIntentUtil.readyGo(mActivity, OrderDetailsInServiceCompleteActivity.class, bundle);
                    // These events are posted after the detail screen is started and before this
                    // screen finishes.
                    EventBus.getDefault().post(new EventCenter<>(9));
                    EventBus.getDefault().post(new EventCenter<>(12));
                    EventBus.getDefault().post(new EventCenter<>(37));
                    finish();
                } else {
                    EventBus.getDefault().post(new EventCenter<>(8));
                    finish();
                }
            }

        } else if (view == tvFalse) {

            Bundle bundle = new Bundle();
            // For code 4 this may already be the number returned for taskDetailNo rather than the
            // bundle value.
            bundle.putString("workOrderNo", workOrderNo);
            bundle.putString("serviceOrderNo", serviceOrderNo);
            //查询历史工单详情
            ActivityIntentUtil.readyGo(mActivity, PlanHistoryOrderDetailsActivity.class, bundle);
            finish();

        } else if (view == imgbtnBack) {
            EventBus.getDefault().post(new EventCenter<>(8));
            finish();
        } else if (view == iv_dayin) {
            // The print icon and the print text both open the Bluetooth screen with the same
            // bundle.
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            readyGo(BluetoothActivity.class, bundle);
        } else if (view == tv_dayin) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 5);
            readyGo(BluetoothActivity.class, bundle);

        }
    }




    @Override
    public void ReviseOrderSuccessContractListOk(ReviseOrderSuccessBean body) {
        Gson gson = new Gson();
        SharedPreferences.Editor edit = getSharedPreferences("configex", MODE_PRIVATE).edit();
        edit.putString("ReviseOrderSuccessOk", gson.toJson(body));
        edit.commit();
    }


    /**
     * Order number returned for taskDetailNo; it is set before the print-switch request so that
     * the switch reply can load data for it.
     */
    public String scworkno;

    /**
     * Replaces workOrderNo and builds a new presenter on each call, then requests the data whose
     * reply arrives in ReviseOrderSuccessContractListOk.
     */
    public void getReviseDatalist(String workNo) {
        workOrderNo = workNo;
        presenter = new ReviseOrderSuccessPresenter(ReviseOrderSuccessActivity.this, REQUEST_KEY);
        presenter.getReviseOrderSuccessContractListData(workOrderNo);

    }

    @Override
    public void requestSuccess(String api, String responseString, String taskNo) {
        // Replies for codes other than 4 are ignored, so the print row keeps its layout
        // visibility.
        if (code == 4) {
            // The switch is asked for once the order number is known, since its reply loads the
            // receipt of that number.
            if ("worker/worker/plan/orderNo/{scTaskDetailNo}".equals(api)) {
                closeprogress();
                this.scworkno = responseString;
                workOrderNo = scworkno;
                PlanModel.getInstance().planconfig(REQUEST_KEY, this);// 打印开关 0 关闭 1开启
            } else if ("worker/worker/plan/config/bluetooth_switch".equals(api)) {
                // A reply of "0" hides the print row; any other value, such as "1", shows it and
                // loads the data for scworkno.
                if (responseString.equals("0")) {
                    ll_dayin.setVisibility(View.GONE);
                } else {
                    ll_dayin.setVisibility(View.VISIBLE);
                    getReviseDatalist(this.scworkno);
                }
            }
        }

    }

    @Override
    public void requestFail(String api, String errorMsg, int errorCode, String taskNo) {

    }

    @Override
    public void onCompleted(String taskNo) {

    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Stores a single space rather than removing the key, so the next time this screen opens
        // without a new flag, the success button leads home.
        SpUtil.setSpValue("sp_cheak_order_service", " ");

    }
}
