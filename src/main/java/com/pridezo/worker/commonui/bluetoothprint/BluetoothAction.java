/*
 * Handles the two buttons of the printing screen. The search control starts a device search, or
 * opens Bluetooth first if it is off. The print button builds and sends a ticket chosen by the
 * type given at construction. The inherited print service does the output, while a
 * BluetoothService built from the same activity and lists handles discovery.
 */
package com.pridezo.worker.commonui.bluetoothprint;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.worker.commonui.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BluetoothAction extends BaseBluetoothAction implements View.OnClickListener {

    public BluetoothAction(Activity mUIContext, TextView tvSearch, ListView unbondDevices, ListView bondDevices, int type) {
        super(mUIContext);
        this.context = mUIContext;
        this.unbondDevices = unbondDevices;
        this.bondDevices = bondDevices;
        this.searchDevices = tvSearch;
        bluetoothService = new BluetoothService(context, unbondDevices, bondDevices, searchDevices);
        this.type = type;
    }


    /**
     * 取消注册广播
     */
    void unRegister() {
        // Pairs with screen teardown; BluetoothActivity calls this from onDestroy.
        bluetoothService.unRegister();
    }

    private TextView searchDevices = null;
    private BluetoothActivity activity = null;
    //未配对设备列表
    private ListView unbondDevices = null;
    //配对设备列表
    private ListView bondDevices = null;
    private Activity context = null;
    //蓝牙操作服务类
    public BluetoothService bluetoothService = null;
    private int type;
    private DecimalFormat df;
    private DecimalFormat df1;
    BigDecimal collectingFeesMoney = BigDecimal.valueOf(0.0);
    BigDecimal paidMoney = BigDecimal.valueOf(0.0);
    BigDecimal syval = BigDecimal.valueOf(0.0);

    /**
     * 搜索蓝牙设备
     */
    private void searchDevices() {
        bluetoothService.searchDevices();
    }

    @Override
    public void onClick(View v) {
        // When Bluetooth is off, this click only opens it, so searching takes a second click.
        if (v.getId() == R.id.tvRight) {//搜索设备
            if (bluetoothService.isOpen()) {
                searchDevices();
            } else {
                bluetoothService.openBluetooth(context);
            }
        } else if (v.getId() == R.id.return_Bluetooth_btn) {
            printSmallTicket();
        }

    }


    private void printSmallTicket() {
        // Type 3 prints the payment ticket and type 5 the check ticket; any other type makes the
        // print button do nothing.
        if (type == 3) {
            setServiceOrderListData();
        } else if (type == 5) {
            setCheakListData();
        }
    }


}
