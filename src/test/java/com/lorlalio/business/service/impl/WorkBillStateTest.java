/*
 * Registers the WORK, WORK_ASSIGN and WORK_HISTORY bill types with their service names, then posts
 * beforeSubmitProcessor for each at ejc-work-web. Each call must answer code 0. billId 1 is used
 * without any seeded bill, so only the response code is checked.
 */
package com.lorlalio.business.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The workflow engine's callbacks for work, work assignment and work history bills reach their
 * services in ejc-work-web.
 */
class WorkBillStateTest extends ServiceTestSupport {

    /**
     * Every mvc and post call in this class is given this service name.
     */
    private static final String SERVICE = "ejc-work-web";

    @Test
    void eachWorkBillTypeIsAnsweredByItsService() throws Exception {
        // Deleting these bill codes first lets the plain INSERT below rerun without adding a
        // second row for any of them.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE bill_code IN ('WORK', 'WORK_ASSIGN', 'WORK_HISTORY')");
        // Each bill code is paired with a service name: work, workAssign and workHistory.
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr) VALUES"
                + " (9511, 1, 'WORK', '工作任务', 'work', 0), (9512, 1, 'WORK_ASSIGN', '任务指派', 'workAssign', 0),"
                + " (9513, 1, 'WORK_HISTORY', '任务处理', 'workHistory', 0)");
        for (String billType : new String[] {"WORK", "WORK_ASSIGN", "WORK_HISTORY"}) {
            // Every type gets the same request, changed only in billTypeCode.
            mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=" + billType + "&billId=1&state=0"))
                    .andExpect(jsonPath("$.code").value(0));
        }
    }
}
