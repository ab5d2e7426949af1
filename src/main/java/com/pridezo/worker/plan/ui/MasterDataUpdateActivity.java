/*
 * Lets a user revise a customer's master data record. The fields arrive as a serialized bean in
 * the launch bundle and are copied into editable views and into a set of string snapshots. On a
 * confirmed submit they are validated, copied into a modification object and handed to the
 * presenter. Community and label choices come back from two child screens through
 * onActivityResult, which tells them apart by result code rather than request code. The presenter
 * reports success through modifyCustomerInfoOK, which broadcasts an event and closes the screen.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.MyDialog;
import com.pridezo.widgets.ClearEditText;
import com.pridezo.widgets.GridViewForScrollView;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.LableAdapter;
import com.pridezo.worker.plan.bean.DeptListBean;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.ModifyCustomerInfoVO;
import com.pridezo.worker.plan.contract.MasterDataUpdateContract;
import com.pridezo.worker.plan.presenter.MasterDataRecordUpdatePresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Acts as the contract's view. The view fields below must be bound before initViewsAndEvents runs,
 * because it attaches click listeners to them and initData writes into them.
 */
public class MasterDataUpdateActivity extends BaseActivity implements MasterDataUpdateContract.View{

     ClearEditText edCostomerName;
     ClearEditText edContractNum;
    ClearEditText edContractNum2;
     ClearEditText edLinkman1;
     ClearEditText edPhoneNumber1;
     ClearEditText edLinkman2;
     ClearEditText edPhoneNumber2;
     ClearEditText edLinkman3;
     ClearEditText edPhoneNumber3;
     ClearEditText edBuilding;
     ClearEditText edDetaildeAddress;
     TextView tvHouseAddress;
     TextView btnUpdate;
     TextView tvHouse;
     TextView tvAddLable;
     GridViewForScrollView lvWorkOrderLable;
     GridViewForScrollView lvAttributeLable;
     RelativeLayout rlyHouse;

    /**
     * Record supplied by the launcher under "masterUpdate". initData and the submit path
     * dereference it, so a launch without that extra fails.
     */
    FetchCustormerinfoBean fetchCustormerinfoBean;
    private String taskDetailNo;
    MasterDataUpdateContract.Presenter presenter;

    /**
     * A single instance reused for every submit; each confirmed submit overwrites its fields
     * before passing it to the presenter.
     */
    ModifyCustomerInfoVO modifyCustomerInfoVO;

    /**
     * Community sent with the record. It starts as the bean's value and is replaced when the house
     * picker returns result code 2.
     */
    int communityId;

    @Override
    protected void initByBundle(Bundle bundle) {
        fetchCustormerinfoBean = (FetchCustormerinfoBean) bundle.getSerializable("masterUpdate");
        // May be absent from the bundle; it is only concatenated into the request as text.
        taskDetailNo = bundle.getString("taskDetailNo");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_master_data_update;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("主数据修订");
        btnUpdate.setOnClickListener(this);
        rlyHouse.setOnClickListener(this);
        tvAddLable.setOnClickListener(this);
        // The presenter, the request object and the adapter are created before initData, because
        // initData fills lableAdapter; calling it earlier would hit a null adapter.
        presenter = new MasterDataRecordUpdatePresenter(MasterDataUpdateActivity.this,REQUEST_KEY);
        modifyCustomerInfoVO=new ModifyCustomerInfoVO();
        lableAdapter=new LableAdapter(MasterDataUpdateActivity.this);
        initData(fetchCustormerinfoBean);
    }

    /**
     * Feeds lvWorkOrderLable. It starts with the bean's house labels and is replaced wholesale
     * when the label picker returns result code 3.
     */
    LableAdapter lableAdapter;

    /**
     * Snapshots of the values loaded into the form, compared later by showDifferent. initData
     * stores "" for null or empty values, so every snapshot is non-null and the equals calls never
     * start from null.
     */
    private String tvCostomerName;
    private String tvContractNum;
    private String tvContractNum2;
    private String tvLinkman1;
    private String tvPhoneNumber1;
    private String tvLinkman2;
    private String tvPhoneNumber2;
    private String tvLinkman3;
    private String tvPhoneNumber3;
    private String tvBuilding;
    private String tvDetaildeAddress;
    private String tvHouse1;
    /**
     * Copies each bean value into its view and its snapshot, using "" for null or empty values.
     * The detail address goes only to the read-only tvHouseAddress, shown as "--" when empty, and
     * gets no snapshot.
     */
    private void initData(FetchCustormerinfoBean fetchCustormerinfoBean){
        communityId=fetchCustormerinfoBean.getCommunityId();
        // Appends to the adapter, so the list begins with the bean's house labels.
        lableAdapter.addListBottom(fetchCustormerinfoBean.getHouseLabelList());
        lvWorkOrderLable.setAdapter(lableAdapter);
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerName())){
            edCostomerName.setText(fetchCustormerinfoBean.getCustomerName());
            tvCostomerName=fetchCustormerinfoBean.getCustomerName();
        }else {
            edCostomerName.setText("");
            tvCostomerName="";
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerTel())){
            edContractNum.setText(fetchCustormerinfoBean.getCustomerTel());
            tvContractNum=fetchCustormerinfoBean.getCustomerTel();
        }else {
            edContractNum.setText("");
            tvContractNum="";
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCustomerTel2())){
            edContractNum2.setText(fetchCustormerinfoBean.getCustomerTel2());
            tvContractNum2=fetchCustormerinfoBean.getCustomerTel2();
        }else {
            edContractNum2.setText("");
            tvContractNum2="";
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName())){
            edLinkman1.setText(fetchCustormerinfoBean.getContactName());
            tvLinkman1=fetchCustormerinfoBean.getContactName();
        }else {
            edLinkman1.setText("");
            tvLinkman1="";
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel())){
            edPhoneNumber1.setText(fetchCustormerinfoBean.getContactTel());
            tvPhoneNumber1=fetchCustormerinfoBean.getContactTel();
        }else {
            edPhoneNumber1.setText("");
            tvPhoneNumber1="";
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName2())){
            edLinkman2.setText(fetchCustormerinfoBean.getContactName2());
            tvLinkman2=fetchCustormerinfoBean.getContactName2();
        }else {
            edLinkman2.setText("");
            tvLinkman2="";
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel2())){
            edPhoneNumber2.setText(fetchCustormerinfoBean.getContactTel2());
            tvPhoneNumber2=fetchCustormerinfoBean.getContactTel2();
        }else {
            edPhoneNumber2.setText("");
            tvPhoneNumber2="";
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactName3())){
            edLinkman3.setText(fetchCustormerinfoBean.getContactName3());
            tvLinkman3=fetchCustormerinfoBean.getContactName3();
        }else {
            edLinkman3.setText("");
            tvLinkman3="";
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getContactTel3())){
            edPhoneNumber3.setText(fetchCustormerinfoBean.getContactTel3());
            tvPhoneNumber3=fetchCustormerinfoBean.getContactTel3();
        }else {
            edPhoneNumber3.setText("");
            tvPhoneNumber3="";
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getDetailAddress())){
            tvHouseAddress.setText(fetchCustormerinfoBean.getDetailAddress());
        }else {
            tvHouseAddress.setText("--");
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getBuildingNo())){
            edBuilding.setText(fetchCustormerinfoBean.getBuildingNo());
            tvBuilding=fetchCustormerinfoBean.getBuildingNo();
        }else {
            edBuilding.setText("");
            tvBuilding="";
        }

        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getAddress())){
            edDetaildeAddress.setText(fetchCustormerinfoBean.getAddress());
            tvDetaildeAddress=fetchCustormerinfoBean.getAddress();
        }else {
            edDetaildeAddress.setText("");
            tvDetaildeAddress="";
        }
        if (!TextUtils.isEmpty(fetchCustormerinfoBean.getCommunityName())){
            tvHouse.setText(fetchCustormerinfoBean.getCommunityName());
            tvHouse1=fetchCustormerinfoBean.getCommunityName();
        }else {
            tvHouse.setText("");
            tvHouse1="";
        }
    }

    /**
     * Returns true at the first field whose current text differs from the value loaded by
     * initData, and false if all twelve match. For example, changing only the second contact's
     * phone returns true at the seventh check. Because tvHouse1 is never updated after a community
     * pick, choosing a different community also counts as a change. initData must have run first.
     */
    private boolean showDifferent(){
        if (!tvCostomerName.equals(edCostomerName.getText().toString())){
            return true;
        }
        if (!tvContractNum.equals(edContractNum.getText().toString())){
            return true;
        }
        if (!tvContractNum2.equals(edContractNum2.getText().toString())){
            return true;
        }
        if (!tvLinkman1.equals(edLinkman1.getText().toString())){
            return true;
        }
        if (!tvPhoneNumber1.equals(edPhoneNumber1.getText().toString())){
            return true;
        }
        if (!tvLinkman2.equals(edLinkman2.getText().toString())){
            return true;
        }
        if (!tvPhoneNumber2.equals(edPhoneNumber2.getText().toString())){
            return true;
        }
        if (!tvLinkman3.equals(edLinkman3.getText().toString())){
            return true;
        }
        if (!tvPhoneNumber3.equals(edPhoneNumber3.getText().toString())){
            return true;
        }
        if (!tvBuilding.equals(edBuilding.getText().toString())){
            return true;
        }
        if (!tvDetaildeAddress.equals(edDetaildeAddress.getText().toString())){
            return true;
        }
        if (!tvHouse1.equals(tvHouse.getText().toString())){
            return true;
        }
        return false;
    }

    /**
     * Requires a non-blank customer name and a non-blank first customer phone, each also unequal
     * to its fixed prompt text. Trimming applies only to the length test, not to the prompt
     * comparison. The name is checked first, so a form missing both shows only the name toast.
     * Example: a name of three spaces trims to length 0 and the method returns false.
     */
    private boolean checkUpInfo(){
        if (edCostomerName.getText().toString().trim().length()>0&&!edCostomerName.getText().toString().equals("请输入客户名称")){
            if (edContractNum.getText().toString().trim().length()>0&&!edContractNum.getText().toString().equals("请输入电话")){
                return true;
            }else {
                showToast("请输入客户电话1");
                return false;
            }
        }else {
            showToast("请输入客户名称");
            return  false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (btnUpdate == v){
            // Validation runs only after the user confirms in the dialog, and only the right
            // button submits; the left button and dismiss do nothing.
            MyDialog.dialog2Btn(MasterDataUpdateActivity.this, "确定要提交吗？", new MyDialog.Dialog2Listener() {

                @Override
                public void rightOnclick() {
                    if (checkUpInfo()){
                        // Each value is prefixed with "" to make it a String. customerId and
                        // houseId come from the loaded bean and cannot be edited here. communityId
                        // is the int field turned into text, so 42 becomes "42".
                        modifyCustomerInfoVO.setAddress(""+edDetaildeAddress.getText().toString());
                        modifyCustomerInfoVO.setBuildingNo(""+edBuilding.getText().toString());
                        modifyCustomerInfoVO.setCommunityId(""+communityId);
                        modifyCustomerInfoVO.setContactName(""+edLinkman1.getText().toString());
                        modifyCustomerInfoVO.setContactName3(""+edLinkman3.getText().toString());
                        modifyCustomerInfoVO.setContactTel(""+edPhoneNumber1.getText().toString());
                        modifyCustomerInfoVO.setContactTel3(""+edPhoneNumber3.getText().toString());
                        modifyCustomerInfoVO.setCustomerId(""+fetchCustormerinfoBean.getCustomerId());
                        modifyCustomerInfoVO.setCustomerName(""+edCostomerName.getText().toString());
                        modifyCustomerInfoVO.setCustomerTel(""+edContractNum.getText().toString());
                        modifyCustomerInfoVO.setContactName2(""+edLinkman2.getText().toString());
                        modifyCustomerInfoVO.setContactTel2(""+edPhoneNumber2.getText().toString());
                        modifyCustomerInfoVO.setCustomerTel2(""+edContractNum2.getText().toString());
                        modifyCustomerInfoVO.setHouseId(""+fetchCustormerinfoBean.getHouseId());
                        modifyCustomerInfoVO.setScTaskDetailNo(""+taskDetailNo);
                        presenter.modifyCustomerInfo(modifyCustomerInfoVO);
                    }

                }

                @Override
                public void leftOnclick() {
                }

                @Override
                public void dismiss() {

                }
            });
        }else if (rlyHouse==v){
            // Both pickers use request code 1, so onActivityResult tells their answers apart by
            // result code alone.
            readyGoForResult(CustomerMessageHouseActivity.class,1);
        }else if (tvAddLable==v){
            Bundle bundle=new Bundle();
            // The label picker receives the original bean under the same key this screen was
            // launched with.
            bundle.putSerializable("masterUpdate",fetchCustormerinfoBean);
            readyGoForResult(SelectLabelActivity.class,1,bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from a child is passed up to this screen's own caller and closes this screen
        // too.
        if (resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }else if (resultCode==2){
            if (data.getExtras()!=null){
                DeptListBean type= (DeptListBean) data.getExtras().getSerializable("type");
                communityId=type.getCommunityId();
                tvHouse.setText(type.getCommunityName());
            }
        }else if (resultCode==3){
            List<FetchCustormerinfoBean.HouseLabeBean> houseLabeBeans=(List<FetchCustormerinfoBean.HouseLabeBean>)data.getExtras().getSerializable("lable");
              if (houseLabeBeans.size()==1){
                if (houseLabeBeans.get(0).getCategoryLabelName()==null){
                    lableAdapter.clearList();
                }else {
                    lableAdapter.clearList();
                    lableAdapter.addListBottom(houseLabeBeans);
                }
            }else {
                  lableAdapter.clearList();
                  lableAdapter.addListBottom(houseLabeBeans);
              }
        }
        // The superclass handler runs after the local handling, whatever the result code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void modifyCustomerInfoOK(String msg) {
        // Called by the presenter after a successful modification. Posts an EventCenter with code
        // 34 on the default EventBus so subscribers elsewhere can react, then shows the returned
        // message and closes.
        EventBus.getDefault().post(new EventCenter<String>(34));
        showToast(msg);
        finish();
    }
}
