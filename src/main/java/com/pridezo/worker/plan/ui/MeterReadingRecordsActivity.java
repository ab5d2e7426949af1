/*
 * Asks the presenter for the latest readings of one meter once the views are set up, and shows
 * them in a list with a no-data text when the result is empty.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.MeterReasdingRecordsAdapter;
import com.pridezo.worker.plan.bean.ReadMeterRecordBean;
import com.pridezo.worker.plan.contract.MeterReadingRecordContract;
import com.pridezo.worker.plan.presenter.MeterReadingRecordPresenter;

import java.util.List;

/**
 * 抄表记录: the latest readings of one meter (extra meterId), opened from a meter-reading order.
 */
public class MeterReadingRecordsActivity extends BaseActivity implements MeterReadingRecordContract.View {

    /**
     * How many of the latest readings are asked for.
     */
    private static final String RECORD_COUNT = "10";

    /**
     * Both views are assigned by MeterReadingRecordsActivity_ViewBinding.
     */
    ListView lvRecords;
    TextView tvNoData;

    private String meterId;
    private MeterReadingRecordContract.Presenter presenter;
    private MeterReasdingRecordsAdapter adapter;

    @Override
    protected void initByBundle(Bundle bundle) {
        // getString returns null when the extra is missing, and that null is passed on to the
        // presenter unchanged.
        meterId = bundle.getString("meterId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_records;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("抄表记录");
        adapter = new MeterReasdingRecordsAdapter(this);
        // The adapter is attached before the request starts so the callback has a list to fill.
        lvRecords.setAdapter(adapter);
        presenter = new MeterReadingRecordPresenter(this, REQUEST_KEY);
        presenter.readMeterRecord(meterId, RECORD_COUNT);
    }

    @Override
    public void readMeterRecordOK(List<ReadMeterRecordBean> readMeterRecordBeans) {
        // Clearing first makes a second result replace the list rather than extend it; the
        // empty-state text follows the adapter's count, so an empty result shows it.
        adapter.clearListNoRefreshView();
        adapter.addListBottom(readMeterRecordBeans);
        tvNoData.setVisibility(adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
    }
}
