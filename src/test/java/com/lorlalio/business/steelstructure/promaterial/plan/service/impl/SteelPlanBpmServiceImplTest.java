/*
 * Checks the un-approve gate for bill type STEEL_MATERIAL_PLAN, which is served by bean
 * "promaterialPlan". Seed registers the type and two approved plans (bill_state 3) whose detail
 * rows differ only in surplus_nums. The test posts the same pre-abstain call for each plan and
 * expects different answers.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 160's steel material plan hook (bean "promaterialPlan"): a plan whose rows are drawn on is not
 * un-approved.
 */
class SteelPlanBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void seed() {
        // Runs cleanUp first so rows left by an interrupted run cannot make the plain INSERTs
        // below fail on duplicate keys.
        cleanUp();
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (160589, 1, 'STEEL_MATERIAL_PLAN', 'promaterialPlan', 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_plan (id, tenant_id, bill_state, dr) VALUES (160580, 1, 3, 0), (160583, 1, 3, 0)");
        // Plan 160580's row has 6 of 10 left, so 4 have been drawn on; plan 160583's row still has
        // all 10 left.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_plan_detail (id, tenant_id, plan_id, material_id, nums, surplus_nums, dr) VALUES"
                + " (160581, 1, 160580, 8, 10, 6, 0), (160582, 1, 160583, 8, 10, 10.00, 0)");
    }

    @AfterEach
    void cleanUp() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_plan WHERE id IN (160580, 160583)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_plan_detail WHERE id IN (160581, 160582)");
    }

    @Test
    void aPlanDrawnOnIsNotUnapproved() throws Exception {
        // The drawn-on plan must get the refusal message, while the untouched plan at 40 must pass
        // with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_MATERIAL_PLAN&billId=160580&state=3"))
                .andExpect(jsonPath("$.msg").value("单据被引用不能弃审！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=STEEL_MATERIAL_PLAN&billId=160583&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
