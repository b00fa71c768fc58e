/*
 * Checks that approving a salary pay application of pay type 2 settles it: the workers' amounts
 * are summed into the head row, and both the head and the detail rows are marked paid. The fixture
 * deletes and reinserts only its own ids, so the test can run again without touching other rows.
 */
package com.lorlalio.business.profinance.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SalaryPayApplyBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @Test
    void approvingAnAdvancePaymentMarksEveryWorkerPaid() throws Exception {
        // Maps the bill code to the salaryPayApply service so the hook call reaches it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (606591, 1, 'PROFINANCE_SALARY_PAY_APPLY', '工资支付申请', 'salaryPayApply', 0)");
        jdbcTemplate.update("DELETE FROM ejc_profinance_salary_pay_apply WHERE id = 606501");
        jdbcTemplate.update("DELETE FROM ejc_profinance_salary_pay_apply_detail WHERE pid = 606501");
        // The head row is already in state 3, with pay_type 2.
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_pay_apply (id, tenant_id, bill_code, bill_state, contract_id, pay_type, dr)"
                + " VALUES (606501, 1, 'GZ-5', 3, 21, 2, 0)");
        jdbcTemplate.update("INSERT INTO ejc_profinance_salary_pay_apply_detail (id, tenant_id, pid, worker_name, worker_apply_tax_mny, dr)"
                + " VALUES (606511, 1, 606501, '张三', 1000, 0), (606512, 1, 606501, '李四', 500, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROFINANCE_SALARY_PAY_APPLY&billId=606501&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Two workers at 1000 and 500 give 1500 paid.
        assertEquals(1500, jdbcTemplate.queryForObject("SELECT actual_paid_mny FROM ejc_profinance_salary_pay_apply WHERE id = 606501", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT pay_state FROM ejc_profinance_salary_pay_apply WHERE id = 606501", Integer.class));
        // A sum of 2 over the two detail rows matches each worker being set to pay state 1.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT SUM(worker_pay_state) FROM ejc_profinance_salary_pay_apply_detail WHERE pid = 606501", Integer.class));
    }
}
