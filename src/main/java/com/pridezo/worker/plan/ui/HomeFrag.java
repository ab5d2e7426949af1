/*
 * Fragment that only inflates mine_frag_home; its setup and click handlers do nothing.
 */
package com.pridezo.worker.plan.ui;

import android.view.View;

import com.pridezo.base.BaseFragment;
import com.pridezo.worker.plan.R;

/**
 * 主页信息
 */
public class HomeFrag extends BaseFragment implements View.OnClickListener {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_frag_home;
    }

    @Override
    protected void initViewsAndEvents() {

    }

    @Override
    public void onClick(View v) {

    }
}
