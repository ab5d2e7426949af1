/*
 * Loads the work order's details into the shared order view. On commit it sends the typed solution
 * to the presenter to close the order by phone. On success it shows a toast, posts event 8 and
 * finishes; an empty solution stops before any request is sent.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.PhoneResolveBean;
import com.pridezo.worker.plan.bean.PhoneResolveReqVO;
import com.pridezo.worker.plan.contract.PhoneResolveContrat;
import com.pridezo.worker.plan.presenter.PhoneResolvePresenter;
import com.pridezo.worker.plan.view.OrderTypeCommonView;

import de.greenrobot.event.EventBus;

/**
 * 电话解决: shows the order, takes the solution agreed on the phone and closes the order with it.
 */
public class PhoneResolveActivity extends BaseActivity implements PhoneResolveContrat.View {
    OrderTypeCommonView orderTypeCommonView;
    EditText edSolution;
    TextView btnCommit;
    PhoneResolveContrat.Presenter presenter;
    private String workOrderNo;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Used both for the details request and for the phone resolve request.
        workOrderNo = bundle.getString("workOrderNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_phone_resolve;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("电话解决");
        orderTypeCommonView = (OrderTypeCommonView) findViewById(R.id.orderTypeCommonView);
        edSolution = (EditText) findViewById(R.id.edSolution);
        btnCommit = (TextView) findViewById(R.id.btnCommit);
        btnCommit.setOnClickListener(this);
        presenter = new PhoneResolvePresenter(this, REQUEST_KEY);
        presenter.workorderDetails(workOrderNo, "");
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click before the commit check runs.
        super.onClick(v);
        if (v == btnCommit) {
            // Trimming makes a solution of only spaces count as empty: "  " becomes "" and shows
            // the toast without a request.
            String solution = edSolution.getText().toString().trim();
            if (TextUtils.isEmpty(solution)) {
                showToast("请填写解决方案");
                return;
            }
            // The request body carries only the solution; workOrderNo names the order.
            PhoneResolveReqVO reqVO = new PhoneResolveReqVO();
            reqVO.setSolution(solution);
            presenter.phoneResolve(workOrderNo, reqVO);
        }
    }

    @Override
    public void workorderDetailsOK(OrderDetailsBean orderDetailsBean) {
        // Type 0: the grab-cancel button stays hidden here.
        orderTypeCommonView.setData(orderDetailsBean, false, "", null, 0);
    }

    @Override
    public void phoneResolveOk(PhoneResolveBean phoneResolveBean) {
        // The toast is shown before finishing, so it stays visible over the screen below.
        showToast("电话解决成功");
        // Event 8 closes the order screens behind this one and reloads the work list.
        EventBus.getDefault().post(new EventCenter(8));
        finish();
    }
}
