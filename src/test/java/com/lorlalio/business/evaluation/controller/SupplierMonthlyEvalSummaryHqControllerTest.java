/*
 * Drives the headquarters summary endpoints of ejc-suppliercn15-web, where a summary gathers, per
 * supplier, the monthly evaluation scores of each unit of an org for one period. The seed builds
 * org 1 with two units and their project departments and enables both units in the assess scope.
 * It gives each unit a summary for 2024-05 and each project one evaluation with a row for supplier
 * 501. It also stores two existing summaries for 2024-04. Loading, saving and refusing all read
 * this tree, so the org rows and the six cleared tables must be in place before any call.
 */
package com.lorlalio.business.evaluation.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SupplierMonthlyEvalSummaryHqControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-suppliercn15-web";

    @BeforeEach
    void seed() {
        // org 1 holds two units (1901, 1903), each with a project department (1902, 1904)
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1901, 1, 'U1', '一分公司', 1, 1, 0), (1902, 1, 'P1', '一号项目部', 1901, 5, 0),"
                + " (1903, 1, 'U2', '二分公司', 1, 1, 0), (1904, 1, 'P2', '二号项目部', 1903, 5, 0)");
        // All six suppliercn15 tables are emptied, so each test sees only the rows below; the org
        // rows use INSERT IGNORE and stay.
        for (String table : new String[] {"assess_scope", "supplier_monthly_eval", "supplier_monthly_eval_detail", "supplier_monthly_eval_summary",
                "supplier_monthly_eval_summary_hq", "supplier_monthly_eval_summary_hq_detail"}) {
            jdbcTemplate.update("DELETE FROM ejc_suppliercn15_" + table);
        }
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_assess_scope (id, tenant_id, org_id, org_name, enabled, dr)"
                + " VALUES (19301, 1, 1901, '一分公司', 1, 0), (19302, 1, 1903, '二分公司', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_monthly_eval_summary (id, tenant_id, org_id, summary_period, bill_state, dr)"
                + " VALUES (19311, 1, 1901, '2024-05', 1, 0), (19312, 1, 1903, '2024-05', 1, 0)");
        // Project 1902 sits under unit 1901 and project 1904 under unit 1903. The bill states
        // differ (1 and 3), yet the load below still returns a row for each.
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_monthly_eval (id, tenant_id, org_id, project_id, project_name, eval_month,"
                + " contract_count, evaluated_count, bill_state, dr) VALUES (19321, 1, 1902, 1902, '一号项目', '2024-05', 1, 1, 1, 0),"
                + " (19322, 1, 1904, 1904, '二号项目', '2024-05', 1, 1, 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_monthly_eval_detail (id, tenant_id, pid, supplier_id, supplier_name,"
                + " business_type, contract_id, contract_content, total_deduct_score, dr) VALUES"
                + " (19331, 1, 19321, 501, '甲建材', 2, 9001, '钢筋', 7.5, 0), (19332, 1, 19322, 501, '甲建材', 2, 9002, '水泥', 2.5, 0)");
        // Summary 19341 already holds org 1 for 2024-04, which the refusal test relies on; 19342
        // belongs to unit 1901.
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_monthly_eval_summary_hq (id, tenant_id, bill_code, org_id, org_name, hq_period,"
                + " bill_state, dr) VALUES (19341, 1, 'HQ-1', 1, '一公司', '2024-04', 1, 0), (19342, 1, 'HQ-2', 1901, '一分公司', '2024-04', 0, 0)");
        // The detail rows are stored as 501, 502, 501, out of supplier order, so queryDetail has
        // to regroup them.
        jdbcTemplate.update("INSERT INTO ejc_suppliercn15_supplier_monthly_eval_summary_hq_detail (id, tenant_id, pid, supplier_id, supplier_name,"
                + " belonging_unit_id, belonging_unit_name, belonging_unit_score, final_score, dr) VALUES"
                + " (19351, 1, 19341, 501, '甲建材', '1901', '一分公司', 90, 85, 0), (19352, 1, 19341, 502, '乙劳务', '1901', '一分公司', 70, 70, 0),"
                + " (19353, 1, 19341, 501, '甲建材', '1903', '二分公司', 80, 85, 0)");
    }

    @Test
    void loadHqSummaryDataAveragesTheUnitsScoresOfEachSupplier() throws Exception {
        // Worked through the seed: unit 1901's row scores 92.5, which is 100 less the 7.5 deducted
        // on 钢筋. Unit 1903's row scores 97.5, which is 100 less 2.5. The final score of 95.0 is
        // their average. The supplier's first row spans 2 and the second 0, so the supplier cell
        // is merged over both.
        mvc(SERVICE).perform(get(SERVICE, "/supplierMonthlyEvalSummaryHq/loadHqSummaryData?orgId=1&hqPeriod=2024-05"))
                .andExpect(jsonPath("$.data.orgName").value("一公司"))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList.length()").value(2))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[0].belongingUnitName").value("一分公司"))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[0].belongingUnitScore").value(92.5))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[0].contractContent").value("钢筋"))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[0].supplierRowSpan").value(2))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[1].belongingUnitScore").value(97.5))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[1].supplierRowSpan").value(0))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[1].finalScore").value(95.0));
    }

    @Test
    void saveOrUpdateStoresTheSummaryWithItsRowsAndACode() throws Exception {
        // The new bill code is checked to start with this rule's prefix, ZBHZ.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (19002, 1, 'monthly_eval_code_summary_hq', 'ZBHZ', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/supplierMonthlyEvalSummaryHq/saveOrUpdate").content("{\"orgId\":\"1\",\"hqPeriod\":\"2024-05\","
                        + "\"supplierMonthlyEvalSummaryHqDetailList\":[{\"supplierId\":\"501\",\"belongingUnitId\":\"1901\",\"belongingUnitScore\":92.5,"
                        + "\"finalScore\":95,\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[0].finalScore").value(95));
        // Only the new summary has period 2024-05, so queryForMap finds exactly one row; its
        // detail row is then looked up by pid equal to that bill's id.
        Map<String, Object> bill = jdbcTemplate.queryForMap("SELECT * FROM ejc_suppliercn15_supplier_monthly_eval_summary_hq WHERE hq_period = '2024-05'");
        assertEquals(true, String.valueOf(bill.get("bill_code")).startsWith("ZBHZ"));
        assertEquals("1901", jdbcTemplate.queryForObject("SELECT belonging_unit_id FROM ejc_suppliercn15_supplier_monthly_eval_summary_hq_detail"
                + " WHERE pid = ?", String.class, bill.get("id")));
    }

    @Test
    void saveOrUpdateRefusesASecondSummaryOfThePeriodAndUnitsWithoutTheirSummary() throws Exception {
        // Org 1 already has summary 19341 for 2024-04, so a second one is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/supplierMonthlyEvalSummaryHq/saveOrUpdate").content("{\"orgId\":\"1\",\"hqPeriod\":\"2024-04\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该组织在2024-04已存在月度评价汇总数据，不允许重复创建"));
        // No unit summary exists for 2024-06, so a row for unit 1903 is refused, and the message
        // names that unit, 二分公司.
        mvc(SERVICE).perform(post(SERVICE, "/supplierMonthlyEvalSummaryHq/saveOrUpdate").content("{\"orgId\":\"1\",\"hqPeriod\":\"2024-06\","
                        + "\"supplierMonthlyEvalSummaryHqDetailList\":[{\"supplierId\":\"501\",\"belongingUnitId\":\"1903\"}]}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("二分公司在2024-06未做月度评价汇总，请先完成汇总后再操作！"));
        // Both refusals left the table holding only its two seeded summaries.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_suppliercn15_supplier_monthly_eval_summary_hq", Integer.class));
    }

    @Test
    void queryDetailAnswersTheRowsOfEachSupplierTogether() throws Exception {
        // The rows of supplier 501 come first and together, the first spanning 2; supplier 502's
        // single row spans 1.
        mvc(SERVICE).perform(get(SERVICE, "/supplierMonthlyEvalSummaryHq/queryDetail?id=19341"))
                .andExpect(jsonPath("$.data.billCode").value("HQ-1"))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[0].supplierId").value(501))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[0].supplierRowSpan").value(2))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[1].supplierId").value(501))
                .andExpect(jsonPath("$.data.supplierMonthlyEvalSummaryHqDetailList[2].supplierRowSpan").value(1));
    }

    @Test
    void deleteMarksTheSummariesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/supplierMonthlyEvalSummaryHq/delete").content("[{\"id\":\"19342\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_suppliercn15_supplier_monthly_eval_summary_hq WHERE id = 19342", Integer.class));
    }

    @Test
    void queryListAnswersTheSummariesOfTheCallersOrgs() throws Exception {
        // Moving 19342 to org 99 leaves only HQ-1 among the caller's orgs.
        jdbcTemplate.update("UPDATE ejc_suppliercn15_supplier_monthly_eval_summary_hq SET org_id = 99 WHERE id = 19342");
        mvc(SERVICE).perform(post(SERVICE, "/supplierMonthlyEvalSummaryHq/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("HQ-1"));
    }

    @Test
    void excelExportWritesTheSummariesOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/supplierMonthlyEvalSummaryHq/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // The index is zero-based, so 2 means a header plus both summaries, with HQ-1 on the
            // first data row in column 0.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("HQ-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }

    @Test
    void refSupplierMonthlyEvalSummaryHqDataAnswersTheAskedPage() throws Exception {
        // The total counts both summaries, while the page of size 1 holds one record.
        mvc(SERVICE).perform(get(SERVICE, "/supplierMonthlyEvalSummaryHq/refSupplierMonthlyEvalSummaryHqData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
