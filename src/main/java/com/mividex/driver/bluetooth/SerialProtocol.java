/*
 * Carries APDU commands to a Bluetooth LE device over a framed serial protocol and collects the
 * replies. sendApdu is the entry point: it notices device changes, announces the local Bluetooth
 * name until an acknowledgement arrives, then runs AppHandleAPDU, a stage machine that sends the
 * command, polls status, resends and fetches long responses in chunks. SerialSendData_V2 builds
 * outgoing frames and SerialSendData writes them. RecvData parses incoming bytes with a state
 * machine that survives across reads and pushes each CRC-valid frame into a sixteen-slot event
 * ring, which PopRecvEvent drains. All state is static and shared: a one-permit semaphore guards
 * the ring indices and a second semaphore signals new events.
 */
package com.mividex.driver.bluetooth;

import android.os.SystemClock;

import com.mividex.driver.util.LogUtil;
import com.mividex.driver.util.StatisticUtil;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.TimeUnit;

public class SerialProtocol {
    private static final String TAG = SerialProtocol.class.getSimpleName();

    /**
     * Every read, write, reset and disconnect check goes through this device; when it is null,
     * reads return nothing, writes fail and IsDisconnectOrError reports false.
     */
    static BleDevice bleDevice = null;
    /**
     * Hash of the device seen by the last sendApdu; a different value, or a device hash of zero,
     * makes sendApdu forget the APDU op toggle and the name acknowledgement.
     */
    static long deviceHashCode = 0;
    /**
     * Set by PushRecvEvent when a parsed frame's op byte is 0x90; sendLocalName polls it, and
     * sendApdu keeps announcing the name while it is false.
     */
    static boolean recvAck = false;
    /**
     * Gets one permit per pushed event and is polled by waitRecvEvent with a 10 ms limit, so a
     * wait ends early when a frame arrives; ProtocolReset drains its permits.
     */
    static final java.util.concurrent.Semaphore recvEventSemaphore = new java.util.concurrent.Semaphore(0);
    /**
     * One-permit semaphore used as a lock around the event ring head and tail in RecvData,
     * PopRecvEvent, PushRecvEvent and ProtocolReset.
     */
    static final java.util.concurrent.Semaphore s_hSemaphoreSendBuffer = new java.util.concurrent.Semaphore(1);
    /**
     * Counters that only grow; the slot index is the counter modulo 16, and head minus tail is the
     * number of queued events, which PushRecvEvent keeps at 15 or fewer.
     */
    static int s_u8RecvEventTail = 0, s_u8RecvEventHead = 0;
    static long[] s_dwRecvEventTickCount = new long[16];
    static int[] s_u32RecvEventDataSize = new int[16];
    /**
     * Sixteen slots of 8192 entries; slot k starts at k * 8192, with the frame's op in its first
     * entry and the payload after it.
     */
    static short[] s_s2RecvEventBuffer = new short[16 * 8192];
    static byte[] s_s1RecvBuffer = new byte[4096];
    /**
     * Parser state for RecvData, kept between calls so a frame split over several reads is still
     * assembled; state 0 hunts for the 0xFF sync byte and state 8 reads the last CRC byte.
     */
    static int m_nReceiveState = 0;
    /**
     * s_dwRecvDataSize is the op-plus-payload length of the frame being parsed; s_dwRecvDataCnt
     * counts the filled entries of s_s2RecvBuffer, including the four length bytes.
     */
    static long s_dwRecvDataCnt = 0, s_dwRecvDataSize = 0;
    /**
     * Read bytes widened to unsigned values 0..255, so the 0xFF and 0xAA comparisons in RecvData
     * can match.
     */
    static short[] s_s2RecvBufferTmp = new short[8192];
    /**
     * Frame being assembled without its two sync bytes: four length bytes, op, payload, then two
     * CRC bytes.
     */
    static short[] s_s2RecvBuffer = new short[8192];
    static byte[] s_s1SendBuffer = new byte[8192];

    /**
     * True once the op for the next APDU has been learned from a status reply; a failed call, a
     * device change or setDevice clears it, and the next AppHandleAPDU then starts with a
     * communication probe.
     */
    static volatile boolean g_bGotKeyLastAPDUOP = false;
    /**
     * Selects OP_SEND_APDU2 (0x08) when true and OP_SEND_APDU (0x00) when false; once the op is
     * known, AppHandleAPDU flips it at the start of each call, so consecutive APDUs alternate.
     */
    static volatile boolean g_bKeyLastAPDUOP = false;

    /**
     * Holds the four-byte chunk request: offset, then length, each big-endian.
     */
    static short[] s_s2TextBuffer = new short[64];
    /**
     * Frames are built here; with 4096 entries and nine bytes of framing, an APDU longer than 4087
     * bytes makes SerialSendData_V2 return 0.
     */
    static short[] m_pSendBuffer = new short[4096];
    /**
     * Payload of the event last taken by PopRecvEvent, without its op; events with more than 4096
     * payload entries are dropped.
     */
    static short[] m_pReceiveBuffer = new short[4096];

    /**
     * Single-element arrays used as out parameters of PopRecvEvent: op, arrival tick and payload
     * length.
     */
    static short[] g_nRetOP = {0};
    static long[] g_dwRetTickCount = {0};
    static int[] g_uRetDataSize = {0};

    static short[] s2CmdApdu = new short[8192];
    static short[] s2ReturnApdu = new short[8192];

    /**
     * Builds a frame into pSendBuffer and returns its length, u32DataSize + 9, or 0 when it would
     * not fit. The layout is 0xFF 0xAA, the length u32DataSize + 3 big-endian, the same two bytes
     * inverted, the op, the data, then CRC16 over everything after the sync bytes. Example:
     * OP_REQUEST_STATUS with no data gives 0xFF 0xAA 0x00 0x03 0xFF 0xFC 0x01 followed by two CRC
     * bytes, nine in all.
     */
    private static int SerialSendData_V2(short wOP, short[] s2DataBuffer, int u32DataSize
            , short[] pSendBuffer, int nBufferSize) {
        if (nBufferSize < u32DataSize + 9)
            return 0;


        pSendBuffer[0] = (short) 0xFF;
        pSendBuffer[1] = (short) 0xAA;

        pSendBuffer[2] = (short) ((u32DataSize + 3) >> 8);
        pSendBuffer[3] = (short) ((u32DataSize + 3) & 0xFF);

        // The inverted copy lets RecvData reject a corrupted length before trusting it.
        pSendBuffer[4] = (short) (~pSendBuffer[2] & 0xFF);
        pSendBuffer[5] = (short) (~pSendBuffer[3] & 0xFF);

        pSendBuffer[6] = wOP;
        if (u32DataSize > 0)
            System.arraycopy(s2DataBuffer, 0, pSendBuffer, 7, u32DataSize);

        // The CRC covers length, inverted length, op and data: u32DataSize + 5 entries starting at
        // index 2.
        int wCRCVerify = CRC16(pSendBuffer, 2, u32DataSize + 5);
        pSendBuffer[7 + u32DataSize] = (short) (wCRCVerify >> 8);
        pSendBuffer[8 + u32DataSize] = (short) (wCRCVerify & 0xFF);
        return u32DataSize + 9;
    }

    /**
     * Sends one APDU and copies the reply into apduOut, returning 0 on success or an error code.
     * Because the method is synchronized, only one call at a time drives the shared static buffers
     * and protocol state. apduOutLen[0] is set only when the reply fits. A reply longer than
     * apduOut gives 0xE0601503 and copies nothing, and a null apduOut discards the reply.
     */
    public synchronized static int sendApdu(byte[] apduIn, int apduInLen, byte[] apduOut, int[] apduOutLen) {

        int ret;

        // Starts at the buffer capacity; AppHandleAPDU overwrites it with the reply length on
        // success.
        int[] s2ReturnApduLen = {s2ReturnApdu.length};

        if (bleDevice != null) {
            // A device hash of zero is treated as unknown, so it resets the state on every call.
            if (deviceHashCode != bleDevice.getDeviceHashCode() || 0 == bleDevice.getDeviceHashCode()) {
                deviceHashCode = bleDevice.getDeviceHashCode();
                g_bGotKeyLastAPDUOP = false;
                recvAck = false;
            }
        }

        // Parses bytes already waiting, so an acknowledgement of the name is seen before deciding
        // whether to send it again.
        RecvData();

        // announce the local name until the device acknowledges it
        if (!recvAck) {
            // Its result is ignored; the APDU is attempted either way.
            sendLocalName();
        }

        if (0 == apduInLen) {
            // an empty APDU is sent as a single 0xA4 byte
            s2CmdApdu[0] = (short) 0xA4;
            int tmpApduLen = 1;
            ret = AppHandleAPDU(s2CmdApdu, tmpApduLen, s2ReturnApdu, s2ReturnApduLen);
        } else {
            //进行实际相关的读写动作
            for (int i = 0; i < apduInLen; i++)
                s2CmdApdu[i] = (short) (apduIn[i] & 0xff);

            ret = AppHandleAPDU(s2CmdApdu, apduInLen, s2ReturnApdu, s2ReturnApduLen);
            // Statistics are counted only for non-empty APDUs that succeed.
            if (ret == 0) {
                StatisticUtil.addSendLen(apduInLen);
                StatisticUtil.addRecvLen(s2ReturnApduLen[0]);
            }
        }

        if (ret != 0) {
            // After a failure the op toggle is forgotten, so the next call first learns it again
            // from a status reply.
            g_bGotKeyLastAPDUOP = false;
        } else if (apduOut != null && apduOutLen != null && apduOut.length >= s2ReturnApduLen[0]) {
            apduOutLen[0] = s2ReturnApduLen[0];
            for (int i = 0; i < s2ReturnApduLen[0]; i++)
                apduOut[i] = (byte) (s2ReturnApdu[i] & 0xff);
        } else if (apduOut != null && apduOut.length < s2ReturnApduLen[0]) {
            ret = 0xE0601503;
        }

        return ret;


    }

    /**
     * Narrows each entry to a byte and writes u32DataSize bytes; returns 0 when the device reports
     * success and -1 otherwise, including when no device is set.
     */
    private static int SerialSendData(short[] pSendData, int u32DataSize) {
        for (int i = 0; i < u32DataSize; i++) {
            s_s1SendBuffer[i] = (byte) pSendData[i];
        }
        byte[] tmpSendData = s_s1SendBuffer;
        boolean bRet = false;
        if (bleDevice != null)
            bRet = bleDevice.write(tmpSendData, u32DataSize);
        if (bRet)
            return 0;
        return -1;
    }

    /**
     * Computes a 16-bit CRC with polynomial 0x8005 and initial value 0, taking the low eight bits
     * of each entry, most significant first; higher bits of an entry are ignored. The data bit is
     * XORed in the same way as the carry, so running the CRC over a message followed by its own
     * CRC gives 0, which is the check RecvData makes.
     */
    private static int CRC16(short[] pBuffer, int offset, int length) {
        int crc = 0;
        int i;

        while (length-- > 0) {
            for (i = 0x80; i != 0; i >>= 1) { /* Bit by bit */
                if ((crc & 0x8000) != 0) /* Hight bit is on */ {
                    crc <<= 1; /* Then, shift and subtract */
                    crc ^= 0x8005; /* Subtract crc_poly */
                } else /* High bit is not on */
                    crc <<= 1; /* Shift only */

                if ((pBuffer[offset] & i) != 0) /* Bit is on */
                    crc ^= 0x8005; /* Then exlusive-or data */
            }
            offset++;
        }

        return crc & 0xFFFF;
    }

    /**
     * Runs one APDU exchange and returns 0 with the reply in pRecvData and its length in
     * u32RecvDataSize[0], or an error code. Each loop pass first uses the stage, the busy flag and
     * the timers to decide whether to send a status probe, the APDU, a resend or a chunk request.
     * It then waits briefly for frames and handles every queued event, which moves the stage
     * forward. 0xE0601701 covers timeouts, too many resends, disconnects and most failed writes;
     * 0xE0601702 covers malformed or unusable replies.
     */
    private static int AppHandleAPDU(short[] pSendData, int u32SendDataSize, short[] pRecvData, int[] u32RecvDataSize) {
        // Base wait in ms before a resend. nSendLen, the length of the last frame sent, is added
        // to it, and three times the sum without any received frame ends the call. Example: a
        // 100-byte APDU frames to 109 bytes, so a resend waits 5109 ms and the call gives up after
        // 15327 ms of silence.
        long dwTimeOut = 5000;
        //0:未开始，1:准备开始运行，2：正在发送APDU,3：正在等待结果，4：正在接收数据， 5：结束
        long dwLastActivetime = 0;
        long dwLastActivetime2 = 0;
        short nStage = 0;
        int u32RetryCnt = 0;
        final int MAX_RETRY_COUNT = 5;

        long dwLastSendTime = 0;
        long dwLastRecvTime = 0;

        long dwLastBusyTime = 0;
        // While a busy reply is less than 3000 ms old, no resend is made; after that the flag is
        // cleared and the normal timeouts apply again.
        final long BUSY_TIMEOUT = 3000;
        boolean bBusy = false;
        // Set once the APDU frame has been written in STAGE_SEND; later timeouts in that stage
        // only ask for status instead of resending the command.
        boolean bCmdSend = false;

        int nOP = 0;
        long dwTime;

        // Values of status byte 0; 0x01 and 0x04 are also handled below without names.
        final int KEY_STATUS_BUSY = 0x02;
        final int KEY_STATUS_RESPOND = 0x03;

        final int STAGE_TESTCOMM = 0;
        final int STAGE_NONE = 1;
        final int STAGE_SEND = 2;
        final int STAGE_RECV = 3;
        final int STAGE_RECVLEN = 4;
        final int STAGE_END = 5;

        final int OP_SEND_APDU = 0x00;
        final int OP_REQUEST_STATUS = 0x01;
        final int OP_REQUEST_RESPOND = 0x04;
        final int OP_SEND_APDU2 = 0x08;

        final int OP_ACK = 0x80;
        final int OP_NAK = 0x81;
        final int OP_BUSY = 0x82;
        final int OP_STATUS = 0x83;
        final int OP_RESPOND = 0x84;
        final int OP_RESPOND_CHUNK = 0x85;
        final int OP_VERSION_RESPOND = 0x86;


        dwTime = SystemClock.elapsedRealtime();
        // Resets the device and discards stale events and permits, so replies from an earlier call
        // are not taken for this one.
        ProtocolReset();
        // When the op is already known, flip it for this APDU and go straight to sending;
        // otherwise probe with status requests first to learn it.
        if (g_bGotKeyLastAPDUOP) {
            g_bKeyLastAPDUOP = !g_bKeyLastAPDUOP;
            dwLastActivetime = dwTime;
            dwLastActivetime2 = dwTime;
            dwLastRecvTime = dwTime;
            dwLastSendTime = dwTime - 50000;//直接发送一次数据
            nStage = STAGE_SEND;
        } else {
            LogUtil.i(TAG, "g_bGotKeyLastAPDUOP: " + g_bGotKeyLastAPDUOP);
            ProtocolReset();

            dwLastActivetime = dwTime;
            dwLastActivetime2 = dwTime;
            dwLastRecvTime = dwTime;
            dwLastSendTime = dwTime - 50000;//直接发送一次数据
            nStage = STAGE_TESTCOMM;
        }
        final String szOP = "Event";
        // Set by event handling to force a send on the next pass even before the timeout; cleared
        // before each event drain.
        boolean bFakeTimeout = false;

        int nSendLen = 0;
        // nKeyDataLen is the total response length a status reply announced,
        // g_nStart_R_A_Data_buffer_CmdLen is the number of bytes fetched so far, and
        // nRequestRespondLen is the length of the chunk last requested.
        int nKeyDataLen = 0;
        int g_nStart_R_A_Data_buffer_CmdLen = 0;
        int nRequestRespondLen = 0;
        while (!IsDisconnectOrError()) {
            dwTime = SystemClock.elapsedRealtime();
            // dwLastRecvTime moves only when an event is taken, so this limit measures silence
            // from the device, not the time since the last send.
            if (dwTime - dwLastRecvTime >= 3 * (dwTimeOut + nSendLen)) {
                LogUtil.i(TAG, "dwTime: " + dwTime + ", dwLastRecvTime: " + dwLastRecvTime + ", dwLastSendTime" + dwLastSendTime + ", dwLastBusyTime" + dwLastBusyTime + "dwLastActivetime" + dwLastActivetime + ", dwLastActivetime2:" + dwLastActivetime2);
                return 0xE0601701;
            }

            int n = 0;

            // In the probe stage a status request goes out every 1000 ms, without touching the
            // retry count, until any frame arrives and moves the stage to STAGE_NONE.
            if ((nStage == STAGE_TESTCOMM) && ((dwTime - dwLastSendTime) >= 1000)) {

                //状态0，发送测试命令超时，没有回应；
                LogUtil.i(TAG, "Log: nStage == STAGE_TESTCOMM && (dwTime-dwLastSendTime) >= 1000");
                nOP = OP_REQUEST_STATUS;

                n = SerialSendData_V2((short) nOP, null, 0, m_pSendBuffer, m_pSendBuffer.length);
                if (SerialSendData(m_pSendBuffer, n) != 0) {
                    LogUtil.i(TAG, "Log: nStage == STAGE_TESTCOMM && (dwTime-dwLastSendTime) >= 1000 and OP_REQUEST_STATUS");
                    return 0xE0601701;
                }
                dwLastSendTime = SystemClock.elapsedRealtime();
            } else if (bBusy && ((dwTime - dwLastBusyTime) <= BUSY_TIMEOUT)) {
                // still busy, keep waiting
            } else if (bBusy && ((dwTime - dwLastBusyTime) > BUSY_TIMEOUT)) {
                bBusy = false;

            } else if (!bBusy && !((dwTime - dwLastSendTime) >= (dwTimeOut + nSendLen) || bFakeTimeout)) {
                // continue read status and see what happen;
            } else {
                LogUtil.i(TAG, "Log:超时SERIAL_TIMEOUT后重发");
                // The check comes before the increment, so the resend branch runs for counts 0 to
                // 5, six times, before giving up; chunk requests and busy replies in later stages
                // hold the count down.
                if (u32RetryCnt > MAX_RETRY_COUNT) {
                    LogUtil.i("serial protocol", String.format("Send time exceed %d\r\n", MAX_RETRY_COUNT));
                    return 0xE0601701;
                }
                u32RetryCnt++;

                switch (nStage) {
                    case STAGE_NONE:
                        LogUtil.e(TAG, "Log: STAGE_NONE");
                        nOP = OP_REQUEST_STATUS;
                        n = SerialSendData_V2((short) nOP, null, 0, m_pSendBuffer, m_pSendBuffer.length);

                        LogUtil.i(TAG, "nStage==STAGE_NONE, OP_REQUEST_STATUS, " + SystemClock.elapsedRealtime());
                        if (SerialSendData(m_pSendBuffer, n) != 0) {
                            return 0xE0601701;
                        }

                        dwLastSendTime = SystemClock.elapsedRealtime();
                        nSendLen = 0;
                        break;

                    case STAGE_SEND:

                        //发送探测命令，没有回应
                        if (bCmdSend) {
                            m_nReceiveState = 0;
                            nOP = OP_REQUEST_STATUS;
                            n = SerialSendData_V2((short) nOP, null, 0, m_pSendBuffer, m_pSendBuffer.length);

                            LogUtil.e(TAG, "bCmdSend, OP_REQUEST_STATUS, " + SystemClock.elapsedRealtime());
                            nSendLen = 0;
                        } else {
                            nOP = (g_bKeyLastAPDUOP ? OP_SEND_APDU2 : OP_SEND_APDU);
                            n = SerialSendData_V2((short) nOP, pSendData, u32SendDataSize, m_pSendBuffer, m_pSendBuffer.length);
                            // The frame length also lengthens the resend and overall timeouts.
                            nSendLen = n;
                        }

                        LogUtil.i(TAG, "Log: STAGE_SEND, SerialSendData(" + (bCmdSend ? "OP_REQUEST_STATUS" :
                                (g_bKeyLastAPDUOP ? "OP_SEND_APDU2" : "OP_SEND_APDU")) + ") ");
                        if (SerialSendData(m_pSendBuffer, n) != 0) {
                            LogUtil.i(TAG, "Log: STAGE_SEND, SerialSendData(" + (bCmdSend ? "OP_REQUEST_STATUS" :
                                    (g_bKeyLastAPDUOP ? "OP_SEND_APDU2" : "OP_SEND_APDU")) + ") != 0");
                            return 0xE0601701;
                        } else {
                            bCmdSend = true;
                        }
                        dwLastSendTime = SystemClock.elapsedRealtime();
                        break;

                    case STAGE_RECVLEN:
                        LogUtil.i(TAG, "Log: STAGE_RECVLEN");

                        // Forced by a status or chunk reply: ask for the next chunk. A timeout
                        // that was not forced takes the else branch, which polls status and drops
                        // back to STAGE_RECV, so a later status reply restarts the fetch from
                        // offset 0.
                        if (bFakeTimeout) {
                            // requesting the next chunk does not count as a retry
                            if (u32RetryCnt > 0)
                                u32RetryCnt--;
                            // Example: a 600-byte response is requested as offset 0 length 258,
                            // then offset 258 length 257, then offset 515 length 85.
                            nRequestRespondLen = calcChunkLen(g_nStart_R_A_Data_buffer_CmdLen, nKeyDataLen);
                            s_s2TextBuffer[0] = (short) (g_nStart_R_A_Data_buffer_CmdLen >> 8);
                            s_s2TextBuffer[1] = (short) (g_nStart_R_A_Data_buffer_CmdLen & 0xFF);
                            s_s2TextBuffer[2] = (short) (nRequestRespondLen >> 8);
                            s_s2TextBuffer[3] = (short) (nRequestRespondLen & 0xFF);

                            nOP = OP_REQUEST_RESPOND;
                            n = SerialSendData_V2((short) nOP, s_s2TextBuffer, 4, m_pSendBuffer, m_pSendBuffer.length);
                            if (SerialSendData(m_pSendBuffer, n) != 0)
                                return 0xE0601701;

                            dwLastSendTime = SystemClock.elapsedRealtime();
                            nSendLen = 0;
                        } else {
                            String szError = String.format("fetch respond time out@%d", SystemClock.elapsedRealtime());
                            LogUtil.i(szError);
                            m_nReceiveState = 0;
                            nOP = OP_REQUEST_STATUS;
                            n = SerialSendData_V2((short) nOP, null, 0, m_pSendBuffer, m_pSendBuffer.length);

                            LogUtil.e(TAG, "!bFakeTimeout, OP_REQUEST_STATUS, " + SystemClock.elapsedRealtime());
                            if (SerialSendData(m_pSendBuffer, n) != 0)
                                return 0xE0601701;
                            dwLastSendTime = SystemClock.elapsedRealtime();
                            nStage = STAGE_RECV;
                            nSendLen = 0;
                        }

                        break;

                    // Reached in STAGE_RECV: request status, then poll up to 500 times, up to 10
                    // ms each, until an event is queued.
                    default:
                        LogUtil.i("serial protocol", String.format("nop, request status@%d\r\n", SystemClock.elapsedRealtime()));
                        m_nReceiveState = 0;
                        nOP = OP_REQUEST_STATUS;
                        n = SerialSendData_V2((short) nOP, null, 0, m_pSendBuffer, m_pSendBuffer.length);

                        LogUtil.e(TAG, "nStage==default, OP_REQUEST_STATUS, " + SystemClock.elapsedRealtime());
                        if (SerialSendData(m_pSendBuffer, n) != 0)
                            return 0xE0601701;
                        dwLastSendTime = SystemClock.elapsedRealtime();

                        for (int i = 0; i < 500; i++) {
                            waitRecvEvent(recvEventSemaphore);
                            if (RecvData() > 0)
                                break;
                            if (IsDisconnectOrError())
                                return 0xE0601701;
                        }
                        nSendLen = 0;
                        break;
                }
            }

            // Parse the waiting bytes; if none produced an event, wait up to 10 ms for one so the
            // loop does not spin.
            dwTime = SystemClock.elapsedRealtime();
            dwLastActivetime = dwTime;
            if (0 >= RecvData()) {
                waitRecvEvent(recvEventSemaphore);
            }

            dwTime = SystemClock.elapsedRealtime();
            dwLastActivetime2 = dwTime;
            bFakeTimeout = false;
            // Take every queued event; each one sets dwLastRecvTime to its own arrival tick, not
            // the current time.
            while (0 < RecvData()) {
                PopRecvEvent(g_nRetOP, g_dwRetTickCount, g_uRetDataSize, m_pReceiveBuffer);
                dwTime = g_dwRetTickCount[0];
                dwLastRecvTime = dwTime;

                LogUtil.i(szOP, String.format("Recv event %X, %dB, %d @%d\r\n", g_nRetOP[0], g_uRetDataSize[0], dwLastRecvTime, SystemClock.elapsedRealtime()));

                // Any reply shows the link works, which ends the probe stage.
                if (nStage == STAGE_TESTCOMM)
                    nStage = STAGE_NONE;

                switch (g_nRetOP[0]) {
                    case OP_ACK://0x80
                        // An ACK for the sent APDU moves the stage from sending to waiting for the
                        // result.
                        if (nStage == STAGE_SEND)
                            nStage = STAGE_RECV;

                        LogUtil.d(TAG, "SendApdu get ack");
                        bBusy = false;
                        break;

                    case OP_NAK://0x81
                        bBusy = false;

                        LogUtil.d(TAG, "get nak");
                        //收到错误信息，不再等待，重发
                        dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                        // Backdating the send time and forcing a timeout makes the next pass
                        // resend at once.
                        bFakeTimeout = true;
                        break;

                    case OP_BUSY://0x82
                        // In STAGE_NONE a busy reply triggers an immediate response request with
                        // no payload.
                        if (STAGE_NONE == nStage) {
                            nOP = OP_REQUEST_RESPOND;
                            n = SerialSendData_V2((short) nOP, null, 0, m_pSendBuffer, m_pSendBuffer.length);
                            if (SerialSendData(m_pSendBuffer, n) != 0)
                                return 0xE0601702;

                            dwLastSendTime = SystemClock.elapsedRealtime();
                            nStage = (short) STAGE_NONE;
                        }
                        // While waiting for the result, busy replies reset the retry count, so a
                        // slow device does not use up the resends.
                        if (nStage >= STAGE_RECV)
                            u32RetryCnt = 0;

                        LogUtil.e("busy wating");
                        // The busy period is measured from the reply's arrival tick.
                        dwLastBusyTime = dwLastRecvTime;
                        bBusy = true;
                        break;

                    case OP_VERSION_RESPOND://0x86
                        // A version reply while probing forces an immediate pass in STAGE_NONE,
                        // and that pass sends a status request.
                        if (nStage == STAGE_TESTCOMM || nStage == STAGE_NONE) {
                            dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                            bFakeTimeout = true;
                            LogUtil.i(TAG, "OP_VERSION && nStage == STAGE_TESTCOMM || nStage == STAGE_NONE, bFakeTimeOut: " + bFakeTimeout);
                            nStage = (short) STAGE_NONE;
                        }
                        bBusy = false;
                        break;

                    case OP_RESPOND://0x84
                        // A whole response must carry more than one payload entry; it is accepted
                        // only in STAGE_RECV or STAGE_RECVLEN, and it ends the exchange.
                        if (1 >= g_uRetDataSize[0])
                            return 0xE0601702;

                        if (STAGE_RECV == nStage || STAGE_RECVLEN == nStage) {
                            System.arraycopy(m_pReceiveBuffer, 0, pRecvData, 0, g_uRetDataSize[0]);
                            u32RecvDataSize[0] = g_uRetDataSize[0];
                            nStage = STAGE_END;
                        }
                        bBusy = false;
                        break;


                    case OP_STATUS://0x83
                        // The status payload is four bytes: state in byte 0, the announced
                        // response length big-endian in bytes 1 and 2, and an op value in byte 3
                        // that is compared with OP_SEND_APDU and OP_SEND_APDU2.
                        if (4 != g_uRetDataSize[0])
                            return 0xE0601702;

                        if (0x00 == m_pReceiveBuffer[0]) {
                            return 0xE0601702;
                        } else if (!g_bGotKeyLastAPDUOP) {
                            if ((0x00 == m_pReceiveBuffer[3]) || (0xFF == m_pReceiveBuffer[3])) {
                                g_bGotKeyLastAPDUOP = true;
                                g_bKeyLastAPDUOP = true;
                            } else if (OP_SEND_APDU2 == m_pReceiveBuffer[3]) {
                                g_bGotKeyLastAPDUOP = true;
                                g_bKeyLastAPDUOP = false;
                            } else {
                                return 0xE0601702;
                            }
                        } else if (g_bKeyLastAPDUOP != (m_pReceiveBuffer[3] == OP_SEND_APDU2)) {
                            bFakeTimeout = true;
                            dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut + 100;
                            LogUtil.e(TAG, "OP_STATUS && g_bKeyLastAPDUOP != (s_s2RecvBufferTmp[3] == OP_SEND_APDU2)" + ", bFakeTimeOut: " + bFakeTimeout);
                            nStage = (short) STAGE_SEND;
                            bCmdSend = false;
                            bBusy = false;
                            break;
                        }

                        // In STAGE_NONE, a busy state asks for the response and waits; states
                        // 0x01, 0x04 and KEY_STATUS_RESPOND move to STAGE_SEND with a forced pass,
                        // so the APDU goes out next.
                        if (STAGE_NONE == nStage) {
                            if (KEY_STATUS_BUSY == m_pReceiveBuffer[0]) {
                                nOP = OP_REQUEST_RESPOND;
                                n = SerialSendData_V2((short) nOP, null, 0, m_pSendBuffer, m_pSendBuffer.length);
                                if (SerialSendData(m_pSendBuffer, n) != 0)
                                    return 0xE0601702;

                                dwLastSendTime = SystemClock.elapsedRealtime();
                                dwLastBusyTime = dwLastRecvTime;
                                nStage = (short) STAGE_NONE;
                                bBusy = true;

                            } else if (m_pReceiveBuffer[0] == 0x01 || m_pReceiveBuffer[0] == 0x04) {
                                dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                                LogUtil.d(TAG, "OP_STATUS && s_s2RecvBufferTmp[0] == KEY_STATUS_RECVING, bFakeTimeOut: true");

                                nStage = (short) STAGE_SEND;
                                bFakeTimeout = true;
                                bBusy = false;
                            } else if (KEY_STATUS_RESPOND == m_pReceiveBuffer[0]) {
                                dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                                LogUtil.d(TAG, "OP_STATUS && s_s2RecvBufferTmp[0] == KEY_STATUS_RESPOND, bFakeTimeOut: true");
                                nStage = (short) STAGE_SEND;
                                bFakeTimeout = true;
                                bBusy = false;
                            } else {
                                bBusy = false;
                            }
                        } else if (STAGE_SEND == nStage) {
                            if (KEY_STATUS_BUSY == m_pReceiveBuffer[0]) {
                                dwLastBusyTime = dwLastRecvTime;
                                bBusy = true;

                            } else if (m_pReceiveBuffer[0] == 0x01 || m_pReceiveBuffer[0] == 0x04) {
                                // The device reports an op other than this call's, so bCmdSend is
                                // cleared and the APDU itself is resent at once.
                                if (m_pReceiveBuffer[3] != (g_bKeyLastAPDUOP ? OP_SEND_APDU2 : OP_SEND_APDU)) {
                                    dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                                    bFakeTimeout = true;
                                    LogUtil.e(TAG, "OP_STATUS && s_s2RecvBufferTmp[3] != (g_bKeyLastAPDUOP ? OP_SEND_APDU2 : OP_SEND_APDU)" + ", bFakeTimeOut: " + bFakeTimeout);
                                    nStage = (short) STAGE_SEND;
                                    bCmdSend = false;
                                }
                                bBusy = false;
                            } else if (m_pReceiveBuffer[0] == KEY_STATUS_RESPOND) {
                                // The announced total length is checked against the 4096-entry
                                // receive buffer before chunk fetching starts at offset 0.
                                // Example: bytes 0x02 0x58 give 600.
                                nKeyDataLen = m_pReceiveBuffer[1] * 256 + m_pReceiveBuffer[2];
                                if (nKeyDataLen > m_pReceiveBuffer.length) {
                                    LogUtil.e(TAG, "OP_STATUS && nKeyDataLen > s_s2RecvBufferTmp.length" + ", bFakeTimeOut: " + bFakeTimeout);
                                    return 0xE0601702;
                                }

                                dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                                LogUtil.i(TAG, "OP_STATUS && s_s2RecvBufferTmp[0] == KEY_STATUS_RESPOND" + ", bFakeTimeOut: " + bFakeTimeout);
                                bFakeTimeout = true; //启动长度获取
                                nStage = (short) STAGE_RECVLEN;
                                g_nStart_R_A_Data_buffer_CmdLen = 0;
                                bBusy = false;
                            } else {
                                bBusy = false;
                            }
                        } else if (STAGE_RECV == nStage) {
                            LogUtil.i(TAG, "SendApdu getSTAGE_RECV");
                            if (KEY_STATUS_BUSY == m_pReceiveBuffer[0]) {
                                dwLastBusyTime = dwLastRecvTime;
                                bBusy = true;

                            } else if (m_pReceiveBuffer[0] == KEY_STATUS_RESPOND) {
                                nKeyDataLen = m_pReceiveBuffer[1] * 256 + m_pReceiveBuffer[2];
                                if (nKeyDataLen > m_pReceiveBuffer.length) {
                                    return 0xE0601702;
                                }

                                dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                                LogUtil.i(TAG, "OP_STATUS && s_s2RecvBufferTmp[0] == KEY_STATUS_RESPOND, bFakeTimeOut: " + true);
                                bFakeTimeout = true;
                                g_nStart_R_A_Data_buffer_CmdLen = 0;
                                nStage = (short) STAGE_RECVLEN;
                                bBusy = false;
                            } else if (m_pReceiveBuffer[0] == 0x04) {
                                return 0xE0601701;
                            } else {
                                bBusy = false;
                            }
                        } else {
                            if (STAGE_RECVLEN == nStage && 0x04 == m_pReceiveBuffer[0])
                                return 0xE0601701;
                            bBusy = false;
                        }

                        break;

                    case OP_RESPOND_CHUNK://0x85
                        if (0 >= g_uRetDataSize[0])
                            return 0xE0601702;

                        if (STAGE_RECVLEN == nStage) {
                            // A chunk of a different length is only logged; with no forced pass,
                            // the next timeout falls back to a status request and STAGE_RECV.
                            if (nRequestRespondLen != g_uRetDataSize[0]) {
                                LogUtil.e(TAG, "OP_RESPOND && nRequestRespondLen != nRecvLen" + ", bFakeTimeOut: " + bFakeTimeout);
                            } else {
                                // Chunks are placed at their running offset. Going past the
                                // announced length is an error, reaching it exactly ends the
                                // exchange, and falling short forces the next chunk request.
                                System.arraycopy(m_pReceiveBuffer, 0, pRecvData, g_nStart_R_A_Data_buffer_CmdLen, g_uRetDataSize[0]);
                                g_nStart_R_A_Data_buffer_CmdLen += g_uRetDataSize[0];

                                if (g_nStart_R_A_Data_buffer_CmdLen > nKeyDataLen) {
                                    return 0xE0601702;
                                } else if (g_nStart_R_A_Data_buffer_CmdLen == nKeyDataLen) {
                                    u32RecvDataSize[0] = nKeyDataLen;
                                    nStage = (short) STAGE_END;

                                } else {
                                    dwLastSendTime = SystemClock.elapsedRealtime() - dwTimeOut;
                                    LogUtil.i(TAG, "OP_RESPOND && STAGE_RECVLEN == nStage, bFakeTimeOut: " + true);
                                    bFakeTimeout = true;
                                }
                            }
                        }
                        bBusy = false;
                        break;

                    default:
                        bBusy = false;
                        break;
                }

                // Draining stops at STAGE_END, so later events stay queued until the next call's
                // ProtocolReset discards them.
                if (STAGE_END == nStage)
                    break;
            }

            if (STAGE_END == nStage) {
                break;
            }
        }

        // The loop ends only at STAGE_END or on disconnect, so reaching here with STAGE_END means
        // success.
        if (STAGE_END == nStage)
            return (nStage == STAGE_END) ? 0 : 0xE0601701;

        LogUtil.i(TAG, "Log: IsDisconnectOrError()");

        return 0xE0601701;
    }

    private static int min(int a, int b) {
        return a <= b ? a : b;
    }

    /**
     * Takes the oldest event: pOP[0] gets its op, pData its payload, u32DataSize[0] the payload
     * length and dwTickCount[0] the arrival time. Returns the stored size including the op, or 0
     * with pOP[0] left at 0xFF when the ring is empty or the event was too large and dropped.
     */
    private static int PopRecvEvent(short[] pOP, long[] dwTickCount, int[] u32DataSize,
                                    short[] pData) {
        u32DataSize[0] = 0;
        pOP[0] = 0xFF;

        // Parses pending bytes first, so a frame that has just arrived can be returned.
        RecvData();

        acquireSemaphore(s_hSemaphoreSendBuffer);
        int u8EventIndex = s_u8RecvEventTail % 16;
        // A head that is not past the tail means nothing is queued.
        if (s_u8RecvEventHead <= s_u8RecvEventTail) {
            s_hSemaphoreSendBuffer.release();
            return 0;
        }

        dwTickCount[0] = s_dwRecvEventTickCount[u8EventIndex];
        if (s_u32RecvEventDataSize[u8EventIndex] - 1 > pData.length) {
            // the event does not fit into the receive buffer, drop it
            s_u8RecvEventTail++;
            s_hSemaphoreSendBuffer.release();
            return 0;
        }
        // The stored size counts the op entry, so the payload is one shorter. Example: a status
        // frame stores 5, giving op 0x83 and 4 payload entries.
        int nRecvEventDataSize = u32DataSize[0] = s_u32RecvEventDataSize[u8EventIndex] - 1;
        if (s_u32RecvEventDataSize[u8EventIndex] > 0)
            pOP[0] = s_s2RecvEventBuffer[u8EventIndex * 8192];

        if (s_u32RecvEventDataSize[u8EventIndex] > 1)
            System.arraycopy(s_s2RecvEventBuffer, u8EventIndex * 8192 + 1, pData, 0, nRecvEventDataSize);

        s_u8RecvEventTail++;
        s_hSemaphoreSendBuffer.release();
        return s_u32RecvEventDataSize[u8EventIndex];
    }

    /**
     * Accepts any object but casts it to BleDevice, so an object of another type throws
     * ClassCastException. Zeroing deviceHashCode makes the next sendApdu also clear recvAck, and
     * the parser goes back to hunting for the sync byte.
     */
    public static void setDevice(Object device) {
        bleDevice = (BleDevice) device;
        deviceHashCode = 0;
        g_bGotKeyLastAPDUOP = false;
        m_nReceiveState = 0;
    }

    /**
     * With no device the link counts as up; failed writes then end the exchange instead.
     */
    private static boolean IsDisconnectOrError() {
        if (bleDevice == null) {
            return false;
        }
        return bleDevice.isDisconnected();
    }

    /**
     * Waits up to 10 ms for an event permit and returns whether one was taken.
     */
    private static boolean waitRecvEvent(java.util.concurrent.Semaphore pSemaphore) {
        try {
            return pSemaphore.tryAcquire(10, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the length of a chunk starting at uIndex. Chunk k may hold at most 258 - k entries,
     * so the loop counts the chunks before uIndex, and the result is capped by what remains of the
     * total nRequestRespondLen. Example: uIndex 258 comes after one chunk, n = 1, so at most 257
     * entries are asked for.
     */
    private static int calcChunkLen(int uIndex, int nRequestRespondLen) {
        int nndex = 0, n = 0;
        final int BLE_API_REGLEN = 258;
        for (nndex = n = 0; nndex < uIndex; nndex += (BLE_API_REGLEN - n), n++) ;
        return min(nRequestRespondLen - uIndex, BLE_API_REGLEN - n);
    }

    /**
     * Resets the device, then, under the ring lock, drops every queued event by moving the tail to
     * the head and takes all pending event permits, so later waits react only to new frames.
     */
    private static void ProtocolReset() {
        if (bleDevice != null)
            bleDevice.reset();

        acquireSemaphore(s_hSemaphoreSendBuffer);
        s_u8RecvEventTail = s_u8RecvEventHead;
        while (true) {
            if (!recvEventSemaphore.tryAcquire())
                break;
        }
        s_hSemaphoreSendBuffer.release();
    }

    private static void acquireSemaphore(java.util.concurrent.Semaphore pSemaphore) {
        try {
            pSemaphore.acquire();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads whatever the device has, runs it through the frame state machine, pushes each frame
     * whose CRC checks out and returns the number of queued events. A partial frame stays in
     * s_s2RecvBuffer and m_nReceiveState for the next call.
     */
    private static int RecvData() {
        int u32RecvDataSize = 0;
        byte[] tmpRecvBuffer = s_s1RecvBuffer;
        if (bleDevice != null)
            u32RecvDataSize = bleDevice.read(tmpRecvBuffer);

        tmpRecvBuffer = s_s1RecvBuffer;

        for (int i = 0; i < u32RecvDataSize; i++) {
            s_s2RecvBufferTmp[i] = (short) (tmpRecvBuffer[i] & 0xFF);
        }

        short[] pRecvData = s_s2RecvBufferTmp;
        int u16CRCVerify;

        int u32RecvDataIndex = 0;

        while (u32RecvDataIndex < u32RecvDataSize) {
            // Largest accepted op-plus-payload size; with four length bytes and two CRC bytes a
            // frame still fits the 8192-entry s_s2RecvBuffer.
            final int EVENT_BUFFER_SIZE = 8183;
            switch (m_nReceiveState) {
                case 0:
                    // Skip bytes until the 0xFF sync byte.
                    do {
                        if (u32RecvDataIndex >= u32RecvDataSize)
                            break;

                        if (pRecvData[u32RecvDataIndex++] == (short) 0xFF) {
                            m_nReceiveState = 1;
                            break;
                        }
                    } while (true);
                    break;

                case 1:
                    // A repeated 0xFF keeps waiting for 0xAA, so 0xFF 0xFF 0xAA still syncs.
                    if (pRecvData[u32RecvDataIndex] == (short) 0xAA)
                        m_nReceiveState = 2;
                    else if (pRecvData[u32RecvDataIndex] == (short) 0xFF)
                        m_nReceiveState = 1;
                    else
                        m_nReceiveState = 0;

                    u32RecvDataIndex++;
                    break;

                case 2:
                    s_s2RecvBuffer[0] = pRecvData[u32RecvDataIndex++];
                    m_nReceiveState = 3;
                    break;

                case 3:
                    s_s2RecvBuffer[1] = pRecvData[u32RecvDataIndex++];
                    m_nReceiveState = 4;
                    break;

                case 4:
                    s_s2RecvBuffer[2] = pRecvData[u32RecvDataIndex++];
                    m_nReceiveState = 5;
                    break;

                case 5:
                    s_s2RecvBuffer[3] = pRecvData[u32RecvDataIndex++];
                    // The length is accepted only when bytes 2 and 3 are the bitwise inverse of
                    // bytes 0 and 1 and the length covers at least the op and the CRC; otherwise
                    // hunting restarts. Example: length 0x00 0x07 with inverse 0xFF 0xF8 gives 5
                    // entries of op and payload.
                    if (s_s2RecvBuffer[0] == (short) (~s_s2RecvBuffer[2] & 0xFF) && s_s2RecvBuffer[1] == (short) (~s_s2RecvBuffer[3] & 0xFF)) {
                        s_dwRecvDataSize = s_s2RecvBuffer[0] * 256 + s_s2RecvBuffer[1];
                        // the stored size leaves out the two CRC bytes
                        if (s_dwRecvDataSize >= 3 && (s_dwRecvDataSize -= 2) <= EVENT_BUFFER_SIZE) {
                            m_nReceiveState = 6;
                            s_dwRecvDataCnt = 4;
                            break;
                        }
                    }
                    m_nReceiveState = 0;
                    break;

                case 6:
                    // Copy only what this read holds or what the frame still needs, whichever is
                    // smaller.
                    int dwCopySize = min(u32RecvDataSize - u32RecvDataIndex, (int) (s_dwRecvDataSize + 4 - s_dwRecvDataCnt));
                    System.arraycopy(pRecvData, u32RecvDataIndex, s_s2RecvBuffer, (int) s_dwRecvDataCnt, dwCopySize);
                    u32RecvDataIndex += dwCopySize;
                    s_dwRecvDataCnt += dwCopySize;
                    if (s_dwRecvDataCnt == (s_dwRecvDataSize + 4)) {
                        m_nReceiveState = 7;
                    }
                    break;

                case 7:
                    s_s2RecvBuffer[(int) (s_dwRecvDataSize + 6 - 2)] = pRecvData[u32RecvDataIndex++];
                    m_nReceiveState = 8;
                    break;

                case 8:
                    s_s2RecvBuffer[(int) (s_dwRecvDataSize + 6 - 1)] = pRecvData[u32RecvDataIndex++];
                    // The CRC runs from the length bytes through the two received CRC bytes,
                    // s_dwRecvDataSize + 6 entries, and must come out 0; frames that fail are
                    // dropped without notice.
                    u16CRCVerify = CRC16(s_s2RecvBuffer, 0, (int) (s_dwRecvDataSize + 6));
                    if (u16CRCVerify == 0) {
                        PushRecvEvent(s_s2RecvBuffer, (int) s_dwRecvDataSize);
                    }
                    m_nReceiveState = 0;
                    break;

                default:
                    m_nReceiveState = 0;
                    u32RecvDataIndex++;
                    break;
            }
        }

        acquireSemaphore(s_hSemaphoreSendBuffer);
        int n = s_u8RecvEventHead - s_u8RecvEventTail;
        s_hSemaphoreSendBuffer.release();
        return n;
    }

    /**
     * Sends the adapter's Bluetooth name in a fixed 41-byte frame with op 0x10, up to three times.
     * After each send it makes up to 600 polls, 5 ms apart, for recvAck, and it returns whether
     * the name was acknowledged.
     */
    private static boolean sendLocalName() {
        if (GattConnection.bluetoothAdapter == null) {
            LogUtil.e("no bluetoothAdapter, can not get bluetooth name");
            return false;
        }

        String localName = GattConnection.bluetoothAdapter.getName();
        LogUtil.i(TAG, "sendLocalName: " + localName);

        byte[] bytes;
        try {
            // GBK encoding; if the platform lacks it, the default charset is used.
            bytes = localName.getBytes("gbk");
        } catch (UnsupportedEncodingException e) {
            bytes = localName.getBytes();
            e.printStackTrace();
        }

        short acApdu[] = new short[40+1];
        // The length field 35 is 32 name bytes plus op and CRC, and the header's inverted pair
        // 0xFF 0xDC matches 0x00 0x23.
        int nLenInteger = 35;
        // frame header: sync bytes, length, inverted length, op
        short arrTmp[] = new short[]{0xFF, 0xAA, 0x00, (short) nLenInteger, 0xFF, 0xDC, 0x10};
        System.arraycopy(arrTmp, 0, acApdu, 0, arrTmp.length);

        short arrName[] = new short[bytes.length];
        for (int i = 0; i < arrName.length; i++) {
            // Negative bytes sign-extend here, but CRC16 and SerialSendData use only the low eight
            // bits.
            arrName[i] = (short) bytes[i];
        }

        // Names longer than 32 bytes are cut, and shorter ones leave zero padding, so the frame
        // length never changes.
        System.arraycopy(arrName, 0, acApdu, arrTmp.length, (arrName.length > (nLenInteger - 3)) ? (nLenInteger - 3) : arrName.length);
        // The CRC covers 37 entries from index 2: four length bytes, the op and 32 name bytes,
        // ending just before the last two slots.
        int crc16 = CRC16(acApdu, 2, nLenInteger + 2);

        acApdu[acApdu.length - 2] = (short) (crc16 >> 8);
        acApdu[acApdu.length - 1] = (short) (crc16 & 0xff);

        int nCount = 0;
        int nCountThread = 0;
        for (nCount = 0; nCount < 3; ++nCount) {
            int nRet = SerialSendData(acApdu, acApdu.length);
            if (nRet != 0) {
                LogUtil.i(TAG, "sendNameApdu failed");
                return false;
            }

            for (nCountThread = 0; nCountThread < 3000; nCountThread += 5) {
                RecvData();

                if (recvAck) {
                    LogUtil.i(TAG, "sendNameApdu get ack, i:" + nCount + ", j: " + nCountThread);
                    break;
                }

                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            RecvData();
            if (recvAck) {
                LogUtil.i(TAG, "sendNameApdu get ack, i:" + nCount);
                break;
            }
        }
        RecvData();
        return recvAck;
    }

    /**
     * Stores the op and payload, which start at index 4 of the assembled frame, in the next ring
     * slot with the current time, then signals recvEventSemaphore. A frame whose op is 0x90 also
     * sets recvAck.
     */
    private static void PushRecvEvent(short[] pData, int nSize) {
        int u8EventIndex = s_u8RecvEventHead % 16;
        acquireSemaphore(s_hSemaphoreSendBuffer);
        if (nSize > 0 && (pData[4] & 0xFF) == 0x90) {
            recvAck = true;
        }
        long dwCurTickCount = SystemClock.elapsedRealtime();
        s_dwRecvEventTickCount[u8EventIndex] = dwCurTickCount;

        s_u32RecvEventDataSize[u8EventIndex] = nSize;
        System.arraycopy(pData, 4, s_s2RecvEventBuffer, u8EventIndex * 8192, nSize);

        s_u8RecvEventHead++;
        // When 16 events would be queued, the tail advances and the oldest event is dropped, so at
        // most 15 remain.
        if (s_u8RecvEventHead - s_u8RecvEventTail >= 16) {
            s_u8RecvEventTail++;
        }
        s_hSemaphoreSendBuffer.release();
        recvEventSemaphore.release();
    }
}
