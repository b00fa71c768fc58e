/*
 * Pairs a thread uuid and a title with an absolute deadline, and reports through Delayed the time
 * left before that deadline, ordering tasks by it.
 */
package com.lorlalio.business.thread;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

/**
 * A work waiting in the ThreadTask queue until its end time (epoch milliseconds) passes.
 */
public class WorkTask implements Delayed {

    private final String threadUuid;

    private final String workTitle;

    private final long endTime;

    public WorkTask(String threadUuid, String workTitle, long endTime) {
        this.threadUuid = threadUuid;
        this.workTitle = workTitle;
        this.endTime = endTime;
    }

    public String getThreadUuid() {
        return threadUuid;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    @Override
    public long getDelay(TimeUnit unit) {
        // The result goes negative once endTime has passed; convert truncates, so 1,500 ms left
        // reads as 1 in SECONDS.
        return unit.convert(endTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed other) {
        // The task that ends sooner sorts first.
        return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
    }
}
