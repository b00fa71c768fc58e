/*
 * Checks two endpoints other services call. One counts a project's purchase acceptances on one
 * fill date. The other sets plan_state on a chosen list of purchase applies. seed empties both
 * tables before each test, stores four acceptances across two projects and days, and stores three
 * applies with plan_state 0.
 */
package com.lorlalio.business.proequipmentcorppur;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The equipment purchase service's API for other services: the acceptances of a day, the plan
 * states set by the bills that cite the plans.
 */
class PurchaseApiControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proequipmentp-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_acceptance");
        jdbcTemplate.update("DELETE FROM ejc_proequipmentcorp_purchase_apply");
        // Only 712701 and 712702 are in project 712700 on the same day, at different hours. 712703
        // falls on the next day and 712704 is in another project. The expected count of 2
        // therefore shows that the time of day is ignored.
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_acceptance (id, tenant_id, project_id, acceptance_date, dr) VALUES"
                + " (712701, 1, 712700, '2026-04-02 09:00:00', 0), (712702, 1, 712700, '2026-04-02 18:00:00', 0),"
                + " (712703, 1, 712700, '2026-04-03 09:00:00', 0), (712704, 1, 712709, '2026-04-02 09:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_proequipmentcorp_purchase_apply (id, tenant_id, plan_state, dr) VALUES"
                + " (712711, 1, 0, 0), (712712, 1, 0, 0), (712713, 1, 0, 0)");
    }

    @Test
    void countBillNumCountsTheProjectsAcceptancesOfThatDay() throws Exception {
        // projectId sent as a string still matches the numeric project_id.
        mvc(SERVICE).perform(post(SERVICE, "/api/purchaseAcceptance/countBillNum").content("{\"projectId\":\"712700\",\"fillDate\":\"2026-04-02\"}"))
                .andExpect(jsonPath("$.data").value(2));
        // Without fillDate the call fails with code 1 and the message that the fill date must not
        // be empty.
        mvc(SERVICE).perform(post(SERVICE, "/api/purchaseAcceptance/countBillNum").content("{\"projectId\":712700}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("填报日期不能为空！"));
    }

    @Test
    void updateBatApplyByQuoteTypeSetsThePlanStateOfTheCitedPlans() throws Exception {
        // idList is comma-separated. Only the two listed applies change.
        mvc(SERVICE).perform(get(SERVICE, "/api/purchaseApplyApi/updateBatApplyByQuoteType?idList=712711,712712&planState=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_proequipmentcorp_purchase_apply WHERE plan_state = 1", Integer.class));
        // The unlisted apply keeps its plan_state of 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT plan_state FROM ejc_proequipmentcorp_purchase_apply WHERE id = 712713", Integer.class));
    }
}
