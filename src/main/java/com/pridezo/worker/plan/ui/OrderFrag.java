/*
 * Fragment that only supplies the order_frag layout; its setup and click handler are empty, so it
 * adds no behavior.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;

import com.pridezo.base.BaseFragment;
import com.pridezo.worker.plan.R;

/**
 * 订单
 */
public class OrderFrag extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.order_frag;
    }

    @Override
    protected void initViewsAndEvents() {


    }

    @Override
    public void onClick(View v) {

    }
}
