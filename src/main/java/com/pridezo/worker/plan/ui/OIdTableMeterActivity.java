/*
 * Lets a worker pick one of a work order's old meters and reports the choice back over EventBus.
 * The bundle supplies the order, a numeric business-type code and a uid. Startup asks the
 * presenter for the order's meter list, and its callback either fills the list or closes the
 * screen when the list is empty. Tapping a row sends that meter's id with a property code chosen
 * by the business type. Once the presenter confirms, the tapped meter, tagged with the uid, is
 * posted and the activity finishes.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.OldTableMeterAdapter;
import com.pridezo.worker.plan.bean.FetchMeterListBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SelectOldMeterVo;
import com.pridezo.worker.plan.contract.OldTableMeterContrat;
import com.pridezo.worker.plan.enums.PropConfigBiz;
import com.pridezo.worker.plan.presenter.OldTableMeterPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class OIdTableMeterActivity extends BaseActivity implements OldTableMeterContrat.View {
    ListView lvMeterType;
    TextView btnCancleOrder;
    OldTableMeterAdapter oldTableMeterAdapter;
    /**
     * Holds the list delivered by fetchMeterListOk. Row positions index into it, and rows exist
     * only after the non-empty branch that both stores it and attaches the adapter.
     */
    List<FetchMeterListBean> fetchMeterListBeans;
    /**
     * The tapped meter, kept so selectOldMeterOk can post it once the presenter reports success.
     */
    FetchMeterListBean fetchMeterListBean;
    OldTableMeterContrat.Presenter presenter;
    private String propConfigBizType;
    private String uid;
    private PlanBean.DataListBean dataListBean;
    @Override
    protected void initByBundle(Bundle bundle) {
        // The key is named workOrderNo but holds the whole serialized order bean. Only its work
        // order number is read later, for both presenter calls.
        dataListBean = (PlanBean.DataListBean) bundle.getSerializable("workOrderNo");
        propConfigBizType = bundle.getString("propConfigBizType");
        uid=bundle.getString("uid");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_oid_table_meter;
    }

    @Override
    protected void initViewsAndEvents() {
        presenter = new OldTableMeterPresenter(this, REQUEST_KEY);
        presenter.fetchMeterList(dataListBean.getWorkOrderNo(),propConfigBizType);
        oldTableMeterAdapter = new OldTableMeterAdapter(this);
        btnCancleOrder.setOnClickListener(this);
        lvMeterType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                fetchMeterListBean=fetchMeterListBeans.get(position);
                fetchMeterListBean.setUid(uid);
                SelectOldMeterVo selectOldMeterVo=new SelectOldMeterVo();
                selectOldMeterVo.setMeterId(fetchMeterListBeans.get(position).getMeterId());
                // propConfigBizType must be a decimal integer string, or parseInt throws on every
                // tap. A type outside the four listed cases leaves propCode unset, but the request
                // below is still sent.
                switch (PropConfigBiz.getPropConfigBiz(Integer.parseInt(propConfigBizType))) {
                    case REMOVE_METER_OLD_METER:
                        selectOldMeterVo.setPropCode(PropConfigBiz.REMOVE_METER_OLD_METER.string);
                        break;
                    case REPLACE_METER_OLD_METER:
                        selectOldMeterVo.setPropCode(PropConfigBiz.REPLACE_METER_OLD_METER.string);
                        break;
                    case APPLY_STOP_METER_OLD_METER:
                        selectOldMeterVo.setPropCode(PropConfigBiz.APPLY_STOP_METER_OLD_METER.string);
                        break;
                    case RESTORE_METER_OLD_METER:
                        selectOldMeterVo.setPropCode(PropConfigBiz.RESTORE_METER_OLD_METER.string);
                        break;
                }
                presenter.selectOldMeter(dataListBean.getWorkOrderNo(),selectOldMeterVo);

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnCancleOrder) {
            finish();
        }
    }

    @Override
    public void fetchMeterListOk(List<FetchMeterListBean> fetchMeterListBeans) {
        // An empty result leaves nothing to choose, so the user gets a toast and the screen closes
        // instead of showing a blank list.
        if (fetchMeterListBeans.size()>0) {
            this.fetchMeterListBeans=fetchMeterListBeans;
            oldTableMeterAdapter.addListBottom(fetchMeterListBeans);
            lvMeterType.setAdapter(oldTableMeterAdapter);
        }else {
            showToast("无其他旧表信息");
            finish();
        }
    }

    @Override
    public void selectOldMeterOk() {
        // Subscribers receive, under event code 26, the meter bean that had the uid set on it when
        // it was tapped.
        EventBus.getDefault().post(new EventCenter<>(26,fetchMeterListBean));
        finish();
    }
}
