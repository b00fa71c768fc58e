/*
 * Tests the project output value report: the paged list with period, search and start-date
 * filters, and the Excel export. Before each test the task books and their detail rows are
 * replaced. Only task books 80901 (state 3) and 80902 (state 1) are expected in results; 80903
 * (state 0) and 80904 (org 80801 under parent 80800) are left out. The sums come from the detail
 * rows' contract_amount, split by finish_date against the period.
 */
package com.lorlalio.business.report.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProjectOutputValueReportControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zypms-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps the org rows if a previous run already added them.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (80801, 1, 'ORG80801', '外单位', 80800, 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_zypms_cost_project_task_book");
        jdbcTemplate.update("DELETE FROM ejc_zypms_cost_project_task_book_detail");
        // Task book 80902 is created later than 80901, and the first-page checks below expect it
        // first.
        jdbcTemplate.update("INSERT INTO ejc_zypms_cost_project_task_book (id, tenant_id, bill_state, org_id, org_name, project_id, project_name,"
                + " start_date, create_time, dr) VALUES (80901, 1, 3, 1, '一公司', 11, '一号楼', '2024-01-01', '2024-01-01', 0),"
                + " (80902, 1, 1, 1, '一公司', 12, '二号楼', '2024-06-01', '2024-02-01', 0),"
                + " (80903, 1, 0, 1, '一公司', 13, '三号楼', '2024-01-01', '2024-03-01', 0),"
                + " (80904, 1, 3, 80801, '外单位', 14, '四号楼', '2024-01-01', '2024-04-01', 0)");
        // Details of 80901: 100 before the period, 200 on its last day, 400 after it, and 800
        // marked dr = 1; 80902 has 50 on the period's first day.
        jdbcTemplate.update("INSERT INTO ejc_zypms_cost_project_task_book_detail (id, tenant_id, taskbook_id, contract_amount, finish_date, dr) VALUES"
                + " (80911, 1, 80901, 100.00, '2024-02-10', 0), (80912, 1, 80901, 200.00, '2024-03-31', 0),"
                + " (80913, 1, 80901, 400.00, '2024-05-01', 0), (80914, 1, 80901, 800.00, '2024-03-15', 1),"
                + " (80915, 1, 80902, 50.00, '2024-03-01', 0)");
    }

    @Test
    void queryListSumsTheOutputOfThePeriodAndBefore() throws Exception {
        // pageSize 1 still reports total 2 while returning one record, 二号楼, whose 50 on 2024-03-01
        // shows the period includes its first day.
        mvc(SERVICE).perform(post(SERVICE, "/projectOutputValueReport/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":1,\"params\":{\"thisPeriodDate\":{\"type\":\"eq\",\"value\":\"2024-03-01,2024-03-31\"}}}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].projectName").value("二号楼"))
                .andExpect(jsonPath("$.data.records[0].thisPeriodMny").value(50.0));
        // Worked for 一号楼: contractMny 100 + 200 + 400 = 700, leaving out the deleted 800;
        // lastPeriodMny 100 from before 03-01; thisPeriodMny 200 from 03-31, so the end day
        // counts; totalMny 100 + 200 = 300, leaving out the 400 that falls after the period.
        mvc(SERVICE).perform(post(SERVICE, "/projectOutputValueReport/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"一号\",\"params\":{\"thisPeriodDate\":{\"type\":\"eq\",\"value\":\"2024-03-01,2024-03-31\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].contractMny").value(700.0))
                .andExpect(jsonPath("$.data.records[0].lastPeriodMny").value(100.0))
                .andExpect(jsonPath("$.data.records[0].thisPeriodMny").value(200.0))
                .andExpect(jsonPath("$.data.records[0].totalMny").value(300.0));
        // Only 二号楼's start date of 2024-06-01 falls in this range, which shows the range's end day
        // is included.
        mvc(SERVICE).perform(post(SERVICE, "/projectOutputValueReport/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"startDate\":{\"type\":\"eq\",\"value\":\"2024-05-01,2024-06-01\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].projectName").value("二号楼"));
    }

    @Test
    void excelExportWritesEveryRowAndThePeriod() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/projectOutputValueReport/excelExport")
                        .content("{\"params\":{\"thisPeriodDate\":{\"type\":\"eq\",\"value\":\"2024-03-01,2024-03-31\"}}}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            XSSFSheet sheet = workbook.getSheetAt(0);
            // No paging is sent, so both rows are written: header row 0 and data rows 1 and 2.
            assertEquals(2, sheet.getLastRowNum());
            // The header of column 4 carries the requested period, with its two dates joined by 至.
            assertEquals("本期产值（2024-03-01至2024-03-31）", sheet.getRow(0).getCell(4).getStringCellValue());
            assertEquals("一号楼", sheet.getRow(2).getCell(0).getStringCellValue());
        }
    }
}
