/*
 * Runs two exchanges against the simulated reader that SimReaders provides, after
 * SimReaders.attach. The first connects a GattConnection directly, waits for its ready callback,
 * sends one raw frame and checks the raw reply. The second sends an APDU through SerialProtocol,
 * with a connection that SimReaders.connect sets up. It then silences the reader and checks that
 * the device's sendApdu returns an error code once the main looper's clock has been pushed
 * forward.
 */
package com.mividex.driver.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mividex.driver.util.BytesUtil;
import com.mividex.transmit.EsDevice;
import com.pridezo.worker.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import reader.SimCardReader;
import reader.SimReaders;

@RunWith(AppTestRunner.class)
public class GattConnectionTest {

    @Test
    public void connectsAndExchangesRawBytes() throws Exception {
        SimReaders.attach();
        GattConnection connection = new GattConnection(RuntimeEnvironment.getApplication());
        CountDownLatch ready = new CountDownLatch(1);
        // The ready callback only counts the latch down, and SimReaders.await blocks until that
        // happens.
        connection.connect(SimReaders.ADDRESS, (ble, address) -> ready.countDown(), null);
        SimReaders.await(ready);
        assertFalse(connection.CheckConnect());

        byte[] poll = BytesUtil.hexStringToBytes("FFAA0003FFFC013806");
        assertTrue(connection.sendData(poll, poll.length));
        byte[] in = new byte[64];
        // readBuffer fills `in` and returns the byte count. Only the first 22 hex characters (11
        // bytes) are compared, while the length must be 13.
        int length = connection.readBuffer(in);
        // the reader's status: idle, no response waiting, last op 00
        assertEquals("FFAA0007FFF88301000000", BytesUtil.bytesToHexString(in, 0, length).substring(0, 22));
        assertEquals(13, length);
    }

    @Test
    public void serialProtocolAnswersThenTimesOutWhenTheReaderGoesSilent() throws Exception {
        SimCardReader reader = SimReaders.attach();
        EsDevice device = SimReaders.connect();
        byte[] select = BytesUtil.hexStringToBytes("90FF4442024442");
        byte[] response = new byte[64];
        // An in/out length: 64 (the buffer's capacity) goes in, and the response length comes out.
        int[] length = {response.length};
        assertEquals(0, SerialProtocol.sendApdu(select, select.length, response, length));
        assertEquals("A21310919000", BytesUtil.bytesToHexString(response, 0, length[0]));

        reader.silent = true;
        // Runs on its own thread because, with the reader silent, the call only returns when its
        // timeout passes, and that needs the test to move the clock.
        FutureTask<Integer> apdu = new FutureTask<>(() -> device.sendApdu(select, select.length, response, length));
        new Thread(apdu).start();
        // SystemClock only moves with the main looper's clock
        for (int i = 0; i < 200 && !apdu.isDone(); i++) {
            // Each pass moves the main looper's clock one second. At most 200 passes with 20 ms
            // real sleeps between them.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        // The 1 s bound on get makes a call that never finished fail instead of blocking. The cast
        // unboxes the result for comparison with the int literal.
        assertEquals(0xE0601701, (int) apdu.get(1, TimeUnit.SECONDS));
    }
}
