/*
 * Read-only screen of a house's master data: the customer name and phones, up to three contacts
 * with phones, the address, a remark and two label grids. The house id and task detail number
 * arrive in the launch bundle. The presenter is asked for the data during setup and again on every
 * onResume, and fetchCustoneruinfoOK fills the views and keeps the returned bean. The update
 * button forwards that bean and the task number to MasterDataUpdateActivity, and an event-bus
 * event with code 34 finishes this screen.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.HouseLableAdapter;
import com.pridezo.worker.plan.adapter.LableAdapter;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.contract.MasterDataContract;
import com.pridezo.worker.plan.presenter.MasterDataRecordPresenter;

/**
 * 查看主数据信息
 */
public class MasterDataActivity extends BaseActivity implements MasterDataContract.View {

    /**
     * Read from the "houseId" key and passed to every fetch.
     */
    private String houseid;
    /**
     * Not used for fetching; it is only forwarded to the update screen.
     */
    private String taskDetailNo;

    TextView tvCostomerName;
    TextView tvContractNum;
    TextView tvContractNum2;
    TextView tvLinkman1;
    TextView tvPhoneNumber1;
    TextView tvLinkman2;
    TextView tvPhoneNumber2;
    TextView tvLinkman3;
    TextView tvPhoneNumber3;
    TextView btnUpdate;
    TextView tvHouseInfo;
    TextView tvHouseRemark;
    GridViewForScrollView lvWorkOrderLable;
    GridViewForScrollView lvAttributeLable;

    LableAdapter lableAdapter;
    HouseLableAdapter lableAdapter1;

    MasterDataContract.Presenter presenter;

    /**
     * Latest result from the presenter. It stays null until the first successful fetch, and that
     * null is what the update button forwards before then.
     */
    FetchCustormerinfoBean fetchCustormerinfoBean;

    @Override
    protected void initByBundle(Bundle bundle) {
        houseid = bundle.getString("houseId");
        taskDetailNo = bundle.getString("taskDetailNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_uptade_master_data;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("查看主数据");
        btnUpdate.setOnClickListener(this);
        presenter = new MasterDataRecordPresenter(this, REQUEST_KEY);
        presenter.fetchCustoneruinfo(houseid);
        // The adapters are created once here and reused for each result, which clears and refills
        // them.
        lableAdapter=new LableAdapter(this);
        lableAdapter1=new HouseLableAdapter(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (btnUpdate == v) {
            Bundle bundle = new Bundle();
            bundle.putString("taskDetailNo", taskDetailNo);
            bundle.putSerializable("masterUpdate", fetchCustormerinfoBean);
            // The bean goes over as a Serializable, so the update screen starts from the values
            // shown here.
            readyGo(MasterDataUpdateActivity.class, bundle);
        }
    }

    @Override
    protected boolean needBindEventBus() {
        // Returning true is what lets hasEventComing receive the code-34 event.
        return true;
    }

    @Override
    protected void hasEventComing(EventCenter eventCenter) {
        super.hasEventComing(eventCenter);
        // Only code 34 is acted on; every other code goes only to the base handler.
        if (eventCenter.getEventCode() == 34) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the shown data after returning from another screen.
        // On first start this runs in addition to the fetch in initViewsAndEvents.
        presenter.fetchCustoneruinfo(houseid);
    }

    @Override
    public void fetchCustoneruinfoOK(final FetchCustormerinfoBean fetchCustormerinfoBean) {
        this.fetchCustormerinfoBean = fetchCustormerinfoBean;
        // Clearing before adding keeps repeated results, such as one per resume, from stacking
        // duplicate labels.
        lableAdapter.clearList();
        lableAdapter.addListBottom(fetchCustormerinfoBean.getHouseLabelList());
        // setAdapter runs on each result, so the grid reads the refilled list.
        lvWorkOrderLable.setAdapter(lableAdapter);
        lableAdapter1.clearList();
        lableAdapter1.addListBottom(fetchCustormerinfoBean.getTags());
        lvAttributeLable.setAdapter(lableAdapter1);

        // Each text field falls back to "--" when its value is null or empty, so no view is left
        // blank; for example, an empty remark shows "--".
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getHouseRemark())) {
            tvHouseRemark.setText(fetchCustormerinfoBean.getHouseRemark());
        } else {
            tvHouseRemark.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerName())) {
            tvCostomerName.setText(fetchCustormerinfoBean.getCustomerName());
        } else {
            tvCostomerName.setText("--");
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerTel())) {
            tvContractNum.setText(fetchCustormerinfoBean.getCustomerTel());
        } else {
            tvContractNum.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerTel2())) {
            tvContractNum2.setText(fetchCustormerinfoBean.getCustomerTel2());
        } else {
            tvContractNum2.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName())) {
            tvLinkman1.setText(fetchCustormerinfoBean.getContactName());
        } else {
            tvLinkman1.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel())) {
            tvPhoneNumber1.setText(fetchCustormerinfoBean.getContactTel());
        } else {
            tvPhoneNumber1.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName2())) {
            tvLinkman2.setText(fetchCustormerinfoBean.getContactName2());
        } else {
            tvLinkman2.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel2())) {
            tvPhoneNumber2.setText(fetchCustormerinfoBean.getContactTel2());
        } else {
            tvPhoneNumber2.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName3())) {
            tvLinkman3.setText(fetchCustormerinfoBean.getContactName3());
        } else {
            tvLinkman3.setText("--");
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel3())) {
            tvPhoneNumber3.setText(fetchCustormerinfoBean.getContactTel3());
        } else {
            tvPhoneNumber3.setText("--");
        }

        // The detail address is shown in the house-info view.
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getDetailAddress())) {
            tvHouseInfo.setText(fetchCustormerinfoBean.getDetailAddress());
        } else {
            tvHouseInfo.setText("--");
        }

    }


}
