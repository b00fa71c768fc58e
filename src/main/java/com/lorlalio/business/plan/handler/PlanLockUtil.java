package com.lorlalio.business.plan.handler;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The lock of a project's execution plan: one push at a time writes a project's plan. The
 * program is one process, so the lock is held in it.
 */
public final class PlanLockUtil {

    private static final Set<Long> LOCKED = ConcurrentHashMap.newKeySet();

    /** How long a push waits for the lock, in milliseconds. */
    private static final long WAIT_MILLIS = 10000;

    private PlanLockUtil() {
    }

    /**
     * Takes the lock of the project's plan, waiting while another push holds it; false when it
     * stays taken.
     */
    public static Boolean getLock(Long projectId) {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (!LOCKED.add(projectId)) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    public static void releaseLock(Long projectId) {
        LOCKED.remove(projectId);
    }
}
