/*
 * Calls updateBatPlanQuote over GET with a comma-separated idList and a planState, then checks
 * plan_state in the table.
 */
package com.lorlalio.business.pro.rmat.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class BatchPlanApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void updateBatPlanQuoteSetsThePlanStateOfThePlans() throws Exception {
        // Both plans start in state 0 and both are expected to end in state 1.
        jdbcTemplate.update("INSERT INTO ejc_prormat_batch_plan (id, tenant_id, bill_code, plan_state, dr) VALUES"
                + " (20301, 1, 'PC20301', 0, 0), (20302, 1, 'PC20302', 0, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/batPlan/updateBatPlanQuote?idList=20301,20302&planState=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_prormat_batch_plan WHERE id IN (20301, 20302)"
                + " AND plan_state = 1", Integer.class));
    }

    @Test
    void aBoughtPlanStopsTheWholeUpdate() throws Exception {
        // Plan 20312 starts in state 2, while its sibling 20311 starts in 0.
        jdbcTemplate.update("INSERT INTO ejc_prormat_batch_plan (id, tenant_id, bill_code, plan_state, dr) VALUES"
                + " (20311, 1, 'PC20311', 0, 0), (20312, 1, 'PC20312', 2, 0)");
        // One plan in state 2 makes the call answer code 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/batPlan/updateBatPlanQuote?idList=20311,20312&planState=1"))
                .andExpect(jsonPath("$.code").value(1));
        // 20311 keeps state 0, so no plan in the list is updated when one of them fails the check.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT plan_state FROM ejc_prormat_batch_plan WHERE id = 20311", Integer.class));
    }
}
