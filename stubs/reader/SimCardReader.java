package reader;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

/**
 * Stand-in for the Bluetooth IC-card reader, a device: it answers the framed APDU protocol
 * (FF AA, length, its complement, op, data, CRC-16 0x8005) and holds the memory of one 102 card
 * and one 4442 card, both blank at first. Set silent to make it stop answering.
 */
public class SimCardReader {
    public final byte[] card102 = new byte[256];
    public final byte[] card4442 = new byte[256];
    public volatile boolean silent = false;
    private int password102 = 0xF0F0;
    private int psc4442 = 0xFFFFFF;
    private boolean verified102 = false;
    private boolean verified4442 = false;
    private int lastOp = 0;
    private byte[] input = new byte[0];

    public SimCardReader() {
        Arrays.fill(card102, (byte) 0xFF);
        Arrays.fill(card4442, 32, 256, (byte) 0xFF);
        System.arraycopy(new byte[] {(byte) 0xA2, 0x13, 0x10, (byte) 0x91}, 0, card4442, 0, 4);
    }

    /** Takes the bytes the host sent and returns the reader's answer frames (none while silent). */
    public synchronized byte[] receive(byte[] data, int length) {
        byte[] joined = Arrays.copyOf(input, input.length + length);
        System.arraycopy(data, 0, joined, input.length, length);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int start = 0;
        while (joined.length - start >= 6) {
            if ((joined[start] & 0xFF) != 0xFF || (joined[start + 1] & 0xFF) != 0xAA
                    || ((joined[start + 2] ^ joined[start + 4]) & 0xFF) != 0xFF || ((joined[start + 3] ^ joined[start + 5]) & 0xFF) != 0xFF) {
                start++;
                continue;
            }
            int end = start + 6 + ((joined[start + 2] & 0xFF) << 8 | (joined[start + 3] & 0xFF));
            if (end > joined.length) {
                break;
            }
            if (crc16(joined, start + 2, end) == 0) {
                answer(joined[start + 6] & 0xFF, Arrays.copyOfRange(joined, start + 7, end - 2), out);
            }
            start = end;
        }
        input = Arrays.copyOfRange(joined, start, joined.length);
        return silent ? new byte[0] : out.toByteArray();
    }

    private void answer(int op, byte[] data, ByteArrayOutputStream out) {
        if (op == 0x01 || (op == 0x04 && data.length == 0)) {
            frame(0x83, new byte[] {1, 0, 0, (byte) lastOp}, out);
        } else if (op == 0x00 || op == 0x08) {
            lastOp = op;
            frame(0x80, new byte[0], out);
            frame(0x84, apdu(data), out);
        } else if (op == 0x10) {
            frame(0x90, new byte[0], out);
        } else {
            frame(0x81, new byte[0], out);
        }
    }

    /** Commands are 90 FF, the card type (10 20 or 44 42), Lc, the command byte, its data. */
    private byte[] apdu(byte[] c) {
        if (c.length < 6 || (c[0] & 0xFF) != 0x90 || (c[1] & 0xFF) != 0xFF) {
            return sw(null, 0x6E00);
        }
        int type = (c[2] & 0xFF) << 8 | (c[3] & 0xFF);
        int cmd = c[5] & 0xFF;
        byte[] body = Arrays.copyOfRange(c, 6, c.length);
        int value = 0;
        for (int i = 2; i < body.length; i++) {
            value = value << 8 | (body[i] & 0xFF);
        }
        if (type == 0x1020) {
            switch (cmd) {
                case 0x10:
                    verified102 = false;
                    return sw(Arrays.copyOf(card102, 4), 0x9000);
                case 0x01:
                    verified102 = value == password102;
                    return sw(null, verified102 ? 0x9000 : 0x6300);
                case 0x02:
                    password102 = verified102 ? value : password102;
                    return sw(null, verified102 ? 0x9000 : 0x6982);
                case 0x03:
                    return read(card102, body);
                case 0x0B:
                    if (!verified102) {
                        return sw(null, 0x6982);
                    }
                    write(card102, body);
                    return sw(null, 0x9000);
            }
        } else if (type == 0x4442) {
            switch (cmd) {
                case 0x44:
                    verified4442 = false;
                    return sw(Arrays.copyOf(card4442, 4), 0x9000);
                case 0x01:
                    return sw(Arrays.copyOf(card4442, 4), 0x9000);
                case 0x02:
                    // A wrong PSC only answers 0 and can be presented again without limit, because
                    // this stub keeps no error counter; a real SLE4442 card counts down three
                    // wrong presentations and then locks for good.
                    verified4442 = value == psc4442;
                    return sw(new byte[] {(byte) (verified4442 ? 1 : 0)}, 0x9000);
                case 0x08:
                    psc4442 = verified4442 ? value : psc4442;
                    return sw(null, verified4442 ? 0x9000 : 0x6982);
                case 0x03:
                    return read(card4442, body);
                case 0x04:
                    // Writes only after the PSC was presented; echoes what the card then holds.
                    if (verified4442) {
                        write(card4442, body);
                    }
                    return read(card4442, body);
            }
        }
        return sw(null, 0x6D00);
    }

    private static byte[] read(byte[] card, byte[] body) {
        int address = body[0] & 0xFF;
        return sw(Arrays.copyOfRange(card, address, Math.min(256, address + (body[1] & 0xFF))), 0x9000);
    }

    private static void write(byte[] card, byte[] body) {
        int address = body[0] & 0xFF;
        System.arraycopy(body, 2, card, address, Math.min(body.length - 2, 256 - address));
    }

    private static byte[] sw(byte[] data, int status) {
        byte[] reply = Arrays.copyOf(data == null ? new byte[0] : data, (data == null ? 0 : data.length) + 2);
        reply[reply.length - 2] = (byte) (status >> 8);
        reply[reply.length - 1] = (byte) status;
        return reply;
    }

    private static void frame(int op, byte[] data, ByteArrayOutputStream out) {
        int length = data.length + 3;
        byte[] frame = new byte[length + 6];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xAA;
        frame[2] = (byte) (length >> 8);
        frame[3] = (byte) length;
        frame[4] = (byte) ~frame[2];
        frame[5] = (byte) ~frame[3];
        frame[6] = (byte) op;
        System.arraycopy(data, 0, frame, 7, data.length);
        int crc = crc16(frame, 2, frame.length - 2);
        frame[frame.length - 2] = (byte) (crc >> 8);
        frame[frame.length - 1] = (byte) crc;
        out.write(frame, 0, frame.length);
    }

    private static int crc16(byte[] bytes, int from, int to) {
        int crc = 0;
        for (int i = from; i < to; i++) {
            for (int bit = 0x80; bit != 0; bit >>= 1) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x8005 : crc << 1;
                if ((bytes[i] & bit) != 0) {
                    crc ^= 0x8005;
                }
            }
        }
        return crc & 0xFFFF;
    }
}
