/*
 * Shows the stored master data of one house while offline: the house labels, the first linked
 * customer's name, phones, contacts and labels, and the community remark and address. initByBundle
 * takes the house id. initViewsAndEvents hides the update button, attaches the two grid adapters
 * and starts query. query loads the HouseEntity on a new thread and, on the main thread, turns
 * house and customer labels into the bean types the adapters take. setData then fills the adapters
 * and text views, showing "--" for any empty value.
 */
package com.pridezo.worker.plan.offline.ui;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.offline.storage.entity.CommunityEntity;
import com.pridezo.worker.offline.storage.entity.CustomerEntity;
import com.pridezo.worker.offline.storage.entity.CustomerLabelEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.R2;
import com.pridezo.worker.plan.adapter.HouseLableAdapter;
import com.pridezo.worker.plan.adapter.LableAdapter;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OffLineMasterDataActivity extends BaseActivity {

    @BindView(R2.id.targetView)
    NestedScrollView targetView;
    @BindView(R2.id.tvHouseInfo)
    TextView tvHouseInfo;
    @BindView(R2.id.btnUpdate)
    TextView btnUpdate;
    @BindView(R2.id.tvCostomerName)
    TextView tvCostomerName;
    @BindView(R2.id.tvContractNum)
    TextView tvContractNum;
    @BindView(R2.id.tvContractNum2)
    TextView tvContractNum2;
    @BindView(R2.id.tvLinkman1)
    TextView tvLinkman1;
    @BindView(R2.id.tvPhoneNumber1)
    TextView tvPhoneNumber1;
    @BindView(R2.id.tvLinkman2)
    TextView tvLinkman2;
    @BindView(R2.id.tvPhoneNumber2)
    TextView tvPhoneNumber2;
    @BindView(R2.id.tvLinkman3)
    TextView tvLinkman3;
    @BindView(R2.id.tvPhoneNumber3)
    TextView tvPhoneNumber3;
    @BindView(R2.id.lvWorkOrderLable)
    GridViewForScrollView lvWorkOrderLable;
    @BindView(R2.id.lvAttributeLable)
    GridViewForScrollView lvAttributeLable;
    @BindView(R2.id.tvHouseRemark)
    TextView tvHouseRemark;
    /**
     * Displays houseLabelList in the lvWorkOrderLable grid.
     */
    LableAdapter lableAdapter;
    /**
     * Rebuilt on each successful query from the house's label relations; it is empty, not null,
     * when the house has no labels.
     */
    List<FetchCustormerinfoBean.HouseLabeBean> houseLabelList;
    /**
     * Built only when the house has at least one customer link; otherwise it keeps its earlier
     * value, which is null on the first load.
     */
    List<FetchCustormerinfoBean.SecurityCheckTag> customerLabels;
    /**
     * Displays customerLabels in the lvAttributeLable grid.
     */
    HouseLableAdapter lableAdapter1;
    private long houseId;
    @Override
    protected void initByBundle(Bundle bundle) {
        // A missing key yields 0, which is then used as the house id in the query.
        houseId = bundle.getLong("houseId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_off_line_master_data;
    }


    @Override
    protected View getLoadingTargetView() {
        return targetView;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("查看主数据");
        // The update button is hidden, so this screen offers no way to change the data it shows.
        btnUpdate.setVisibility(View.GONE);
        lableAdapter = new LableAdapter(this);
        lableAdapter1 = new HouseLableAdapter(this);
        lvWorkOrderLable.setAdapter(lableAdapter);
        lvAttributeLable.setAdapter(lableAdapter1);
        // The loading state shown here is ended by refreshView in both the success consumer and
        // the error consumer of query.
        showLoading();
        query();
    }


    /**
     * 数据查询
     */
    public void query() {
        Observable.create((ObservableOnSubscribe<HouseEntity>) emitter -> {
            // In RxJava 2, emitting null is turned into an onError with a NullPointerException, so
            // a house that is not found ends in the throwable consumer rather than the null check
            // below.
            HouseEntity queryHouseinfoRespList = BoxQueryUtil.getInstance().getHouseEntity(houseId);
            emitter.onNext(queryHouseinfoRespList);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(queryHouseinfoRespList -> {
                    refreshView();
                    if (queryHouseinfoRespList != null) {
                        // The community is read here and passed to setData, which uses it for the
                        // remark and address fields.
                        CommunityEntity communityEntity = queryHouseinfoRespList.community.getTarget();
                        houseLabelList = new ArrayList<>();
                        // Each house label relation becomes a HouseLabeBean that carries only the
                        // label name.
                        if (queryHouseinfoRespList.houseLabels.size() > 0) {
                            for (int i = 0; i < queryHouseinfoRespList.houseLabels.size(); i++) {
                                FetchCustormerinfoBean.HouseLabeBean houseLabeBean = new FetchCustormerinfoBean.HouseLabeBean();
                                houseLabeBean.setCategoryLabelName(queryHouseinfoRespList.houseLabels.get(i).label.getTarget().labelName);
                                houseLabelList.add(houseLabeBean);
                            }
                        }
                        // Only the first customer link is used; when there is none, setData is
                        // never called and the views keep their layout values.
                        if (queryHouseinfoRespList.customerHouse.size() > 0) {
                            CustomerEntity customerEntity = queryHouseinfoRespList.customerHouse.get(0).customer.getTarget();
                            customerLabels = new ArrayList<>();
                            // Customer labels become SecurityCheckTag beans that hold just the tag
                            // name.
                            if (customerEntity.customerLabels.size() > 0) {
                                for (CustomerLabelEntity labelEntity : customerEntity.customerLabels) {
                                    FetchCustormerinfoBean.SecurityCheckTag securityCheckTag = new FetchCustormerinfoBean.SecurityCheckTag();
                                    securityCheckTag.tagName = labelEntity.label.getTarget().labelName;
                                    customerLabels.add(securityCheckTag);
                                }
                            }
                            setData(customerEntity, communityEntity);
                        }
                    }
                }, throwable -> refreshView());
    }

    /**
     * Refills both grids by clearing and then appending, and copies each customer and community
     * text field to its view. TextUtils.isEmpty treats null and "" alike, so both display "--".
     */
    private void setData(CustomerEntity customerEntity, CommunityEntity communityEntity) {
        lableAdapter.clearList();
        lableAdapter.addListBottom(houseLabelList);
        lableAdapter1.clearList();
        lableAdapter1.addListBottom(customerLabels);

        // The remark shown here comes from the community entity, not the house.
        if (!TextUtils.isEmpty(communityEntity.remark)) {
            tvHouseRemark.setText(communityEntity.remark);
        } else {
            tvHouseRemark.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.customerName)) {
            tvCostomerName.setText(customerEntity.customerName);
        } else {
            tvCostomerName.setText("--");
        }
        // The two customer phone numbers, and then three contact name and phone pairs, follow the
        // same rule where an empty value displays "--".
        if (!TextUtils.isEmpty(customerEntity.customerTel)) {
            tvContractNum.setText(customerEntity.customerTel);
        } else {
            tvContractNum.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.customerTel2)) {
            tvContractNum2.setText(customerEntity.customerTel2);
        } else {
            tvContractNum2.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.contactName)) {
            tvLinkman1.setText(customerEntity.contactName);
        } else {
            tvLinkman1.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.contactTel)) {
            tvPhoneNumber1.setText(customerEntity.contactTel);
        } else {
            tvPhoneNumber1.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.contactName2)) {
            tvLinkman2.setText(customerEntity.contactName2);
        } else {
            tvLinkman2.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.contactTel2)) {
            tvPhoneNumber2.setText(customerEntity.contactTel2);
        } else {
            tvPhoneNumber2.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.contactName3)) {
            tvLinkman3.setText(customerEntity.contactName3);
        } else {
            tvLinkman3.setText("--");
        }
        if (!TextUtils.isEmpty(customerEntity.contactTel3)) {
            tvPhoneNumber3.setText(customerEntity.contactTel3);
        } else {
            tvPhoneNumber3.setText("--");
        }
        // The house info line shows the community address; for example, an empty address displays
        // "--".
        if (!TextUtils.isEmpty(communityEntity.address)) {
            tvHouseInfo.setText(communityEntity.address);
        } else {
            tvHouseInfo.setText("--");
        }
    }
}
