package reader;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;

import com.mividex.transmit.EsDevice;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;

/** Test glue: puts a simulated reader behind Robolectric's Bluetooth device at ADDRESS. */
public final class SimReaders {
    public static final String ADDRESS = "00:11:22:33:44:55";

    public static SimCardReader attach() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the GATT connect is not stopped by the permission check.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothManager manager = app.getSystemService(BluetoothManager.class);
        BluetoothDevice device = manager.getAdapter().getRemoteDevice(ADDRESS);
        SimCardReader reader = new SimCardReader();
        // Runs on every GATT connect to this device.
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt shadow = shadowOf(gatt);
            SimGattReader sim = new SimGattReader(reader, shadow.getGattCallback());
            shadow.addDiscoverableService(sim.service);
            // The simulation takes over the callback and keeps the app's one to report to.
            shadow.setGattCallback(sim);
            // The manager must list the device as connected.
            shadowOf(manager).addDevice(BluetoothProfile.GATT, BluetoothProfile.STATE_CONNECTED, device);
            gatt.connect();
        });
        return reader;
    }

    /** Connects an EsDevice to the attached reader and waits until it is ready. */
    public static EsDevice connect() throws InterruptedException {
        EsDevice device = new EsDevice(RuntimeEnvironment.getApplication());
        CountDownLatch ready = new CountDownLatch(1);
        device.connect(ADDRESS, (ble, address) -> ready.countDown());
        await(ready);
        return device;
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the latch opens (10 s at most). */
    public static void await(CountDownLatch latch) throws InterruptedException {
        // 1000 rounds of 100 ms give 10 s of looper clock, and the latch is polled for 10 ms of
        // real time per round.
        for (int i = 0; i < 1000 && !latch.await(10, MILLISECONDS); i++) {
            ShadowLooper.idleMainLooper(100, MILLISECONDS);
        }
    }
}
