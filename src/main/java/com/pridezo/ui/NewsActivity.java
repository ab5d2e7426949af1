/*
 * Shows one work order's customer and scheduling details and lets the user dial the contact phone.
 * initByBundle reads the order number. initViewsAndEvents then creates a PhoneResolvePresenter and
 * asks it for that order. The reply arrives in workorderDetailsOK, which stores the bean and fills
 * the text views. onClick depends on that stored bean, so a tap on the phone field before the
 * reply arrives does only the base handling.
 */
package com.pridezo.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.R;
import com.pridezo.base.BaseActivity;
import com.pridezo.bean.OrderDetailsBean1;
import com.pridezo.contract.PhoneResolveContrat;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;

import presenter.PhoneResolvePresenter;

public class NewsActivity extends BaseActivity implements PhoneResolveContrat.View {


    @BindView(R.id.tvCustomerName)
    TextView tvCustomerName;

    @BindView(R.id.tvCustomerName1)
    TextView tvCustomerName1;


    @BindView(R.id.tvCustomerphone)
    TextView tvCustomerphone;

    @BindView(R.id.tvCustomerAddress)
    TextView tvCustomerAddress;

    @BindView(R.id.tvConventionTime)
    TextView tvConventionTime;

    @BindView(R.id.tvArrangeTime)
    TextView tvArrangeTime;

    @BindView(R.id.tvReminderNum1)
    TextView tvReminderNum1;

    @BindView(R.id.tvServiceType)
    TextView tvServiceType;

    @BindView(R.id.tvServicerRemarks)
    TextView tvServicerRemarks;

    @BindView(R.id.tvServicerNo)
    TextView tvServicerNo;


    /**
     * Work order number read from the bundle key workOrderNo and passed to the presenter;
     * Bundle.getString yields null when the key is absent.
     */
    String dataListBean;
    PhoneResolveContrat.Presenter presenter;
    String mReasmrks;

    @Override
    protected void initByBundle(Bundle bundle) {
        dataListBean = bundle.getString("workOrderNo");
        mReasmrks = bundle.getString("remarks");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_news;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("工单信息");
        presenter = new PhoneResolvePresenter(this, REQUEST_KEY);
        presenter.workorderDetails(dataListBean, "msg");
        // The listener is this activity itself, so taps on the phone field arrive in the onClick
        // override below.
        tvCustomerphone.setOnClickListener(this);
    }

    /**
     * Last order returned by the presenter; it stays null until workorderDetailsOK runs, and
     * onClick checks for that before reading it.
     */
    OrderDetailsBean1 bean;

    @Override
    public void workorderDetailsOK(OrderDetailsBean1 bean) {
        this.bean = bean;
        // Each field is overwritten only when the value is non-empty, so a missing value leaves
        // whatever text the layout already shows.
        if (!TextUtils.isEmpty(bean.getCustomerDetail().getCustomerName())) {
            tvCustomerName.setText(bean.getCustomerDetail().getCustomerName() + "");
        }
        // A null or empty contact name shows the customer name
        // instead.
        tvCustomerName1.setText(TextUtils.isEmpty(bean.getCustomerDetail().getContactName()) ? bean.getCustomerDetail().getCustomerName() : bean.getCustomerDetail().getContactName() + "");

        if (!TextUtils.isEmpty(bean.getCustomerDetail().getContactTel())) {
            tvCustomerphone.setText(bean.getCustomerDetail().getContactTel() + "");
        }


        if (!TextUtils.isEmpty(bean.getCustomerDetail().getHouseAddress())) {
            tvCustomerAddress.setText(bean.getCustomerDetail().getHouseAddress() + "");
        }


        if (!TextUtils.isEmpty(bean.getDispatchOnsiteTime())) {
            tvArrangeTime.setText(bean.getDispatchOnsiteTime() + "");
        }


        if (!TextUtils.isEmpty(bean.getAppointmentTime())) {
            tvConventionTime.setText(bean.getAppointmentTime() + "");
        }


        if (!TextUtils.isEmpty(bean.getWorkOrderNo())) {
            tvServicerNo.setText(bean.getWorkOrderNo() + "");
        }


        if (!TextUtils.isEmpty(bean.getWorkOrderRemark())) {
            tvServicerRemarks.setText(bean.getWorkOrderRemark() + "");
        }

        // Only the first category item is displayed; with an empty list both the service type and
        // the reminder count keep their layout text, and appending to an empty string turns the
        // count into text for setText.
        if (bean.getCategoryItems().size() > 0) {
            tvServiceType.setText(bean.getCategoryItems().get(0).getServiceCategoryLevelName() + "");
            tvReminderNum1.setText(bean.getCategoryItems().get(0).getRemindCount() + "");
        }


    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Checking bean keeps a tap that comes before the details from reading a null order. With
        // no contact number, a one-button dialog tells the user that none was left; otherwise
        // PhoneUtils.call receives the number.
        if (v == tvCustomerphone && bean != null) {
            if (TextUtils.isEmpty(bean.getCustomerDetail().getContactTel())) {
                MyDialog.dialog1Btn(this, "用户未留联系电话", "确定", null);
            } else {
                PhoneUtils.call(this, bean.getCustomerDetail().getContactTel());
            }

        }
    }
}
