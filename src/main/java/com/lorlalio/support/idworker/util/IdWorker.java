package com.lorlalio.support.idworker.util;

/**
 * Ids for new rows: 41 bits of milliseconds since 2020-01-01, 10 bits of worker, 12 bits of
 * sequence, so ids grow with time and never repeat within one program.
 */
public final class IdWorker {

    private static final long EPOCH = 1577836800000L;
    private static final long WORKER_BITS = 10L;
    private static final long SEQUENCE_BITS = 12L;
    private static final long SEQUENCE_MASK = (1L << SEQUENCE_BITS) - 1;
    private static final long WORKER_ID = Long.getLong("idworker.worker-id", 1L) & ((1L << WORKER_BITS) - 1);

    private static long lastTimestamp = -1L;
    private static long sequence = 0L;

    private IdWorker() {
    }

    public static synchronized long getId() {
        long now = System.currentTimeMillis();
        if (now < lastTimestamp) {
            now = lastTimestamp;
        }
        if (now == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            if (sequence == 0) {
                while (now <= lastTimestamp) {
                    now = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTimestamp = now;
        return ((now - EPOCH) << (WORKER_BITS + SEQUENCE_BITS)) | (WORKER_ID << SEQUENCE_BITS) | sequence;
    }
}
