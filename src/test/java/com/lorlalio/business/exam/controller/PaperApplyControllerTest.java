/*
 * Drives the paper-apply endpoints of ejc-exam-web and checks the answers against seeded rows.
 * Each test starts with two applies, 31301 in org 1 and 31302 in org 99, and with user 31311. The
 * save endpoint matches that user's name and phone against the request. The list and the export
 * show only the org-1 apply, while the reference lookup pages over both.
 */
package com.lorlalio.business.exam.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaperApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-exam-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The apply table is emptied, so every count starts from these two rows.
        jdbcTemplate.update("DELETE FROM ejc_exam_paper_apply");
        jdbcTemplate.update("INSERT INTO ejc_exam_paper_apply (id, tenant_id, bill_code, apply_user_name, org_id, dr) VALUES"
                + " (31301, 1, 'PA-1', '王五', 1, 0), (31302, 1, 'PA-2', '赵六', 99, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_user (id, tenant_id, user_code, user_name, user_mobile, dr)"
                + " VALUES (31311, 1, 'U31311', '张三', '13800031311', 0)");
    }

    @Test
    void saveOrUpdateStoresTheApplyOfTheUserOfThePhone() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // Name and phone both match user 31311, so the save succeeds and returns a bill code.
        mvc(SERVICE).perform(post(SERVICE, "/paperApply/saveOrUpdate").content("{\"applyUserName\":\"张三\",\"applyPhone\":\"13800031311\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The stored apply refers to the user's id and user_code, sits in org 1 and is created by
        // the caller, tester.
        assertEquals("U31311", jdbcTemplate.queryForObject("SELECT apply_code FROM ejc_exam_paper_apply WHERE apply_user = 31311"
                + " AND org_id = 1 AND create_user_name = 'tester'", String.class));
    }

    @Test
    void saveOrUpdateRefusesAPhoneOfNoUserAndANameThatIsNotThePhonesUsers() throws Exception {
        // An unknown phone is refused first; a known phone given with another name, 李四, is then
        // refused as a mismatch.
        mvc(SERVICE).perform(post(SERVICE, "/paperApply/saveOrUpdate").content("{\"applyUserName\":\"张三\",\"applyPhone\":\"13900000000\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("未查找到指定人员，请核实填写手机号信息与人力系统是否一致！"));
        mvc(SERVICE).perform(post(SERVICE, "/paperApply/saveOrUpdate").content("{\"applyUserName\":\"李四\",\"applyPhone\":\"13800031311\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("信息不匹配，请核实信息！"));
        // Neither refusal stored a row, so the table still holds only the two seeded applies.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_exam_paper_apply", Integer.class));
    }

    @Test
    void queryDetailAnswersTheApply() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/paperApply/queryDetail?id=31301")).andExpect(jsonPath("$.data.applyUserName").value("王五"));
    }

    @Test
    void deleteMarksTheAppliesDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/paperApply/delete").content("[{\"id\":\"31301\"}]")).andExpect(jsonPath("$.code").value(0));
        // The delete flags the row with dr 1 instead of removing it.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_exam_paper_apply WHERE id = 31301", Integer.class));
    }

    @Test
    void queryListAnswersTheAppliesOfTheCallersOrgs() throws Exception {
        // 31302 lies in org 99, outside the caller's orgs, so the total is 1.
        mvc(SERVICE).perform(post(SERVICE, "/paperApply/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("PA-1"));
    }

    @Test
    void excelExportWritesTheAppliesOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/paperApply/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // The index is zero-based, so 1 means a header row and one apply, with the applicant
            // name in column 1.
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("王五", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    void refPaperApplyDataAnswersTheAskedPage() throws Exception {
        // The total of 2 counts both orgs' applies, while pageSize 1 limits the records to one.
        mvc(SERVICE).perform(get(SERVICE, "/paperApply/refPaperApplyData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
