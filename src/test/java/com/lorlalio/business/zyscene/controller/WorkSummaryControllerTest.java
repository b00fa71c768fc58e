/*
 * Covers the work summary endpoints of ejc-zyscene-web. seed ensures org 1 exists, empties the
 * table and inserts summary ZJ-1 (org 1, bill_state 3, work_type 2) and ZJ-2 (org 99, bill_state
 * 0, work_type 1). The save test shows that a new summary gets a bill code from a code rule and
 * that photo_num is recounted from attachments on each save. The list and export show type and
 * state as names and include only org 1's summary; the reference endpoint counts both.
 */
package com.lorlalio.business.zyscene.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WorkSummaryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zyscene-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_work_summary");
        jdbcTemplate.update("INSERT INTO ejc_work_summary (id, tenant_id, bill_code, bill_state, org_id, project_name, work_type, work_content, dr)"
                + " VALUES (9611, 1, 'ZJ-1', 3, 1, '一号楼', 2, '浇筑', 0), (9612, 1, 'ZJ-2', 0, 99, '二号楼', 1, '放线', 0)");
    }

    @Test
    void saveOrUpdateStoresTheSummaryWithANewCodeAndCountsItsPhotos() throws Exception {
        // With the rule ZY_WORK_SUMMARY_Code (prefix ZJ) in place, a save without a billCode gets
        // one.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (9601, 1, 'ZY_WORK_SUMMARY_Code', 'ZJ', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/workSummary/saveOrUpdate").content("{\"projectName\":\"三号楼\",\"workType\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The new summary has no attachments, so its photo_num is stored as 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT photo_num FROM ejc_work_summary WHERE project_name = '三号楼'", Integer.class));
        // Clearing the attachments of 9611 first makes the count exactly the two inserted next.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 9611");
        // Two attachments with source_type 'workSummary' point at summary 9611. The next save
        // counts them into photo_num.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, dr) VALUES"
                + " (9621, 1, 'a.jpg', 9611, 'BT202205000001', 'workSummary', 0), (9622, 1, 'b.jpg', 9611, 'BT202205000001', 'workSummary', 0)");
        // Sending the id of an existing summary updates it, and photo_num becomes 2 from the two
        // attachments.
        mvc(SERVICE).perform(post(SERVICE, "/workSummary/saveOrUpdate").content("{\"id\":\"9611\",\"billCode\":\"ZJ-1\",\"workType\":2}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT photo_num FROM ejc_work_summary WHERE id = 9611", Integer.class));
    }

    @Test
    void queryDetailAnswersTheSummary() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/workSummary/queryDetail?id=9611")).andExpect(jsonPath("$.data.workContent").value("浇筑"));
    }

    @Test
    void deleteMarksTheSummariesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/workSummary/delete").content("[{\"id\":\"9611\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_work_summary WHERE id = 9611", Integer.class));
    }

    @Test
    void queryListAnswersTheSummariesOfTheCallersOrgsWithTheirTypeNames() throws Exception {
        // Only org 1's summary is listed, and its work_type 2 is answered as '月报'.
        mvc(SERVICE).perform(post(SERVICE, "/workSummary/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].workTypeName").value("月报"));
    }

    @Test
    void excelExportWritesTheSummariesOfTheCallersOrgsWithTypeAndStateNames() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/workSummary/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // Row 1 is the first row after index 0, and getLastRowNum 1 shows it is the only one.
            Row row = workbook.getSheetAt(0).getRow(1);
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            // Cell 2 holds work_type 2 as '月报', and cell 6 holds bill_state 3 as '审批通过'.
            assertEquals("月报", row.getCell(2).getStringCellValue());
            assertEquals("审批通过", row.getCell(6).getStringCellValue());
        }
    }

    @Test
    void refWorkSummaryDataAnswersTheAskedPage() throws Exception {
        // total 2 includes the org 99 summary, while the page holds one record.
        mvc(SERVICE).perform(get(SERVICE, "/workSummary/refWorkSummaryData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
