/*
 * Runs the same select APDU through two engines against an in-process SimCardReader. ApduProtocol
 * is push-driven: its static sender hands each frame to the reader and feeds the reply straight
 * back through onReceive. FrameChannel is stream-driven: its writes go to an OutputStream that
 * forwards them to the reader and pipes the replies into the channel's input. A separate thread
 * drains that input by calling receive in a loop, and closing the pipe's writer must end that
 * thread.
 */
package com.mividex.driver.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mividex.driver.transport.ApduProtocol;
import com.mividex.driver.util.BytesUtil;
import com.pridezo.worker.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Arrays;

import reader.SimCardReader;

/** The push (ApduProtocol) and stream (FrameChannel) engines against the simulated reader. */
@RunWith(AppTestRunner.class)
public class ProtocolTest {
    private final SimCardReader reader = new SimCardReader();
    private final byte[] select = BytesUtil.hexStringToBytes("90FF4442024442");
    private final byte[] response = new byte[64];
    /**
     * Holds the response buffer's capacity going in and the response length coming out. JUnit
     * builds a new instance for each test, so it starts at 64 every time.
     */
    private final int[] length = {response.length};

    @Test
    public void apduProtocolExchangesAnApdu() {
        // Reset before installing the sender, because ApduProtocol's members are static and shared
        // by every test in the JVM.
        ApduProtocol.reset();
        ApduProtocol.sender = (bytes, len) -> {
            byte[] reply = reader.receive(bytes, len);
            // The reply is fed back on the same thread, from inside the send, before the sender
            // returns true.
            ApduProtocol.onReceive(reply, reply.length);
            return true;
        };
        assertEquals(0, ApduProtocol.sendApdu(select, select.length, response, length));
        assertEquals("A21310919000", BytesUtil.bytesToHexString(response, 0, length[0]));
    }

    @Test
    public void frameChannelExchangesAnApduAndItsReaderEndsWithTheStream() throws Exception {
        // An 8192-byte pipe: a reply write blocks while the pipe is full, until the receiver
        // thread reads.
        PipedInputStream input = new PipedInputStream(8192);
        PipedOutputStream replies = new PipedOutputStream(input);
        OutputStream output = new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                // Routes single bytes to the array form, so every write reaches the reader as a
                // frame, here of length 1.
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] bytes, int offset, int len) throws IOException {
                // The reader's reply is written into the pipe during the write itself, so each
                // frame that transceive sends produces the input the receiver thread reads.
                replies.write(reader.receive(Arrays.copyOfRange(bytes, offset, offset + len), len));
            }
        };
        FrameChannel channel = new FrameChannel(input, output);
        Thread receiver = new Thread(() -> {
            try {
                while (true) {
                    // The loop only leaves through an exception, so the thread ending shows that
                    // receive threw once the stream ended.
                    channel.receive();
                }
            } catch (IOException end) {
                // end of stream
            }
        });
        receiver.start();
        assertEquals(0, channel.transceive(select, select.length, response, length));
        assertEquals("A21310919000", BytesUtil.bytesToHexString(response, 0, length[0]));

        // Closing the writer ends the stream on the input side. The receiver must then die within
        // the 2 s join.
        replies.close();
        receiver.join(2000);
        assertFalse(receiver.isAlive());
    }
}
