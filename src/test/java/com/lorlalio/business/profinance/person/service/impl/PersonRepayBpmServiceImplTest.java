/*
 * Runs the approval callbacks of the person repayment bill through the billState endpoints and
 * checks their effect on the loans being repaid. The seed registers the bill type code used in the
 * URLs and empties the loan and repayment tables. It then stores two loans and one repayment whose
 * two details pay 150.005 against the first loan and the full 300 against the second. Approval
 * must add each detail to its loan and release the loan, while withdrawal before approval must
 * leave the amounts alone.
 */
package com.lorlalio.business.profinance.person.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PersonRepayBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (60980, 1, 'TEST_PERSON_REPAY', 'personRepay', 0)");
        for (String table : new String[]{"ejc_profinance_person_loan", "ejc_profinance_person_repay", "ejc_profinance_person_repay_detail"}) {
            jdbcTemplate.update("DELETE FROM " + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_profinance_person_loan (id, tenant_id, loan_mny, repaid_loan_mny, left_loan_mny, ref_status, dr)"
                + " VALUES (60951, 1, 1000, 200, 800, '引用', 0), (60952, 1, 300, 0, 300, '引用', 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_person_repay (id, tenant_id, repay_person_id, dr) VALUES (60961, 1, 5, 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_person_repay_detail (id, tenant_id, pid, source_loan_id, cur_repay_mny, dr) VALUES"
                + " (60971, 1, 60961, 60951, 150.005, 0), (60972, 1, 60961, 60952, 300, 0)");
    }

    @Test
    void afterApprovalProcessorAddsTheRepaymentsToTheLoansAndReleasesThem() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TEST_PERSON_REPAY&billId=60961&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> loan = jdbcTemplate.queryForMap("SELECT repaid_loan_mny, left_loan_mny, ref_status FROM ejc_profinance_person_loan WHERE id = 60951");
        // The 200 already repaid plus 150.005 is expected as 350.01, and 1000 less that as 649.99,
        // so the amounts land on two decimals.
        assertEquals(0, new BigDecimal("350.01").compareTo((BigDecimal) loan.get("repaid_loan_mny")));
        assertEquals(0, new BigDecimal("649.99").compareTo((BigDecimal) loan.get("left_loan_mny")));
        assertEquals("未引用", loan.get("ref_status"));
        // The second loan's 300 is paid in full, which leaves 0.
        assertEquals(0, BigDecimal.ZERO.compareTo(jdbcTemplate.queryForObject(
                "SELECT left_loan_mny FROM ejc_profinance_person_loan WHERE id = 60952", BigDecimal.class)));
        assertEquals("审批通过", jdbcTemplate.queryForObject("SELECT bill_state_name FROM ejc_profinance_person_repay WHERE id = 60961", String.class));
    }

    @Test
    void withdrawingARepaymentStillInApprovalLeavesTheLoanAmounts() throws Exception {
        // The after-withdraw callback runs with state=0, and repaid stays at the seeded 200.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterHasBpmBack?billTypeCode=TEST_PERSON_REPAY&billId=60961&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("200").compareTo(jdbcTemplate.queryForObject(
                "SELECT repaid_loan_mny FROM ejc_profinance_person_loan WHERE id = 60951", BigDecimal.class)));
    }
}
