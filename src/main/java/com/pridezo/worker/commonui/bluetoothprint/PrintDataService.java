package com.pridezo.worker.commonui.bluetoothprint;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.pridezo.utils.EventCenter;
import com.pridezo.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * Prints receipts on the connected Bluetooth printer: ESC/POS commands over an RFCOMM (serial
 * port profile) socket. The connection outlives the screen, so a printer connected once prints
 * again later without reconnecting.
 */
public class PrintDataService {
    /**
     * The standard SPP service UUID, the one serial Bluetooth printers answer on.
     */
    static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /** Characters in one line of a 58 mm receipt at normal size. */
    static final int LINE_WIDTH = 32;
    /**
     * Text goes out in GBK, where a Chinese character takes two bytes.
     */
    private static final Charset PRINTER_CHARSET = Charset.forName("GBK");

    /**
     * Static, so the connection survives the activity. It is read and swapped only under the class
     * lock.
     */
    private static BluetoothSocket socket;

    private final Activity activity;

    public PrintDataService(Activity activity) {
        this.activity = activity;
    }

    static synchronized boolean isConnected() {
        return socket != null && socket.isConnected();
    }

    /**
     * Opens the serial connection to the printer, closing an earlier one; blocks, so it runs off
     * the main thread.
     */
    static void connect(BluetoothDevice device) throws IOException {
        // Connects before taking the lock, so the blocking connect never holds up isConnected or
        // send. If it throws, the old connection stays.
        BluetoothSocket newSocket = device.createRfcommSocketToServiceRecord(SPP_UUID);
        newSocket.connect();
        synchronized (PrintDataService.class) {
            if (socket != null) {
                // The old socket is being dropped, so a failed close changes nothing.
                try {
                    socket.close();
                } catch (IOException ignored) {
                }
            }
            socket = newSocket;
        }
    }

    /**
     * Sends the lines to the printer in the background; on success posts event 44. With showResult
     * the outcome is also toasted.
     */
    public void send(final List<PrintBean> lines, final boolean showResult) {
        final BluetoothSocket target;
        synchronized (PrintDataService.class) {
            // Taken under the lock, so the print thread keeps this socket even if connect swaps in
            // another.
            target = socket;
        }
        if (target == null || !target.isConnected()) {
            // Shown even without showResult. Nothing is sent and no event is posted.
            ToastUtils.getInstance().showToast("请先连接蓝牙打印机");
            return;
        }
        // Socket writes block, so they run off the main thread.
        new Thread(() -> {
            boolean ok;
            try {
                OutputStream out = target.getOutputStream();
                out.write(encode(lines));
                out.flush();
                ok = true;
            } catch (IOException e) {
                ok = false;
            }
            // The lambda needs an effectively final copy.
            final boolean printed = ok;
            // Toast and event go out on the main thread, so event 44 subscribers in EventBus's
            // default mode run there too.
            activity.runOnUiThread(() -> {
                if (showResult) {
                    ToastUtils.getInstance().showToast(printed ? "打印成功" : "打印失败，请重新连接打印机");
                }
                if (printed) {
                    EventBus.getDefault().post(new EventCenter(44));
                }
            });
        }).start();
    }

    /**
     * The ESC/POS bytes of the lines: reset, then per line its alignment, its size and its text
     * in GBK, each ended by a line feed.
     */
    static byte[] encode(List<PrintBean> lines) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // ESC @ resets the printer, clearing modes left by an earlier job.
        bytes.write(0x1B);
        bytes.write(0x40);
        for (PrintBean line : lines) {
            String text = line.getContent() == null ? "" : line.getContent();
            // The length check keeps an empty pattern from looping forever. "=-" gives 16 pairs,
            // and a 40-character text is cut to its first 32.
            if (line.isMark() && text.length() > 0) {
                StringBuilder rule = new StringBuilder();
                while (rule.length() < LINE_WIDTH) {
                    rule.append(text);
                }
                text = rule.substring(0, LINE_WIDTH);
            }
            // ESC a n sets alignment (0 left, 1 centre). GS ! n sets size, with 0x11 for double
            // width and height.
            byte[] command = {0x1B, 0x61, (byte) (line.isCenter() ? 1 : 0), 0x1D, 0x21, (byte) (line.isBig() ? 0x11 : 0)};
            bytes.write(command, 0, command.length);
            byte[] data = (text + "\n").getBytes(PRINTER_CHARSET);
            bytes.write(data, 0, data.length);
        }
        // Leaves the printer left-aligned at normal size after the last line.
        byte[] reset = {0x1B, 0x61, 0, 0x1D, 0x21, 0};
        bytes.write(reset, 0, reset.length);
        return bytes.toByteArray();
    }
}
