/*
 * Lists the devices recorded against an offline work order and lets the user delete, edit or add
 * them. initByBundle resolves the work order id from the task detail number. initViewsAndEvents
 * opens the two ObjectBox boxes and wires the adapter callbacks. onResume reloads the list each
 * time the screen returns, so changes made in OffLinePlanAddDeviceActivity show up. A delete marks
 * the device entity, removes its attachment files from disk, saves the entity and reloads the
 * list.
 */
package com.pridezo.worker.plan.offline.ui;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.R2;
import com.pridezo.worker.plan.offline.adapter.OffLinePlanDeviceInfoAdapter;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OffLineDeviceInfoActivity extends BaseActivity {

    @BindView(R2.id.nsLoadingView)
    NestedScrollView nsLoadingView;
    @BindView(R2.id.lvDeviceInfo)
    ListView lvDeviceInfo;
    @BindView(R2.id.btnNew)
    Button btnNew;
    private long taskDetailNo;
    private long workOrderId;
    private int deviceType;
    private String fullAddress;
    private OffLinePlanDeviceInfoAdapter adapter;
    private Box<ScWorkOrderDeviceEntity> scWorkOrderDeviceEntityBox;
    private Box<ScWorkOrderDeviceEnclosureEntity> scWorkOrderDeviceEnclosureEntityBox;

    @Override
    protected View getLoadingTargetView() {
        return nsLoadingView;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        taskDetailNo = bundle.getLong("taskDetailNo");
        // This lookup runs synchronously, and its result is dereferenced on the next line, so a
        // null result throws there.
        ScWorkOrderEntity workOrderEntity = BoxQueryUtil.getInstance().getScWorkOrderEntity(taskDetailNo);
        workOrderId = workOrderEntity.id;
        deviceType = bundle.getInt("deviceType");
        fullAddress = bundle.getString("fullAddress");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_device_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads on every resume, so edits and additions made in the add-device screen
        // appear when the user comes back.
        planQueryDevice();
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("设备信息");
        scWorkOrderDeviceEntityBox = DataManager.getBox(ScWorkOrderDeviceEntity_.__INSTANCE);
        scWorkOrderDeviceEnclosureEntityBox = DataManager.getBox(ScWorkOrderDeviceEnclosureEntity_.__INSTANCE);
        btnNew.setOnClickListener(this);
        adapter = new OffLinePlanDeviceInfoAdapter(mActivity, new OffLinePlanDeviceInfoAdapter.PlanDeviceInfoListener() {
            @Override
            public void delete(ScWorkOrderDeviceEntity entity) {
                // This is a soft delete: the entity stays in the box with isDelete set, and only
                // the attachment files are removed from local storage.
                entity.isDelete = true;
                if (entity.deviceEnclosure != null) {
                    for (ScWorkOrderDeviceEnclosureEntity enclosureEntity : entity.deviceEnclosure) {
                        MyFileUtil.deleteFile(enclosureEntity.fileLocalPath);
                    }
                }
                // put replaces the stored entity that has the same id, so the flag is saved before
                // the list is queried again.
                scWorkOrderDeviceEntityBox.put(entity);
                planQueryDevice();
            }

            @Override
            public void editor(ScWorkOrderDeviceEntity entity) {
                Bundle bundle = new Bundle();
                // Only the entity id, task number and device type are passed; fullAddress is sent
                // on the add path but not here.
                bundle.putSerializable("workOrderDeviceId", entity.id);
                bundle.putLong("taskDetailNo", taskDetailNo);
                bundle.putInt("deviceType", deviceType);
                readyGo(OffLinePlanAddDeviceActivity.class, bundle);
            }
        });
        lvDeviceInfo.setAdapter(adapter);
    }


    /**
     * Loads the devices for the current deviceType off the main thread and replaces the adapter
     * contents with the result.
     */
    private void planQueryDevice() {
        showLoading();
        Observable.create((ObservableOnSubscribe<List<ScWorkOrderDeviceEntity>>) emitter -> {
            List<ScWorkOrderDeviceEntity> list = new ArrayList<>();

            // Types 1 and 2 select between two queries; any other type emits the empty list
            // created above, which leaves the screen empty.
            switch (deviceType) {
                case 1:
                    list = BoxQueryUtil.getInstance().getCookerDevice(workOrderId);
                    break;
                case 2:
                    list = BoxQueryUtil.getInstance().getWaterHeaterOrHeatStoveDevice(workOrderId);
                    break;
            }

            emitter.onNext(list);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deviceQueryRespList -> {
                    // Runs once per load, after the showLoading call at the start and before the
                    // adapter is cleared and refilled.
                    refreshView();
                    // Clearing before appending makes each reload, on every resume and every
                    // delete, replace the entries rather than add to them.
                    adapter.clearListNoRefreshView();
                    adapter.addListBottom(deviceQueryRespList);
                });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A new device is opened with fullAddress, and with no workOrderDeviceId, unlike the
        // editor path.
        if (v == btnNew) {
            Bundle bundle = new Bundle();
            bundle.putLong("taskDetailNo", taskDetailNo);
            bundle.putInt("deviceType", deviceType);
            bundle.putString("fullAddress", fullAddress);
            readyGo(OffLinePlanAddDeviceActivity.class, bundle);
        }
    }
}
