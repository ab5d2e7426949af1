package com.pridezo.objectboxdb.utils;

/**
 * Snowflake ids: 41 bits of milliseconds since EPOCH, 5 bits of data centre, 5 bits of worker and
 * a 12-bit sequence within the millisecond. Ids from one generator only grow.
 */
public class SnowflakeIdGenerator {

    private static final long EPOCH = 1577836800000L; // 2020-01-01 UTC
    private static final long WORKER_BITS = 5L;
    private static final long DATA_CENTER_BITS = 5L;
    private static final long SEQUENCE_BITS = 12L;
    /**
     * ~(-1 << 5) is 31. This limit also bounds the data centre, since both fields have 5 bits.
     */
    private static final long MAX_ID = ~(-1L << WORKER_BITS);
    /**
     * 4095, after which the sequence wraps to 0.
     */
    private static final long SEQUENCE_MASK = ~(-1L << SEQUENCE_BITS);

    private final long workerId;
    private final long dataCenterId;
    private long sequence;
    private long lastTimestamp = -1L;

    public SnowflakeIdGenerator(int workerId, int dataCenterId) {
        if (workerId < 0 || workerId > MAX_ID || dataCenterId < 0 || dataCenterId > MAX_ID) {
            throw new IllegalArgumentException("worker and data centre ids must be 0.." + MAX_ID);
        }
        this.workerId = workerId;
        this.dataCenterId = dataCenterId;
    }

    public synchronized long nextId() {
        long timestamp = System.currentTimeMillis();
        // A clock set back keeps counting from the last time used, so ids stay unique.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            // Example: sequence 4095 plus 1 masks to 0, which means this millisecond's ids are
            // used up.
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                // Spins until the clock passes lastTimestamp. After the clock is set back, this
                // waits until real time catches up.
                while ((timestamp = System.currentTimeMillis()) <= lastTimestamp) {
                    Thread.yield();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = timestamp;
        // Time is shifted by 22 bits, the data centre by 17 and the worker by 12. 41 bits of
        // milliseconds cover about 69 years from EPOCH.
        return ((timestamp - EPOCH) << (WORKER_BITS + DATA_CENTER_BITS + SEQUENCE_BITS))
                | (dataCenterId << (WORKER_BITS + SEQUENCE_BITS))
                | (workerId << SEQUENCE_BITS)
                | sequence;
    }
}
