/*
 * Shows the payment records of one meter, loaded once from the presenter by meterId, with a
 * no-data hint when the list is empty.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.PaymentRecordsAdapter;
import com.pridezo.worker.plan.bean.PaymentInfoBean;
import com.pridezo.worker.plan.contract.PaymentRecordContract;
import com.pridezo.worker.plan.presenter.PaymentRecordPresenter;

import java.util.List;

/**
 * 缴费记录: the payments made for one meter (extra meterId), opened from a meter-reading order.
 */
public class PaymentRecordActivity extends BaseActivity implements PaymentRecordContract.View {

    ListView lvRecords;
    TextView tvNoData;

    private String meterId;
    private PaymentRecordContract.Presenter presenter;
    private PaymentRecordsAdapter adapter;

    @Override
    protected void initByBundle(Bundle bundle) {
        // getString gives null when the extra is missing; the value is passed to the presenter as
        // it is.
        meterId = bundle.getString("meterId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_records;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("缴费记录");
        adapter = new PaymentRecordsAdapter(this);
        lvRecords.setAdapter(adapter);
        presenter = new PaymentRecordPresenter(this, REQUEST_KEY);
        presenter.paymentInfos(meterId);
    }

    @Override
    public void readMeterRecordOK(List<PaymentInfoBean> readMeterRecordBeans) {
        // Clearing before adding makes each result replace the list instead of extending it.
        adapter.clearListNoRefreshView();
        adapter.addListBottom(readMeterRecordBeans);
        // An empty result, for example zero records, leaves the count at 0 and shows tvNoData.
        tvNoData.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
