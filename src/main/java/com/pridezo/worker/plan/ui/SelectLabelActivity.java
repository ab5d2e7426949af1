/*
 * Lets the user pick labels for one house and saves the picked set. The house comes from the
 * "masterUpdate" bundle entry; its labels are loaded through the presenter and shown in a
 * two-column staggered grid. Tapping a label flips its flag between 0 and 1. Confirm sends the
 * labels with flag 1 to `editHouseLabel`. On success it posts EventCenter code 34, returns the
 * sent list with result code 3, and finishes. The two view fields are filled by the matching
 * ViewBinding.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.Button;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.SelectLableRecyclerAdapter;
import com.pridezo.worker.plan.adapter.SpacesItemDecoration;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.contract.SelectLabContract;
import com.pridezo.worker.plan.presenter.SelectLabelPresenter;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description  选择标签
 * @ClassName SelectLabelActivity
 */

public class SelectLabelActivity extends BaseActivity implements SelectLabContract.View, SelectLableRecyclerAdapter.ItemListListener {
    SelectLabContract.Presenter presenter;
    RecyclerView gvAddLable;
    Button btnLableConfirm;
    SelectLableRecyclerAdapter selectLableRecyclerAdapter;
    private FetchCustormerinfoBean fetchCustormerinfoBean;
    List<FetchCustormerinfoBean.HouseLabeBean> getAllHouseLabel;
    /**
     * Holds the labels last sent to the server and handed back as the result. It is created in
     * `initViewsAndEvents` and cleared and refilled on each confirm.
     */
    List<FetchCustormerinfoBean.HouseLabeBean> getAllHouseLabelvo = null;

    FetchCustormerinfoBean.HouseLabeBean bean;

    @Override
    protected void initByBundle(Bundle bundle) {
        fetchCustormerinfoBean = (FetchCustormerinfoBean) bundle.getSerializable("masterUpdate");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_label;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("标签选择");
        presenter = new SelectLabelPresenter(this, REQUEST_KEY);
        // `fetchCustormerinfoBean` must already be set by `initByBundle`, so the launching intent
        // has to carry "masterUpdate".
        presenter.getAllHouseLabel(fetchCustormerinfoBean.getHouseId() + "");

        getAllHouseLabelvo = new ArrayList<>();

        btnLableConfirm.setOnClickListener(this);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        gvAddLable.setHasFixedSize(true);

        //设置Recyclerview的格式
        gvAddLable.addItemDecoration(new SpacesItemDecoration(16));

        gvAddLable.setLayoutManager(manager);
    }


    @Override
    public void getAllHouseLabelOK(List<FetchCustormerinfoBean.HouseLabeBean> list) {
        // Passing this activity as the ItemListListener routes label taps to `onClickItem`.
        selectLableRecyclerAdapter = new SelectLableRecyclerAdapter(this, list, this);
        this.getAllHouseLabel = list;
        gvAddLable.setAdapter(selectLableRecyclerAdapter);
    }

    @Override
    public void editHouseLabelOk() {
        EventBus.getDefault().post(new EventCenter<>(34));
        Intent mIntent = new Intent();
        // The result carries the same list that was sent to `editHouseLabel`.
        mIntent.putExtra("lable", (Serializable) getAllHouseLabelvo);
        setResult(3, mIntent);
        finish();

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //提交标签
        if (btnLableConfirm == v && getAllHouseLabel != null) {
            getAllHouseLabelvo.clear();
            for (FetchCustormerinfoBean.HouseLabeBean houseLabeBean : getAllHouseLabel) {
                if (houseLabeBean.getFlag() == 1) {
                    houseLabeBean.setHouseId(fetchCustormerinfoBean.getHouseId() + "");
                    getAllHouseLabelvo.add(houseLabeBean);
                }
            }

            // With nothing selected, a single label carrying only the house id is sent, so the
            // request always holds at least one entry naming the house.
            if (getAllHouseLabelvo.size() == 0) {
                bean = new FetchCustormerinfoBean.HouseLabeBean();
                bean.setHouseId(fetchCustormerinfoBean.getHouseId() + "");
                getAllHouseLabelvo.add(bean);
            }
            presenter.editHouseLabel(getAllHouseLabelvo);

        }
    }


    @Override
    public void onClickItem(FetchCustormerinfoBean.HouseLabeBean houseLabeBean) {

        if (houseLabeBean.getFlag() == 1) {
            houseLabeBean.setFlag(0);
        } else {
            houseLabeBean.setFlag(1);
        }

        // The flag was changed on the bean inside `getAllHouseLabel`. A new adapter over that same
        // list redraws the grid with the new state.
        selectLableRecyclerAdapter = new SelectLableRecyclerAdapter(this, getAllHouseLabel, this);
        gvAddLable.setAdapter(selectLableRecyclerAdapter);
    }
}
