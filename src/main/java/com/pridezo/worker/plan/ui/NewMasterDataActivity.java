/*
 * Form screen that creates a house and customer master-data record and then opens the
 * order-creation screen for it. On start it requests a config list, and the response sets the row
 * labels, which address rows show and the unit choices for area, building, unit number and room.
 * The community comes from SelectAreaActivity through an activity result that also carries its id
 * and coordinates. On create, the inputs are validated, unit suffixes are appended and the request
 * is sent. A success, or a confirmed "already exists" reply (code 101), passes the house details
 * in a bundle to NewCreatOrderActivity and finishes this screen.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.CheckUtil;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.NoMoreCallBackUtill;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.AreaBean;
import com.pridezo.worker.plan.bean.ChooseUserHomeBean;
import com.pridezo.worker.plan.bean.CreateMasterDataReq;
import com.pridezo.worker.plan.bean.MasterConfigBean;
import com.pridezo.worker.plan.utils.PlanDialogUtils;
import com.pridezo.worker.plan.view.ColorTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建主数据
 */
public class NewMasterDataActivity extends BaseActivity implements RequestListener {

    @BindView(R.id.scroll)
    ScrollView scroll;

    @BindView(R.id.tvCustomerType)
    TextView tvCustomerType;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edPhone)
    EditText edPhone;

    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvAreaSelect)
    ColorTextView tvAreaSelect;

    @BindView(R.id.tvRoom)
    TextView tvRoom;
    @BindView(R.id.edRoom)
    EditText edRoom;

    @BindView(R.id.imgAreaRight)
    ImageView imgAreaRight;
    @BindView(R.id.tvAreaUnit)
    TextView tvAreaUnit;
    @BindView(R.id.rlAreaUnit)
    RelativeLayout rlAreaUnit;
    @BindView(R.id.rlArea)
    RelativeLayout rlArea;

    @BindView(R.id.tvBuilding)
    TextView tvBuilding;
    @BindView(R.id.edBuilding)
    EditText edBuilding;

    @BindView(R.id.tvUnitNumber)
    TextView tvUnitNumber;
    @BindView(R.id.edUnitNumber)
    EditText edUnitNumber;

    @BindView(R.id.rlUnitNumber)
    RelativeLayout rlUnitNumber;
    @BindView(R.id.rlUnitNumberUnit)
    RelativeLayout rlUnitNumberUnit;
    @BindView(R.id.tvUnitNumberUnit)
    TextView tvUnitNumberUnit;

    @BindView(R.id.rlBuilding)
    RelativeLayout rlBuilding;
    @BindView(R.id.rlBuildingUnit)
    RelativeLayout rlBuildingUnit;
    @BindView(R.id.tvBuildingUnit)
    TextView tvBuildingUnit;

    @BindView(R.id.rlRoomUnit)
    RelativeLayout rlRoomUnit;
    @BindView(R.id.tvRoomUnit)
    TextView tvRoomUnit;
    @BindView(R.id.btnCreate)
    Button btnCreate;

    /**
     * The four address unit lists stay null until the config response gives a non-empty list for
     * that row. customerTypes is built locally with two entries.
     */
    private List<MasterConfigBean.Unit> unitBuilding, unitDanyuan, unitRoom, unitAreas, customerTypes;
    /**
     * One request object reused across create attempts. Text fields are overwritten on every
     * create press, while communityId, latitude and longitude are set only by the area selection
     * result.
     */
    private CreateMasterDataReq createMasterDataReq;
    /**
     * Taken from the incoming bundle and passed unchanged to the order-creation screen.
     */
    private String securityServiceJumpCreat;

    /**
     * Request code for SelectAreaActivity; onActivityResult matches it.
     */
    private static final int RESULT_CODE_SELECT_AREA = 1000;

    @Override
    protected View getLoadingTargetView() {
        // The loading and error states are shown over the scroll view.
        return scroll;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        securityServiceJumpCreat = bundle.getString("SecurityServiceJumpCreat");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_news_master_deta;
    }

    @Override
    protected void initViewsAndEvents() {
        // The default customer type text equals the first entry of customerTypes, so userType
        // becomes 1 unless the user picks another type.
        setTitleString("新建主数据");
        createMasterDataReq = new CreateMasterDataReq();
        rlArea.setOnClickListener(this);
        btnCreate.setOnClickListener(this);
        rlAreaUnit.setOnClickListener(this);
        rlBuildingUnit.setOnClickListener(this);
        rlUnitNumberUnit.setOnClickListener(this);
        rlRoomUnit.setOnClickListener(this);
        tvCustomerType.setOnClickListener(this);
        tvCustomerType.setText("民用户");
        customerTypes = new ArrayList<>();
        MasterConfigBean.Unit minUser = new MasterConfigBean.Unit();
        minUser.name = "民用户";
        customerTypes.add(minUser);

        MasterConfigBean.Unit gourenshang = new MasterConfigBean.Unit();
        gourenshang.name = "工商户";
        customerTypes.add(gourenshang);

        // The loading state started here is cleared by refreshView in both the success and the
        // failure callback for the config request.
        showLoading();
        masterConfigList();
    }

    private void masterConfigList() {
        // Results come back to requestSuccess or requestFail on this listener and are told apart
        // by URL.
        PlanModel.getInstance().masterConfigList(REQUEST_KEY, this);
    }

    /**
     * Only the chosen unit's name is kept, as the TextView's text; addUnitData later reads that
     * text back when building the request.
     */
    private void setUnitDialog(final TextView tvUnit, final List<MasterConfigBean.Unit> unitData) {
        PlanDialogUtils.dialogUnitList(mActivity, unitData, new PlanDialogUtils.DialogUnitListListener() {

            @Override
            public void onItemClick(int position) {
                // position indexes the same list that was given to the dialog.
                MasterConfigBean.Unit unit = unitData.get(position);
                tvUnit.setText(unit.name);
            }

            @Override
            public void dismiss() {

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (tvCustomerType == v) {
            setUnitDialog(tvCustomerType, customerTypes);

        } else if (rlAreaUnit == v) {
            setUnitDialog(tvAreaUnit, unitAreas);

        } else if (rlBuildingUnit == v) {
            setUnitDialog(tvBuildingUnit, unitBuilding);

        } else if (rlUnitNumberUnit == v) {
            setUnitDialog(tvUnitNumberUnit, unitDanyuan);
        } else if (rlRoomUnit == v) {
            setUnitDialog(tvRoomUnit, unitRoom);

        } else if (rlArea == v) {
            // The chosen community arrives in onActivityResult under RESULT_CODE_SELECT_AREA.
            readyGoForResult(SelectAreaActivity.class, RESULT_CODE_SELECT_AREA);

        } else if (btnCreate == v) {
            // The press is dropped whenever NoMoreCallBackUtill.noMoreCallBack() returns false.
            if (!NoMoreCallBackUtill.noMoreCallBack()) return;

            // Checks run in order (address, then name, then phone). The first one that fails shows
            // a toast and stops the submit.
            String community = tvAreaSelect.getText().toString();
            String address = edRoom.getText().toString();
            if (TextUtils.isEmpty(community) || TextUtils.isEmpty(address)) {
                showToast("请填写完整的地址信息");
                return;
            }

            String name = edName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                showToast("请填写客户姓名");
                return;
            }

            String phone = edPhone.getText().toString();
            // The phone must be non-empty and must also pass CheckUtil.isMobileNO.
            if (TextUtils.isEmpty(phone) || !CheckUtil.isMobileNO(phone)) {
                showToast("请填写正确的客户电话");
                return;
            }

            String userTypeString = tvCustomerType.getText().toString();

            // If the text matches neither type, userType keeps whatever value it already had.
            if ("民用户".equals(userTypeString)) {
                createMasterDataReq.userType = 1;
            } else if ("工商户".equals(userTypeString)) {
                createMasterDataReq.userType = 2;
            }
            // Fields are reassigned from the raw inputs on every press, so the suffixes that
            // addUnitData appends never pile up across retries.
            createMasterDataReq.communityName = community;
            createMasterDataReq.address = address;
            createMasterDataReq.customerName = name;
            createMasterDataReq.customerTel = phone;
            // Building and unit number are optional and may be empty strings here.
            String building = edBuilding.getText().toString();
            String unit = edUnitNumber.getText().toString();
            createMasterDataReq.unitNo = unit;
            createMasterDataReq.buildingNo = building;

            //是否有单位拼接后台要的的数据
            addUnitData();
            // The progress dialog is closed in the success path and in both failure branches for
            // this request.
            openprogress();

            // The reply arrives under the URL "worker/housecustomer/addMasterHouseCustomer".
            PlanModel.getInstance().addMasterHouseCustomer(REQUEST_KEY, createMasterDataReq, this);

        }
    }

    /**
     * 根据单位，把地址拼起来
     */
    private void addUnitData() {
        // A suffix is added only when that unit row is visible. For example, building text "3"
        // with building unit "B" gives buildingNo "3B".
        if (rlAreaUnit.getVisibility() == View.VISIBLE) {
            createMasterDataReq.communityName = String.format("%s%s",
                    createMasterDataReq.communityName, tvAreaUnit.getText());
        }
        if (rlBuildingUnit.getVisibility() == View.VISIBLE) {
            // Building and unit number get a suffix only when text was typed, so an empty optional
            // field stays empty instead of becoming a bare unit. Community and room are already
            // required non-empty, so they need no such check.
            if (!TextUtils.isEmpty(edBuilding.getText())) {
                createMasterDataReq.buildingNo = String.format("%s%s",
                        createMasterDataReq.buildingNo, tvBuildingUnit.getText());
            }
        }

        if (rlUnitNumberUnit.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(edUnitNumber.getText()))
                createMasterDataReq.unitNo = String.format("%s%s",
                        createMasterDataReq.unitNo, tvUnitNumberUnit.getText());
        }

        if (rlRoomUnit.getVisibility() == View.VISIBLE) {
            createMasterDataReq.address = String.format("%s%s",
                    createMasterDataReq.address, tvRoomUnit.getText());
        }
    }

    @Override
    public void requestSuccess(String url, String json, String msg) {
        // The config response is expected to hold at least four entries in fixed order: area,
        // building, unit number, room. A shorter or unparsable list leaves the layout as it was.
        if ("worker/masterconfig/list".equals(url)) {
            refreshView();
            List<MasterConfigBean> datalist = JsonUtils.json2List(json, MasterConfigBean.class);
            if (datalist != null && datalist.size() >= 4) {
                MasterConfigBean area = datalist.get(0);
                tvArea.setText(area.columnAlias);
                // The first unit is preselected, so a unit suffix is always applied even if the
                // user never opens the dialog.
                if (area.unitJsonList != null && area.unitJsonList.size() > 0) {
                    rlAreaUnit.setVisibility(View.VISIBLE);
                    unitAreas = area.unitJsonList;
                    tvAreaUnit.setText(unitAreas.get(0).name);
                } else {
                    rlAreaUnit.setVisibility(View.GONE);
                }

                MasterConfigBean building = datalist.get(1);
                // The building and unit-number rows appear only when state is 1. The area and room
                // labels are set regardless of state.
                if (building.state == 1) {
                    rlBuilding.setVisibility(View.VISIBLE);
                    tvBuilding.setVisibility(View.VISIBLE);
                    tvBuilding.setText(building.columnAlias);
                    if (building.unitJsonList != null && building.unitJsonList.size() > 0) {
                        rlBuildingUnit.setVisibility(View.VISIBLE);
                        unitBuilding = building.unitJsonList;
                        tvBuildingUnit.setText(unitBuilding.get(0).name);
                    } else {
                        rlBuildingUnit.setVisibility(View.GONE);
                    }
                } else {
                    rlBuilding.setVisibility(View.GONE);
                    tvBuilding.setVisibility(View.GONE);
                }

                MasterConfigBean danyuan = datalist.get(2);
                if (danyuan.state == 1) {
                    rlUnitNumber.setVisibility(View.VISIBLE);
                    tvUnitNumber.setVisibility(View.VISIBLE);
                    tvUnitNumber.setText(danyuan.columnAlias);
                    if (danyuan.unitJsonList != null && danyuan.unitJsonList.size() > 0) {
                        rlUnitNumberUnit.setVisibility(View.VISIBLE);
                        unitDanyuan = danyuan.unitJsonList;
                        tvUnitNumberUnit.setText(unitDanyuan.get(0).name);
                    } else {
                        rlUnitNumberUnit.setVisibility(View.GONE);
                    }
                } else {
                    rlUnitNumber.setVisibility(View.GONE);
                    tvUnitNumber.setVisibility(View.GONE);
                }

                MasterConfigBean room = datalist.get(3);
                tvRoom.setText(room.columnAlias);
                if (room.unitJsonList != null && room.unitJsonList.size() > 0) {
                    rlRoomUnit.setVisibility(View.VISIBLE);
                    unitRoom = room.unitJsonList;
                    tvRoomUnit.setText(unitRoom.get(0).name);
                } else {
                    rlRoomUnit.setVisibility(View.GONE);
                }
            }

        } else if ("worker/housecustomer/addMasterHouseCustomer".equals(url)) {
            // The reply JSON is treated as the created house record.
            closeprogress();
            intentNewCreateOrderActivity(json);

        }

    }

    private void intentNewCreateOrderActivity(String json) {
        // If parsing yields null, nothing further happens and the form stays open with no message.
        ChooseUserHomeBean.DataListBean dataListBean = JsonUtils.object(json, ChooseUserHomeBean.DataListBean.class);
        if (dataListBean != null) {


            Bundle bundle = new Bundle();
            bundle.putInt("houseId", dataListBean.getHouseId());
            bundle.putString("Address", dataListBean.getFullAddress());
            bundle.putString("CustomerName", dataListBean.getCustomerName());
            bundle.putString("CustomerTel", dataListBean.getCustomerTel());
            bundle.putString("ContactName", dataListBean.getContactName());
            // ContactTel is put in the bundle only when non-empty. workOrderDeviceId is always
            // passed as an empty string.
            if (!TextUtils.isEmpty(dataListBean.getContactTel())) {
                bundle.putString("ContactTel", dataListBean.getContactTel());
            }
            bundle.putString("workOrderDeviceId", "");
            bundle.putString("SecurityServiceJumpCreat", securityServiceJumpCreat);
            readyGo(NewCreatOrderActivity.class, bundle);
            // Finishing removes this form from the back stack once the order screen is opened.
            finish();
        }
    }

    @Override
    public void requestFail(String url, final String json, int resultCode, String msg) {
        if ("worker/masterconfig/list".equals(url)) {
            refreshView();
            // The error view's retry repeats the same loading-and-request sequence as the first
            // load.
            showError(msg, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoading();
                    masterConfigList();
                }
            });
        } else if ("worker/housecustomer/addMasterHouseCustomer".equals(url)) {
            // Code 101 means master data already exists for this address. The failure JSON is then
            // used as the existing record, and only the right button proceeds with it; the other
            // choices leave the form as is.
            if (resultCode == 101) {
                closeprogress();
                MyDialog.dialog2Btn(mActivity, "该地址的主数据已存在，是否立即使用？", new MyDialog.Dialog2Listener() {
                    @Override
                    public void rightOnclick() {

                        intentNewCreateOrderActivity(json);

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void leftOnclick() {

                    }
                });

            } else {
                closeprogress();
                showToast(msg);
            }
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the previous community and coordinates unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == RESULT_CODE_SELECT_AREA && data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // The "area_bean" extra supplies the shown community name and the id and
                // coordinates sent with the create request. These stay set across later create
                // attempts because onClick never resets them.
                AreaBean areaBean = (AreaBean) bundle.getSerializable("area_bean");
                if (areaBean != null) {
                    tvAreaSelect.setText(areaBean.communityName);
                    createMasterDataReq.communityId = areaBean.communityId;
                    createMasterDataReq.latitude = areaBean.latitude;
                    createMasterDataReq.longitude = areaBean.longitude;
                }
            }
        }
    }
}
