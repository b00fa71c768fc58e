/*
 * Tests the monthly material summary of one project. It covers the next start date after the last
 * summary, saving a month's summary from the issue bills in its period, listing that summary, and
 * refusing a second save for the same month. The seed leaves one earlier summary with department
 * totals and four issue bills, one of them after the period, so each asserted amount traces to
 * specific rows. Saved amounts are read straight from the detail table through the amount helper.
 */
package com.lorlalio.business.promaterial.report.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialSummaryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";
    private static final String URI = "/report/materialSummary";

    @BeforeEach
    void seed() {
        // The issue and summary tables are emptied whole so that only the seeded rows feed the
        // sums and the start-date lookup.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_store");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_store_sub");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_material_summary");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_material_summary_detail");
        // the April summary: department A has 100 so far, department C 50
        jdbcTemplate.update("INSERT INTO ejc_promaterial_material_summary (id, tenant_id, org_id, project_name, start_tab_date, end_tab_date, monthly_date, dr)"
                + " VALUES (135501, 1, 1351, '一号项目', '2026-04-01', '2026-04-30', '2026-04', 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_material_summary_detail (id, tenant_id, summary_id, dept_id, dept_name, dept_code, accumulated_amount, dr)"
                + " VALUES (135511, 1, 135501, 11, 'A部', 'A', 100, 0), (135512, 1, 135501, 13, 'C部', 'C', 50, 0)");
        // May: two issues of department A, one of B, and one after the period
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_store (id, tenant_id, org_id, project_name, dept_id, dept_name, dept_code, bill_state, approve_time, dr) VALUES"
                + " (135521, 1, 1351, '一号项目', 11, 'A部', 'A', 3, '2026-05-03 10:00:00', 0),"
                + " (135522, 1, 1351, '一号项目', 12, 'B部', 'B', 1, '2026-05-31 18:00:00', 0),"
                + " (135523, 1, 1351, '一号项目', 11, 'A部', 'A', 3, '2026-06-01 09:00:00', 0)");
        // Row 135533 has neither a category nor an invoice type. Row 135535 belongs to the issue
        // approved after the period, so its 999 must never show in a total.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_store_sub (id, tenant_id, out_store_id, first_material_category, invoice_type_id, money, tax_money, dr) VALUES"
                + " (135531, 1, 135521, 'zzxcl', 1277537516768632833, 10, 11.3, 0),"
                + " (135532, 1, 135521, 'zzxcl', 1277537563879055362, 20, 22.6, 0),"
                + " (135533, 1, 135521, null, null, 1, 1.005, 0),"
                + " (135534, 1, 135522, 'grlb', 1277537516768632833, 5, 5.65, 0),"
                + " (135535, 1, 135523, 'zzxcl', 1277537516768632833, 999, 999, 0)");
    }

    @Test
    void saveSumsTheMonthsIssuesByDepartmentAndCategoryOnTopOfTheLastSummary() throws Exception {
        // a String result is taken by CommonResponse.success(String msg): the day stands in msg
        mvc(SERVICE).perform(get(SERVICE, URI + "/getStartDate").param("projectId", "1351"))
                .andExpect(jsonPath("$.msg").value("2026-05-01"));
        String body = "{\"projectId\":\"1351\",\"startDate\":\"2026-05-01\",\"endDate\":\"2026-05-31\",\"monthlyDate\":\"2026-05\"}";
        mvc(SERVICE).perform(post(SERVICE, URI + "/save").content(body)).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.monthlyDate").value("2026-05"));

        // A: a plain invoice counts without tax, a tax invoice with it; no category goes to other (no invoice type: with tax)
        assertEquals(new BigDecimal("32.60"), amount("zzxcl_amount", "A"));
        assertEquals(new BigDecimal("1.01"), amount("other_amount", "A"));
        // A's total adds the earlier summary's 100: 100 + 32.6 + 1.005 = 133.605, rounded to
        // 133.61.
        assertEquals(new BigDecimal("133.61"), amount("accumulated_amount", "A"));
        // B's issue counts even though its bill_state is 1 and it was approved late on the
        // period's last day; B had no earlier total, so accumulated is just 5.
        assertEquals(new BigDecimal("5.00"), amount("grlb_amount", "B"));
        assertEquals(new BigDecimal("5.00"), amount("accumulated_amount", "B"));
        // C issued nothing this month but keeps its row, carrying its earlier 50 as both the last
        // and the accumulated amount.
        assertEquals(new BigDecimal("50.00"), amount("last_accumulated_amount", "C"));
        assertEquals(new BigDecimal("50.00"), amount("accumulated_amount", "C"));

        // There are three detail rows, A, B and C: each department found in either the earlier
        // summary or this month's issues.
        mvc(SERVICE).perform(get(SERVICE, URI + "/queryList").param("projectId", "1351").param("monthlyDate", "2026-05"))
                .andExpect(jsonPath("$.data.projectName").value("一号项目"))
                .andExpect(jsonPath("$.data.detailList.length()").value(3));
        // Saving the same month again is refused with a message rather than a second summary.
        mvc(SERVICE).perform(post(SERVICE, URI + "/save").content(body))
                .andExpect(jsonPath("$.msg").value("该项目已存在定义时间的汇总信息 请查询历史数据"));
    }

    /**
     * Reads one column of a department's detail row in the saved month's summary, rounded to two
     * places. The rounding gives scale 2, so BigDecimal equals, which compares scale, matches
     * literals such as 32.60.
     */
    private BigDecimal amount(String column, String deptCode) {
        return jdbcTemplate.queryForObject("SELECT ROUND(d." + column + ", 2) FROM ejc_promaterial_material_summary_detail d"
                + " JOIN ejc_promaterial_material_summary s ON s.id = d.summary_id WHERE s.monthly_date = '2026-05' AND d.dept_code = ?",
                BigDecimal.class, deptCode);
    }
}
