/*
 * Checks getProjectReimburse, which takes a comma-separated list of project ids and answers one
 * entry per project with its load and pay reimbursement sums.
 */
package com.lorlalio.business.finance.controller.api;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class PayContractApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @Test
    void getProjectReimburseSumsEachProjectsCountedReimbursements() throws Exception {
        // Only the two project ids are cleared, so rows that other tests use stay in place.
        jdbcTemplate.update("DELETE FROM ejc_finance_load_reimburse WHERE project_id IN (772001, 772002)");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_reimburse WHERE project_id IN (772001, 772002)");
        jdbcTemplate.update("INSERT INTO ejc_finance_load_reimburse (id, tenant_id, project_id, bill_state, reimburse_mny, dr) VALUES"
                + " (772101, 1, 772001, 3, 30, 0), (772102, 1, 772001, 1, 20, 0), (772103, 1, 772001, 0, 99, 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_reimburse (id, tenant_id, project_id, bill_state, apply_mny, dr) VALUES"
                + " (772201, 1, 772001, 3, 70, 0), (772202, 1, 772002, 3, 5, 0)");
        // Project 772001 sums load 30 (state 3) + 20 (state 1) = 50, skipping the 99 of state 0,
        // and pay 70. Project 772002 has no load rows but is still answered with 0.0. Each entry
        // is picked by a projectId filter, which yields an array, hence contains.
        mvc(SERVICE).perform(get(SERVICE, "/api/payContract/getProjectReimburse?projectIds=772001,772002"))
                .andExpect(jsonPath("$.data[?(@.projectId == '772001')].loadReimburseMny").value(contains(50.0)))
                .andExpect(jsonPath("$.data[?(@.projectId == '772001')].payReimburseMny").value(contains(70.0)))
                .andExpect(jsonPath("$.data[?(@.projectId == '772002')].loadReimburseMny").value(contains(0.0)));
    }
}
