/*
 * Seeds one running process for bill 88 and two waiting tasks of assignee 7701, one in tenant 1
 * and one in tenant 2. It then sets tenant 1 and user 7701 as the caller and calls countWait and
 * pageWaitList through IBpmApi. The count and the page total of 1 show that only the caller's
 * tenant's task is counted.
 */
package com.lorlalio.foundation.bpm.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.ServiceTestSupport;
import com.lorlalio.foundation.bpm.vo.BPMTaskInfoVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A Feign client of the program reaches its service over HTTP with the caller's identity, and a
 * page comes back as a page.
 */
class IBpmApiTest extends ServiceTestSupport {

    @Autowired
    private IBpmApi bpmApi;

    @AfterEach
    void clearIdentity() {
        // The identity is reset after each test so that tenant 1 and user 7701 do not carry over
        // into later tests.
        InvocationInfoProxy.reset();
    }

    @Test
    void theCallCarriesTheCallersIdentity() {
        // Tasks are removed before their process, and both by the ids used here, so reruns start
        // from the same rows.
        jdbcTemplate.update("DELETE FROM ejc_bpm_task WHERE assignee_id = 7701");
        jdbcTemplate.update("DELETE FROM ejc_bpm_process WHERE id = 7701");
        jdbcTemplate.update("INSERT INTO ejc_bpm_process (id, tenant_id, bill_id, bill_type_code, start_user_id,"
                + " state, start_time, dr) VALUES (7701, 1, 88, 'REPAIR_BILL', 1, 'running', now(), 0)");
        // The tenant 2 task has the same assignee and process. It is the one a count of 1 must
        // leave out.
        jdbcTemplate.update("INSERT INTO ejc_bpm_task (id, tenant_id, process_id, name, node_sort, assignee_id, state,"
                + " start_time, dr) VALUES (7701, 1, 7701, 'approve', 1, 7701, 'wait', now(), 0),"
                + " (7702, 2, 7701, 'approve', 1, 7701, 'wait', now(), 0)");
        // The identity has to be set before the first client call, because both calls depend on
        // it.
        InvocationInfoProxy.setTenantid(1L);
        InvocationInfoProxy.setUserid(7701L);

        Map<String, Object> query = new HashMap<>();
        // countWait is given an empty query, so no paging keys are sent for it.
        CommonResponse<Long> count = bpmApi.countWait(query);
        assertTrue(count.isSuccess(), count.getMsg());
        assertEquals(1L, count.getData());

        // The paging keys are added to the same map, which is reused for the page call.
        query.put("pageIndex", 1);
        query.put("pageSize", 10);
        CommonResponse<IPage<BPMTaskInfoVO>> page = bpmApi.pageWaitList(query);
        assertTrue(page.isSuccess(), page.getMsg());
        assertEquals(1L, page.getData().getTotal());
        // Billid is compared as the string "88", the bill_id of the seeded process.
        assertEquals("88", page.getData().getRecords().get(0).getBillid());
    }
}
