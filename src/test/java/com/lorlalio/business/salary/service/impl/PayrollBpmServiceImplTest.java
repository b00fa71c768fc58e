/*
 * Exercises the payroll bill's hooks in the salary service: the before-approval check on computed
 * tax, the after-approval push of the month's salary list into ejc_salary_pushcw, that push's
 * checks on bank data and totals, and the before-abstaining check against the finance tables PMGZ
 * and PMGZMX. Each test starts from the same seed: payroll 60701 for company 7 and month 2024-05,
 * with actual_sum_mny 1000 and is_push_cw 1, one payroll person and three rows of vw_salary_list.
 * Results are read from the JSON code and msg fields and by direct SQL on the same tables.
 */
package com.lorlalio.business.salary.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PayrollBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-salary-web";

    /**
     * Runs before every test, so rows one test pushes or changes never reach the next.
     */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (60700, 1, 'SALARY_PAYROLL', '发薪', 'payroll', 0)");
        // Each name gets the ejc_salary_ prefix, clearing payroll, its persons and the pushed
        // lines.
        for (String table : new String[]{"payroll", "payroll_person", "pushcw"}) {
            jdbcTemplate.update("DELETE FROM ejc_salary_" + table);
        }
        jdbcTemplate.update("DELETE FROM vw_salary_list");
        // is_push_cw starts at 1; the approval and withdrawal tests both expect it to end at 0.
        jdbcTemplate.update("INSERT INTO ejc_salary_payroll (id, tenant_id, company_id, month, bill_state, actual_sum_mny, is_push_cw, dr)"
                + " VALUES (60701, 1, 7, '2024-05-01', 2, 1000, 1, 0)");
        // total_butui_tax_mny is NULL, which makes the first before-approval call below refuse the
        // bill.
        jdbcTemplate.update("INSERT INTO ejc_salary_payroll_person (id, tenant_id, payroll_id, id_card, total_butui_tax_mny, dr)"
                + " VALUES (60711, 1, 60701, 'ID1', NULL, 0)");
        // Rows 60721 and 60722 are company 7 with actual 600 + 400 = 1000, matching
        // actual_sum_mny, and share CODE '7-202405-A01'; 60723 is company 8, with no bank data and
        // actual -1.
        jdbcTemplate.update("INSERT INTO vw_salary_list (id, tenant_id, company_id, period, detail_employee_name, id_card, ac_set_code, ac_set,"
                + " bank_name, bank_account, actual, CODE, dr) VALUES (60721, 1, 7, '2024-05-01', '张三', 'ID1', 'A01', '一账套', '工行', '6222', 600, '7-202405-A01', 0),"
                + " (60722, 1, 7, '2024-05-01', '李四', 'ID2', 'A01', '一账套', '工行', '6223', 400, '7-202405-A01', 0),"
                + " (60723, 1, 8, '2024-05-01', '王五', 'ID3', NULL, NULL, NULL, NULL, -1, NULL, 0)");
    }

    @Test
    void aPayrollIsApprovedOnlyAfterItsTaxAndThenPushesItsSalaryListToFinance() throws Exception {
        // The refusal asks to finish the personal tax calculation before submitting.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=SALARY_PAYROLL&billId=60701&state=2"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请先完成个税计算后再提交！"));
        // Setting the person's tax to 5 is enough for the same call to pass.
        jdbcTemplate.update("UPDATE ejc_salary_payroll_person SET total_butui_tax_mny = 5 WHERE id = 60711");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=SALARY_PAYROLL&billId=60701&state=2"))
                .andExpect(jsonPath("$.code").value(0));

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SALARY_PAYROLL&billId=60701&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT jspayable_detail_id, month, pay_state, source_type, actual + 0 AS actual"
                + " FROM ejc_salary_pushcw WHERE id_card = 'ID1'");
        // jspayable_detail_id takes the vw_salary_list id of ID1's line; the month is cut to ten
        // characters so the check holds whatever date type the driver returns.
        assertEquals(60721L, row.get("jspayable_detail_id"));
        assertEquals("2024-05-01", String.valueOf(row.get("month")).substring(0, 10));
        assertEquals("0", row.get("pay_state"));
        assertEquals("工资单", row.get("source_type"));
        // The value is read as a Number and compared by intValue, so the column's decimal scale
        // does not matter.
        assertEquals(600, ((Number) row.get("actual")).intValue());
        // Both company-7 lines share one code, so the push writes two rows for it.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_salary_pushcw WHERE code = '7-202405-A01'", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_push_cw FROM ejc_salary_payroll WHERE id = 60701", Integer.class));
    }

    @Test
    void aPayrollIsNotPushedWhenItsListLacksABankOrDoesNotSumToItsActualPay() throws Exception {
        // With actual_sum_mny at 900 while the list sums 600 + 400 = 1000, the push is refused and
        // the message names the list total 1000.00000000.
        jdbcTemplate.update("UPDATE ejc_salary_payroll SET actual_sum_mny = 900 WHERE id = 60701");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SALARY_PAYROLL&billId=60701&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请联系开发人员！推送到财务的实发金额错误，金额为：1000.00000000"));
        // The total still disagrees here, yet the message now names the missing bank data of 李四,
        // so the bank check is reached before the total check.
        jdbcTemplate.update("UPDATE vw_salary_list SET bank_account = NULL WHERE id = 60722");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SALARY_PAYROLL&billId=60701&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("银行信息为空！人员名称：李四"));
        // Neither refused push left any row in ejc_salary_pushcw.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_salary_pushcw", Integer.class));
    }

    @Test
    void aPassedPayrollIsWithdrawnOnlyWhenFinanceAnswers() throws Exception {
        // The payroll is set to state 3, and one pushcw row records its earlier push.
        jdbcTemplate.update("UPDATE ejc_salary_payroll SET bill_state = 3 WHERE id = 60701");
        jdbcTemplate.update("INSERT INTO ejc_salary_pushcw (id, tenant_id, company_id, month, code, ac_set_code, actual, dr)"
                + " VALUES (60731, 1, 7, '2024-05-01', '7-202405-A01', 'A01', 600, 0)");
        // the finance side has referenced the month's salaries of company 7 (zzyj-financeintegration-web)
        jdbcTemplate.update("DELETE FROM PMGZ");
        // PMDJID values starting with 7-202405- belong to company 7's month, the prefix of the
        // code '7-202405-A01'.
        jdbcTemplate.update("DELETE FROM PMGZMX WHERE PMDJID LIKE '7-202405-%'");
        // The PMGZ row with YYBS 'Y' makes the withdrawal fail, with a message that this company's
        // data for the month has been referenced.
        jdbcTemplate.update("INSERT INTO PMGZ (ID, PMDJID, YYBS) VALUES ('60741', '7-202405-A01', 'Y')");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SALARY_PAYROLL&billId=60701&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("工资支付申请查询财务系统中间表失败，失败原因：本公司本月数据已被引用！"));
        // With YYBS cleared the same withdrawal passes.
        jdbcTemplate.update("UPDATE PMGZ SET YYBS = NULL");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=SALARY_PAYROLL&billId=60701&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The passed withdrawal empties PMGZ and leaves is_push_cw at 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM PMGZ", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT is_push_cw FROM ejc_salary_payroll WHERE id = 60701", Integer.class));
    }
}
