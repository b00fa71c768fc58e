/*
 * Checks the quote endpoint for rent-in batch plans. When every listed plan is in state 0, all of
 * them take the requested state. When one listed plan is in state 2, the call fails and leaves the
 * other plans of the list unchanged.
 */
package com.lorlalio.business.assist.rmat.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class BatchPlanApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void updateBatPlanQuoteSetsThePlanStateOfThePlans() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_batch_plan (id, tenant_id, bill_code, plan_state, dr) VALUES"
                + " (25201, 1, 'PC25201', 0, 0), (25202, 1, 'PC25202', 0, 0)");
        // idList takes comma-separated ids; both listed plans should take state 1.
        mvc(SERVICE).perform(get(SERVICE, "/api/batPlan/updateBatPlanQuote?idList=25201,25202&planState=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Counting only the rows that now have plan state 1 must give 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_assistrmat_batch_plan WHERE id IN (25201, 25202)"
                + " AND plan_state = 1", Integer.class));
    }

    @Test
    void aBoughtPlanStopsTheWholeUpdate() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_assistrmat_batch_plan (id, tenant_id, bill_code, plan_state, dr) VALUES"
                + " (25211, 1, 'PC25211', 0, 0), (25212, 1, 'PC25212', 2, 0)");
        // The call returns code 1 because plan 25212 is in state 2.
        mvc(SERVICE).perform(get(SERVICE, "/api/batPlan/updateBatPlanQuote?idList=25211,25212&planState=1"))
                .andExpect(jsonPath("$.code").value(1));
        // 25211 comes first in the list yet keeps state 0, so no plan of the list is written when
        // one of them is refused.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT plan_state FROM ejc_assistrmat_batch_plan WHERE id = 25211", Integer.class));
    }
}
