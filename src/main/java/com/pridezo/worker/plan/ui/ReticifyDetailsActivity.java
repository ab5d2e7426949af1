package com.pridezo.worker.plan.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.RecitifyDetilsAdapter;
import com.pridezo.worker.plan.bean.ImageIfoListBean;
import com.pridezo.worker.plan.bean.RectificationListBean;
import com.pridezo.worker.plan.bean.RetifyBean;
import com.pridezo.worker.plan.contract.ReticifyDetailsContract;
import com.pridezo.worker.plan.presenter.ReticifyPresent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改详情: the order's hidden dangers with their photos before rectification; the worker adds
 * photos after rectification and saves them.
 */
public class ReticifyDetailsActivity extends BaseActivity implements ReticifyDetailsContract.View, RecitifyDetilsAdapter.GetRectificationListBean {
    RecyclerView rlvRetify;
    TextView btnConfirm;
    RecitifyDetilsAdapter adapter;
    ReticifyDetailsContract.Presenter presenter;
    ArrayList<RectificationListBean> rectificationListBeans = new ArrayList<>();
    private String workOrderNo;
    private String houseAddress;

    @Override
    protected void initByBundle(Bundle bundle) {
        workOrderNo = bundle.getString("workOrderNo");
        houseAddress = bundle.getString("houseAddress");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_reticify_details;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("整改详情");
        rlvRetify = (RecyclerView) findViewById(R.id.rlvRetify);
        btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(this);
        rlvRetify.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecitifyDetilsAdapter(this, "", houseAddress, workOrderNo);
        adapter.GetRectificationListBeanList(this);
        rlvRetify.setAdapter(adapter);
        presenter = new ReticifyPresent(this, REQUEST_KEY);
        presenter.fetchHouseHiddenDangerDetailsList(workOrderNo);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnConfirm) {
            presenter.saveRetifyList(workOrderNo, rectificationListBeans);
        }
    }

    /**
     * The request list is kept index-aligned with the shown photos, as the adapter's delete and
     * upload change both at the same index.
     */
    @Override
    public void fetchHouseHiddenDangerDetailsListOK(List<RetifyBean> result) {
        ArrayList<RectificationListBean> list = new ArrayList<>();
        for (RetifyBean retifyBean : result) {
            if (retifyBean.rectificationImage == null) {
                retifyBean.rectificationImage = new ArrayList<>();
            }
            RectificationListBean bean = new RectificationListBean();
            bean.houseHdId = retifyBean.getHouseHdId();
            bean.rectificationImage = new ArrayList<>();
            for (RetifyBean.RectificationImage image : retifyBean.rectificationImage) {
                ImageIfoListBean info = new ImageIfoListBean();
                info.viewPath = image.getViewPath();
                bean.rectificationImage.add(info);
            }
            list.add(bean);
        }
        rectificationListBeans = list;
        adapter.swapList(result, list);
    }

    @Override
    public void setRectificationListBean(ArrayList<RectificationListBean> worstVisitReqVOS) {
        rectificationListBeans = worstVisitReqVOS;
    }

    @Override
    public void saveRetifyListOK() {
        showToast("保存成功");
        // Event 26 reloads the order on the on-site screen.
        EventBus.getDefault().post(new EventCenter<>(26));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == TakingPicturesUtil.CAMERA_RESULT) {
            adapter.ResuletCode(requestCode);
        }
    }
}
