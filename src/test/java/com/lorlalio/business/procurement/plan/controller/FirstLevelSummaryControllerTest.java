/*
 * Tests the first-level summary bill, which takes purchase plan rows by changing their
 * occupy_status and marks them collected on approval. seed inserts three rows of plan 12130: 12131
 * and 12133 with occupy_status 2, and 12132 with occupy_status 1. It also inserts summary HZ-1,
 * whose only detail row 12142 points at 12132 through a text source_id. The tests read statuses
 * back through status(). They expect a taken row to get occupy_status 1 and a freed row to get 2.
 */
package com.lorlalio.business.procurement.plan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FirstLevelSummaryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_procurement_first_level_summary");
        jdbcTemplate.update("DELETE FROM ejc_procurement_first_level_summary_detail");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_plan_detail");
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_plan_detail (id, tenant_id, plan_id, collect_status, occupy_status, dr) VALUES"
                + " (12131, 1, 12130, 2, 2, 0), (12132, 1, 12130, 2, 1, 0), (12133, 1, 12130, 2, 2, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_first_level_summary (id, tenant_id, bill_code, org_id, summary_month, memo, dr)"
                + " VALUES (12141, 1, 'HZ-1', 1, '2026-11-01', '钢材', 0)");
        // source_id is stored as text, which is why queryDetail returns "12132" as a string.
        jdbcTemplate.update("INSERT INTO ejc_procurement_first_level_summary_detail (id, tenant_id, pid, source_id, dr) VALUES (12142, 1, 12141, '12132', 0)");
    }

    /**
     * Builds the query by joining the column name and row id passed in, and returns that column's
     * value as an int.
     */
    private int status(String column, long planRow) {
        return jdbcTemplate.queryForObject("SELECT " + column + " FROM ejc_procurement_purchase_plan_detail WHERE id = " + planRow, Integer.class);
    }

    @Test
    void saveOrUpdateTakesThePlanRowsOfItsRowsAndFreesThoseOfDeletedRows() throws Exception {
        // The code rule is added only in this test, since no other test here saves a new summary.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12143, 1, 'FirstLevelSummaryCode', 'YJHZ', 4, 0)");
        // rowState "add" marks the row as new; saving takes plan row 12131, moving its
        // occupy_status from 2 to 1.
        mvc(SERVICE).perform(post(SERVICE, "/firstLevelSummary/saveOrUpdate").content("{\"orgId\":1,\"summaryMonth\":\"2026-12-01\","
                + "\"firstLevelSummaryDetailList\":[{\"sourceId\":\"12131\",\"rowState\":\"add\"}]}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals(1, status("occupy_status", 12131));
        // Editing HZ-1 with its row marked "del" frees plan row 12132 from 1 to 2 and sets dr on
        // detail 12142 instead of removing it.
        mvc(SERVICE).perform(post(SERVICE, "/firstLevelSummary/saveOrUpdate").content("{\"id\":\"12141\",\"billCode\":\"HZ-1\",\"orgId\":1,"
                + "\"firstLevelSummaryDetailList\":[{\"id\":\"12142\",\"pid\":\"12141\",\"sourceId\":\"12132\",\"rowState\":\"del\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, status("occupy_status", 12132));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_first_level_summary_detail WHERE id = 12142", Integer.class));
    }

    @Test
    void deleteFreesThePlanRowsOfTheSummary() throws Exception {
        // Deleting the whole summary frees the plan row of its detail as well and sets dr to 1 on
        // the header.
        mvc(SERVICE).perform(post(SERVICE, "/firstLevelSummary/delete").content("[{\"id\":\"12141\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(2, status("occupy_status", 12132));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_first_level_summary WHERE id = 12141", Integer.class));
    }

    @Test
    void updateCollectStatusMarksTheGivenPlanRowsAndRefusesNoRows() throws Exception {
        // Only the listed rows change: 12131 and 12133 get collect_status 1, while 12132 keeps 2.
        mvc(SERVICE).perform(post(SERVICE, "/firstLevelSummary/updateCollectStatus").content("{\"sourceIds\":[\"12131\",\"12133\"],\"status\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, status("collect_status", 12133));
        assertEquals(2, status("collect_status", 12132));
        // An empty sourceIds list is refused with the parameter error message.
        mvc(SERVICE).perform(post(SERVICE, "/firstLevelSummary/updateCollectStatus").content("{\"sourceIds\":[],\"status\":1}"))
                .andExpect(jsonPath("$.msg").value("参数错误！"));
    }

    @Test
    void theApprovalMarksThePlanRowsCollected() throws Exception {
        // The bill type row maps BT_FIRST_LEVEL_SUMMARY to service firstLevelSummary, so the hook
        // reaches the summary bill.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (12144, 1, 'BT_FIRST_LEVEL_SUMMARY', '一级集采汇总', 'firstLevelSummary', 0)");
        // Approving HZ-1 sets collect_status 1 on 12132, the plan row of its only detail.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT_FIRST_LEVEL_SUMMARY&billId=12141&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, status("collect_status", 12132));
    }

    @Test
    void queryDetailQueryListAndTheReferenceAnswerTheSummaryWithItsMonth() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/firstLevelSummary/queryDetail?id=12141"))
                .andExpect(jsonPath("$.data.firstLevelSummaryDetailList[0].sourceId").value("12132"));
        // searchText matches HZ-1's memo; the summary month is stored as the first day of a month
        // and returned as year-month only.
        mvc(SERVICE).perform(post(SERVICE, "/firstLevelSummary/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"钢材\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].summaryMonth").value("2026-11"));
        mvc(SERVICE).perform(get(SERVICE, "/firstLevelSummary/refFirstLevelSummaryData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records[0].billCode").value("HZ-1"));
    }

    @Test
    void excelExportWritesTheSummariesOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/firstLevelSummary/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Column 0 of the first data row holds the bill code.
            assertEquals("HZ-1", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
        }
    }
}
