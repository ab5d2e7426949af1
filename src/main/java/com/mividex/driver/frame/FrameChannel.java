/*
 * Carries request and response exchanges over a pair of byte streams, using checksummed frames.
 * receive reads raw bytes and parseBytes rebuilds frames and checks their CRC; each valid frame's
 * command and data go into a 16-slot ring with a timestamp, guarded by the lock semaphore, and
 * dataAvailable is released once per frame. transceive widens the caller's bytes, applies any
 * pending reset and runs exchange. exchange encodes and writes frames, drains the ring through
 * dequeue and moves a numbered state from probing, to sending the request, to pulling the answer,
 * to done. The initialized and toggled flags persist between calls, so later exchanges skip
 * probing and switch the request command between 8 and 0.
 */
package com.mividex.driver.frame;

import com.mividex.driver.util.LogUtil;
import com.mividex.driver.util.TimeUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

class FrameChannel {

    private static final String TAG = FrameChannel.class.getSimpleName();
    /**
     * One size, 8 KiB, is used for the raw read buffer, the write buffer, the widened read copy
     * and each ring slot.
     */
    private final int bufferSize = 8 * 1024;
    private InputStream input = null;
    private OutputStream output = null;
    private byte[] recvBuffer = new byte[bufferSize];
    private byte[] sendBuffer = new byte[bufferSize];
    /**
     * Holds each read's bytes widened to 0..255, so parseBytes can compare them with values such
     * as 0x00FF without sign extension.
     */
    private short[] recvData = new short[bufferSize];

    public FrameChannel(InputStream input, OutputStream output) {
        this.input = input;
        this.output = output;
    }

    /**
     * Codes 128 to 134 come from the device and are dispatched in exchange's switch; the small
     * codes are commands this side sends.
     */
    private static final int CMD_S_PUSH = 128;
    private static final int CMD_S_UNKNOWN = 129;
    private static final int CMD_S_VERSION = 130;
    private static final int CMD_S_ISNFC = 131;
    private static final int CMD_S_PUSHFULL = 132;
    private static final int CMD_S_PUSHFRAG = 133;
    private static final int CMD_S_WAKEUP = 134;
    private static final int CMD_C_VERSION = 1;
    private static final int CMD_C_ISNFC = 4;
    private static final int CMD_C_PULL = 2;
    /**
     * Also used as state 0 in exchange, the state in which nothing has yet been heard from the
     * device.
     */
    private static final int eRETURN_OK = 0;

    // Sends the request and runs the handshake state machine until a full response arrives,
    // the exchange is cancelled or it times out.
    private int exchange(short[] reqdat, int reqlen, short[] resdat, int[] extimes) {
        // nCmdCycleTime is the resend interval for the current state's command; nBioDelayTime is
        // how long resends hold off after the device asks to wait.
        int nCmdCycleTime = 3000;
        int nBioDelayTime = 1500;

        // Returned on timeout, cancel, write failure or running out of retries; protocol
        // violations return 0xE0601702 directly instead.
        int res = 0xE0601701;
        long tick0 = TimeUtil.GetTickCount();
        // Backdating tick by 30 s makes the one-second check in state 0 pass on the first pass, so
        // a version query goes out at once.
        long tick = tick0 - 30000;
        long waitTick = 0;
        // States: 0 nothing heard, 1 probing with version and status queries, 2 sending the
        // request, 3 request acknowledged by a push frame, 4 pulling the response, 5 complete.
        int nNow = eRETURN_OK;
        int waitResp = 0;
        int nRetry = 0;
        int pushResv = 0;
        int pushLen = 0;
        int pushPos = 0;

        // Drops frames left from earlier exchanges, so stale replies cannot drive this state
        // machine.
        discardPending();
        // After an earlier probe succeeded, toggled flips so this request carries the other of
        // commands 8 and 0, and the exchange starts directly in state 2.
        if (initialized) {
            toggled = (toggled) ? false : true;
            nNow = 2;
        } else {
            discardPending();
            nNow = eRETURN_OK;
        }

        // cancel() sets this from another call; the loop then ends with res still holding the
        // error code.
        while (cancelled == 0) {
            long tock = TimeUtil.GetTickCount();
            // tick0 is reassigned below to each received frame's timestamp, so this 9 s limit
            // counts from the start or from the latest frame.
            if (tock - tick0 >= 9000) return res;

            if (nNow == eRETURN_OK && tock - tick >= 1000 ) {
                int nSendLen = encodeFrame((short)CMD_C_VERSION, null, 0, txBuffer, txBuffer.length);
                if (writeFrame(txBuffer, nSendLen) != eRETURN_OK) return res;
                tick = TimeUtil.GetTickCount();
            } else if (waitResp != 0 && tock - waitTick <= nBioDelayTime) {
                // still waiting for the device to respond
            } else if (waitResp != 0 && tock - waitTick > nBioDelayTime) {
                // The hold-off has expired; clearing waitResp lets the periodic resend branch run
                // on a later pass.
                waitResp = 0;
            } else if (tock - tick >= nCmdCycleTime) {
                
                // nRetry is tested before it is incremented, so values 0 through 10 allow eleven
                // resend cycles and the twelfth ends the loop with the error code.
                if ((nRetry++) > 10) {
                    break;
                }
                if (nNow == 1) {
                    int nSendLen = encodeFrame((short)CMD_C_VERSION, null, 0, txBuffer, txBuffer.length);
                    if (writeFrame(txBuffer, nSendLen) != eRETURN_OK) return res;
                    tick = TimeUtil.GetTickCount();
                } else if (nNow == 2) {
                    int nSendLen = 0;
                    // Once the request has gone out, later cycles send only a version query. A
                    // status frame showing the device out of step clears pushResv, and the request
                    // itself is sent again.
                    if (pushResv != 0) {
                        nSendLen = encodeFrame((short)CMD_C_VERSION, null, 0, txBuffer, txBuffer.length);
                    } else {
                        // Command 8 when toggled, otherwise 0; status frames report a matching
                        // value in byte 3, which the ISNFC case compares against toggled.
                        short nCmd = (short) (toggled ? 8 : 0);
                        nSendLen = encodeFrame(nCmd, reqdat, reqlen, txBuffer, txBuffer.length);
                    }
                    if (writeFrame(txBuffer, nSendLen) != eRETURN_OK) return res;
                    tick = TimeUtil.GetTickCount();
                    pushResv = 1;
                } else if (nNow == 4) {
                    short[] nSize = commandBuffer;
                    // PULL carries the offset and the count as big-endian 16-bit pairs, with the
                    // count capped at 0x01EE (494). Example: pushLen 1000, pushPos 494 gives
                    // remain 506, capped to 494, so the bytes are 01 EE 01 EE; then pushPos 988
                    // sends 03 DC 00 0C.
                    int within = 0x01EE;
                    int remain = pushLen - pushPos;
                    remain = (remain > within) ? within : remain;
                    nSize[0] = (short) (pushPos >> 8);
                    nSize[1] = (short) (pushPos & 0x00FF);
                    nSize[2] = (short) (remain >> 8);
                    nSize[3] = (short) (remain & 0x00FF);
                    int nSendLen = encodeFrame((short)CMD_C_PULL, nSize, 4, txBuffer, txBuffer.length);
                    if (writeFrame(txBuffer, nSendLen) != eRETURN_OK) return res;
                    tick = TimeUtil.GetTickCount();
                } else {
                    // In state 3 nothing is resent; the loop polls up to 50 times, 10 ms each
                    // (about half a second), until a frame is queued.
                    for (int loop = 0; loop < 10*5; loop++) {
                        acquireWithTimeout(dataAvailable);
                        if (pendingCount() > 0) break;
                    }
                }
            }

            // A short wait keeps the loop from spinning when idle; the consumed permit does not
            // matter because the queue count comes from the indexes.
            if (pendingCount() <= 0) acquireWithTimeout(dataAvailable);
            int nCmdLen;
            while (pendingCount() > 0) {
                // The frame's enqueue time becomes tick0, which feeds both the 9 s limit and
                // waitTick.
                dequeue(outCommand, outTimes, outLengths, rxFrame);
                int nCmd = outCommand[0];
                tick0 = outTimes[0];
                nCmdLen = outLengths[0];
                // Any frame from the device ends state 0, which stops the once-per-second version
                // query so probing continues in state 1.
                if (nNow == eRETURN_OK) nNow = 1;

                switch (nCmd) {
                    case CMD_S_PUSH:
                        // PUSH acknowledges the request; in state 3 no resend happens and the loop
                        // waits for a status or data frame.
                        if (nNow == 2) nNow = 3;
                        waitResp = 0;
                        break;
                    case CMD_S_VERSION:
                        // In state 1 a version reply is followed by a status query; in either
                        // branch waitResp holds off resends for 1500 ms from the frame's time.
                        if (nNow == 1) {
                            int nSendLen = encodeFrame((short)CMD_C_ISNFC, null, 0, txBuffer, txBuffer.length);
                            if (writeFrame(txBuffer, nSendLen) != eRETURN_OK) return 0xE0601702;
                            tick = TimeUtil.GetTickCount();
                            waitTick = tick0;
                            nNow = 1;
                            waitResp = 1;
                        } else {
                            waitTick = tick0;
                            waitResp = 1;
                        }
                        break;
                    case CMD_S_UNKNOWN:
                        // Backdating tick by the cycle time makes the resend branch fire on the
                        // next pass.
                        tick = TimeUtil.GetTickCount() - nCmdCycleTime;
                        waitResp = 0;
                        break;
                    case CMD_S_ISNFC:
                        // Status frames must carry exactly 4 data bytes with a nonzero byte 0.
                        // Byte 0 selects the branch, bytes 1-2 give a response length, and byte 3
                        // is checked against the request commands.
                        if (nCmdLen != 4) return 0xE0601702;
                        if (rxFrame[0] == 0) return 0xE0601702;
                        // On first contact toggled is set opposite to byte 3. A byte 3 of 0 or
                        // 0x00FF sets toggled true, so the first request uses command 8; a byte 3
                        // of 8 sets it false and command 0; any other value fails.
                        if (!initialized) {
                            if (rxFrame[3] == 0 || rxFrame[3] == 0x00FF) {
                                initialized = true;
                                toggled = true;
                            } else if (rxFrame[3] == 8) {
                                initialized = true;
                                toggled = false;
                            } else {
                                return 0xE0601702;
                            }
                        } else if (toggled != (rxFrame[3] == 8)) {
                            tick = TimeUtil.GetTickCount() - nCmdCycleTime + 100;
                            nNow = 2;
                            pushResv = 0;
                            waitResp = 0;
                            break;
                        }

                        if (nNow == 1) {
                            // Status 2 repeats the status query and holds off; status 1 or 3 moves
                            // to state 2 and sends the request at once.
                            if (rxFrame[0] == 2) {
                                int nSendLen = encodeFrame((short)CMD_C_ISNFC, null, 0, txBuffer, txBuffer.length);
                                if (writeFrame(txBuffer, nSendLen) != eRETURN_OK) return 0xE0601702;
                                tick = TimeUtil.GetTickCount();
                                waitTick = tick0;
                                nNow = 1;
                                waitResp = 1;
                            } else if (rxFrame[0] == 1 || rxFrame[0] == 3) {
                                tick = TimeUtil.GetTickCount() - nCmdCycleTime;
                                nNow = 2;
                                waitResp = 0;
                            } else {
                                waitResp = 0;
                            }
                        } else if (2 == nNow) {
                            if (rxFrame[0] == 2) {
                                waitTick = tick0;
                                waitResp = 1;
                            } else if (rxFrame[0] == 1) {
                                // A byte 3 matching the current request command leaves the state
                                // unchanged; otherwise the request is resent immediately with
                                // pushResv cleared.
                                if (rxFrame[3] == (toggled ? 8 : 0)) {
                                    waitResp = 0;
                                    break;
                                }
                                tick = TimeUtil.GetTickCount() - nCmdCycleTime;
                                nNow = 2;
                                waitResp = 0;
                                pushResv = 0;
                            } else if (rxFrame[0] == 3) {
                                // Bytes 1-2 give the response length, for example 0x01, 0x2C gives
                                // 300. It must fit rxFrame (4096), and state 4 then pulls from
                                // offset 0 straight away.
                                pushLen = rxFrame[1]*256 + rxFrame[2];
                                if (pushLen > rxFrame.length) return 0xE0601702;
                                tick = TimeUtil.GetTickCount() - nCmdCycleTime;
                                nNow = 4;
                                pushPos = 0;
                                waitResp = 0;
                            } else {
                                waitResp = 0;
                            }
                        } else if (3 == nNow) {
                            if (rxFrame[0] == 2) {
                                waitTick = tick0;
                                waitResp = 1;
                            } else if (rxFrame[0] == 3) {
                                pushLen = rxFrame[1]*256 + rxFrame[2];
                                if (pushLen > rxFrame.length) return 0xE0601702;
                                tick = TimeUtil.GetTickCount() - nCmdCycleTime;
                                nNow = 4;
                                pushPos = 0;
                                waitResp = 0;
                            } else {
                                waitResp = 0;
                            }
                        } else {
                            waitResp = 0;
                        }
                        break;
                    case CMD_S_PUSHFULL:
                        // A whole response in one frame is accepted in state 3 or 4 and ends the
                        // exchange; it must fit resdat.
                        if (nCmdLen < 2) return 0xE0601702;

                        if (3 == nNow || 4 == nNow) {
                            if (nCmdLen > resdat.length) return 0xE0601702;
                            System.arraycopy(rxFrame, 0, resdat, 0, nCmdLen);
                            extimes[0] = nCmdLen;
                            nNow = 5;
                            waitResp = 0;
                        } else {
                            waitResp = 0;
                        }
                        break;
                    case CMD_S_PUSHFRAG:
                        if (nCmdLen <= 0) return 0xE0601702;

                        if (4 == nNow) {
                            // Each fragment is copied at pushPos and must stay within both the
                            // announced length and resdat. For pushLen 1000, fragments of 494, 494
                            // and 12 complete it; after each partial one, tick is backdated so the
                            // next PULL goes out immediately.
                            if (pushPos + nCmdLen > pushLen || pushPos + nCmdLen > resdat.length) return 0xE0601702;
                            System.arraycopy(rxFrame, 0, resdat, pushPos, nCmdLen);
                            pushPos += nCmdLen;
                            if (pushPos == pushLen) {
                                extimes[0] = pushLen;
                                nNow = 5;
                                waitResp = 0;
                            } else {
                                tick = TimeUtil.GetTickCount() - nCmdCycleTime;
                                waitResp = 0;
                            }
                        } else {
                            waitResp = 0;
                        }
                        break;
                    case CMD_S_WAKEUP:
                        // A wake-up in probing restarts at once with a version query.
                        if (nNow == eRETURN_OK || nNow == 1) {
                            tick = TimeUtil.GetTickCount() - nCmdCycleTime;
                            nNow = 1;
                            waitResp = 0;
                        } else {
                            waitResp = 0;
                        }
                        break;
                    default:
                        waitResp = 0;
                        break;
                }

                // Draining stops at completion; frames still queued are dropped by discardPending
                // on the next call.
                if (nNow >= 5) break;
            }
            if (nNow >= 5) break;
        }
        if (nNow >= 5) {
            res = eRETURN_OK;
        }

        return res;
    }

    /**
     * Narrows each element to a byte in sendBuffer and writes them in one call; an IOException
     * gives -1, which exchange turns into its error return.
     */
    private int writeFrame(short[] frame, int framelen) {
        int res = eRETURN_OK;
        for (int i = 0; i < framelen; i++) sendBuffer[i] = (byte)frame[i];
        try {
            output.write(sendBuffer, 0, framelen);
        } catch (IOException e) {
            e.printStackTrace();
            res = -1;
        }
        return res;
    }

    private final int bufferSlots = 16;
    private final int bufferSlotSize = bufferSize;
    private int writeIndex = 0;
    private int readIndex = 0;
    private long[] slotTimes = new long[bufferSlots];
    private int[] slotLengths = new int[bufferSlots];
    private short[] slotData = new short[bufferSlots * bufferSize];

    /**
     * Copies command and data from data[4..] into the next slot with the current tick, skipping
     * the four length values parseBytes stored. When the writer gets 16 ahead, readIndex advances
     * and the oldest frame is dropped; dataAvailable is released once per frame.
     */
    private int enqueue(short[] data, int dataLen) {
        int index = writeIndex % bufferSlots;
        Semaphore lock = this.lock;
        lock(lock);
        long tick = TimeUtil.GetTickCount();
        slotTimes[index] = tick;
        slotLengths[index] = dataLen;
        System.arraycopy(data, 4, slotData, index*bufferSize, dataLen);
        ++writeIndex;
        if ((writeIndex - readIndex) >= bufferSlots) ++readIndex;
        lock.release();
        dataAvailable.release();
        return dataLen;
    }

    /**
     * Takes the oldest slot: its first value is the command, the rest go to data, and dataLen
     * excludes the command. An empty queue returns 0 with command 0x00FF. A frame too large for
     * data is still consumed but reported as 0x00FF with no data, which exchange handles in its
     * default case.
     */
    private int dequeue(short[] cmd, long[] tick, int[] dataLen, short[] data) {
        int len = 0;
        dataLen[0] = 0;
        cmd[0] = 0x00FF;
        Semaphore lock = this.lock;
        lock(lock);

        int index = (readIndex)%bufferSlots;
        if (writeIndex > readIndex) {
            tick[0] = slotTimes[index];
            len = slotLengths[index];
            if (len - 1 <= data.length) {
                dataLen[0] = len - 1;
                if (len > 0) cmd[0] = slotData[index*bufferSize+0];
                if (len > 1) System.arraycopy(slotData, index * bufferSize + 1, data, 0, dataLen[0]);
            }
            ++readIndex;
        }
        lock.release();
        return len;
    }

    /**
     * index0 to index3 name the frameBuffer positions of length high, length low and their two
     * complements.
     */
    final int index0 = 0;
    final int index1 = 1;
    final int index2 = index1 + 1;
    final int index3 = index2 + 1;
    final int index4 = index3 + 1;
    final int index5 = index4 + 1;
    final int index6 = index5 + 1;
    final int index7 = index6 + 1;
    final int index8 = index7 + 1;
    final int index9 = index8 + 1;

    /**
     * Parser state persists across receive calls, so a frame split over several reads is rebuilt.
     * parsePos is the next write position in frameBuffer; payloadLength counts the command plus
     * data.
     */
    int parseState = 0;
    long parsePos = 0;
    long payloadLength = 0;
    final int minFrameSize = 9;
    final int maxFrameSize = 8*1024;
    short[] frameBuffer = new short[maxFrameSize];
    private void parseBytes(short[] inData, int inLen) {
        int startIndex = 0;
        int i = startIndex;
        while (i < inLen) {
            switch (parseState) {
                case 0:
                    // On a match the loop's i++ still runs once, so i ends up past the FF.
                    for (; i < inLen && parseState == 0; i++) {
                        if (inData[i] == 0x00FF) parseState = 1;
                    }
                    break;
                case 1:
                    if (inData[i] == 0x00AA) {
                        parseState = 2;
                    } else if (inData[i] == 0x00FF) {
                        parseState = 1;
                    } else {
                        parseState = 0;
                    }
                    ++i;
                    break;
                case 2:
                    frameBuffer[index0] = inData[i++];
                    parseState = 3;
                    break;
                case 3:
                    frameBuffer[index1] = inData[i++];
                    parseState = 4;
                    break;
                case 4:
                    frameBuffer[index2] = inData[i++];
                    parseState = 5;
                    break;
                case 5:
                    frameBuffer[index3] = inData[i++];
                    // Each length byte must equal the complement of its partner. The field counts
                    // the command, the data and the 2 CRC bytes, so 2 is subtracted; for example
                    // 00 07 gives 5, a command plus 4 data bytes. Values below 3 or above 8183 go
                    // back to hunting.
                    if ((frameBuffer[index0] == (~frameBuffer[index2] & 0x00FF)) && (frameBuffer[index1] == (~frameBuffer[index3] & 0x00FF))) {
                        payloadLength = frameBuffer[index0]*256 + frameBuffer[index1];
                        if (payloadLength >= 3) {
                            payloadLength = payloadLength - 2;
                            if (payloadLength <= (maxFrameSize - minFrameSize)) {
                                parsePos = 4;
                                parseState = 6;
                            } else {
                                parseState = 0;
                            }
                        } else {
                            parseState = 0;
                        }
                    } else {
                        parseState = 0;
                    }
                    break;
                case 6:
                    // Copies as much of the payload as this read holds, capped at what is still
                    // missing.
                    int nDataLen = inLen - i;
                    int nLimitLen = (int)(payloadLength + 4 - parsePos);
                    nDataLen = nDataLen > nLimitLen ? nLimitLen : nDataLen;
                    System.arraycopy(inData, i, frameBuffer, (int)parsePos, nDataLen);
                    i += nDataLen;
                    parsePos += nDataLen;
                    if (parsePos == payloadLength + 4) parseState = 7;
                    break;
                case 7:
                    frameBuffer[(int)(payloadLength+4)] = inData[i++];
                    parseState = 8;
                    break;
                case 8:
                    frameBuffer[(int)(payloadLength+4+1)] = inData[i++];
                    // The CRC runs over the length bytes, the payload and the two stored CRC
                    // bytes. A zero-start CRC with no final XOR leaves 0 when the stored value
                    // matches; frames that fail are dropped without notice.
                    int crcLen = (int)(payloadLength + 6);
                    if (0 == crc16(frameBuffer, 0, crcLen)) {
                        enqueue(frameBuffer, (int)payloadLength);
                    }
                    parseState = 0;
                    break;
                default:
                    i++;
                    parseState = 0;
                    break;
            }
        }
        return;
    }

    /**
     * Builds one debug line: the byte count, the tick time, then each byte as two hex digits.
     */
    private static void logHex(String prompt, byte[] data, int len) {
        String logStr = String.format("%dB@%d:", len, TimeUtil.GetTickCount());
        for (int i = 0; i < len; i++) {
            logStr += String.format("%02X", data[i]);
        }
        LogUtil.d(TAG, prompt + logStr);
    }

    /**
     * The one-permit lock semaphore acts as the mutex around the ring indexes.
     */
    private static void lock(Semaphore mutex) {
        try {
            mutex.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    /**
     * Waits at most 10 ms for a permit; exchange ignores the result and rechecks pendingCount
     * instead.
     */
    private static boolean acquireWithTimeout(Semaphore sema) {
        boolean res = false;
        try {
            res = sema.tryAcquire(10, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return res;
    }
    /**
     * Skips every queued frame and drains leftover permits, so the next wait blocks until a new
     * frame arrives.
     */
    private void discardPending() {
        Semaphore lock = this.lock;
        lock(lock);
        readIndex = writeIndex;
        while (dataAvailable.tryAcquire()) {}
        lock.release();
    }
    private int pendingCount() {
        int len = 0;
        Semaphore lock = this.lock;
        lock(lock);
        len = writeIndex - readIndex;
        lock.release();
        return len;
    }

    private final Semaphore dataAvailable = new Semaphore(0);
    private final Semaphore lock = new Semaphore(1);

    /**
     * MSB-first CRC-16 with polynomial 0x8005 and zero start, over the low 8 bits of each element.
     * The two XORs cancel when the top bit and the data bit are both set. Bits above 16 never feed
     * back and are masked at the end.
     */
    private static int crc16(short[] buff, int start, int len) {
        int POLYNOMIAL = 0x8005;
        int crc = 0x0000;
        for (int index = start; len-- > 0; index++) {
            for (short test = 0x80; test != 0; test >>= 1) {
                boolean flag = (crc & 0x8000) != 0;
                crc <<= 1;
                if (flag) crc ^= POLYNOMIAL;
                if ((buff[index] & test) != 0) crc ^= POLYNOMIAL;
            }
        }
        crc &= 0xFFFF;
        return crc;
    }

    // Frame layout: FF AA, length (high, low), complemented length, command, data, CRC16 (high, low).
    private static int encodeFrame(short command, short[] data, int dataLen, short[] frame, int frameLen) {
        // Total length = FF AA + 4 length bytes + command + data + 2 CRC bytes; the length field
        // is total - 6. For 4 data bytes the total is 13 and the field is 7, sent as 00 07 FF F8.
        // Returns 0 when frame is too small.
        int length = 2 + 4 + 1 + dataLen + 2;
        if (frameLen < length) return 0;

        frame[0] = 0x00FF;
        frame[1] = 0x00AA;
        frame[2] = (short)(((length-6) >> 8) & 0x00FF);
        frame[3] = (short)((length-6) & 0x00FF);
        frame[4] = (short)(~frame[2] & 0x00FF);
        frame[5] = (short)(~frame[3] & 0x00FF);
        frame[6] = command;
        if (dataLen > 0) {
            System.arraycopy(data, 0, frame, 7, dataLen);
        }
        // The CRC skips FF AA, covers the length bytes through the data, and is stored big-endian
        // right after the data.
        int crcStart = 2;
        int crcLen = length - 2 - 2;
        int nCrc = crc16(frame, crcStart, crcLen);
        frame[1 + 6 + dataLen] = (short)((nCrc >> 8) & 0x00FF);
        frame[1 + 6 + dataLen + 1] = (short)((nCrc) & 0x00FF);

        return length;
    }

    private volatile boolean initialized = false;
    private volatile boolean toggled = false;
    /**
     * commandBuffer holds the four PULL values. txBuffer caps a request at 4087 data values;
     * rxFrame bounds both received frame data and pushLen.
     */
    private  short[] commandBuffer = new short[64];
    private   short[] txBuffer = new short[0x1000];
    private  short[] rxFrame = new short[0x1000];
    /**
     * Single-element arrays serve as out-parameters for dequeue.
     */
    private  short[] outCommand = new short[]{0};
    private  long[] outTimes = new long[]{0};
    private  int[] outLengths = new int[]{0};
    private  short[] txScratch = new short[recvData.length];
    private  short[] rxScratch = new short[recvData.length];
    /**
     * Used when the caller passes no response buffer, so the response still has somewhere to go.
     */
    private  byte[] defaultOutBuffer = new byte[recvBuffer.length];
    private  int[] defaultOutLength = new int[1];
    private  int cancelled = 0;
    /**
     * Clearing initialized is deferred to the start of the next transceive.
     */
    private volatile boolean resetPending = false;

    /**
     * Returns eRETURN_OK with resdat filled and extimes[0] holding the response length, or the
     * error code from exchange.
     */
    public final int transceive(byte[] reqdat, int reqlen, byte[] resdat, int[] extimes) {
        int res;

        if (resdat == null) {
            resdat = defaultOutBuffer;
            extimes = defaultOutLength;
            extimes[0] = resdat.length;
        }

        if (resetPending) {
            initialized = false;
            resetPending = false;
        }
        cancelled = 0;

        // An empty request is sent as the single value 0x00A4.
        if (reqlen == 0) {
            txScratch[0] = 0x00A4;
            res = exchange(txScratch, 1, rxScratch, extimes);
        } else {
            for (int i = 0; i < reqlen; i++) txScratch[i] = (short)(reqdat[i] & 0xFF);
            res = exchange(txScratch, reqlen, rxScratch, extimes);
        }

        if (res != eRETURN_OK) {
            // A failed exchange clears initialized, so the next call probes the device again.
            initialized = false;
        } else {
            for (int i = 0; i < extimes[0]; i++) resdat[i] = (byte)(rxScratch[i] & 0xFF);
        }

        return res;
    }

    /**
     * Takes effect at the start of the next transceive, forcing a fresh probe.
     */
    public final void reset() {
        resetPending = true;
    }
    /**
     * Ends a running exchange at its next loop check and forces a fresh probe on the next call.
     */
    public final void cancel() {
        cancelled = 1;
        resetPending = true;
    }

    /**
     * Blocks for one read and feeds the bytes to the parser; a frame may span several calls.
     */
    public final void receive() throws IOException {
        int recvlen = input.read(recvBuffer);
        // At end of stream read returns -1, which ends the reader thread's loop.
        if (recvlen < 0) {
            LogUtil.e(TAG, "recvbuf: " + recvBuffer.length + " recvlen: " + recvlen);
            throw new java.io.EOFException();
        } else {
            logHex("recv: ", recvBuffer, recvlen);
        }

        for (int i = 0; i < recvlen; i++) recvData[i] = (short)(recvBuffer[i] & 0xFF);
        parseBytes(recvData, recvlen);
    }

}
