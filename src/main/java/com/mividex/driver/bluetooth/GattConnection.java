/*
 * Manages one Bluetooth Low Energy GATT link to a device named by its address, from connecting and
 * bonding through sending data to disconnecting. connect resets per-attempt state under
 * connectLock, registers a pairing-request receiver and starts worker threads. It also posts
 * runnables to the main-looper handler and to a shared HandlerThread. Outgoing data goes to a
 * write characteristic chosen from one of several service layouts and is split into 18- or 20-byte
 * writes; the 20-byte path is paced by a notification counter. Many methods block their caller by
 * polling flags such as configReadDone, ffc1Read, pairAck or rssiReceived in sleep loops with
 * fixed limits; none of these methods sets those flags true, so the loops only end early when
 * another thread does. Attempts end in notifyConnected or handleDisconnected, which both run under
 * connectLock, clear the retry state and notify listeners on new threads.
 */
package com.mividex.driver.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.mividex.driver.util.BytesUtil;
import com.mividex.driver.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.UUID;

/**
 * Each instance tracks one link at a time. Several fields are static and shared by every instance:
 * the background handler, the adapter and the connect-id counter.
 */
public class GattConnection {

    /**
     * Built once in the static block on its own started HandlerThread, so work posted through
     * closeGattAsync, postBackgroundTask and postBackgroundRunnable runs in order off the main
     * thread, for all instances together.
     */
    public static final Handler handler;
    static final String TAG = GattConnection.class.getSimpleName();
    public static final UUID CLIENT_CONFIG_UUID;
    static BluetoothAdapter bluetoothAdapter = null;
    /**
     * Raised by connect before each attempt and copied into connectId, so ids never repeat within
     * a process; connectId 0 means no attempt is active.
     */
    private static int sConnectID = 0;

    static {
        HandlerThread thread = new HandlerThread(GattConnection.class.getName());
        thread.start();
        handler = new Handler(thread.getLooper());
        // The regex test on a four-character literal always succeeds, so this is always the 16-bit
        // value inside the standard Bluetooth base UUID; enableNotification writes the enable
        // value to the descriptor with this UUID.
        CLIENT_CONFIG_UUID = "2902".matches(".{4}") ? UUID.fromString("0000" + "2902" + "-0000-1000-8000-00805f9b34fb")
                : null;
    }

    /**
     * Limits automatic retries in checkConnectState; notifyConnected and handleDisconnected set
     * reconnectCount to 10, which is above this limit, so no retry follows a finished attempt.
     */
    private final int MAX_RETRY_COUNT = 5;
    /**
     * Zero means no active attempt; handleDisconnected and notifyConnected do nothing while it is
     * zero, so repeated calls after the first one are ignored.
     */
    public int connectId = 0;
    ConnectionNotifier connectionNotifier = null;
    String address = null;
    BluetoothGatt bluetoothGatt = null;
    Context context;
    private final Object connectLock = new Object();
    DisconnectListener disconnectListener;
    ConnectListener connectListener;
    boolean sendingData = false;
    /**
     * -1 while an attempt is unresolved; otherwise it holds BluetoothProfile.STATE_CONNECTED or
     * STATE_DISCONNECTED, and CheckConnect requires STATE_CONNECTED.
     */
    int connectState = -1;
    Object stateLock = new Object();
    volatile boolean stopped = false;
    /**
     * Main-looper handler; ConnectGattRunnable, DisconnectRunnable and the 500 ms delayed runnable
     * are posted here instead of on the static background handler.
     */
    Handler mHander = new Handler(Looper.getMainLooper());
    /**
     * Several UUID fields below hold the same value under different names: ESCOX_SERVICE_UUID
     * equals esCOXServiceUUID, and ESCOX_CHAR_UUID, escoxWriteCharUUID and esCOXCharacterUUID4 are
     * equal. Each method compares against a specific field, so changing one copy does not change
     * the others.
     */
    UUID ESCOX_SERVICE_UUID = UUID.fromString("49535343-FE7D-4AE5-8FA9-9FAFD205E455");
    private UUID ESCOX_CHAR_NOTIFY_UUID = UUID.fromString("49535343-6DAA-4D02-ABF6-19569ACA69FE");
    private UUID ESCOX_CHAR_UUID = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");
    UUID ESCOX2_CHAR_NOTIFY_UUID = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");
    UUID escoxWriteCharUUID = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");
    private UUID esCOXServiceUUID = UUID.fromString("49535343-FE7D-4AE5-8FA9-9FAFD205E455");
    UUID esCOXCharacterUUID = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249617");
    UUID esCOXCharacterUUID2 = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB4");
    UUID esCOXCharacterUUID3 = UUID.fromString("49535343-1E4D-4BD9-BA61-23C647249616");
    UUID esCOXCharacterUUID4 = UUID.fromString("49535343-8841-43F4-A8D4-ECBE34729BB3");
    /**
     * The service UUID and esCOX3CharacterUUID4 share one value; sendDataSub and
     * readFfc1Characteristic look for that characteristic inside this service.
     */
    UUID ESCOX3_SERVICE_UUID = UUID.fromString("0000FFC1-0000-1000-8000-00805f9b34fb");
    UUID esCOX3CharacterUUID = UUID.fromString("0000FFC4-0000-1000-8000-00805f9b34fb");
    UUID esCOX3CharacterUUID2 = UUID.fromString("0000FFC2-0000-1000-8000-00805f9b34fb");
    UUID esCOX3CharacterUUID3 = UUID.fromString("0000FFC3-0000-1000-8000-00805f9b34fb");
    UUID esCOX3CharacterUUID4 = UUID.fromString("0000FFC1-0000-1000-8000-00805f9b34fb");
    /**
     * Only getFirmwareRevision and getSoftwareRevision use this service and the two revision
     * characteristics below.
     */
    private UUID ESCOX_SERVICE_COMMON_SERVICE_UUID = UUID.fromString("180a-0000-1000-8000-00805f9b34fb");
    UUID ESCOX_SERVICE_COMMON_FIRMWARE_REV_UUID = UUID.fromString("2a26-0000-1000-8000-00805f9b34fb");
    UUID ESCOX_SERVICE_COMMON_SW_REV_UUID = UUID.fromString("2a28-0000-1000-8000-00805f9b34fb");
    /**
     * The heartbeat service and its first characteristic share one value; every lookup treats this
     * family as an alternative to the ESCOX3 family.
     */
    UUID esCOXHeartBeatServiceUUID = UUID.fromString("3046FFC1-dac4-457f-afda-f2ad97f48a43");
    UUID esCOXHeartBeatCharacterUUID1 = UUID.fromString("3046FFC1-dac4-457f-afda-f2ad97f48a43");
    UUID esCOXHeartBeatCharacterUUID3 = UUID.fromString("3046FFC3-dac4-457f-afda-f2ad97f48a43");
    UUID esCOXHeartBeatCharacterUUID2 = UUID.fromString("3046FFC2-dac4-457f-afda-f2ad97f48a43");
    UUID esCOXHeartBeatCharacterUUID4 = UUID.fromString("3046FFC4-dac4-457f-afda-f2ad97f48a43");
    /**
     * Set true elsewhere when a revision read completes; the getters clear it after use, so each
     * call waits for a fresh read.
     */
    boolean firmwareReadDone = false;
    boolean softwareReadDone = false;
    String firmwareRevision = "";
    String softwareRevision = "";
    /**
     * Only read here: sendDataSub snapshots it before sending and waits for it to grow by one per
     * acknowledged 20-byte chunk.
     */
    int notifyCount = 0;
    /**
     * sendConfigData snapshots this and treats any change as confirmation that its write
     * completed.
     */
    int writeCount = 0;
    /**
     * While true, sendData waits up to about 500 ms before sending so its data does not interleave
     * with a heartbeat.
     */
    boolean heartbeatSending = false;
    boolean heartbeatStarted = false;
    boolean connectCompleted = false;
    Object syncObject = new Object();
    boolean notifyConnected = false;
    boolean autoReconnecting = false;
    int connectTimeout = 0;
    boolean reconnecting = false;
    boolean disconnectPending = false;
    boolean keyConfigRead = false;
    boolean configReadDone = false;
    /**
     * readConfigData parses bytes 0 to 2 of this array once configReadDone and keyConfigRead are
     * both true.
     */
    byte[] configData = new byte[20];
    boolean ffc1Read = false;
    boolean ffc1ReadFailed = false;
    int packetCount = 0;
    boolean highSpeedSupported = false;
    boolean keyAuthRequired = false;
    boolean notifyFlag = false;
    boolean rssiReceived = false;
    int reconnectCount = 0;
    int connectSuccessCount = 0;
    boolean autoReconnectEnabled = true;
    /**
     * Start time of the current attempt; checkConnectState gives up once connectTimeout plus
     * timeoutExtra has passed since it.
     */
    private long lastConnectStart = SystemClock.elapsedRealtime();
    long timeoutExtra = 0L;
    long longTimeout = 50000L;
    long shortTimeout = 15000L;
    boolean bondTriggered = false;
    private boolean connectedFlag = false;
    public boolean explicitDisconnect = false;
    private boolean recentlyDisconnected = false;
    private long lastDisconnectTime = 0L;
    /**
     * Guards every use of bluetoothGatt. Callers test for null before and again inside the lock,
     * because cleanConn sets the field to null under this lock at any time.
     */
    final Object gattLock = new Object();

    final BluetoothGattCallback mBluetoothGattCallback = new GattCallback(this);
    Timer disconnectTimer;
    private BroadcastReceiver mpairingReceiver;
    byte deviceType = 0;
    /**
     * Carries the 5-second HeartbeatTask. handleDisconnected cancels it and a cancelled
     * java.util.Timer rejects new tasks, so connect creates a fresh one for each attempt.
     */
    private Timer mEsCOXTimer = new Timer();
    /**
     * Must stay a power of two: indexes are reduced with & (bufferSize - 1), which equals modulo
     * only then. Example: position 4100 & 4095 gives 4.
     */
    private final int bufferSize = 1024 * 4;
    /**
     * Both positions only grow; writePos - readPos is the number of unread bytes, and
     * syncReadPosition empties the buffer by setting them equal.
     */
    private int readPos = 0;
    private int writePos = 0;
    private byte[] ringBuffer = new byte[bufferSize];
    byte[] mByTxBuffer = new byte[256];
    int pendingCount = 0;
    int connectionMode = 1;
    boolean released = false;
    int maxIdleSeconds = 60;
    int pollCount = 0;
    int errorCount = 0;
    boolean pairAck = false;

    /**
     * bluetoothAdapter is static, so creating any instance replaces the adapter seen by all
     * instances.
     */
    public GattConnection(Context context) {
        this.context = context;
        connectionNotifier = new ConnectionNotifier(this.context);
        bluetoothAdapter = BluetoothHelper.getInstance(this.context).getAdapter();
        reconnectCount = 0;
        connectState = -1;
    }

    /**
     * Used only below KitKat, where BluetoothDevice.createBond is not public; any reflection
     * failure is logged and yields false.
     */
    private static boolean createBondByReflection(BluetoothDevice device) {
        Method createBond;
        try {
            createBond = device.getClass().getMethod("createBond");
            if (createBond != null) {
                return (Boolean) createBond.invoke(device);
            }
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) LogUtil.e("An exception occurred while creating bond", e.getMessage());
        }
        return false;
    }

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    /**
     * The first null test is a fast path; the second, inside gattLock, covers cleanConn running in
     * between. True only means the read was queued; the value arrives later through the GATT
     * callback.
     */
    private boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            if (LogUtil.LOGGABLE) LogUtil.w(TAG, "BluetoothAdapter not initialized");
            return false;
        }
        synchronized (gattLock) {
            return bluetoothGatt == null ? false : bluetoothGatt.readCharacteristic(characteristic);
        }
    }

    /**
     * Returns false when services are missing, data is null, length exceeds data.length, no write
     * characteristic is found or a chunk fails; a length of 0 with a characteristic found sends
     * nothing and returns true.
     */
    private boolean sendDataSub(byte[] data, int length) {
        int curOffset = 0;
        List<BluetoothGattService> serviceList = getServices();
        if (serviceList == null)
            return false;
        if (data == null) {
            return false;
        }
        if (data.length < length) {
            return false;
        }

        BluetoothGattCharacteristic writeCharacter = null;
        boolean fIsESCOX2 = false;

        // Layout choice: isLongUuid selects the 20-byte path, which prefers the ESCOX3 or
        // heartbeat characteristic and falls back to esCOXCharacterUUID4. Each inner break leaves
        // only the characteristic loop, so a later matching service overwrites an earlier match.
        if (isLongUuid()) {
            for (BluetoothGattService service : serviceList) {
                if ((service.getUuid().equals(ESCOX3_SERVICE_UUID))
                        || (service.getUuid().equals(esCOXHeartBeatServiceUUID))) {
                    for (BluetoothGattCharacteristic character : service.getCharacteristics()) {
                        if ((character.getUuid().equals(esCOX3CharacterUUID4))
                                || (character.getUuid().equals(esCOXHeartBeatCharacterUUID1))) {
                            writeCharacter = character;
                            break;
                        }
                    }
                }
            }
            if (writeCharacter == null) {
                for (BluetoothGattService service : serviceList) {
                    if (service.getUuid().equals(esCOXServiceUUID)) {
                        for (BluetoothGattCharacteristic character : service.getCharacteristics()) {
                            if (character.getUuid().equals(esCOXCharacterUUID4)) {
                                writeCharacter = character;
                                break;
                            }
                        }
                    }
                }
            }
            fIsESCOX2 = true;
        } else {
            // The 18-byte path needs hasPrimaryService; otherwise writeCharacter stays null and
            // the method returns false.
            if (hasPrimaryService()) {
                for (BluetoothGattService service : serviceList) {
                    if (service.getUuid().equals(ESCOX_SERVICE_UUID)) {
                        for (BluetoothGattCharacteristic character : service.getCharacteristics()) {
                            if (character.getUuid().equals(escoxWriteCharUUID)) {
                                writeCharacter = character;
                                break;
                            }
                        }
                    }
                }
            }
            fIsESCOX2 = false;
        }

        if (writeCharacter == null) {
            return false;
        }

        if (LogUtil.LOGGABLE)
            LogUtil.i(TAG, "Send " + BytesUtil.bytesToHexString(data, 0, length) + " @" + SystemClock.elapsedRealtime());
        int nSendCount = 0;
        // Baseline for counting acknowledgements during this call only; earlier notifications are
        // not counted.
        int baseNotifyCount = notifyCount;
        while (length > 0) {
            // Chunk sizes: for 45 bytes the 20-byte path writes 20, 20 and 5, and the 18-byte path
            // writes 18, 18 and 9. The array is copied so each write gets its own value.
            int dataLen = length;
            if (fIsESCOX2) {
                if (dataLen > 20) {
                    dataLen = 20;
                }
            } else {
                if (dataLen > 18) {
                    dataLen = 18;
                }
            }
            byte[] str = new byte[dataLen];
            System.arraycopy(data, curOffset, str, 0, dataLen);
            length -= dataLen;
            curOffset += dataLen;
            writeCharacter.setValue(str);
            // No-response writes are used only when the characteristic supports them and BleConfig
            // does not ask for write-with-response; otherwise the default write type is set.
            if ((writeCharacter.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0) {
                if (!BleConfig.isWriteWithResponse()) {
                    writeCharacter.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "write type no response");
                } else {
                    writeCharacter.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "write type default");
                }
            } else {
                writeCharacter.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "write type default");
            }

            // The 18-byte path tries each chunk up to 3 times, 100 ms apart, and returns false at
            // the first chunk that never gets queued, so earlier chunks stay sent.
            if (!fIsESCOX2) {
                boolean writes = false;
                for (int i = 0; i < 3; i++) {
                    if (!writeCharacteristic(writeCharacter)) {
                        if (LogUtil.LOGGABLE)
                            LogUtil.i(TAG, "Send try failed, offset " + curOffset + " @" + SystemClock.elapsedRealtime());
                        try {
                            Thread.sleep(100L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        writes = true;
                        break;
                    }
                }
                if (!writes) {
                    if (LogUtil.LOGGABLE)
                        LogUtil.i(TAG, "Send failed, offset " + curOffset + " @" + SystemClock.elapsedRealtime());
                    return false;
                }
            } else {
                nSendCount++;
                if (LogUtil.LOGGABLE)
                    LogUtil.i(TAG, "Send part%d" + nSendCount + " at offset " + (curOffset - dataLen) + " @" + SystemClock.elapsedRealtime());
                // The first chunk gets the same 3 attempts, then waits until notifyCount rises
                // above the baseline, about 1000 polls of 1 ms.
                if (nSendCount == 1) {
                    boolean writes = false;
                    for (int i = 0; i < 3; i++) {
                        if (!writeCharacteristic(writeCharacter)) {
                            if (LogUtil.LOGGABLE)
                                LogUtil.i(TAG, "Send try failed, offset " + (curOffset - dataLen) + " @" + SystemClock.elapsedRealtime());
                            try {
                                Thread.sleep(100L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            writes = true;
                            break;
                        }
                    }
                    if (!writes) {
                        if (LogUtil.LOGGABLE)
                            LogUtil.i(TAG, "Send failed, offset " + (curOffset - dataLen) + " @" + SystemClock.elapsedRealtime());
                        return false;
                    }
                    // 等待计数器确认第一包
                    int waitCount = 1000;
                    // Sleep granularity makes this at least about a second; if no acknowledgement
                    // arrives, the send fails before any further chunk.
                    while (waitCount > 0 && notifyCount - baseNotifyCount <= 0) {
                        try {
                            Thread.sleep(1L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        waitCount--;
                    }
                    if (waitCount <= 0) {
                        if (LogUtil.LOGGABLE)
                            LogUtil.i(TAG, "Send failed at part%d " + (curOffset - dataLen) + " @" + SystemClock.elapsedRealtime());
                        return false;
                    }
                } else {
                    // 等待计数器确认前面的分包后再发
                    int i = 1000;
                    // Chunk n waits until n - 1 acknowledgements are counted; for example the
                    // third chunk needs notifyCount - baseNotifyCount >= 2. The final chunk's
                    // acknowledgement is not awaited.
                    while (i > 0) {
                        if (notifyCount - baseNotifyCount >= nSendCount - 1) {
                            break;
                        }
                        try {
                            Thread.sleep(1L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        i--;
                    }
                    if (i <= 0) {
                        if (LogUtil.LOGGABLE)
                            LogUtil.i(TAG, "Send failed at part%d " + (curOffset - dataLen) + " @" + SystemClock.elapsedRealtime());
                        return false;
                    }
                    // Extra delay from BleConfig, applied only before the second and later chunks
                    // of the 20-byte path.
                    int nExtraSleep = BleConfig.getWriteDelay();
                    LogUtil.i(TAG, "delay after writer: " + nExtraSleep);
                    if (nExtraSleep > 0) {
                        try {
                            Thread.sleep(nExtraSleep);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Later chunks get a single attempt; a rejected write fails the whole send.
                    if (!writeCharacteristic(writeCharacter)) {
                        if (LogUtil.LOGGABLE)
                            LogUtil.i(TAG, "Send failed, offset " + (curOffset - dataLen) + " @" + SystemClock.elapsedRealtime());
                        return false;
                    }
                }
            }


            // 写完一包后延时
            if (!fIsESCOX2) {
                try {
                    // Pacing for the 18-byte path grows with chunk size: 18 * 2662 >> 10 = 46 ms
                    // after a full chunk, 9 * 2662 >> 10 = 23 ms after 9 bytes.
                    Thread.sleep(dataLen * 2662 >> 10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "SendDataSub return true " + SystemClock.elapsedRealtime());
        return true;
    }

    /**
     * True only means the write was queued with the stack. Both send paths depend on this to
     * decide whether to retry.
     */
    private boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (bluetoothGatt == null) {
            if (LogUtil.LOGGABLE) {
                LogUtil.i(TAG, "mBluetoothGatt is null, write characteristic failed");
            }
            return false;
        }
        synchronized (gattLock) {
            return bluetoothGatt == null ? false : bluetoothGatt.writeCharacteristic(characteristic);
        }
    }

    /**
     * nRet codes: 0 success, 1 no services, 2 config characteristic not found, 3 write not queued,
     * 11 no completion seen, 4 any exception, for example data shorter than 10 bytes making
     * arraycopy throw. Only the first 10 bytes are written.
     */
    private boolean sendConfigData(byte[] data) {
        BluetoothGattCharacteristic respCharac = null;
        int nRet = 0;
        try {
            List<BluetoothGattService> serviceList = getServices();
            if (serviceList == null) {
                nRet = 1;
            } else {
                for (BluetoothGattService service : serviceList) {
                    if ((service.getUuid().equals(ESCOX3_SERVICE_UUID))
                            || (service.getUuid().equals(esCOXHeartBeatServiceUUID))) {
                        for (BluetoothGattCharacteristic character : service.getCharacteristics()) {
                            if ((character.getUuid().equals(esCOX3CharacterUUID2))
                                    || (character.getUuid().equals(esCOXHeartBeatCharacterUUID2))) {
                                respCharac = character;
                                break;
                            }
                        }
                    }
                }
                if (respCharac == null) {
                    for (BluetoothGattService service : serviceList) {
                        if (service.getUuid().equals(esCOXServiceUUID)) {
                            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                                if (characteristic.getUuid().equals(esCOXCharacterUUID2)) {
                                    respCharac = characteristic;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (respCharac == null) {
                    nRet = 2;
                } else {
                    byte[] str = new byte[10];
                    System.arraycopy(data, 0, str, 0, 10);
                    int preWriteCount = writeCount;

                    respCharac.setValue(str);
                    respCharac.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    if (!writeCharacteristic(respCharac)) {
                        nRet = 3;
                    } else {
                        // 确保发送成功
                        int i = 0;
                        // i steps by 5 with a 5 ms sleep, so about 100 polls or roughly 500 ms are
                        // allowed for writeCount to change.
                        while (i < 500) {
                            if (preWriteCount != writeCount) {
                                break;
                            }
                            try {
                                Thread.sleep(5L);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            i += 5;
                        }
                        if (i >= 500) {
                            nRet = 11;
                        }
                    }
                }
            }
        } catch (Exception e2) {
            nRet = 4;
        }
        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "EsServiceSendConfigData: u1Ret = " + nRet);
        return nRet == 0;
    }

    /**
     * Posts a DelayedRunnable to the main looper to run 500 ms later.
     */
    static void postDelayedRunnable(GattConnection connection) {
        connection.mHander.postDelayed(new DelayedRunnable(connection), 500L);
    }

    static void postBackgroundTask(GattConnection connection) {
        handler.post(new BackgroundTask(connection));
    }

    /**
     * Clears both flags before reading so a result from an earlier read is not mistaken for this
     * one.
     */
    private boolean readFfc1Characteristic() {
        List<BluetoothGattService> serviceList = getServices();
        if (serviceList == null)
            return false;

        BluetoothGattCharacteristic targetFFc1Characteristics = null;
        for (BluetoothGattService service : serviceList) {
            LogUtil.i(TAG, "read ffc1 UUID " + service.getUuid().toString());
            if ((service.getUuid().equals(ESCOX3_SERVICE_UUID))
                    || (service.getUuid().equals(esCOXHeartBeatServiceUUID))) {
                LogUtil.d(TAG, "service found, finding characteristic");
                for (BluetoothGattCharacteristic character : service.getCharacteristics()) {
                    if ((character.getUuid().equals(esCOX3CharacterUUID4))
                            || character.getUuid().equals(esCOXHeartBeatCharacterUUID1)) {
                        LogUtil.i(TAG, "found ffc1 characteristic, UUID: " + service.getUuid().toString());
                        targetFFc1Characteristics = character;
                        break;
                    }
                }
            }
        }
        if (targetFFc1Characteristics == null) {
            LogUtil.i(TAG, "characteristic not found");
            return false;
        }

        ffc1Read = false;
        ffc1ReadFailed = false;
        synchronized (gattLock) {
            // The read is skipped only when the request is refused; if bluetoothGatt is null no
            // read is issued and the wait below still runs.
            if (bluetoothGatt != null && !bluetoothGatt.readCharacteristic(targetFFc1Characteristics)) {
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "readCharacteristic ffc1 failed");
                return false;
            }
        }
        int i = 0;
        // Waits up to 2000 polls of 1 ms and stops early with false once the system no longer
        // lists the device as connected.
        while (i < 2 * 1000 && !ffc1Read && !ffc1ReadFailed) {
            try {
                Thread.sleep(1L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i++;
            if (getConnectionState() == 0) {
                return false;
            }
        }
        if (ffc1Read) {
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "read ffc1 successs, cost time: " + i);
            return true;
        } else {
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "read ffc1 failed, cost time: " + i);
            return false;
        }
    }

    /**
     * Always returns true, even when skipped because explicitDisconnect is set. It clears the
     * per-attempt flags and drops buffered input, then starts ConnectRunnable on a new thread and
     * posts ConnectGattRunnable for the device on the main looper.
     */
    public final boolean connectWithTimeout(String address, int timeout) {
        if (explicitDisconnect) {
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "connectsub cancel : mExplicitDisconnectAction ");
            return true;
        }
        connectTimeout = timeout;
        autoReconnecting = false;
        autoReconnectEnabled = true;


        syncReadPosition();
        heartbeatStarted = false;
        connectCompleted = false;
        bondTriggered = false;
        keyAuthRequired = false;
        highSpeedSupported = false;

        connectState = -1;
        Thread thread = new Thread(new ConnectRunnable(this));
        thread.start();

        // getRemoteDevice throws IllegalArgumentException for a malformed address, after the
        // connect thread has already started.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        mHander.post(new ConnectGattRunnable(this, device));
        return true;
    }

    /**
     * Posts ReleaseRunnable to the shared background handler.
     */
    final void closeGattAsync() {
        handler.post(new ReleaseRunnable(this));
    }

    static void postBackgroundRunnable(GattConnection connection) {
        handler.post(new BackgroundRunnable(connection));
    }

    /**
     * Synchronized on the instance, so overlapping calls run one after another. If a reconnect is
     * already running, it only returns a retry when auto reconnect has been turned off.
     */
    final synchronized void checkConnectState() {
        int timeCount = 0;
        if (reconnecting) {
            if (LogUtil.LOGGABLE) {
                LogUtil.i(TAG, "reconnecting");
            }
            if (!autoReconnectEnabled) {
                reconnectCount--;
            }
        } else {
            // Polls up to 5000 times, 1 ms apart, for the system to drop the device. If it never
            // does, the link is treated as disconnected and no retry is tried.
            while (true) {
                if (timeCount >= 5 * 1000) {
                    break;
                } else if (getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                    break;
                } else {
                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    timeCount++;
                }
            }
            if (timeCount >= 5 * 1000) {
                handleDisconnected();
                return;
            }
            if (LogUtil.LOGGABLE) {
                LogUtil.i(TAG, "GetConnectionState2() == BluetoothProfile.STATE_DISCONNECTED");
            }
            connectState = BluetoothProfile.STATE_DISCONNECTED;

            if (!explicitDisconnect) {
                // When retries remain but autoReconnectEnabled is false, autoReconnecting keeps
                // its old value. This lets createBond set it true before requestDisconnect and
                // still get a retry.
                if (reconnectCount < MAX_RETRY_COUNT) {
                    if (autoReconnectEnabled) {
                        autoReconnecting = true;
                        reconnectCount++;

                        if (LogUtil.LOGGABLE) {
                            LogUtil.w(TAG, "autodisconnect and reconect!, mReconnectCount: "
                                    + reconnectCount
                                    + ", mConnectSuccessCount: "
                                    + connectSuccessCount);
                        }
                    }
                } else {
                    autoReconnecting = false;
                }

                // The timeout check comes before the retry: with connect's 20000 ms and
                // timeoutExtra 0, an attempt older than 20 s ends even with retries left.
                if (SystemClock.elapsedRealtime() - lastConnectStart
                        >= connectTimeout + timeoutExtra) {
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "connect timeout");
                    handleDisconnected();
                } else if (autoReconnecting) {
                    if (!reconnecting) {
                        reconnecting = true;
                        // The reconnecting flag keeps this to one ReconnectThread at a time.
                        new Thread(new ReconnectThread(this)).start();
                    } else if (LogUtil.LOGGABLE) {
                        LogUtil.i(TAG, "bReconneting");
                    }
                } else {
                    handleDisconnected();
                }
            } else {
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "checkConnectState  exit mExplicitDisconnectAction ");
                autoReconnecting = false;
                handleDisconnected();
            }
        }
    }

    /**
     * Runs under connectLock and acts only while connectId is nonzero, then sets it to 0, so only
     * the first call per attempt notifies. Setting reconnectCount to 10 and autoReconnectEnabled
     * to false stops checkConnectState from retrying.
     */
    private void handleDisconnected() {
        synchronized (connectLock) {
            if (connectId == 0) {
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "mConnectID == 0");
            } else {
                connectedFlag = false;
                connectState = BluetoothProfile.STATE_DISCONNECTED;
                disconnectPending = true;
                autoReconnectEnabled = false;
                reconnectCount = 10;

                mEsCOXTimer.cancel();

                mEsCOXTimer.purge();


                // The null test and reset prevent a second unregister, which Android rejects with
                // IllegalArgumentException.
                if (mpairingReceiver != null) {
                    context.unregisterReceiver(mpairingReceiver);
                    mpairingReceiver = null;
                }
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "cancel heart test timer");

                // The listener is called on a new thread so it never runs while connectLock is
                // held. It is then set to null, so later disconnects take the else branch and only
                // reset the notifier id.
                if (disconnectListener != null) {
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "NotifyOnDisconnected()");
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "[stop]驱动连接");
                    new Thread(new DisconnectNotifyThread(this)).start();
                } else {
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "aready NotifyOnDisconnected()");
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "[stop]驱动连接");
                    connectionNotifier.setConnectId(0L);
                }

                disconnectListener = null;
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, connectId + "Disconnected from GATT server.@" + SystemClock.elapsedRealtime());
                connectId = 0;
                // connect reads this time and waits until 1 s has passed since the disconnect
                // before reconnecting.
                lastDisconnectTime = SystemClock.elapsedRealtime();
                recentlyDisconnected = true;

                cleanConn();
            }
        }
    }

    /**
     * Clears rssiReceived, asks for the remote RSSI, then waits up to 500 polls of 1 ms for it to
     * be set elsewhere; false if the request is refused or times out.
     */
    final boolean readRssi() {
        if (bluetoothGatt == null) {
            return false;
        }
        rssiReceived = false;
        boolean requested;
        synchronized (gattLock) {
            requested = bluetoothGatt != null ? bluetoothGatt.readRemoteRssi() : false;
        }
        if (requested) {
            for (int i = 0; i < 500; i++) {
                if (rssiReceived) {
                    return true;
                }
                try {
                    Thread.sleep(1L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public final String getAddress() {
        return address;
    }

    /**
     * setCharacteristicNotification only turns on local delivery. Writing
     * ENABLE_NOTIFICATION_VALUE to the CLIENT_CONFIG_UUID descriptor asks the device to send
     * notifications; that write completes later.
     */
    public final void enableNotification(BluetoothGattCharacteristic characteristic) {
        if (bluetoothAdapter == null || bluetoothGatt == null) {
            if (LogUtil.LOGGABLE) LogUtil.w(TAG, "BluetoothAdapter not initialized");
        } else {
            synchronized (gattLock) {
                if (bluetoothGatt != null) {
                    bluetoothGatt.setCharacteristicNotification(characteristic, true);
                }
            }
            BluetoothGattDescriptor dsp = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
            dsp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            synchronized (gattLock) {
                if (bluetoothGatt != null) {
                    boolean w = bluetoothGatt.writeDescriptor(dsp);
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "writing enable descriptor:" + w);
                }
            }
        }
    }

    /**
     * Bonding runs in two waits. First, up to 3000 polls of 1 ms for bonding to start. Then
     * timeout / 10 polls of 10 ms for it to finish, so timeout is in milliseconds: 30000 gives
     * 3000 polls, about 30 s.
     */
    public final boolean createBond(long timeout) {
        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "call create bond");
        BluetoothDevice device = null;
        if (bluetoothGatt == null) {
            device = bluetoothAdapter.getRemoteDevice(address);
        } else {
            device = bluetoothGatt.getDevice();
        }
        boolean ret;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ret = device.createBond();
        } else {
            ret = GattConnection.createBondByReflection(device);
        }
        if (!ret) {
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "createbond failed");
            return false;
        }

        int i = 0;
        while (i < 3000) {
            // bondTriggered may already be true from elsewhere, which skips this wait.
            if (bondTriggered || BluetoothHelper.getInstance(context).isBonding(address)) {
                bondTriggered = true;
                break;
            }
            try {
                Thread.sleep(1L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            i++;
        }
        if (!bondTriggered) {
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "can not trigger bonding, disconnect");
            requestDisconnect();
            return false;
        }

        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "等待key回复配对结果");
        i = 0;
        while (i < timeout / 10L) {
            if (BluetoothHelper.getInstance(context).isBonded(address)) {
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "配对完成");
                highSpeedSupported = false;
                // A successful config read without high-speed support sends the link to reconnect.
                // If the config read itself fails, the code still goes on to the ffc1 read.
                if (readConfigData() && !highSpeedSupported) {
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "check key failed, reconnect");
                    // reconnectCount and autoReconnecting are raised before requestDisconnect so
                    // checkConnectState can start a retry after the link drops.
                    reconnectCount++;
                    autoReconnecting = true;
                    requestDisconnect();
                    return false;
                } else {
                    if (readFfc1Characteristic()) {
                        // updateConnectionParam's result is ignored; the link is reported
                        // connected once the ffc1 read succeeds.
                        updateConnectionParam();
                        notifyConnected();
                        return true;
                    } else {
                        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "read ffc1 failed, reconnect");
                        reconnectCount++;
                        autoReconnecting = true;
                        requestDisconnect();
                        return false;
                    }
                }
            } else {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "连接断开, 配对中断");
                    return false;
                }
            }
            i++;
        }
        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "配对超时，断开");
        requestDisconnect();
        return false;
    }

    /**
     * removeBond is not public API, so it is called through reflection. On success this polls up
     * to 300 times, 10 ms apart (about 3 s), for the bond state to become unbonded.
     */
    public final boolean removeBond(String address) {
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);

        boolean result = false;
        try {
            Method createBond = device.getClass().getMethod("removeBond");
            if (createBond != null) {
                result = (Boolean) createBond.invoke(device);
            }
        } catch (Exception e) {
            if (LogUtil.LOGGABLE) LogUtil.i("An exception occurred while removing bond", e.getMessage());
        }
        if (result) {
            int loopCount = 0;
            while (loopCount < 3 * 100) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                loopCount++;
                boolean isBond = BluetoothHelper.getInstance(context).isUnbonded(address);
                if (isBond) {
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "remove bonded success");
                    return true;
                }
            }
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "remove bonded failed");
            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns false only when the adapter or address is null. Otherwise it returns
     * connectWithTimeout's result, which is always true, so success of the link itself is reported
     * only through the listeners.
     */
    public final boolean connect(String address, GattConnection.ConnectListener connectListener, GattConnection.DisconnectListener disconnectListener) {
        if (bluetoothAdapter == null || address == null || mBluetoothGattCallback == null) {
            if (LogUtil.LOGGABLE) LogUtil.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        } else {
            if (LogUtil.LOGGABLE) LogUtil.e(TAG, "connect entry point>>");
            // Keeps at least 1 s between a disconnect and a new connect: a disconnect 300 ms ago
            // makes this sleep 700 ms.
            if (recentlyDisconnected) {
                long timeSinceDisconnect = SystemClock.elapsedRealtime() - lastDisconnectTime;
                if (timeSinceDisconnect >= 0 && timeSinceDisconnect < 1000) {
                    long waitTime = 1000 - timeSinceDisconnect;
                    if (LogUtil.LOGGABLE) LogUtil.e(TAG, "delay between last disconnect " + waitTime);
                    try {
                        Thread.sleep(waitTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            boolean bGattConnected = false;
            this.address = address;
            if ((address != null) && (address.length() > 0)) {
                int nWaitDelay = 0;
                bGattConnected =  (getConnectionState() != BluetoothProfile.STATE_DISCONNECTED);
                long ts = SystemClock.elapsedRealtime();
                // If the system still lists the device as connected, waits until it drops,
                // stopping at 3000 polls or 3000 ms of wall time, whichever comes first.
                while (nWaitDelay++ < 3 * 1000
                        && (SystemClock.elapsedRealtime() - ts) < 3000
                        && (bGattConnected)
                        && (getConnectionState() != BluetoothProfile.STATE_DISCONNECTED)) {
                    try {
                        Thread.sleep(1L);
                    } catch (InterruptedException e) {
                        LogUtil.e(TAG, "", e);
                    }
                }
                if ( bGattConnected ) {
                    if( LogUtil.LOGGABLE )LogUtil.d(TAG, "wait device disconnect " + (SystemClock.elapsedRealtime() - ts) + " ms");
                }
            }

            // Per-attempt state is reset under connectLock so handleDisconnected and
            // notifyConnected never see a half-reset attempt; the new connectId makes them act
            // again.
            synchronized (connectLock) {
                if (LogUtil.LOGGABLE) LogUtil.d(TAG, "Trying to create a new connection.");
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "[start]驱动连接");
                explicitDisconnect = false;
                connectedFlag = false;
                notifyConnected = false;
                this.address = address;
                connectState = -1;
                reconnectCount = 0;
                connectSuccessCount = 0;
                lastConnectStart = SystemClock.elapsedRealtime();
                sConnectID++;
                connectId = sConnectID;
                connectionNotifier.setConnectId(connectId);
                reconnecting = false;
                disconnectPending = false;
                timeoutExtra = 0;
                // A new Timer, because handleDisconnected cancels the previous one and a cancelled
                // Timer cannot schedule the heartbeat.
                mEsCOXTimer = new Timer();
                heartbeatSending = false;
                this.connectListener = connectListener;
                this.disconnectListener = disconnectListener;
            }
            Thread mConnectThread = new Thread(new ConnectThread(this));
            mConnectThread.start();
            IntentFilter mIntentFilter = new IntentFilter();
            // 注册配对请求广播接收者
            mIntentFilter.addAction("android.bluetooth.device.action.PAIRING_REQUEST");
            // The highest priority lets this receiver see pairing requests before lower-priority
            // receivers; it is unregistered in notifyConnected or handleDisconnected.
            mIntentFilter.setPriority(Integer.MAX_VALUE);
            mpairingReceiver = new PairingReceiver(this);
            context.registerReceiver(mpairingReceiver, mIntentFilter);
            // Every connect goes through connectWithTimeout with a 20000 ms limit, which
            // checkConnectState compares against lastConnectStart.
            return connectWithTimeout(address, 20000);
        }
    }

    /**
     * True when any of three layouts is present: ESCOX3 with esCOX3CharacterUUID, esCOX with
     * esCOXCharacterUUID, or heartbeat with its second characteristic. This selects the 20-byte
     * send path and false selects the 18-byte one.
     */
    final boolean isLongUuid() {
        List<BluetoothGattService> serviceList = getServices();
        if (serviceList == null)
            return false;
        for (BluetoothGattService service : serviceList) {
            if (service.getUuid().equals(ESCOX3_SERVICE_UUID)) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (characteristic.getUuid().equals(esCOX3CharacterUUID)) {
                        return true;
                    }
                }
            }
        }

        for (BluetoothGattService service : serviceList) {
            if (service.getUuid().equals(esCOXServiceUUID)) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (characteristic.getUuid().equals(esCOXCharacterUUID)) {
                        return true;
                    }
                }
            }
        }

        for (BluetoothGattService service : serviceList) {
            if (service.getUuid().equals(esCOXHeartBeatServiceUUID)) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (characteristic.getUuid().equals(esCOXHeartBeatCharacterUUID2)) {
                        if (LogUtil.LOGGABLE) LogUtil.i(TAG,"is long uuid");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns false at once after an explicit disconnect. Any exception from sendDataSub is
     * swallowed and reported as false.
     */
    public final boolean sendData(byte[] buffer, int len) {
        long sendBeginTime;
        long sendEndTime;
        if (explicitDisconnect) {
            return false;
        }
        int i = 0;
        while (i < 500 && heartbeatSending) {
            try {
                Thread.sleep(1L);
            } catch (InterruptedException e) {
                LogUtil.e(TAG, "", e);
            }
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "sending heart test package");
            i++;
        }

        sendBeginTime = SystemClock.elapsedRealtime();
        sendingData = true;
        boolean z = false;
        try {
            z = sendDataSub(buffer, len);
        } catch (Exception e) {
        }
        sendingData = false;
        sendEndTime = SystemClock.elapsedRealtime();
        // 统计发送速度
        if (sendEndTime > sendBeginTime && LogUtil.LOGGABLE) {
            // Bytes per second: 200 bytes in 50 ms logs 4000. The guard avoids division by zero
            // when no time passed.
            LogUtil.i(TAG, "SendData rate: " + len * 1000 / (sendEndTime - sendBeginTime));
        }
        if (z == true) {
            // Only successful sends are passed to LogUtil for saving as serial commands.
            byte[] tmpBuf = LogUtil.getSerialCommand(true, buffer, 0, len);
            if (tmpBuf != null) {
                LogUtil.saveSerialCommand(tmpBuf, 0, tmpBuf.length);
            }
        }
        return z;
    }

    /**
     * Null when no GATT object exists; every lookup method here treats null as failure.
     */
    public final List<BluetoothGattService> getServices() {
        if (bluetoothGatt == null) {
            if (LogUtil.LOGGABLE) LogUtil.e(TAG, "gatt is null");
            return null;
        } else {
            synchronized (gattLock) {
                return bluetoothGatt != null ? bluetoothGatt.getServices() : null;
            }
        }
    }

    /**
     * Drops bytes buffered before the link was confirmed, then acts only while connectId is
     * nonzero. Setting reconnectCount to 10 and autoReconnectEnabled to false ends retries.
     */
    final void notifyConnected() {
        synchronized (connectLock) {
            syncReadPosition();
            if (connectId == 0) {
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "mConnectID == 0");
            } else {
                connectedFlag = true;
                disconnectPending = true;
                autoReconnectEnabled = false;
                reconnectCount = 10;
                if (LogUtil.LOGGABLE) LogUtil.i(TAG, "NotifyOnConnected()");
                if (mpairingReceiver != null) {
                    context.unregisterReceiver(mpairingReceiver);
                    mpairingReceiver = null;
                }
                // When an explicit disconnect raced the connect, the state stays unchanged, no
                // heartbeat starts and the listener is not called.
                if (explicitDisconnect) {
                    if (LogUtil.LOGGABLE) LogUtil.i(TAG, "mExplicitDisconnectAction, ignore notify onconnected");
                } else {
                    // HeartbeatTask first runs 5 s after connecting and then every 5 s, until
                    // handleDisconnected cancels the timer.
                    mEsCOXTimer.schedule(new HeartbeatTask(this), 5 * 1000, 5 * 1000);
                    connectState = BluetoothProfile.STATE_CONNECTED;
                    if (connectListener != null) {
                        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "[ok]驱动连接");
                        connectionNotifier.setConnectId(connectId);
                        new Thread(new ConnectNotifyThread(this)).start();
                    }
                }
            }
        }

    }

    /**
     * Builds exactly the 10 bytes sendConfigData copies: a leading 6, four 16-bit values low byte
     * first, then the flag byte. Example: minInterval 0x0018 becomes 0x18, 0x00.
     */
    final boolean updateConnectionParam() {
        boolean result = false;

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        int i = 6;
        bos.write(i);

        int minInterval = BleConfig.getMinConnectionInterval();
        int maxInterval = BleConfig.getMaxConnectionInterval();
        int latency = BleConfig.getSlaveLatency();
        int supervisionTimeout = BleConfig.getSupervisionTimeout();
        int paramFlag = BleConfig.getConnectionParamFlag();

        bos.write(minInterval & 0xFF);
        bos.write((minInterval >>> 8) & 0xFF);
        bos.write(maxInterval & 0xFF);
        bos.write((maxInterval >>> 8) & 0xFF);
        bos.write(latency & 0xFF);
        bos.write((latency >>> 8) & 0xFF);
        bos.write(supervisionTimeout & 0xFF);
        bos.write((supervisionTimeout >>> 8) & 0xFF);
        bos.write(paramFlag & 0xFF);
        byte[] buf = bos.toByteArray();

        if (LogUtil.LOGGABLE) LogUtil.i(TAG, "EsServiceUpdateConnectionParamWithoutRsp()");


        try {
            result = sendConfigData(buf);
        }
        catch (Exception e)       // ignore this exception, we have nothing to do when it happens
        {
        }

        // After a successful write, blocks 500 ms before returning.
        if (result) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

        /**
         * Searches for the config characteristic, requests a read, and waits up to 100 polls of 10
         * ms for configReadDone. Returns true only when keyConfigRead is also set, after parsing
         * the first three bytes.
         */
        final boolean readConfigData() {
            BluetoothGattCharacteristic targetCharConfigData = null;
            int i = 0;
            List<BluetoothGattService> serviceList = getServices();
            if (serviceList == null) {
                return false;
            }

            for (BluetoothGattService service : serviceList) {
                if ((service.getUuid().equals(ESCOX3_SERVICE_UUID)) ||
                        (service.getUuid().equals(esCOXHeartBeatServiceUUID))) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        if ((characteristic.getUuid().equals(esCOX3CharacterUUID2)) ||
                                (characteristic.getUuid().equals(esCOXHeartBeatCharacterUUID2))) {
                            targetCharConfigData = characteristic;
                            break;
                        }
                    }
                }
            }

            long startTime = SystemClock.elapsedRealtime();
            keyConfigRead = false;
            configReadDone = false;

            // If the config characteristic was not found, targetCharConfigData is null, no read is
            // issued and false is returned.
            if (targetCharConfigData != null && readCharacteristic(targetCharConfigData)) {
                while (i < 100) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        LogUtil.e(TAG, "", e);
                    }
                    i++;
                    if (configReadDone) {
                        if (LogUtil.LOGGABLE) {
                            LogUtil.i(TAG, "read ffc2 cost time: " + (SystemClock.elapsedRealtime() - startTime)
                                    + ", mbEsConfigRead: " + keyConfigRead
                                    + ", " + String.format("%02x%02x%02x", configData[0],configData[1],configData[2]));
                        }
                        break;
                    }
                }

                // Parsing rules: byte 2 equal to 4 gives deviceType 2, anything else gives 1. Byte
                // 1 above 3 sets highSpeedSupported, and since Java bytes are signed, values of
                // 0x80 or more count as negative and do not. Byte 0 equal to 1 sets
                // keyAuthRequired.
                if (configReadDone && keyConfigRead) {

                    // 解析配置信息
                    if (configData[2] == 0x04) {
                        deviceType = 2;
                    } else {
                        deviceType = 1;
                    }
                    if (configData[1] > 3) {
                        highSpeedSupported = true;
                    } else {
                        highSpeedSupported = false;
                    }
                    if (configData[0] == 1) {
                        keyAuthRequired = true;
                    } else {
                        keyAuthRequired = false;
                    }

                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

    /**
     * Reserves the span under the ringBuffer lock, then copies outside it. Example: readPos 4094,
     * writePos 4100 and a 16-byte buffer give readLen 6, read from offsets 4094, 4095, 0, 1, 2 and
     * 3.
     */
    public final int readBuffer(byte[] buffer) {
        int readLen;
        int posRead;
        synchronized (ringBuffer) {
            readLen = writePos - readPos;
            if (readLen > buffer.length) {
                readLen = buffer.length;
            }
            posRead = readPos;
            readPos += readLen;
        }

        for (int i = 0; i < readLen; ++i) {
            // 读位置超过缓冲区大小时回绕
            int readOffset = (posRead + i) & (bufferSize - 1);
            buffer[i] = ringBuffer[readOffset];
        }

        return readLen;
    }


    /**
     * Copies the whole array with wrap-around indexing, then advances writePos by its length once
     * the bytes are in place.
     */
    public final int writeBuffer(byte[] buffer) {
        int writeLen = buffer.length;
        int posWrite;
        posWrite = writePos;

        for (int i = 0; i < writeLen; ++i) {
            int writeOffset = (posWrite + i) & (bufferSize - 1);
            ringBuffer[writeOffset] = buffer[i];
        }

        writePos += writeLen;

        return writeLen;
    }

    /**
     * Requests the firmware revision read and waits up to 100 polls of 10 ms. If the
     * characteristic is absent no read is issued and the full wait still runs before null is
     * returned.
     */
    public final String getFirmwareRevision() {
        List<BluetoothGattService> serviceList = getServices();
        if (serviceList == null) {
            return null;
        } else {
            for (BluetoothGattService service : serviceList) {
                if (service.getUuid().equals(ESCOX_SERVICE_COMMON_SERVICE_UUID)) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        if (characteristic.getUuid().equals(ESCOX_SERVICE_COMMON_FIRMWARE_REV_UUID)) {
                            readCharacteristic(characteristic);
                            break;
                        }
                    }
                }
            }
            int i = 0;
            while (i < 100) {
                if (firmwareReadDone) {
                    firmwareReadDone = false;
                    return firmwareRevision;

                }
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            return null;
        }
    }

    /**
     * Same as getFirmwareRevision, using the software revision characteristic and its own flag and
     * string.
     */
    public final String getSoftwareRevision() {
        List<BluetoothGattService> serviceList = getServices();
        if (serviceList == null) {
            return null;
        } else {
            for (BluetoothGattService service : serviceList) {
                if (service.getUuid().equals(ESCOX_SERVICE_COMMON_SERVICE_UUID)) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        if (characteristic.getUuid().equals(ESCOX_SERVICE_COMMON_SW_REV_UUID)) {
                            readCharacteristic(characteristic);
                            break;
                        }
                    }
                }
            }
            int i = 0;
            while (i < 100) {
                if (softwareReadDone) {
                    softwareReadDone = false;
                    return softwareRevision;
                }
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i++;
            }
            return null;
        }
    }

    public final void disconnect2() {
        requestDisconnect();
    }

    /**
     * Without an adapter or GATT object, it only posts the release task. Otherwise it stops auto
     * reconnect, arms DisconnectTimerTask to fire after 2 s and posts DisconnectRunnable to the
     * main looper.
     */
    public final void requestDisconnect() {
        if (bluetoothAdapter == null) {
            if (LogUtil.LOGGABLE) LogUtil.w(TAG, "BluetoothAdapter not initialized");
            closeGattAsync();
        } else if (bluetoothGatt == null) {
            if (LogUtil.LOGGABLE) LogUtil.w(TAG, "mBluetoothGatt aready release");
            closeGattAsync();
        } else {
            autoReconnectEnabled = false;
            if (LogUtil.LOGGABLE) LogUtil.i(TAG, "call disconnect() ");
            disconnectTimer = new Timer();
            disconnectTimer.schedule(new DisconnectTimerTask(this), 2 * 1000);
            mHander.post(new DisconnectRunnable(this));
        }
    }

    /**
     * close() runs before the field is cleared, and the clearing happens under gattLock so locked
     * callers see either the old object or null.
     */
    public final void cleanConn() {
        if (bluetoothGatt == null) {
            return;
        }

        if (LogUtil.LOGGABLE) LogUtil.d(TAG, "mBluetoothGatt = null , 清除 mBluetoothGatt ");
        bluetoothGatt.close();
        synchronized (gattLock) {
            bluetoothGatt = null;
        }

    }

    /**
     * Clears pairAck, then enables notification on each matching characteristic and waits up to
     * 100 polls of 10 ms (about 1 s) for pairAck. The ESCOX3 or heartbeat layout is tried first,
     * then esCOX; each candidate that gets no acknowledgement costs about a second.
     */
    final boolean enableNotificationsAndWait() {
        List<BluetoothGattService> serviceList = getServices();
        if (serviceList == null) {
            return false;
        }

        pairAck = false;
        for (BluetoothGattService service : serviceList) {
            if ((service.getUuid().equals(ESCOX3_SERVICE_UUID))
                    || (service.getUuid().equals(esCOXHeartBeatServiceUUID))) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if ((characteristic.getUuid().equals(esCOX3CharacterUUID3))
                            || (characteristic.getUuid().equals(esCOXHeartBeatCharacterUUID3))) {
                        enableNotification(characteristic);
                        int i = 100;
                        while (i > 0) {
                            if (pairAck) return true;
                            try {
                                Thread.sleep(10L);
                            } catch (InterruptedException e) {
                                LogUtil.e(TAG, "", e);
                            }
                            i--;
                        }
                    }
                }
            }
        }
        for (BluetoothGattService service : serviceList) {
            if (service.getUuid().equals(esCOXServiceUUID)) {
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (characteristic.getUuid().equals(esCOXCharacterUUID3)) {
                        enableNotification(characteristic);
                        int i = 100;
                        while (i > 0) {
                            if (pairAck) return true;
                            try {
                                Thread.sleep(10L);
                            } catch (InterruptedException e) {
                                LogUtil.e(TAG, "", e);
                            }
                            i--;
                        }
                    }
                }
            }
        }
        return false;
    }


    /**
     * Gates the 18-byte send path: true when ESCOX_SERVICE_UUID contains either its notify or its
     * write characteristic.
     */
    final boolean hasPrimaryService() {
        List<BluetoothGattService> serviceList = getServices();
        if (serviceList == null) {
            return false;
        }

        for (BluetoothGattService service : serviceList) {
            if (service.getUuid().equals(ESCOX_SERVICE_UUID)) {
                for (BluetoothGattCharacteristic character : service.getCharacteristics()) {
                    if (character.getUuid().equals(ESCOX_CHAR_NOTIFY_UUID)
                            || character.getUuid().equals(ESCOX_CHAR_UUID)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Asks BluetoothManager for all GATT-connected devices system-wide and compares addresses
     * case-insensitively, independent of bluetoothGatt. Returns only CONNECTED or DISCONNECTED,
     * never -1; a null address matches nothing and gives DISCONNECTED.
     */
    final int getConnectionState() {
        List<BluetoothDevice> devices = BluetoothHelper.getInstance(context).getBluetoothManager().getConnectedDevices(BluetoothGatt.GATT);
        for (BluetoothDevice dev : devices) {
            if (dev.getAddress().equalsIgnoreCase(address))
                return BluetoothProfile.STATE_CONNECTED;
        }
        return BluetoothProfile.STATE_DISCONNECTED;
    }



    public final byte getDeviceType() {
        return deviceType;
    }

    public final int getConnectionMode() {
        return connectionMode;
    }

    /**
     * Returns true when the link is not usable: any missing object or address, an explicit
     * disconnect, connectedFlag false or a state other than CONNECTED; false only when every
     * condition holds.
     */
    public final boolean CheckConnect() {
        return bluetoothAdapter == null || bluetoothGatt == null || address == null || address.isEmpty() || explicitDisconnect || !connectedFlag || connectState != BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Discards unread bytes by moving the read position to the write position under the same lock
     * readBuffer uses.
     */
    public final void syncReadPosition() {
        synchronized (ringBuffer) {
            readPos = writePos;
        }
    }

    /**
     * Stored by connect and called from handleDisconnected on a separate thread, after which the
     * stored reference is cleared.
     */
    public interface DisconnectListener {
        void onDisconnect(BleDevice ble, String address, int state);
    }

    /**
     * Stored by connect; notifyConnected starts a ConnectNotifyThread only when this is non-null
     * and no explicit disconnect is pending.
     */
    public interface ConnectListener {
        void onConnect(BleDevice ble, String address);
    }


}
