/*
 * Keeps two device lists, paired and unpaired, and copies both into their ListView adapters
 * through showDevices after each change. searchDevices fills the paired list, registers the
 * receiver once and starts discovery. Each device found that is not bonded is added to the
 * unpaired list, and a device that becomes bonded moves to the paired list and is connected at
 * once. Tapping an unpaired row starts pairing, and tapping a paired row connects. The public
 * connect() reconnects quietly to the saved address, and unRegister undoes the registration and
 * stops discovery.
 */
package com.pridezo.worker.commonui.bluetoothprint;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pridezo.utils.EventCenter;
import com.pridezo.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The Bluetooth side of the print screen: lists the paired and the discovered printers, pairs
 * with a discovered one when it is tapped, and connects to a paired one when it is tapped. The
 * printer last connected is remembered and connected again when the screen opens; a connection
 * posts event 43.
 */
public class BluetoothService {
    /**
     * Preferences file and key for the address of the printer last connected successfully.
     */
    private static final String PREFS = "bluetooth_print";
    private static final String KEY_ADDRESS = "printerAddress";
    private static final int REQUEST_ENABLE = 1;

    private final Activity activity;
    private final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private final TextView searchDevices;
    /**
     * Each ListView shows its rows in the same order as its list, so the click handlers can index
     * these lists by row position.
     */
    private final List<BluetoothDevice> unbondedList = new ArrayList<>();
    private final List<BluetoothDevice> bondedList = new ArrayList<>();
    private final ArrayAdapter<String> unbondedAdapter;
    private final ArrayAdapter<String> bondedAdapter;
    /**
     * Makes repeated searches register the receiver only once, and lets unRegister skip
     * unregistering when no search has run.
     */
    private boolean registered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Bonded devices and devices already listed are skipped, so a device that
                // discovery reports again, or that is already paired, is not shown twice.
                if (device != null && device.getBondState() != BluetoothDevice.BOND_BONDED && !unbondedList.contains(device)) {
                    unbondedList.add(device);
                    showDevices();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Discovery has ended, so the label that searchDevices set while discovering is
                // replaced.
                searchDevices.setText("搜索");
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only the change to bonded is handled, so other bond states, such as a failed
                // pairing, leave the lists as they are. A pairing started from an unpaired row
                // ends here, and connect(device) toasts the result.
                if (device != null && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    unbondedList.remove(device);
                    if (!bondedList.contains(device)) {
                        bondedList.add(device);
                    }
                    showDevices();
                    connect(device);
                }
            }
        }
    };

    public BluetoothService(Activity activity, ListView unbondDevices, ListView bondDevices, TextView searchDevices) {
        this.activity = activity;
        this.searchDevices = searchDevices;
        unbondedAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        bondedAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        unbondDevices.setAdapter(unbondedAdapter);
        bondDevices.setAdapter(bondedAdapter);
        // Discovery is cancelled before pairing. createBond's return value is not checked; the
        // outcome arrives later as ACTION_BOND_STATE_CHANGED.
        unbondDevices.setOnItemClickListener((parent, view, position, id) -> {
            bluetoothAdapter.cancelDiscovery();
            unbondedList.get(position).createBond();
        });
        bondDevices.setOnItemClickListener((parent, view, position, id) -> connect(bondedList.get(position)));
    }

    public boolean isOpen() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void openBluetooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE);
    }

    /**
     * Lists the paired devices and starts discovering others, which are listed as they are found.
     */
    public void searchDevices() {
        bondedList.clear();
        // The unpaired list is emptied on every search and filled again only by ACTION_FOUND
        // broadcasts from the new discovery.
        bondedList.addAll(bluetoothAdapter.getBondedDevices());
        unbondedList.clear();
        showDevices();
        if (!registered) {
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            activity.registerReceiver(receiver, filter);
            registered = true;
        }
        // A discovery already running is cancelled first, so the search starts over.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
        searchDevices.setText("搜索中");
    }

    /**
     * Connects again to the printer connected last time, if Bluetooth is on; posts event 43 when
     * a printer is connected.
     */
    public void connect() {
        // If an earlier socket is still connected, event 43 is posted at once and the saved
        // address is not read.
        if (PrintDataService.isConnected()) {
            EventBus.getDefault().post(new EventCenter(43));
            return;
        }
        String address = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ADDRESS, null);
        // Reconnects only when Bluetooth is on and the saved address is well formed, since
        // getRemoteDevice throws on a malformed address. Passing false means no toast is shown for
        // either outcome.
        if (isOpen() && !TextUtils.isEmpty(address) && BluetoothAdapter.checkBluetoothAddress(address)) {
            connect(bluetoothAdapter.getRemoteDevice(address), false);
        }
    }

    private void connect(BluetoothDevice device) {
        connect(device, true);
    }

    private void connect(final BluetoothDevice device, final boolean tell) {
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        // PrintDataService.connect blocks, so it runs on a new thread, and the event and toast go
        // back to the main thread through runOnUiThread. The address is saved only after connect
        // returns, so a failed attempt keeps the previous address.
        new Thread(() -> {
            boolean ok;
            try {
                PrintDataService.connect(device);
                activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                        .putString(KEY_ADDRESS, device.getAddress()).apply();
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            // ok is assigned in two branches, so it is not effectively final; copying it into a
            // final local lets the inner lambda capture it.
            final boolean connected = ok;
            activity.runOnUiThread(() -> {
                if (connected) {
                    EventBus.getDefault().post(new EventCenter(43));
                }
                if (tell) {
                    ToastUtils.getInstance().showToast(connected ? "连接成功" : "连接失败");
                }
            });
        }).start();
    }

    /**
     * Rebuilds both adapters in full from the lists, which keeps row positions equal to list
     * indexes for the click handlers.
     */
    private void showDevices() {
        unbondedAdapter.clear();
        for (BluetoothDevice device : unbondedList) {
            unbondedAdapter.add(label(device));
        }
        bondedAdapter.clear();
        for (BluetoothDevice device : bondedList) {
            bondedAdapter.add(label(device));
        }
    }

    private static String label(BluetoothDevice device) {
        // A device with no name shows an empty first line, and the address on the second line
        // still tells devices apart.
        return (device.getName() == null ? "" : device.getName()) + "\n" + device.getAddress();
    }

    /**
     * Can be called more than once: the flag skips unregisterReceiver, which throws for a receiver
     * that is not registered.
     */
    public void unRegister() {
        if (registered) {
            activity.unregisterReceiver(receiver);
            registered = false;
        }
        // Stops any discovery still running when the screen is done with Bluetooth.
        if (bluetoothAdapter != null && bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }
}
