/*
 * Tests the personnel endpoints of the ejc-dc-web service. They cover saving a person with
 * certificates; the checks on duplicate ID numbers and work codes and on phone and ID lengths;
 * list, reference and export; soft delete; the two-step spreadsheet import; the import template;
 * and copying attachments between persons. In the import, upload checks each row and answers
 * success and error lists, and a second call saves the checked rows. Each test starts with the
 * person and certificate tables emptied, org 1 present and the hr_emp_info code rule with prefix
 * RY, so new persons get codes starting RY.
 */
package com.lorlalio.business.dc.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class EmpInfoControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-dc-web";

    @BeforeEach
    void setUp() {
        jdbcTemplate.update("DELETE FROM ejc_ztpchr_emp_info");
        jdbcTemplate.update("DELETE FROM ejc_ztpchr_cert_sub");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (67001, 1, 'hr_emp_info', 'RY', 4, 0)");
    }

    @Test
    void aNewPersonIsStoredWithACodeAndCertificatesListedUnderTheCallersOrgsAndDeleted() throws Exception {
        // A new person gets an RY code and isAddByPool 1. The certSubList is saved with the person
        // and answered by queryDetail.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/empInfo/saveOrUpdate").content("{\"idNo\":\"110101199005151234\",\"name\":\"张三\","
                        + "\"workCode\":\"6701\",\"contactPhone\":\"13812345678\",\"orgId\":1,\"parentOrgId\":1,\"certSubList\":[{\"certName\":\"电工证\"}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.startsWith("RY")))
                .andExpect(jsonPath("$.data.isAddByPool").value(1)).andReturn().getResponse().getContentAsString();
        long id = JSON.parseObject(saved).getJSONObject("data").getLongValue("id");
        mvc(SERVICE).perform(get(SERVICE, "/empInfo/queryDetail?id=" + id)).andExpect(jsonPath("$.data.certSubList[0].certName").value("电工证"));

        // The same ID number again without an id is rejected, and the message points to adding
        // from the person pool.
        mvc(SERVICE).perform(post(SERVICE, "/empInfo/saveOrUpdate").content("{\"idNo\":\"110101199005151234\",\"name\":\"张三\",\"contactPhone\":\"13812345678\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("验证失败,该身份证已在系统中,请从人员池新增"));
        // A new ID number with work code 6701, which the first person already holds, is rejected
        // for the work code.
        mvc(SERVICE).perform(post(SERVICE, "/empInfo/saveOrUpdate").content("{\"idNo\":\"110101199105151234\",\"workCode\":\"6701\",\"contactPhone\":\"13812345678\"}"))
                .andExpect(jsonPath("$.msg").value("验证失败,该工号已在系统中,请检查工号是否有误"));
        // The message reports the actual phone length, 3 for "138", against the 11 required.
        mvc(SERVICE).perform(post(SERVICE, "/empInfo/saveOrUpdate").content("{\"idNo\":\"110101199105151234\",\"contactPhone\":\"138\"}"))
                .andExpect(jsonPath("$.msg").value("当前联系电话长度为 3,请输入11位电话号码"));
        // Likewise the ID check reports length 4 for "1101" against the 18 required.
        mvc(SERVICE).perform(get(SERVICE, "/empInfo/checkIdNo?idNo=1101")).andExpect(jsonPath("$.msg").value("当前输入身份证长度为 4,请输入18位身份证"));
        // Checking a person's own ID number together with that person's id answers true.
        mvc(SERVICE).perform(get(SERVICE, "/empInfo/checkIdNoById?idNo=110101199005151234&id=" + id)).andExpect(jsonPath("$.data").value(true));

        // This person hangs under parent org 67099, outside the caller's orgs.
        jdbcTemplate.update("INSERT INTO ejc_ztpchr_emp_info (id, tenant_id, name, parent_org_id, dr) VALUES (67002, 1, '李四', 67099, 0)");
        // A total of 1 shows the list is limited to the caller's orgs.
        mvc(SERVICE).perform(post(SERVICE, "/empInfo/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].name").value("张三"));

        // The reference answers both persons, so it is not limited the same way.
        mvc(SERVICE).perform(get(SERVICE, "/empInfo/refEmpInfoData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(2));
        byte[] xlsx = mvc(SERVICE).perform(post(SERVICE, "/empInfo/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            // Row 0 is the header, so the first person's name is in row 1, column 1.
            assertEquals("张三", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }

        mvc(SERVICE).perform(post(SERVICE, "/empInfo/delete").content("[{\"id\":" + id + "}]")).andExpect(jsonPath("$.code").value(0));
        // Delete is soft: the row remains with dr 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_ztpchr_emp_info WHERE id = ?", Integer.class, id));
    }

    @Test
    void theImportChecksEachRowAgainstProjectsCompaniesAndDefdocsAndTheCheckedRowsAreSaved() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id IN (67011, 67012)");
        // 67011 is a project (org_type 4) under org 1. 67012 is a company (org_type 1) stored
        // under tenant 999999.
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, project_state, dr) VALUES"
                + " (67011, 1, 'P67011', '六七项目', 1, 4, 1, 0), (67012, 999999, 'C67012', '六七公司', NULL, 1, NULL, 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc WHERE id = 748542400820953121");
        // The import resolves the 岗位工种 column through the detail rows of the ztpchr-work-type
        // defdoc, here code 01 named 木工.
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc (id, tenant_id, def_code, def_name, dr) VALUES (748542400820953121, 1, 'ztpchr-work-type', '岗位工种', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_defdoc_detail WHERE id = 67013");
        jdbcTemplate.update("INSERT INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES (67013, 1, 'ztpchr-work-type', '01', '木工', 0)");
        // A 22-column header followed by one row that passes every check and one that fails
        // several.
        String[][] rows = {
                {"项目名称", "身份证号", "姓名", "工号", "学历", "政治面貌", "籍贯", "民族", "人员来源", "联系电话", "", "用工类别", "所属公司", "岗位工种",
                        "岗位属性", "常住地址", "家庭地址", "进场日期", "是否特种人员", "参加工作日期", "班组名称", "核电从业年限"},
                {"六七项目", "110101199005151234", "王五", "", "", "", "湖南", "", "", "13812345678", "", "", "六七公司", "木工",
                        "", "", "", "2026-12-01", "是", "", "一班", "05"},
                {"无此项目", "123", "赵六", "", "", "", "", "", "", "", "", "", "", "瓦工", "", "", "", "", "", "", "", ""}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // The file goes up with no content type, so the .xlsx name alone identifies it.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/empInfo/essentialImportUpload")
                .file(new MockMultipartFile("file", "persons.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/empInfo/essentialImportUpload"));
        // The good row resolves names to ids: the project to 67011 and its parent's name to
        // parentOrgName. The company resolves to 67012 despite its other tenant, and the work type
        // to detail 67013. The bad row reports rowIndex 3 for sheet row 2, so rows are numbered
        // from 1. Its message lists each failing column in column order as
        // "[column]value:reason;".
        String answer = mvc(SERVICE).perform(upload).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.successList.length()").value(1))
                .andExpect(jsonPath("$.data.successList[0].projectId").value(67011))
                .andExpect(jsonPath("$.data.successList[0].parentOrgName").value("一公司"))
                .andExpect(jsonPath("$.data.successList[0].companyId").value(67012))
                .andExpect(jsonPath("$.data.successList[0].postId").value(67013))
                .andExpect(jsonPath("$.data.successList[0].gender").value(0))
                .andExpect(jsonPath("$.data.successList[0].specialFlag").value(0))
                .andExpect(jsonPath("$.data.errorList[0].rowIndex").value(3))
                .andExpect(jsonPath("$.data.errorList[0].errorMessage").value("[项目名称]无此项目:错误参照无法获取;[身份证号]123:格式错误;"
                        + "[联系电话]:为空;[所属公司]:为空;[岗位工种]:错误参照无法获取;"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);

        // The success list from the upload is sent back unchanged to be saved.
        String successList = JSONObject.parseObject(answer).getJSONObject("data").getJSONArray("successList").toJSONString();
        mvc(SERVICE).perform(post(SERVICE, "/empInfo/essentialImportSaveData").content(successList)).andExpect(jsonPath("$.code").value(0));
        // The saved person has an RY code, keeps the team name and takes the project id 67011 as
        // org_id.
        assertEquals("RY", jdbcTemplate.queryForObject("SELECT LEFT(bill_code, 2) FROM ejc_ztpchr_emp_info WHERE id_no = '110101199005151234'"
                + " AND team_name = '一班' AND org_id = 67011", String.class));
        // An empty array is refused with a message instead of saving nothing.
        mvc(SERVICE).perform(post(SERVICE, "/empInfo/essentialImportSaveData").content("[]")).andExpect(jsonPath("$.msg").value("导入的数据为空！"));

        // A one-byte file named .txt is refused as an illegal format before any row is read.
        MockMultipartHttpServletRequestBuilder text = MockMvcRequestBuilders.multipart("/" + SERVICE + "/empInfo/essentialImportUpload")
                .file(new MockMultipartFile("file", "persons.txt", null, new byte[1]));
        text.merge(post(SERVICE, "/empInfo/essentialImportUpload"));
        mvc(SERVICE).perform(text).andExpect(jsonPath("$.msg").value("文件格式不合法"));
    }

    @Test
    void theImportTemplateIsServedAndAttachmentsAreCopiedToAnotherPerson() throws Exception {
        byte[] xlsx = mvc(SERVICE).perform(get(SERVICE, "/empInfo/importDownTemplate")).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(xlsx))) {
            // Column 21, the last of 22, matches the header layout the import expects.
            assertEquals("核电从业年限", workbook.getSheetAt(0).getRow(0).getCell(21).getStringCellValue());
        }
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id IN (67021, 67022)");
        // Person 67021 has one photoAttachment and one certAttachment.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, file_name, source_id, bill_type, source_type, file_content, dr) VALUES"
                + " (67023, 1, 'a.jpg', 67021, 'BT230807000000001', 'photoAttachment', 'x', 0),"
                + " (67024, 1, 'b.jpg', 67021, 'BT230807000000001', 'certAttachment', 'y', 0)");
        // copyAttachment copies only the photo attachment to person 67022.
        mvc(SERVICE).perform(get(SERVICE, "/empInfo/copyAttachment?oldId=67021&id=67022")).andExpect(jsonPath("$.msg").value("ok"));
        assertEquals("photoAttachment", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(source_type) FROM ejc_file_attachment WHERE source_id = 67022", String.class));
        // After copyDetailAttachment runs as well, person 67022 holds two attachments.
        mvc(SERVICE).perform(get(SERVICE, "/empInfo/copyDetailAttachment?oldId=67021&id=67022"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_file_attachment WHERE source_id = 67022", Integer.class));
    }

    @Test
    void aFifteenDigitIdIsReadAndTheSameIdOnALaterRowIsADuplicate() throws Exception {
        // Builds a header h0 to h21 and two rows that are empty except for the same 15-digit ID in
        // column 1.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            for (int r = 0; r < 3; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < 22; c++) {
                    row.createCell(c).setCellValue(r == 0 ? "h" + c : c == 1 ? "110101900515123" : "");
                }
            }
            workbook.write(out);
        }
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/empInfo/essentialImportUpload")
                .file(new MockMultipartFile("file", "persons.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/empInfo/essentialImportUpload"));
        // Both rows land in errorList. The first still answers the 15-digit ID it read and gender
        // 0, and the second also reports that this ID is already stored, so the earlier row in the
        // same upload counts as stored for the duplicate check.
        mvc(SERVICE).perform(upload).andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.errorList[0].idNo").value("110101900515123"))
                .andExpect(jsonPath("$.data.errorList[0].gender").value(0))
                .andExpect(jsonPath("$.data.errorList[1].errorMessage").value(org.hamcrest.Matchers.containsString("[身份证号]110101900515123已经存入")));
    }
}
