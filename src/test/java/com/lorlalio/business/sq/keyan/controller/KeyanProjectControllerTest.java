/*
 * Drives the research project endpoints under /sq/keyan/project over HTTP and checks both the JSON
 * answers and the rows left in ejc_keyan_project. Before each test the table is emptied and
 * refilled with three projects in units 2, 99 and 1, so counts such as the list total of 2 rest on
 * that seed. A code rule with prefix XM is seeded because saving needs a code, and an employee
 * with a known phone is seeded because the import matches leaders by name. Spreadsheet tests build
 * uploads from HEADER and read answers back through the first sheet.
 */
package com.lorlalio.business.sq.keyan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.sq.SqTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyanProjectControllerTest extends SqTestSupport {

    private static final String BASE = "/sq/keyan/project";
    /**
     * Column titles of the import sheet; each upload row below gives its values in this same
     * column order.
     */
    private static final String[] HEADER = {"承担单位", "项目名称", "所属板块", "立项单位", "项目级别", "项目开始时间", "项目结束时间", "预算总额",
        "是否拨款", "拨款金额", "负责人", "项目状态", "主要内容", "创新点", "备注"};

    @BeforeEach
    void seed() {
        // The rule's prefix is what later assertions check with bill_code LIKE 'XM%'.
        billCodeRule(9401, "zydxKeyanProject", "XM");
        // INSERT IGNORE keeps the employee from an earlier run instead of failing on the repeated
        // id; the import test expects id 9421 and this phone back when a row names 王工.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_employee (id, tenant_id, code, name, mobile_phone, org_id, dr)"
                + " VALUES (9421, 1, 'E9421', '王工', '13900009421', 2, 0)");
        // Clearing the table first makes totals depend only on the three rows seeded next.
        jdbcTemplate.update("DELETE FROM ejc_keyan_project");
        // Only 9411 has bill_state 1, which is what the reference lookup narrows to; unit 99 lies
        // outside the caller's orgs.
        jdbcTemplate.update("INSERT INTO ejc_keyan_project (id, tenant_id, bill_code, bear_unit_id, project_name, bill_state, dr) VALUES"
                + " (9411, 1, 'XM-1', 2, '桥梁课题', 1, 0), (9412, 1, 'XM-2', 99, '隧道课题', 0, 0), (9413, 1, 'XM-3', 1, '路基课题', 0, 0)");
    }

    @Test
    void saveOrUpdateStoresANewProjectAsAppliedFor() throws Exception {
        // The request carries no status, so the expected 申请立项 comes from the save itself; the
        // stored change_state must also be 1.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/saveOrUpdate").content("{\"bearUnitId\":1,\"projectName\":\"新课题\",\"budgetAmount\":12.5}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.projectStatus").value("申请立项"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT change_state FROM ejc_keyan_project WHERE project_name = '新课题'"
                + " AND budget_amount = 12.5 AND bill_code LIKE 'XM%'", Integer.class));
    }

    @Test
    void queryDetailAnswersTheProject() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, BASE + "/queryDetail?id=9411")).andExpect(jsonPath("$.data.projectName").value("桥梁课题"));
    }

    @Test
    void deleteMarksTheProjectsDeleted() throws Exception {
        // The row stays in the table and only its dr flag turns to 1.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/delete").content("[{\"id\":\"9411\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_keyan_project WHERE id = 9411", Integer.class));
    }

    @Test
    void queryListAnswersTheProjectsOfTheCallersOrgAndBelow() throws Exception {
        // Of the three seeded rows, units 1 and 2 are counted and unit 99 is left out, giving 2.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void downTemplateUrlSendsTheImportTemplate() throws Exception {
        byte[] file = mvc(SERVICE).perform(get(SERVICE, BASE + "/downTemplateUrl")).andExpect(header().exists("Content-Disposition"))
                .andReturn().getResponse().getContentAsByteArray();
        // Indexes are zero based, so the second row's second cell must read 项目名称, the same title
        // as HEADER[1].
        assertEquals("项目名称", firstSheet(file).getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void importCheckDataMatchesTheLeaderAndRefusesNamesTakenOrRepeated() throws Exception {
        // Row one is complete and passes. Row two repeats 新课题 and is refused while the first copy
        // is kept. Row three names an unknown leader and a project already seeded, and its two
        // faults are joined with "；", leader first. The unit 二分部 resolves to "2" and the budget
        // "100" to the number 100.
        mvc(SERVICE).perform(upload(BASE + "/importCheckData", HEADER,
                new String[] {"二分部", "新课题", "基建", "集团", "省级", "2024-01-01", "2024-12-31", "100", "是", "50", "王工"},
                new String[] {"二分部", "新课题", "基建", "集团", "省级"},
                new String[] {"二分部", "桥梁课题", "基建", "集团", "省级", "", "", "", "", "", "无名氏"}))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(2))
                .andExpect(jsonPath("$.data.successList[0].bearUnitId").value("2"))
                .andExpect(jsonPath("$.data.successList[0].projectLeaderId").value("9421"))
                .andExpect(jsonPath("$.data.successList[0].projectLeaderPhone").value("13900009421"))
                .andExpect(jsonPath("$.data.successList[0].budgetAmount").value(100))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("项目名称“新课题”在导入文件中重复"))
                .andExpect(jsonPath("$.data.errorList[1].errorMsg").value("负责人“无名氏”不存在；项目名称“桥梁课题”已存在"));
    }

    @Test
    void importDataSaveStoresTheRowsWithCodesOfTheRule() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, BASE + "/importDataSave").content("[{\"projectName\":\"甲\"},{\"projectName\":\"乙\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Two distinct codes show that each imported row got its own number from the XM rule.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT bill_code) FROM ejc_keyan_project"
                + " WHERE project_name IN ('甲', '乙') AND bill_code LIKE 'XM%'", Integer.class));
    }

    @Test
    void excelExportWritesTheProjectsOfTheCallersOrgAndBelow() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, BASE + "/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        // getLastRowNum is zero based: a header row plus the two rows in the caller's orgs gives
        // 2.
        assertEquals(2, firstSheet(file).getLastRowNum());
    }

    @Test
    void refKeyanProjectDataAnswersTheSubmittedOrApprovedProjectsOfTheCallersOrgs() throws Exception {
        // Only 9411 is both in the caller's orgs and in bill_state 1, so the page holds exactly
        // that project.
        mvc(SERVICE).perform(get(SERVICE, BASE + "/refKeyanProjectData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].projectName").value("桥梁课题"));
    }
}
