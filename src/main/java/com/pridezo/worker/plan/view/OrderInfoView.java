/*
 * Compound view showing one work order's customer and service details. init inflates the layout,
 * caches the fields and wires the phone field's click. setDate stores the order bean, builds a
 * fresh label adapter for the grid, and fills each text field, writing "--" where a value is
 * missing. The click handler reads the stored bean when tapped, so setDate must run before the
 * phone field can be used. An empty number shows a one-button notice instead of dialling.
 */
package com.pridezo.worker.plan.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.utils.MyDialog;
import com.pridezo.utils.PhoneUtils;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.ServerAdapter;
import com.pridezo.worker.plan.bean.PlanBean;

public class OrderInfoView extends FrameLayout {
    Context mContext;
    TextView tvContacts, tvCustomerName, tvCustomerCall, tvArrivalTime, tvOrderNo, tvOrderRemark;
    GridViewForScrollView gv;
    ServerAdapter serverAdapter;
    TextView tvCustomerRemark;
    LinearLayout llPayView;
    /**
     * Written by setDate and read later by the phone click listener.
     */
    PlanBean.DataListBean dataListBean;
    View view;
    TextView tvServiceType;
    TextView tvConstructionCompletionDate;

    public OrderInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }


    public OrderInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public OrderInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public OrderInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        //初始化布局
        LayoutInflater.from(mContext).inflate(R.layout.view_orderinfo_worker, this);
        tvContacts = findViewById(R.id.tvContacts);
        tvCustomerName = findViewById(R.id.tvCustomerName);
        tvCustomerCall = findViewById(R.id.tvCustomerCall);
        tvArrivalTime = findViewById(R.id.tvArrivalTime);
        tvOrderNo = findViewById(R.id.tvOrderNo);
        tvOrderRemark = findViewById(R.id.tvOrderRemark);
        gv =  findViewById(R.id.lvAttributeLable);
        tvCustomerRemark = findViewById(R.id.tvCustomerRemark);
        view = findViewById(R.id.viewBottom);
        llPayView = findViewById(R.id.llPayView);
        tvConstructionCompletionDate = findViewById(R.id.tvConstructionCompletionDate);
        tvServiceType = findViewById(R.id.tvServiceType);
        tvCustomerCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The number is read at tap time from whichever bean setDate stored last;
                // TextUtils.isEmpty treats null and "" the same.
                if (TextUtils.isEmpty(dataListBean.getContactTel())){
                    MyDialog.dialog1Btn(mContext, "用户未留联系电话", "确定", null);
                }else {
                    PhoneUtils.call(mContext, dataListBean.getContactTel());
                }
            }
        });

    }

    /**
     * type 1 shows the bottom divider and hides the pay section; other values leave both views as
     * they were, including after an earlier type-1 call.
     */
    public void setDate(PlanBean.DataListBean dataListBean, int type) {
        this.dataListBean = dataListBean;
        // A new adapter per call means labels from a previously shown order are not carried over.
        serverAdapter = new ServerAdapter(mContext);
        // Without a label object, the grid gets an empty adapter and the remark field below shows
        // "--".
        if (dataListBean.getHouseCustomerLabel() != null) {
            serverAdapter.addListBottom(dataListBean.getHouseCustomerLabel().getLabelList());
        }

        gv.setAdapter(serverAdapter);
        if (type == 1) {
            view.setVisibility(VISIBLE);
            llPayView.setVisibility(GONE);
        }
        if (dataListBean.getHouseCustomerLabel() != null) {
            tvCustomerRemark.setText(dataListBean.getHouseCustomerLabel().getRemark() + "");
        } else {
            tvCustomerRemark.setText("--");
        }

        // Each text field follows the same rule: a null or empty value shows "--", otherwise the
        // value itself.
        if (!TextUtils.isEmpty(dataListBean.getCustomerName())) {
            tvCustomerName.setText(dataListBean.getCustomerName() + "");
        } else {
            tvCustomerName.setText("--");
        }


        // An empty contact name falls back to the customer name. That fallback is not checked, so
        // this field can end up blank rather than "--".
        tvContacts.setText(TextUtils.isEmpty(dataListBean.getContactName()) ? dataListBean.getCustomerName() : dataListBean.getContactName() + "");
        if (!TextUtils.isEmpty(dataListBean.getContactTel())) {
            tvCustomerCall.setText(dataListBean.getContactTel() + "");
        } else {
            tvCustomerCall.setText("--");
        }

        if (!TextUtils.isEmpty(dataListBean.getAppointmentTime())) {
            tvArrivalTime.setText(dataListBean.getAppointmentTime() + "");
        } else {
            tvArrivalTime.setText("--");
        }

        if (!TextUtils.isEmpty(dataListBean.getWorkOrderNo())) {
            tvOrderNo.setText(dataListBean.getWorkOrderNo() + "");
        } else {
            tvOrderNo.setText("--");
        }

        if (!TextUtils.isEmpty(dataListBean.getRemark())) {
            tvOrderRemark.setText(dataListBean.getRemark() + "");
        } else {
            tvOrderRemark.setText("--");
        }
        if (!TextUtils.isEmpty(dataListBean.getServiceCategoryName())) {
            tvServiceType.setText(dataListBean.getServiceCategoryName() + "");
        } else {
            tvServiceType.setText("--");
        }
        // The service end time fills the completion-date field.
        if (!TextUtils.isEmpty(dataListBean.getServiceEndTime())) {
            tvConstructionCompletionDate.setText(dataListBean.getServiceEndTime() + "");
        } else {
            tvConstructionCompletionDate.setText("--");
        }
    }
}
