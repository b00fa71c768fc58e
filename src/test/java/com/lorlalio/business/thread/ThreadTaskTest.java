/*
 * Reaches the ThreadTask bean inside the ejc-work-web context and drives its queue directly
 * instead of over HTTP. The first test seeds task 9501 and work 9502, linked by pid and a thread
 * UUID. It then queues the work with an end time already due and polls the database until the
 * queue's own thread marks the work overdue. The second test checks that the queue keeps one entry
 * per thread UUID and that taskDelete removes it.
 */
package com.lorlalio.business.thread;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.lorlalio.ServiceTestSupport;
import com.lorlalio.framework.skeleton.service.ServiceContexts;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The ThreadTask queue of ejc-work-web: a work whose end time has passed is marked overdue on the
 * queue's own thread, and its task counts it.
 */
class ThreadTaskTest extends ServiceTestSupport {

    @Autowired
    private ServiceContexts.ServiceServlets serviceServlets;

    /**
     * ThreadTask belongs to the ejc-work-web service context, so it is fetched from there on each
     * call rather than injected into the test.
     */
    private ThreadTask threadTask() {
        return serviceServlets.getContext("ejc-work-web").getBean(ThreadTask.class);
    }

    @Test
    void anExpiredWorkIsMarkedOverdueAndCountedOnItsTask() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_task WHERE id = 9501");
        jdbcTemplate.update("DELETE FROM ejc_work WHERE id = 9502");
        jdbcTemplate.update("INSERT INTO ejc_task (id, tenant_id, work_overdue, dr) VALUES (9501, 1, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_work (id, tenant_id, work_title, pid, thread_uuid, whether_overdue, dr)"
                + " VALUES (9502, 1, '周报', 9501, 'uuid-9502', 0, 0)");

        // the queue adds a minute to the end time: one a minute ago ends now
        threadTask().taskAdd("uuid-9502", "周报", -60 * 1000);

        // The mark is written on another thread, so the loop polls up to 50 times at 100 ms, about
        // 5 seconds in all, and stops at the first non-zero value.
        Integer overdue = 0;
        for (int i = 0; i < 50 && overdue == 0; i++) {
            Thread.sleep(100);
            overdue = jdbcTemplate.queryForObject("SELECT whether_overdue FROM ejc_work WHERE id = 9502", Integer.class);
        }
        assertEquals(1, overdue);
        // The overdue work is also counted on its parent task, taking work_overdue from 0 to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT work_overdue FROM ejc_task WHERE id = 9501", Integer.class));
    }

    @Test
    void addingAWorkAgainReplacesItsEntry() {
        ThreadTask threadTask = threadTask();
        // End times of one and then two hours ahead keep either entry from expiring during the
        // test.
        threadTask.taskAdd("uuid-9503", "月报", 3600 * 1000);
        threadTask.taskAdd("uuid-9503", "月报", 7200 * 1000);
        // workTasksQueue is read directly: after the second add there must still be exactly one
        // entry for uuid-9503.
        assertEquals(1, threadTask.workTasksQueue.stream().filter(task -> "uuid-9503".equals(task.getThreadUuid())).count());

        threadTask.taskDelete("uuid-9503");
        assertEquals(0, threadTask.workTasksQueue.stream().filter(task -> "uuid-9503".equals(task.getThreadUuid())).count());
    }
}
