/*
 * A list-item view for one planned order that inflates its own layout and fills its text fields
 * from a PlanBean.DataListBean. Every constructor goes through init, so the child views are bound
 * the same way whether the view is built in code or from XML. Call setData after construction,
 * once per item to show.
 */
package com.pridezo.worker.plan.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.PlanBean;

public class InServiceOrderView extends FrameLayout {
    Context mContext;

    TextView tvOvertime;

    TextView tvReminderNum;

    TextView tvOrderType;

    TextView tvServiceName;

    TextView tvServiceState;

    TextView tvHomeAddress;

    TextView tvLinkman;

    TextView tvServiceTime;

    TextView tvRemark;

    LinearLayout rlOrderType;

    public InServiceOrderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InServiceOrderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public InServiceOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21, so this one is usable only
     * on those devices.
     */
    public InServiceOrderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        //初始化布局
        LayoutInflater.from(mContext).inflate(R.layout.order_list_item_info, this);
        rlOrderType = findViewById(R.id.rlOrderType);
        tvOrderType = findViewById(R.id.tvOrderType);
        tvReminderNum = findViewById(R.id.tvReminderNum);
        tvOvertime = findViewById(R.id.tvOvertime);
        tvServiceName = findViewById(R.id.tvServiceName);
        tvServiceState = findViewById(R.id.tvServiceState);
        tvHomeAddress = findViewById(R.id.tvHomeAddress);
        tvLinkman = findViewById(R.id.tvLinkman);
        tvServiceTime = findViewById(R.id.tvServiceTime);
        tvRemark = findViewById(R.id.tvRemark);
    }

    /**
     * dataListBean must not be null, because every line dereferences it.
     */
    public void setData(PlanBean.DataListBean dataListBean) {
        // Concatenating with "" turns each value into text, so a null field shows as the word
        // "null" instead of throwing.
        tvOrderType.setText(dataListBean.getServiceBigCategoryName() + "");
        tvServiceName.setText(dataListBean.getServiceCategoryName() + "");
        tvHomeAddress.setText(dataListBean.getHouseAddress() + "");
        tvLinkman.setText(dataListBean.getContactName() + "");
        tvServiceTime.setText(dataListBean.getDispatchOnsiteTime() + "");
        tvRemark.setText(dataListBean.getRemark() + "");


    }
}
