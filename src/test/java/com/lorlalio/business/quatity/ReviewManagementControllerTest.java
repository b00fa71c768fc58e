/*
 * Covers the reviewManagement endpoints of the ejc-quatity-web service, which serve both internal
 * audits and review reports. An audit is added, read, deleted and listed; a report is added,
 * edited and listed; and reports are imported from an Excel sheet built in memory. The audit and
 * report tables are emptied before each test, so totals and lookups by file name see only the rows
 * the test makes.
 */
package com.lorlalio.business.quatity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

/**
 * The review management of ejc-quatity-web: internal audits and review reports.
 */
class ReviewManagementControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-quatity-web";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_quality_internal_audits");
        jdbcTemplate.update("DELETE FROM ejc_quality_review_report");
    }

    @Test
    void auditIsAddedReadAndDeleted() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/internalAudits/add")
                        .content("{\"type\":\"1\",\"auditPlanName\":\"内审计划\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        // The add request sends no organization, so the row's org_id is expected to be filled with
        // ORG_ID.
        assertEquals(ORG_ID, jdbcTemplate.queryForObject("SELECT org_id FROM ejc_quality_internal_audits WHERE id = ?", Long.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/reviewManagement/internalAudits/detail?id=" + id))
                .andExpect(jsonPath("$.data.auditPlanName").value("内审计划"));
        // The delete response goes unchecked. The list that follows reports a total of 0, so
        // listings leave out deleted audits.
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/internalAudits/del").content("[" + id + "]"));
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/internalAudits/list").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(0));
    }

    @Test
    void reportIsAddedAndEdited() throws Exception {
        String body = mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/reviewReport/add")
                        .content("{\"fileTopic\":\"管理评审\",\"fileName\":\"a.pdf\",\"uploader\":\"王五\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        Long id = Long.valueOf(String.valueOf((Object) JsonPath.read(body, "$.data.id")));
        // The edit resends the id with a new file name.
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/reviewReport/edit")
                        .content("{\"id\":" + id + ",\"fileTopic\":\"管理评审\",\"fileName\":\"b.pdf\",\"uploader\":\"王五\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The stored file name changes from a.pdf to b.pdf.
        assertEquals("b.pdf", jdbcTemplate.queryForObject("SELECT file_name FROM ejc_quality_review_report WHERE id = ?", String.class, id));
        // The creator name is still tester after the edit, so an edit keeps the fields set on
        // create.
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_name FROM ejc_quality_review_report WHERE id = ?", String.class, id));
        // The list exposes the stored uploader as uploadUserName, while requests send it as
        // uploader.
        mvc(SERVICE).perform(post(SERVICE, "/reviewManagement/reviewReport/list").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.records[0].uploadUserName").value("王五"));
    }

    @Test
    void reportsAreImportedFromASheet() throws Exception {
        // The sheet is built in memory with Apache POI. Row 0 holds the six column headings and
        // row 1 holds one report.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            XSSFSheet sheet = workbook.createSheet();
            String[][] rows = {{"专题类型", "报告名称", "附件", "上传时间", "上传人", "上传项目"},
                    {"管理评审", "c.pdf", "", "2026-12-01", "赵六", "二号楼"}};
            for (int i = 0; i < rows.length; i++) {
                Row row = sheet.createRow(i);
                for (int j = 0; j < rows[i].length; j++) {
                    // Every cell, the upload time included, is written as a string.
                    row.createCell(j).setCellValue(rows[i][j]);
                }
            }
            // The write happens inside the try-with-resources block, so the whole workbook is in
            // out before the workbook is closed.
            workbook.write(out);
        }
        // The workbook bytes go in a part named file, with a null content type.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/reviewManagement/reviewReport/excelImport")
                .file(new MockMultipartFile("file", "reports.xlsx", null, out.toByteArray()));
        // merge copies the settings of the shared post builder into the upload request; where both
        // set a value, the upload request keeps its own.
        upload.merge(post(SERVICE, "/reviewManagement/reviewReport/excelImport"));
        mvc(SERVICE).perform(upload).andExpect(jsonPath("$.code").value(0));
        // The imported row is found by the file name from the second column. Its uploader comes
        // from the fifth column and its project from the sixth.
        assertEquals("赵六", jdbcTemplate.queryForObject("SELECT upload_user_name FROM ejc_quality_review_report WHERE file_name = 'c.pdf'", String.class));
        assertEquals("二号楼", jdbcTemplate.queryForObject("SELECT upload_project FROM ejc_quality_review_report WHERE file_name = 'c.pdf'", String.class));
    }
}
