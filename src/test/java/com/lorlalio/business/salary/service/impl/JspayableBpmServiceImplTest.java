/*
 * Drives the payable supplement's workflow hooks over HTTP against the seeded bill 94610410, then
 * checks the rows those hooks write. Before each test the seed clears every table the hooks write
 * for that bill. It then re-inserts one bill in state 1 with two detail rows, BPMID1 and BPMID2.
 * The submit test adds salary-list rows. The approval tests add source and payable rows, call the
 * hook, and read the tax, payroll, person and paying-org tables back through JdbcTemplate. In the
 * approval-then-abstain test the order matters: the abstain can only be tried after approval has
 * created the bills.
 */
package com.lorlalio.business.salary.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The payable supplement's hook "jspayable": a submit needs the details' personal pension and housing fund to
 * match the month's salary list; approval opens the tax bill (with its declaration modifications) and the
 * payroll with its persons and paying orgs; the abstain takes both back unless the tax bill has moved on.
 */
class JspayableBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-salary-web";

    /**
     * Filled by String.format with the processor name for %s and the state for %d. The bill id is
     * fixed to the seeded bill, so every hook call in this class acts on it.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=BPM_JSPAYABLE&billId=94610410&state=%d";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps reruns from failing on these reference rows, which are never
        // deleted. The TAX rule's GS prefix is what the approval test checks the generated tax
        // bill code against.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (94610400, 1, 'BPM_JSPAYABLE', '应发补录', 'jspayable', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (94610401, 1, 'TAX', 'GS', 4, 0), (94610402, 1, 'PAYROLL_CODE', 'GZ', 4, 0)");
        // Runs before the tax rows are deleted because its subquery finds the modifications
        // through ejc_salary_tax. Run afterwards, it would match nothing and leave stale rows for
        // the approval test's modification count.
        jdbcTemplate.update("DELETE FROM ejc_salary_tax_modify WHERE tax_bill_id IN (SELECT id FROM ejc_salary_tax WHERE yfgzjs_bill_id = 94610410)");
        for (String table : new String[]{"tax", "payroll"}) {
            jdbcTemplate.update("DELETE FROM ejc_salary_" + table + " WHERE yfgzjs_bill_id = 94610410");
        }
        // These child tables carry yfgzjs_bill_id themselves, so they are cleared by the bill id
        // rather than through their parents.
        for (String table : new String[]{"tax_detail", "payroll_person", "payroll_unit"}) {
            jdbcTemplate.update("DELETE FROM ejc_salary_" + table + " WHERE yfgzjs_bill_id = 94610410");
        }
        jdbcTemplate.update("DELETE FROM ejc_salary_jspayable WHERE id = 94610410");
        jdbcTemplate.update("DELETE FROM ejc_salary_jspayable_detail WHERE pid = 94610410");
        // Source rows are cleared by 94610490, the seeded bill's company, and payable details by
        // the two ids the approval test's source rows point to.
        jdbcTemplate.update("DELETE FROM ejc_salary_jspayable_source WHERE company_id = 94610490");
        jdbcTemplate.update("DELETE FROM ejc_salary_payable_detail WHERE id IN (94610431, 94610432)");
        jdbcTemplate.update("DELETE FROM vw_salary_list WHERE company_id = 94610490");
        jdbcTemplate.update("INSERT INTO ejc_salary_jspayable (id, tenant_id, bill_code, month, company_id, company_org_id, company_name,"
                + " employee_id, employee_name, bill_state, dr) VALUES (94610410, 1, 'YF94610410', '2024-06-01', 94610490, 94610491,"
                + " '薪资公司', 94610492, '制单人', 1, 0)");
        // Amounts the payroll sums are built from. BPMID1 has 8000 payable, 200 tax-free,
        // 640/16/160 pension, unemployment and medical, 480 housing fund and 10 critical illness.
        // BPMID2 has 5000, 0, 400/10/100, 300 and 0.
        jdbcTemplate.update("INSERT INTO ejc_salary_jspayable_detail (id, tenant_id, pid, id_card, source_type, detail_org_id, sbcd_org_id,"
                + " yf_salary_mny, yfms_mny, person_endowment_mny, person_unemployment_mny, person_medical_mny, person_house_mny,"
                + " critical_illness_mny, dr) VALUES (94610411, 1, 94610410, 'BPMID1', '1', 94610481, 94610483, 8000, 200, 640, 16, 160,"
                + " 480, 10, 0), (94610412, 1, 94610410, 'BPMID2', '1', 94610481, 94610483, 5000, 0, 400, 10, 100, 300, 0, 0)");
    }

    @Test
    void aSubmitNeedsThePensionAndHousingFundOfTheSalaryList() throws Exception {
        // These list rows carry the same pension (640, 400) and housing fund (480, 300) as the two
        // details, for the bill's company and month, so the first submit returns code 0.
        jdbcTemplate.update("INSERT INTO vw_salary_list (id, tenant_id, company_id, period, gerenyanglao, gerengongjijin, dr) VALUES"
                + " (94610441, 1, 94610490, '2024-06-01', 640, 480, 0), (94610442, 1, 94610490, '2024-06-01', 400, 300, 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor", 1))).andExpect(jsonPath("$.code").value(0));

        // Moving the second row's housing fund from 300 to 200 puts the list out of step with
        // detail BPMID2, so the same submit is refused with the service's error message.
        jdbcTemplate.update("UPDATE vw_salary_list SET gerengongjijin = 200 WHERE id = 94610442");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeSubmitProcessor", 1)))
                .andExpect(jsonPath("$.msg").value("无法获取明细信息，请联系开发人员！！！"));
    }

    @Test
    void approvalOpensTheTaxBillAndThePayrollAndTheAbstainTakesThemBack() throws Exception {
        // Each source row ties an id card and month to a payable detail. Those payable details
        // supply the paying org 94610485 and the 100 certificate amount used by the paying-org
        // row.
        jdbcTemplate.update("INSERT INTO ejc_salary_jspayable_source (id, tenant_id, company_id, id_card, period, source_detail_id, dr) VALUES"
                + " (94610421, 1, 94610490, 'BPMID1', '2024-06-01', 94610431, 0), (94610422, 1, 94610490, 'BPMID2', '2024-06-01', 94610432, 0)");
        jdbcTemplate.update("INSERT INTO ejc_salary_payable_detail (id, tenant_id, detail_org_id, gzff_org_id, gzff_org_name, yf_salary_mny,"
                + " certificate_mny, yfms_mny, dr) VALUES (94610431, 1, 94610481, 94610485, '发放单位', 8000, 100, 200, 0),"
                + " (94610432, 1, 94610481, 94610485, '发放单位', 5000, NULL, 0, 0)");

        // The tax bill is then read back by the supplement bill's id. It must be the only live
        // one, since queryForMap fails on zero rows or several.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> tax = jdbcTemplate.queryForMap("SELECT * FROM ejc_salary_tax WHERE yfgzjs_bill_id = 94610410 AND dr = 0");
        assertTrue(((String) tax.get("bill_code")).startsWith("GS"));
        assertEquals("YF94610410", tax.get("yfgzjs_bill_code"));
        Object taxId = tax.get("id");
        // The tax detail's sybx_mny holds BPMID1's 10 critical-illness amount. Its yfms_salary_mny
        // holds the full 8000 payable, not 8000 less the 200 tax-free.
        assertNumber(10, "SELECT sybx_mny FROM ejc_salary_tax_detail WHERE tax_id = ? AND id_card = 'BPMID1'", taxId);
        assertNumber(8000, "SELECT yfms_salary_mny FROM ejc_salary_tax_detail WHERE tax_id = ? AND id_card = 'BPMID1'", taxId);
        // Two live modifications, matching the bill's two detail rows.
        assertNumber(2, "SELECT COUNT(*) FROM ejc_salary_tax_modify WHERE tax_bill_id = ? AND dr = 0", taxId);

        Map<String, Object> payroll = jdbcTemplate.queryForMap("SELECT * FROM ejc_salary_payroll WHERE yfgzjs_bill_id = 94610410 AND dr = 0");
        assertEquals(taxId, payroll.get("tax_bill_id"));
        // compareTo rather than equals, so 13000 (8000 + 5000) matches whatever scale the column
        // returns.
        assertEquals(0, new BigDecimal(13000).compareTo((BigDecimal) payroll.get("payable_sum_mny")));
        // 8000 − 640 − 16 − 160 − 480 − 10 + 200 and 5000 − 400 − 10 − 100 − 300
        assertEquals(0, new BigDecimal(11084).compareTo((BigDecimal) payroll.get("actual_sum_mny")));
        // BPMID1's own left amount, 6894, is the first part of the 11084 total.
        assertNumber(6894, "SELECT left_mny FROM ejc_salary_payroll_person WHERE payroll_id = ? AND id_card = 'BPMID1'", payroll.get("id"));
        // the paying org's 13000 − 780 housing fund − 100 certificate + 200 tax-free
        Map<String, Object> unit = jdbcTemplate.queryForMap("SELECT * FROM ejc_salary_payroll_unit WHERE payroll_id = ?", payroll.get("id"));
        assertEquals(94610485L, ((Number) unit.get("gzff_org_id")).longValue());
        assertEquals(0, new BigDecimal(12320).compareTo((BigDecimal) unit.get("actual_mny")));

        // With the tax bill moved to state 2 the abstain is refused and the bills stay. It goes
        // through only once the tax bill is back at state 0.
        jdbcTemplate.update("UPDATE ejc_salary_tax SET bill_state = 2 WHERE id = ?", taxId);
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor", 3)))
                .andExpect(jsonPath("$.msg").value("个税计算审批中或已生效，不能撤回！"));
        jdbcTemplate.update("UPDATE ejc_salary_tax SET bill_state = 0 WHERE id = ?", taxId);
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        // Counts only live rows (dr = 0), so these checks pass whether the abstain removes the
        // rows or marks them deleted.
        assertNumber(0, "SELECT COUNT(*) FROM ejc_salary_tax WHERE yfgzjs_bill_id = 94610410 AND dr = 0");
        assertNumber(0, "SELECT COUNT(*) FROM ejc_salary_payroll WHERE yfgzjs_bill_id = 94610410 AND dr = 0");
        assertNumber(0, "SELECT COUNT(*) FROM ejc_salary_tax_modify WHERE tax_bill_id = ? AND dr = 0", taxId);
    }

    @Test
    void anApprovalWithoutSourceRowsOpensThePayrollWithoutPayingOrgs() throws Exception {
        // No source rows are seeded here, so no detail reaches a payable detail with a paying org.
        // The payroll is still created, but no paying-org row is written.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor", 3))).andExpect(jsonPath("$.code").value(0));
        assertNumber(1, "SELECT COUNT(*) FROM ejc_salary_payroll WHERE yfgzjs_bill_id = 94610410 AND dr = 0");
        assertNumber(0, "SELECT COUNT(*) FROM ejc_salary_payroll_unit WHERE yfgzjs_bill_id = 94610410");
    }

    /**
     * Compares through BigDecimal.compareTo so sums and counts match regardless of scale.
     * queryForObject throws when the query yields no row or more than one.
     */
    private void assertNumber(long expected, String sql, Object... args) {
        assertEquals(0, BigDecimal.valueOf(expected).compareTo(jdbcTemplate.queryForObject(sql, BigDecimal.class, args)));
    }
}
