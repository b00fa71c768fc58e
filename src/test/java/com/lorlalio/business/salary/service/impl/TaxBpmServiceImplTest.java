/*
 * Tests the personal-tax bill hooks in the salary service: the after-approval write of net pay
 * onto the payroll with the same yfgzjs_bill_id, the before-submit check against negative pay in
 * vw_salary_list, and the before-abstaining check on that payroll's state. The seed links tax
 * detail 60411 to payroll person 60441 through yfgzjs_bill_detail_id 60421. Person 60442, on
 * detail 60422, has no tax line.
 */
package com.lorlalio.business.salary.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TaxBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-salary-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (60400, 1, 'SALARY_TAX', '个税', 'tax', 0)");
        for (String table : new String[]{"tax", "tax_detail", "payroll", "payroll_person"}) {
            jdbcTemplate.update("DELETE FROM ejc_salary_" + table);
        }
        jdbcTemplate.update("DELETE FROM vw_salary_list");
        // yfgzjs_bill_id 60400 is the value the payroll below also carries, which ties the tax to
        // that payroll.
        jdbcTemplate.update("INSERT INTO ejc_salary_tax (id, tenant_id, company_id, month, yfgzjs_bill_id, bill_state, dr)"
                + " VALUES (60401, 1, 7, '2024-05-01', 60400, 3, 0)");
        // The detail holds tax 50, yfms_mny 10 and yfmscw_mny 5.
        jdbcTemplate.update("INSERT INTO ejc_salary_tax_detail (id, tenant_id, tax_id, yfgzjs_bill_detail_id, total_butui_tax_mny, yfms_mny,"
                + " yfmscw_mny, dr) VALUES (60411, 1, 60401, 60421, 50, 10, 5, 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_payroll (id, tenant_id, company_id, month, yfgzjs_bill_id, bill_state, dr)"
                + " VALUES (60431, 1, 7, '2024-05-01', 60400, 0, 0)");
        // 60441 has gross 1000, deductions 80 and 70 and no actual pay yet; 60442 already has
        // actual_mny 300.
        jdbcTemplate.update("INSERT INTO ejc_salary_payroll_person (id, tenant_id, payroll_id, yfgzjs_bill_detail_id, yf_salary_mny,"
                + " person_endowment_mny, person_house_mny, actual_mny, dr) VALUES (60441, 1, 60431, 60421, 1000, 80, 70, NULL, 0),"
                + " (60442, 1, 60431, 60422, 400, 0, 0, 300, 0)");
    }

    @Test
    void anApprovedTaxSetsItsPersonsActualPayOnThePayroll() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SALARY_TAX&billId=60401&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The expected 815 matches 1000 − 80 − 70 − 50 + 10 + 5: the gross less both deductions
        // and the tax, plus yfms_mny and yfmscw_mny.
        assertEquals(0, new BigDecimal(815).compareTo(jdbcTemplate.queryForObject("SELECT left_mny FROM ejc_salary_payroll_person WHERE id = 60441", BigDecimal.class)));
        assertEquals(0, new BigDecimal(50).compareTo(jdbcTemplate.queryForObject("SELECT total_butui_tax_mny FROM ejc_salary_payroll_person WHERE id = 60441", BigDecimal.class)));
        // 1115 is 815 + 300, so the payroll sum also counts 60442's existing actual_mny, though it
        // has no tax line.
        assertEquals(0, new BigDecimal(1115).compareTo(jdbcTemplate.queryForObject("SELECT actual_sum_mny FROM ejc_salary_payroll WHERE id = 60431", BigDecimal.class)));
    }

    @Test
    void aTaxWithANegativePayOfItsMonthIsNotSubmittedNorWithdrawnOnceItsPayrollIsInApproval() throws Exception {
        // One negative pay is in company 7 and one in company 8, both for the tax's month.
        jdbcTemplate.update("INSERT INTO vw_salary_list (id, tenant_id, company_id, period, detail_employee_name, actual, dr)"
                + " VALUES (60451, 1, 7, '2024-05-01', '张三', -5, 0), (60452, 1, 8, '2024-05-01', '李四', -6, 0)");
        // Only 张三 of company 7 is named, with -5.00000000, so the check is limited to the tax's
        // company.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=SALARY_TAX&billId=60401&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("存在实发小于0的人员：'张三:-5.00000000'"));
        // While the payroll is still at state 0 the withdrawal passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SALARY_TAX&billId=60401&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // With the payroll at state 2 the withdrawal is refused, the message saying the payroll is
        // in approval or in effect.
        jdbcTemplate.update("UPDATE ejc_salary_payroll SET bill_state = 2 WHERE id = 60431");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SALARY_TAX&billId=60401&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("工资单审批中或已生效，不能撤回！"));
    }
}
