/*
 * Checks three fetchSjzcje endpoints for project 4049, reading the pay_sporadic, pay_reimburse and
 * load_reimburse tables. The seed clears that project's rows in each table. It then gives each
 * table a state 1 bill, a state 3 bill and a state 0 bill of 400, so each expected answer is the
 * first two amounts added.
 */
package com.lorlalio.business.finance.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The actual spending of a project that the sporadic payment, reimbursement and labour reimbursement APIs answer.
 */
class FinanceFetchSjzcjeApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        // Only project 4049 is cleared, leaving rows that other tests keep in these tables.
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_sporadic WHERE project_id = 4049");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_reimburse WHERE project_id = 4049");
        jdbcTemplate.update("DELETE FROM ejc_finance_load_reimburse WHERE project_id = 4049");
        // per table: a committed and a passed bill count, a free one does not
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_sporadic (id, tenant_id, project_id, apply_mny, bill_state, dr) VALUES"
                + " (404951, 1, 4049, 10, 1, 0), (404952, 1, 4049, 20, 3, 0), (404953, 1, 4049, 400, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_reimburse (id, tenant_id, project_id, apply_mny, bill_state, dr) VALUES"
                + " (404961, 1, 4049, 1, 1, 0), (404962, 1, 4049, 2, 3, 0), (404963, 1, 4049, 400, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_load_reimburse (id, tenant_id, project_id, reimburse_mny, bill_state, dr) VALUES"
                + " (404971, 1, 4049, 100, 1, 0), (404972, 1, 4049, 200, 3, 0), (404973, 1, 4049, 400, 0, 0)");
    }

    @Test
    void eachApiSumsTheProjectsCountedBills() throws Exception {
        // The expected answers are 10 + 20 = 30, 1 + 2 = 3 and 100 + 200 = 300. An answer 400
        // higher would mean the state 0 bill was counted.
        mvc(SERVICE).perform(get(SERVICE, "/api/finance/paySporadic/fetchSjzcje?projectId=4049")).andExpect(jsonPath("$.data").value(30.0));
        mvc(SERVICE).perform(get(SERVICE, "/api/finance/payReimburse/fetchSjzcje?projectId=4049")).andExpect(jsonPath("$.data").value(3.0));
        mvc(SERVICE).perform(get(SERVICE, "/api/finance/loadReimburse/fetchSjzcje?projectId=4049")).andExpect(jsonPath("$.data").value(300.0));
    }
}
