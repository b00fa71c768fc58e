/*
 * Checks that queryFeeMny adds up the fee lines of one fee type over a project's state 1 and state
 * 3 reimbursements. Both tables are emptied and reseeded before each test.
 */
package com.lorlalio.business.finance.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FinancePayReimburseApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_reimburse");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_info");
        // project 9: a passed and a committed reimbursement count, a free one does not
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_reimburse (id, tenant_id, project_id, bill_state, dr) VALUES"
                + " (404701, 1, 9, 1, 0), (404702, 1, 9, 3, 0), (404703, 1, 9, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_info (id, tenant_id, payapply_id, fee_type, fee_tax_mny, dr) VALUES"
                + " (404711, 1, 404701, 5, 10, 0), (404712, 1, 404702, 5, 20, 0), (404713, 1, 404702, 6, 40, 0), (404714, 1, 404703, 5, 80, 0)");
    }

    @Test
    void queryFeeMnySumsTheFeeTypesLinesOfTheProjectsCountedReimbursements() throws Exception {
        // Fee type 5 of project 9 gives 10 (from 404701) + 20 (from 404702) = 30. The 40 line of
        // fee type 6 and the 80 line of the free 404703 stay out.
        mvc(SERVICE).perform(get(SERVICE, "/api/finance/payReimburse/queryFeeMny?projectId=9&feeTypeId=5"))
                .andExpect(jsonPath("$.data").value(30.0));
        // Project 8 has no rows, and the answer is expected to be 0 rather than an empty data
        // field.
        mvc(SERVICE).perform(get(SERVICE, "/api/finance/payReimburse/queryFeeMny?projectId=8&feeTypeId=5"))
                .andExpect(jsonPath("$.data").value(0));
    }
}
