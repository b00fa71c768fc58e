/*
 * Exercises the problem receive endpoints: saving a problem with a generated code, detail and
 * logical delete, searching the list, exporting, and paging the ref. The seed replaces all
 * problems with three rows, two of org 1 and one of org 99. That split shows which rows the list
 * and the export give the caller and which the ref counts.
 */
package com.lorlalio.business.procurement.perform.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProblemReceiveControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_procurement_problem_receive");
        // 12103 belongs to org 99: the export is expected to leave it out, while the ref page
        // still counts it among its three rows.
        jdbcTemplate.update("INSERT INTO ejc_procurement_problem_receive (id, tenant_id, bill_code, project_name, business_type, org_id, dr) VALUES"
                + " (12101, 1, 'WT-1', '一号标段', '2', 1, 0), (12102, 1, 'WT-2', '二号标段', '3', 1, 0), (12103, 1, 'WT-3', '外单位', '1', 99, 0)");
    }

    @Test
    void saveOrUpdateStoresTheProblemWithItsCode() throws Exception {
        // The rule is added only in this test; the saved bill code is expected to start with its
        // prefix WTJS.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12111, 1, 'PROBLEM_RECEIVE_CODE', 'WTJS', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/problemReceive/saveOrUpdate").content("{\"projectName\":\"三号标段\",\"businessType\":\"1\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals("1", jdbcTemplate.queryForObject("SELECT business_type FROM ejc_procurement_problem_receive"
                + " WHERE project_name = '三号标段' AND bill_code LIKE 'WTJS%'", String.class));
    }

    @Test
    void queryDetailAndDeleteWorkOnTheProblem() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/problemReceive/queryDetail?id=12101")).andExpect(jsonPath("$.data.projectName").value("一号标段"));
        // The delete is logical: 12101 stays with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/problemReceive/delete").content("[{\"id\":\"12101\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_problem_receive WHERE id = 12101", Integer.class));
    }

    @Test
    void queryListAnswersTheProblemsOfTheCallersOrgsFoundByTheSearchText() throws Exception {
        // Only 12102 has 二号 in its project name.
        mvc(SERVICE).perform(post(SERVICE, "/problemReceive/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"二号\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("WT-2"));
    }

    @Test
    void excelExportNamesTheBusinessTypes() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/problemReceive/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 2 means a header plus two data rows, without the org
            // 99 problem.
            assertEquals(2, sheet.getLastRowNum());
            // Business types 2 and 3 of the two org 1 rows are written as the names 货物 and 服务.
            assertEquals("货物服务", sheet.getRow(1).getCell(2).getStringCellValue() + sheet.getRow(2).getCell(2).getStringCellValue());
        }
    }

    @Test
    void refProblemReceiveDataAnswersTheAskedPage() throws Exception {
        // All three rows match, but a page size of 2 returns only two records.
        mvc(SERVICE).perform(get(SERVICE, "/problemReceive/refProblemReceiveData?pageNumber=1&pageSize=2"))
                .andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.records.length()").value(2));
    }
}
