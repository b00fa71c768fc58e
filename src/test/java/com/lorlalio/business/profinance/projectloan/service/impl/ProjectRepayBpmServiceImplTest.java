/*
 * Runs the approval, abandon and withdraw callbacks of the project repayment bill, plus approval
 * of the project loan, through the billState endpoints. The seed registers both bill type codes
 * and empties the three tables. It stores one loan in state 3 of 1000 with 300 repaid, and two
 * repayments by unit 1 against it: 300 on the earlier effective date and 200 on the later one.
 * Each test reads the loan back to see how a callback moved the repaid and left amounts and the
 * reference status.
 */
package com.lorlalio.business.profinance.projectloan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProjectRepayBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (60880, 1, 'TEST_PROJECT_REPAY', 'projectRepay', 0), (60881, 1, 'TEST_PROJECT_LOAN', 'projectLoan', 0)");
        for (String table : new String[]{"ejc_profinance_project_loan", "ejc_profinance_project_repay", "ejc_profinance_project_repay_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        // The loan starts as 引用; the approval test expects this to change to 未引用, and the abandon
        // test expects it to stay.
        jdbcTemplate.update("INSERT INTO ejc_profinance_project_loan (id, tenant_id, bill_state, loan_mny, repaid_loan_mny, left_loan_mny, ref_status, dr)"
                + " VALUES (60851, 1, 3, 1000, 300, 700, '引用', 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_project_repay (id, tenant_id, repay_unit_id, effective_date, dr) VALUES"
                + " (60861, 1, 1, '2026-01-01', 0), (60862, 1, 1, '2026-01-05', 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_project_repay_detail (id, tenant_id, pid, source_id, cur_repay_mny, dr) VALUES"
                + " (60871, 1, 60861, 60851, 300, 0), (60872, 1, 60862, 60851, 200, 0)");
    }

    @Test
    void afterApprovalProcessorAddsTheRepaymentToTheLoanAndReleasesIt() throws Exception {
        // Approving the later repayment adds its 200: repaid 300 + 200 = 500, left 700 − 200 =
        // 500, and the loan is released.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TEST_PROJECT_REPAY&billId=60862&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> loan = jdbcTemplate.queryForMap("SELECT repaid_loan_mny, left_loan_mny, ref_status FROM ejc_profinance_project_loan WHERE id = 60851");
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) loan.get("repaid_loan_mny")));
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) loan.get("left_loan_mny")));
        assertEquals("未引用", loan.get("ref_status"));
        assertEquals("审批通过", jdbcTemplate.queryForObject("SELECT bill_state_name FROM ejc_profinance_project_repay WHERE id = 60862", String.class));
    }

    @Test
    void abstainingIsRefusedButForTheLatestRepaymentOfTheUnitWhichItTakesBackFromTheLoan() throws Exception {
        // Repayment 60861 is refused because 60862 of the same unit has a later effective date.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TEST_PROJECT_REPAY&billId=60861&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        // Abandoning the latest repayment takes its 200 back: repaid 300 − 200 = 100 and left 700
        // + 200 = 900, with the loan still referenced.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TEST_PROJECT_REPAY&billId=60862&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> loan = jdbcTemplate.queryForMap("SELECT repaid_loan_mny, left_loan_mny, ref_status FROM ejc_profinance_project_loan WHERE id = 60851");
        assertEquals(0, new BigDecimal("100").compareTo((BigDecimal) loan.get("repaid_loan_mny")));
        assertEquals(0, new BigDecimal("900").compareTo((BigDecimal) loan.get("left_loan_mny")));
        assertEquals("引用", loan.get("ref_status"));
    }

    @Test
    void withdrawingARepaymentStillInApprovalLeavesTheLoanAmounts() throws Exception {
        // Withdrawing while in approval, with state 2, leaves the seeded 300 and 700.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=TEST_PROJECT_REPAY&billId=60862&state=2"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> loan = jdbcTemplate.queryForMap("SELECT repaid_loan_mny, left_loan_mny FROM ejc_profinance_project_loan WHERE id = 60851");
        assertEquals(0, new BigDecimal("300").compareTo((BigDecimal) loan.get("repaid_loan_mny")));
        assertEquals(0, new BigDecimal("700").compareTo((BigDecimal) loan.get("left_loan_mny")));
    }

    @Test
    void projectLoanApprovalRecordsTheCommitterAndTheStateName() throws Exception {
        // The loan is driven with its own bill type code; state 1 sets the committer code tester,
        // the state name and a non-null effective date.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TEST_PROJECT_LOAN&billId=60851&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> loan = jdbcTemplate.queryForMap("SELECT commit_user_code, bill_state_name, effective_date FROM ejc_profinance_project_loan WHERE id = 60851");
        assertEquals("tester", loan.get("commit_user_code"));
        assertEquals("已提交", loan.get("bill_state_name"));
        assertEquals(true, loan.get("effective_date") != null);
    }
}
