/*
 * Shows a list of department entries fetched through a presenter, and returns the one the user
 * taps to the screen that opened it. Setup creates the presenter and requests the list. The
 * presenter answers through deptListOK, which toggles the empty-state text, appends the entries to
 * the adapter and attaches the adapter to the list view. A tap puts the tapped entry into the
 * result intent under "type", sets result code 2 and closes the screen.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.CustomerMessageHouseAdapter;
import com.pridezo.worker.plan.bean.DeptListBean;
import com.pridezo.worker.plan.contract.CustomerMessageHouseContract;
import com.pridezo.worker.plan.presenter.CustomerMessageHousePresenter;

import java.io.Serializable;
import java.util.List;

public class CustomerMessageHouseActivity extends BaseActivity implements CustomerMessageHouseContract.View {

    @BindView(R.id.lv_num)
    ListView lv_num;
    @BindView(R.id.tv_content)
    TextView tv_content;

    CustomerMessageHouseContract.Presenter presenter;
    CustomerMessageHouseAdapter customerMessageHouseAdapter;

    @Override
    protected void initByBundle(Bundle bundle) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_customer_message_house;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("请选择所在小区");
        presenter = new CustomerMessageHousePresenter(this, REQUEST_KEY);
        presenter.deptList();
        customerMessageHouseAdapter = new CustomerMessageHouseAdapter(this);
        lv_num.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The entry is cast to Serializable, so each item the adapter holds must implement
                // it or the cast throws.
                intent.putExtra("type", (Serializable) customerMessageHouseAdapter.getList().get(position));
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void deptListOK(List<DeptListBean> dept) {
        // The empty-state text shows for both a null list and an empty one.
        if (dept != null && dept.size() > 0) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setVisibility(View.VISIBLE);
        }
        customerMessageHouseAdapter.addListBottom(dept);
        lv_num.setAdapter(customerMessageHouseAdapter);
    }
}
