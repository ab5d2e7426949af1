/*
 * Lists the devices recorded for one task detail and lets the user add, edit or delete them. A
 * query request built from the launch bundle is sent through the presenter, and its callbacks
 * either fill the adapter or show an error with a retry. Adding and editing open
 * PlanAddDeviceActivity for a result, while deletion goes through the presenter's edit call. Each
 * successful change reloads the list with the same query.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.adapter.PlanDeviceInfoAdapter;
import com.pridezo.worker.plan.bean.DeviceInfoBean;
import com.pridezo.worker.plan.bean.EditDeviceReqVO;
import com.pridezo.worker.plan.bean.QueryDeviceReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;
import com.pridezo.worker.plan.contract.PlanDeviceInfoContract;
import com.pridezo.worker.plan.presenter.PlanDeviceInfoPresenter;

import de.greenrobot.event.EventBus;

import java.util.List;

public class PlanDeviceInfoActivity extends BaseActivity implements PlanDeviceInfoContract.View {
    /**
     * Assigned directly by PlanDeviceInfoActivity_ViewBinding, which is why these fields are
     * package-private.
     */
    NestedScrollView nsLoadingView;
    ListView lvDeviceInfo;
    Button btnNew;

    private PlanDeviceInfoContract.Presenter presenter;
    private String taskDetailNo;

    private PlanDeviceInfoAdapter adapter;
    /**
     * Built once and reused for every load, retry and reload.
     */
    private QueryDeviceReqVO reqVO;
    /**
     * 请求码新增
     */
    private final int requestCodeNew = 1000;
    /**
     * 设备类型
     */
    private int deviceType;

    @Override
    protected View getLoadingTargetView() {
        return nsLoadingView;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        taskDetailNo = bundle.getString("taskDetailNo");
        // getInt gives 0 when the key is absent, which matches neither switch case below.
        deviceType = bundle.getInt("deviceType");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_device_info;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("设备信息");
        btnNew.setOnClickListener(this);
        // Created before the adapter and the first query, since both of them call it.
        presenter = new PlanDeviceInfoPresenter(this, REQUEST_KEY);

        //初始化查询参数
        reqVO = new QueryDeviceReqVO();
        reqVO.taskDetailNo = taskDetailNo;
        // Type 1 sets the code stove and type 2 sets its own code. Any other value leaves
        // deviceCode as QueryDeviceReqVO starts it.
        switch (deviceType) {
            //灶具
            case 1:
                reqVO.deviceCode = "stove";
                break;
            //取暖
            case 2:
                reqVO.deviceCode = "";
                break;
            default:
                break;
        }

        adapter = new PlanDeviceInfoAdapter(mActivity, new PlanDeviceInfoAdapter.PlanDeviceInfoListener() {

            @Override
            public void delete(DeviceInfoBean bean) {
                EditDeviceReqVO reqVO = new EditDeviceReqVO();
                // Operation -1 together with the device id asks the edit call to remove the
                // device. Success comes back through planEditDeviceOk.
                reqVO.operation = -1;
                reqVO.deviceId = bean.deviceId;
                reqVO.taskDetailNo = taskDetailNo;
                presenter.planEditDevice(reqVO);
            }

            @Override
            public void editor(DeviceInfoBean bean) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("DeviceInfoBean", bean);
                bundle.putString("taskDetailNo", taskDetailNo);
                bundle.putInt("deviceType", deviceType);
                // Editing reuses requestCodeNew, so onActivityResult reloads the list after an
                // edit just as after an add.
                readyGoForResult(PlanAddDeviceActivity.class, requestCodeNew, bundle);
            }
        });
        lvDeviceInfo.setAdapter(adapter);

        showLoading();
        planQueryDevice();
    }

    private void planQueryDevice() {
        presenter.planQueryDevice(reqVO);
    }


    @Override
    public void planQueryDeviceOk(List<DeviceInfoBean> deviceInfoBeans) {
        // Clears without a refresh and then appends, so the list holds only the latest result
        // rather than piling up rows.
        adapter.clearListNoRefreshView();
        adapter.addListBottom(deviceInfoBeans);
    }

    @Override
    public void planQueryDeviceFailure(String msg) {
        showError(msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                planQueryDevice();
            }
        });
    }

    @Override
    public void planEditDeviceOk(SecurityCheckDeviceFlagInfo info) {
        // Posts the returned flag info as event code 4 on the default EventBus, then reloads the
        // list.
        EventBus.getDefault().post(new EventCenter<>(4, info));
        showLoading();
        planQueryDevice();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v == btnNew) {
            Bundle bundle = new Bundle();
            bundle.putString("taskDetailNo", taskDetailNo);
            bundle.putInt("deviceType", deviceType);
            readyGoForResult(PlanAddDeviceActivity.class, requestCodeNew, bundle);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK for requestCodeNew triggers a reload. A cancelled child screen leaves the
        // list as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeNew) {
                showLoading();
                planQueryDevice();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
