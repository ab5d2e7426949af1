package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.widgets.MyPopuwindow;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.ChangeAppointmentVo;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.SuspendReasonBean;
import com.pridezo.worker.plan.bean.WorkOrderSuspendVO;
import com.pridezo.worker.plan.contract.ReviseOrderContract;
import com.pridezo.worker.plan.presenter.ReviseOrderPresenter;
import com.pridezo.worker.plan.view.OrderTypeCommonView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 改约/暂缓: reschedules the order (new time, another worker or not) or suspends it with a reason,
 * the same two results the on-site screen offers.
 */
public class ReviseOrderActivity extends BaseActivity implements ReviseOrderContract.View, MyPopuwindow.OnPopClickListener {
    OrderTypeCommonView orderTypeCommonView;
    TextView tvReviseType, tvChangeTime, tvChangeServant, tvSuspendReason, btnCommit;
    LinearLayout llChangeAppointment, llSuspend;
    EditText edRemark;
    MyPopuwindow popuwindow;
    ReviseOrderContract.Presenter presenter;
    ChangeAppointmentVo changeAppointment = new ChangeAppointmentVo();
    List<SuspendReasonBean> suspendReasonBeans;
    SuspendReasonBean suspendReasonBean;
    private String workOrderNo;
    private String serviceOrderNo;
    /**
     * Which list the popup shows: 1 result type, 5 another worker, 6 suspend reason.
     */
    int state;
    List<String> popData;

    @Override
    protected void initByBundle(Bundle bundle) {
        workOrderNo = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_revise_order;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("改约订单");
        orderTypeCommonView = (OrderTypeCommonView) findViewById(R.id.orderTypeCommonView);
        tvReviseType = (TextView) findViewById(R.id.tvReviseType);
        tvChangeTime = (TextView) findViewById(R.id.tvChangeTime);
        tvChangeServant = (TextView) findViewById(R.id.tvChangeServant);
        tvSuspendReason = (TextView) findViewById(R.id.tvSuspendReason);
        btnCommit = (TextView) findViewById(R.id.btnCommit);
        llChangeAppointment = (LinearLayout) findViewById(R.id.llChangeAppointment);
        llSuspend = (LinearLayout) findViewById(R.id.llSuspend);
        edRemark = (EditText) findViewById(R.id.edRemark);
        for (View v : Arrays.asList(tvReviseType, tvChangeTime, tvChangeServant, tvSuspendReason, btnCommit)) {
            v.setOnClickListener(this);
        }
        popuwindow = new MyPopuwindow();
        popuwindow.setOnPopClickListener(this);
        presenter = new ReviseOrderPresenter(this, REQUEST_KEY);
        presenter.workorderDetails(workOrderNo, "");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == tvReviseType) {
            showPop(1, Arrays.asList("改约", "暂缓"));
        } else if (v == tvChangeTime) {
            readyGo(SelectDateActivity.class);
        } else if (v == tvChangeServant) {
            showPop(5, Arrays.asList("是", "否"));
        } else if (v == tvSuspendReason) {
            presenter.suspendReason(workOrderNo);
        } else if (v == btnCommit) {
            commit();
        }
    }

    private void showPop(int state, List<String> data) {
        this.state = state;
        popData = data;
        popuwindow.setData(data);
        popuwindow.setLocation(getWindow().getDecorView());
    }

    @Override
    public void onClick(int position) {
        String s = popData.get(position);
        if (state == 1) {
            tvReviseType.setText(s);
            llChangeAppointment.setVisibility("改约".equals(s) ? View.VISIBLE : View.GONE);
            llSuspend.setVisibility("暂缓".equals(s) ? View.VISIBLE : View.GONE);
        } else if (state == 5) {
            tvChangeServant.setText(s);
        } else if (state == 6) {
            tvSuspendReason.setText(s);
            suspendReasonBean = suspendReasonBeans.get(position);
        }
    }

    /**
     * The same required fields as the on-site screen: a reschedule needs a time, the other-worker
     * answer and a remark; a suspend needs a reason and a remark.
     */
    private void commit() {
        String type = tvReviseType.getText().toString();
        String remark = edRemark.getText().toString().trim();
        if ("改约".equals(type)) {
            if (changeAppointment.getChangeAppointmentTime() == null) {
                showToast("请选择改约时间");
            } else if (!"是".equals(tvChangeServant.getText().toString()) && !"否".equals(tvChangeServant.getText().toString())) {
                showToast("请填写是否其他师傅做");
            } else if (remark.length() == 0) {
                showToast("添加备注");
            } else {
                changeAppointment.setChangeServant("是".equals(tvChangeServant.getText().toString()));
                changeAppointment.setRemark(remark);
                presenter.changeAppointment(workOrderNo, changeAppointment);
            }
        } else if ("暂缓".equals(type)) {
            if (suspendReasonBean == null) {
                showToast("请添加暂缓原因");
            } else if (remark.length() == 0) {
                showToast("添加备注");
            } else {
                WorkOrderSuspendVO suspendVO = new WorkOrderSuspendVO();
                suspendVO.setSuspendReason(suspendReasonBean.getSuspendReasonDesc());
                suspendVO.setSuspendReasonCode(suspendReasonBean.getSuspendReasonCode());
                suspendVO.setRemark(remark);
                presenter.workOrderSuspend(workOrderNo, suspendVO);
            }
        } else {
            showToast("请选择改约或暂缓");
        }
    }

    @Override
    public void workorderDetailsOK(OrderDetailsBean bean) {
        orderTypeCommonView.setData(bean, false, "", null, 0);
    }

    @Override
    public void suspendReasonOK(List<SuspendReasonBean> beans) {
        suspendReasonBeans = beans;
        List<String> list = new ArrayList<>();
        for (SuspendReasonBean bean : beans) {
            list.add(bean.getSuspendReasonDesc());
        }
        if (list.size() > 0) {
            showPop(6, list);
        }
    }

    @Override
    public void changeAppointmentOK(String result) {
        goSuccess(result, 1);
    }

    @Override
    public void workOrderSuspendOK(String result) {
        goSuccess(result, 2);
    }

    /**
     * code 1: rescheduled, 2: suspended (ReviseOrderSuccessActivity's codes).
     */
    private void goSuccess(String result, int code) {
        showToast(result);
        Bundle bundle = new Bundle();
        bundle.putString("workOrderNo", workOrderNo);
        bundle.putString("serviceOrderNo", serviceOrderNo);
        bundle.putInt("code", code);
        readyGo(ReviseOrderSuccessActivity.class, bundle);
        finish();
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        if (eventCenter.getEventCode() == 35) {
            // SelectDateActivity's pick, "yyyy-MM-dd HH:mm"; sent with seconds as on the on-site screen.
            String time = (String) eventCenter.getData();
            changeAppointment.setChangeAppointmentTime(time + ":00");
            tvChangeTime.setText(time);
        } else if (eventCenter.getEventCode() == 8) {
            finish();
        }
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }
}
