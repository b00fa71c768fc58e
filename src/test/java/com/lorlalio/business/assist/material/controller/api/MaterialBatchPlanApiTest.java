/*
 * Calls the quote endpoint for material batch plans. A plan in state 0 moves to the requested
 * state, while a plan in state 2 is refused with a message naming its bill code.
 */
package com.lorlalio.business.assist.material.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class MaterialBatchPlanApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void aQuoteMovesThePlansStateButNotOfAPlanAlreadyPurchased() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_assistmaterial_batch_plan (id, tenant_id, bill_code, plan_state, dr)"
                + " VALUES (25581, 1, 'PCJH-25581', 0, 0), (25582, 1, 'PCJH-25582', 2, 0)");
        // Plan 25581 should go from 0 to 1; the value is read back from the table, not from the
        // response.
        mvc(SERVICE).perform(get(SERVICE, "/api/materialBatPlan/updateBatPlanQuote?idList=25581&planState=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT plan_state FROM ejc_assistmaterial_batch_plan WHERE id = 25581", Integer.class));
        // Plan 25582 is in state 2, so the call returns code 1 and the message says this plan code
        // has already been purchased.
        mvc(SERVICE).perform(get(SERVICE, "/api/materialBatPlan/updateBatPlanQuote?idList=25582&planState=1"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("采购计划编码【PCJH-25582】已采购完成！"));
    }
}
