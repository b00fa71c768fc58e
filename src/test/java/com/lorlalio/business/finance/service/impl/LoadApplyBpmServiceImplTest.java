/*
 * Seeds loans, reimbursements and paybacks for org 7709 and checks the loan application's
 * before-abstain hook against them. Application 770911 asks 1000, more than the 900 still out, so
 * it is refused with code 1 and the 900 in its message. Application 770912 asks 400 and passes
 * with code 0.
 */
package com.lorlalio.business.finance.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Taking back an approved loan application: refused when it is more than the employee's loans in
 * the org still hold (borrowed less reimbursed less paid back).
 */
class LoadApplyBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the bill type row across runs, while the org's bill rows are deleted
        // and inserted again before each test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (770901, 1, 'FIN_LOAD_APPLY', '借款申请', 'loadApply', 0)");
        for (String table : new String[]{"load_apply", "load_reimburse", "load_back"}) {
            // Each name is joined to the ejc_finance_ prefix, so this clears load_apply,
            // load_reimburse and load_back for the org.
            jdbcTemplate.update("DELETE FROM ejc_finance_" + table + " WHERE org_id = 7709");
        }
        // employee 9 borrowed 1000 and 400, reimbursed 300 and paid back 200: 900 still out
        jdbcTemplate.update("INSERT INTO ejc_finance_load_apply (id, tenant_id, org_id, apply_employee_id, apply_mny, bill_state, dr) VALUES"
                + " (770911, 1, 7709, 9, 1000, 3, 0), (770912, 1, 7709, 9, 400, 3, 0), (770913, 1, 7709, 8, 5000, 3, 0)");
        // The 999 reimbursement has bill_state 0. The expected 900 (1000 + 400 - 300 - 200) holds
        // only when that row is left out, just as employee 8's 5000 is.
        jdbcTemplate.update("INSERT INTO ejc_finance_load_reimburse (id, tenant_id, org_id, apply_employee_id, reimburse_mny, bill_state, dr)"
                + " VALUES (770921, 1, 7709, 9, 300, 3, 0), (770922, 1, 7709, 9, 999, 0, 0)");
        // This payback is in bill_state 1 and still counts toward the 900.
        jdbcTemplate.update("INSERT INTO ejc_finance_load_back (id, tenant_id, org_id, apply_employee_id, back_mny, bill_state, dr)"
                + " VALUES (770931, 1, 7709, 9, 200, 1, 0)");
    }

    @Test
    void anApplicationAboveWhatTheLoansStillHoldIsNotTakenBack() throws Exception {
        // 1000 against the 900 still held is refused, and the message quotes 900 inside 【】
        // brackets.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=FIN_LOAD_APPLY&billId=770911&state=3"))
                .andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value(Matchers.containsString("【900】")));
    }

    @Test
    void anApplicationWithinWhatTheLoansStillHoldIsTakenBack() throws Exception {
        // 400 is within the 900, so the take-back goes through.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=FIN_LOAD_APPLY&billId=770912&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
