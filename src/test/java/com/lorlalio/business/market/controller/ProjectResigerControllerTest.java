/*
 * Tests project registers in the market service, stored in tcx_project. The tests save a register
 * with a code check, page registers by the caller's org with status counts, disable a register,
 * delete registers as an administrator, and run a two-step Excel import. The fixture has org 97500
 * with project department 97501 and its employee '张工', customer 97601 '发包甲方', and three projects.
 * MP-1 and MP-2 are in org 97500 with statuses '2' and '3'; MP-3 is in org 99. The import first
 * returns checked rows and a templateKey, and only the later saveImportTemplate call with that key
 * stores them.
 */
package com.lorlalio.business.market.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayOutputStream;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockMultipartHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

class ProjectResigerControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-market-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr)"
                + " VALUES (97500, 1, 'O9750', '九七公司', NULL, 1, 0), (97501, 1, 'PD1', '一号项目部', 97500, 5, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, name, org_id, dr) VALUES (97511, 1, '张工', 97501, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_customer (id, tenant_id, code, name, dr) VALUES (97601, 1, 'C1', '发包甲方', 0)");
        // Removes tenant 1 projects whose code starts with MP or whose name ends with '项目'. That
        // includes rows saved or imported by earlier runs, so the fixed codes below are free
        // again.
        jdbcTemplate.update("DELETE FROM tcx_project WHERE tenant_id = 1 AND (code LIKE 'MP%' OR name LIKE '%项目')");
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, code, name, org_id, org_name, status, valid_status, dr) VALUES"
                + " (97701, 1, 'MP-1', '一号项目', 97500, '九七公司', '2', '0', 0), (97702, 1, 'MP-2', '二号项目', 97500, '九七公司', '3', '0', 0),"
                + " (97703, 1, 'MP-3', '三号项目', 99, '他公司', '2', '0', 0)");
    }

    @Test
    void saveProjectStoresTheRegisterAndRefusesAUsedCode() throws Exception {
        // The name '四号 项目' comes back as '四号项目', so the space is removed. The members list is
        // filled from department 97501, whose one employee is '张工'.
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/saveProject").content("{\"name\":\"四号 项目\",\"code\":\"MP-4\",\"orgId\":97500,"
                + "\"orgName\":\"九七公司\",\"projectDepartmentId\":97501,\"status\":\"1\",\"mainOrgId\":1,\"mainOrgName\":\"一公司\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.name").value("四号项目"))
                .andExpect(jsonPath("$.data.membersList[0].name").value("张工"));
        // A newly saved register starts with valid_status '0' and keeps the department sent.
        assertEquals("0/97501", jdbcTemplate.queryForObject("SELECT CONCAT(valid_status, '/', project_department_id) FROM tcx_project"
                + " WHERE code = 'MP-4'", String.class));
        // Saving with mainOrgId 1 adds exactly one main-org record for the new project.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_market_mainorg_record r JOIN tcx_project p"
                + " ON r.market_project_id = p.id WHERE p.code = 'MP-4' AND r.main_org_id = 1", Integer.class));
        // 'MP- 1' differs from the existing MP-1 only by a space and is refused as a duplicate, so
        // the space does not make it a new code.
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/saveProject").content("{\"name\":\"五号项目\",\"code\":\"MP- 1\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("保存失败，编码重复！"));
    }

    @Test
    void pageAnswersTheRegistersOfTheCallersOrgsWithTheirCounts() throws Exception {
        // the caller works in org 97500
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/page").content("{\"pageIndex\":1,\"pageSize\":10}").with(request -> {
            // Removes any orgId header already on the request, so only 97500 is sent.
            request.removeHeader("orgId");
            request.addHeader("orgId", 97500L);
            return request;
        }))
                .andExpect(jsonPath("$.data.total").value(2))
                .andExpect(jsonPath("$.data.projectCount.buildingNum").value(1)).andExpect(jsonPath("$.data.projectCount.finishNum").value(1));
    }

    @Test
    void aRegisterIsDisabledAndDeletedOnlyByAnAdministrator() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/changeValidStatus").content("{\"id\":97701,\"validStatus\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT valid_status FROM tcx_project WHERE id = 97701", String.class));
        // Without the userType header the delete is refused with the administrator message. The
        // same call with userType 1 sets dr to 1 instead of removing the row.
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/delById").content("[97702]"))
                .andExpect(jsonPath("$.msg").value("请联系管理员执行项目删除操作。"));
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/delById").header("userType", "1").content("[97702]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM tcx_project WHERE id = 97702", Integer.class));
    }

    @Test
    void anAdministratorDeletesEveryRegisterAsked() throws Exception {
        // Every id in the list is deleted: dr 1 on each gives a sum of 2.
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/delById").header("userType", "1").content("[97701, 97702]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT SUM(dr) FROM tcx_project WHERE id IN (97701, 97702)", Integer.class));
    }

    @Test
    void anImportIsCheckedRowByRowKeptAndThenSaved() throws Exception {
        // Header plus three lines: MP-5 is valid, MP-1 repeats an existing code, and MP-7 names an
        // org that does not exist.
        String[][] rows = {{"项目编码", "项目名称", "发包单位", "所属组织", "项目状态", "项目类型"},
                {"MP-5", "五号项目", "发包甲方", "九七公司", "在建", "自营"},
                {"MP-1", "六号项目", "", "九七公司", "在建", "自营"},
                {"MP-7", "七号项目", "", "无此组织", "在建", "联营"}};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            org.apache.poi.ss.usermodel.Sheet sheet = workbook.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            workbook.write(out);
        }
        // The multipart builder needs the service prefix in its path. merge then copies the
        // settings that post() puts on a request onto the upload.
        MockMultipartHttpServletRequestBuilder upload = MockMvcRequestBuilders.multipart("/" + SERVICE + "/projectRegister/excelImport")
                .file(new MockMultipartFile("file", "projects.xlsx", null, out.toByteArray()));
        upload.merge(post(SERVICE, "/projectRegister/excelImport"));
        // Only MP-5 is importable. The MP-1 line, the second data line, is reported with rowNum 1,
        // and the unknown org comes second.
        String answer = mvc(SERVICE).perform(upload).andExpect(jsonPath("$.data.importableNum").value(1))
                .andExpect(jsonPath("$.data.errorList[0].errMsg").value("编码重复"))
                .andExpect(jsonPath("$.data.errorList[0].rowNum").value(1))
                .andExpect(jsonPath("$.data.errorList[1].errMsg").value("所属组织不存在"))
                .andReturn().getResponse().getContentAsString();
        // The templateKey names the checked rows held by the server; sending it back alone is what
        // saves them.
        String key = JSONObject.parseObject(answer).getJSONObject("data").getString("templateKey");
        mvc(SERVICE).perform(post(SERVICE, "/projectRegister/saveImportTemplate").content(key)).andExpect(jsonPath("$.code").value(0));
        // MP-5 is stored with status 2 from '在建' and type 1 from '自营'. pub_unit 97601 is resolved
        // from the customer name, and org 97500 from '九七公司'.
        assertEquals("五号项目/2/1/97601/97500", jdbcTemplate.queryForObject("SELECT CONCAT(name, '/', status, '/', type, '/', pub_unit, '/', org_id)"
                + " FROM tcx_project WHERE code = 'MP-5'", String.class));
    }
}
