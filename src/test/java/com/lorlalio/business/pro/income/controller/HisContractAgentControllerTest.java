/*
 * Checks the agent callback in two cases. A non-empty list replaces the live history contracts
 * stored for the review id it carries. An empty list with a reviewId query parameter instead sets
 * have_history on that review.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class HisContractAgentControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void agentCallbackApiReplacesTheReviewsHistoryContractsOrMarksTheReview() throws Exception {
        // The whole table is cleared, so the concatenation below sees only this test's rows.
        jdbcTemplate.update("DELETE FROM ejc_income_his_contract_agent");
        // The 'old' row under review 114450 is what the callback is expected to replace.
        jdbcTemplate.update("INSERT INTO ejc_income_his_contract_agent (id, tenant_id, his_contract_name, review_id, dr) VALUES (114401, 1, 'old', 114450, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/hisContractAgent/agentCallbackApi").content("[{\"hisContractName\":\"A\",\"reviewId\":\"114450\","
                + "\"customerId\":\"7\"},{\"hisContractName\":\"B\",\"reviewId\":\"114450\",\"customerId\":\"7\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Only A and B are expected to remain live (dr 0) for the review; 'old' no longer shows
        // among them.
        assertEquals("A,B", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(his_contract_name ORDER BY his_contract_name)"
                + " FROM ejc_income_his_contract_agent WHERE review_id = 114450 AND dr = 0", String.class));

        jdbcTemplate.update("DELETE FROM ejc_income_contract_review");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_review (id, tenant_id, have_history, dr) VALUES (114450, 1, 0, 0)");
        // With an empty body the review id can only come from the query parameter.
        mvc(SERVICE).perform(post(SERVICE, "/hisContractAgent/agentCallbackApi?reviewId=114450").content("[]"))
                .andExpect(jsonPath("$.code").value(0));
        // have_history was seeded as 0 and is expected to be 1 after the call.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT have_history FROM ejc_income_contract_review WHERE id = 114450", Integer.class));
    }
}
