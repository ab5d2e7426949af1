/*
 * Screen for Bluetooth printing: it reads a ticket type from the launch bundle and requests
 * location permission. It then wires the device lists and buttons to a BluetoothAction and starts
 * a connection attempt. initByBundle must run before initViewsAndEvents, because the type it
 * stores is handed to BluetoothAction there. Event codes arriving on the main thread update the
 * status text, and the action's receivers are released in onDestroy.
 */
package com.pridezo.worker.commonui.bluetoothprint;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.commonui.R;

public class BluetoothActivity extends BaseActivity {
    Button returnButton;
    private BluetoothAction bluetoothAction;
    private String checkTimeStr;
    public TextView tv;
    private boolean isHistory = false;
    boolean isConnect;
    int type;
    private boolean isGarbageFee;
    private int chargestate;
    private static final int MY_PERMISSION_REQUEST_CONSTANT = 9;

    @Override
    protected void initByBundle(Bundle bundle) {
        // getInt yields 0 when the key is absent, which matches neither print type.
        type = bundle.getInt("type");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bluetooth;
    }


    @Override
    protected void initViewsAndEvents() {
        setTitleString("蓝牙打印");
        requestPermission();
        ListView unbondDevices = (ListView) findViewById(R.id.unbondDevices);
        ListView bondDevices = (ListView) findViewById(R.id.bondDevices);
        TextView tvSearch = (TextView) findViewById(R.id.tvRight);
        tvSearch.setText("搜索");
        returnButton = (Button) findViewById(R.id.return_Bluetooth_btn);
        tv = (TextView) findViewById(R.id.tv);
        bluetoothAction = new BluetoothAction(this, tvSearch, unbondDevices, bondDevices, type);
        tvSearch.setOnClickListener(bluetoothAction);
        returnButton.setOnClickListener(bluetoothAction);
        // Called last, once the action exists and both click listeners are set.
        bluetoothAction.bluetoothService.connect();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        bluetoothAction.unRegister();
    }

    @Override
    public void onEventMainThread(EventCenter eventCenter) {
        int code = eventCenter.getEventCode();
        switch (code) {
            case 43:
                tv.setText("蓝牙已打开，且已有连接设备,可直接打印！");
                break;
            case 44:
                // Types 2 and 4 ignore this code entirely.
                if (type == 2 || type == 4) {
                    return;
                }
                if (isHistory) {

                    finish();
                }
                break;

        }
    }

    /**
     * 申请定位权限
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= 6.0) {
            // Android ties Bluetooth device discovery to location permission, so it is requested
            // up front; the constant identifies this request in the permission result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSION_REQUEST_CONSTANT);
        }
    }

    @Override
    protected boolean needBindEventBus() {
        return true;
    }
}
