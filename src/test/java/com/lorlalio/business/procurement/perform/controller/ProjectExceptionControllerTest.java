/*
 * Drives the project exception and release endpoints of the procurement web service against a
 * database that seed resets before each test. seed adds org 1, two exception bills and the code
 * rules whose prefixes the save tests look for: bill 12201 of org 1 and project 501 with
 * bill_state 1, and bill 12202 of org 99 and project 502 with bill_state 0. Each test then calls
 * endpoints in turn. It checks the JSON reply, where code 0 means success and 1 means refusal, or
 * reads rows back with jdbcTemplate.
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

/** The exceptions of purchase projects and their release (解除异常), two bills of the same shape. */
class ProjectExceptionControllerTest extends ServiceTestSupport {

    /**
     * Passed both to mvc() and to each post or get builder, so every request in this class targets
     * this one service name.
     */
    private static final String SERVICE = "ejc-procurement-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE lets this org row survive repeated seeding, because several test classes
        // insert the same id 1; the list tests expect only bills with org_id 1 to be shown.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // Both bill tables are emptied first, so totals such as the queryList total of 1 count
        // only the rows seeded here.
        jdbcTemplate.update("DELETE FROM ejc_procurement_project_exception");
        jdbcTemplate.update("DELETE FROM ejc_procurement_project_unabnormal");
        // The save test relies on 12202 being an unfinished bill of project 502. The export test
        // relies on 12201 being the only bill in org 1 and on its four code columns being turned
        // into names.
        jdbcTemplate.update("INSERT INTO ejc_procurement_project_exception (id, tenant_id, bill_code, bill_state, project_id, project_name,"
                + " business_type, permission_type, nobid_method, business_state, org_id, dr) VALUES"
                + " (12201, 1, 'YC-1', 1, 501, '一号项目', '2', 1, 1, 4, 1, 0), (12202, 1, 'YC-2', 0, 502, '二号项目', '1', 2, 3, 2, 99, 0)");
        // INSERT IGNORE keeps any existing rule rows; CGXMYC_CODE gives exception bills the CGYC
        // prefix and JCCGXMYC_CODE gives release bills JCYC.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (12211, 1, 'CGXMYC_CODE', 'CGYC', 4, 0), (12212, 1, 'JCCGXMYC_CODE', 'JCYC', 4, 0)");
    }

    @Test
    void saveOrUpdateCodesTheBillAndRefusesASecondUnfinishedOneOfTheProject() throws Exception {
        // Project 503 has no bill yet, so the save succeeds and the service generates a code from
        // the CGYC rule.
        mvc(SERVICE).perform(post(SERVICE, "/projectException/saveOrUpdate").content("{\"projectId\":503,\"projectName\":\"三号项目\",\"orgId\":1,\"billState\":0}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("CGYC")));
        // Project 502 already has YC-2 with bill_state 0, so a second bill is refused with code 1
        // and a message that names YC-2.
        mvc(SERVICE).perform(post(SERVICE, "/projectException/saveOrUpdate").content("{\"projectId\":502,\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value(org.hamcrest.Matchers.containsString("YC-2")));
        // Confirms the first save stored exactly one row for project 503.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procurement_project_exception WHERE project_id = 503", Integer.class));
    }

    @Test
    void queryListDetailAndDeleteWorkOnTheCallersOrgs() throws Exception {
        // Only YC-1 of org 1 is listed; YC-2 of org 99 is left out, which gives total 1.
        mvc(SERVICE).perform(post(SERVICE, "/projectException/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("YC-1"));
        // queryDetail looks the bill up by id and returns 12202 even though it belongs to org 99.
        mvc(SERVICE).perform(get(SERVICE, "/projectException/queryDetail?id=12202")).andExpect(jsonPath("$.data.projectName").value("二号项目"));
        // The reference endpoint counts both seeded bills (total 2), while pageSize=1 cuts the
        // page to one record.
        mvc(SERVICE).perform(get(SERVICE, "/projectException/refProjectExceptionData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
        // delete takes a JSON array of objects whose ids are strings.
        mvc(SERVICE).perform(post(SERVICE, "/projectException/delete").content("[{\"id\":\"12201\"}]")).andExpect(jsonPath("$.code").value(0));
        // Deletion is logical: the row stays and its dr flag changes from 0 to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_procurement_project_exception WHERE id = 12201", Integer.class));
    }

    @Test
    void excelExportNamesTheTypesMethodsAndStates() throws Exception {
        // An empty filter exports every bill the list would show; the response body is the raw
        // xlsx bytes.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/projectException/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            Sheet sheet = workbook.getSheetAt(0);
            // getLastRowNum is zero-based, so 1 means a header plus one data row, bill 12201.
            assertEquals(1, sheet.getLastRowNum());
            // Columns 2 to 5 are joined with "|" into one string for a single assertion; the
            // expected text shows that the export writes display names rather than raw codes.
            assertEquals("货物|一级集采|竞争性谈判|异常关闭", sheet.getRow(1).getCell(2).getStringCellValue() + "|" + sheet.getRow(1).getCell(3).getStringCellValue()
                    + "|" + sheet.getRow(1).getCell(4).getStringCellValue() + "|" + sheet.getRow(1).getCell(5).getStringCellValue());
        }
    }

    @Test
    void projectUnabnormalSavesItsOwnCodeAndListsTheCallersOrgs() throws Exception {
        // The release bill uses its own rule and prefix, JCYC, and is accepted even though project
        // 501 already has exception bill YC-1.
        mvc(SERVICE).perform(post(SERVICE, "/projectUnabnormal/saveOrUpdate").content("{\"projectId\":501,\"projectName\":\"一号项目\",\"orgId\":1,\"billState\":0}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("JCYC")));
        // A second release for project 501 is refused because the one just saved with billState 0
        // is still unfinished.
        mvc(SERVICE).perform(post(SERVICE, "/projectUnabnormal/saveOrUpdate").content("{\"projectId\":501,\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(1));
        // Only the release saved above exists in org 1, so the list holds one record for project
        // 501.
        mvc(SERVICE).perform(post(SERVICE, "/projectUnabnormal/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].projectName").value("一号项目"));
    }
}
