/*
 * Covers each endpoint of the technology-platform controller in ejc-sq-web, from save and
 * run-state update to import and export. seed() installs the PT rule and two platforms keyed by
 * establish_unit_id: 9311 under sub-org 2 and 9312 under unit 99 outside the caller's tree. The
 * owning org is the establishing unit here, so the org-scoped endpoints return only 9311.
 */
package com.lorlalio.business.sq.keyan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.sq.SqTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyanPlatformControllerTest extends SqTestSupport {

    private static final String BASE = "/sq/keyan/platform";
    /**
     * Import columns; the establishing unit comes first and the required platform name sits at
     * index 3.
     */
    private static final String[] HEADER = {"成立（发起）单位", "级别", "平台类型", "科技平台名称", "成立时间", "批准单位", "文件号", "研究领域", "备注"};

    @BeforeEach
    void seed() {
        // Rule zydxKeyanPlatform with prefix PT, which the saved codes are matched on.
        billCodeRule(9301, "zydxKeyanPlatform", "PT");
        jdbcTemplate.update("DELETE FROM ejc_keyan_platform");
        jdbcTemplate.update("INSERT INTO ejc_keyan_platform (id, tenant_id, bill_code, establish_unit_id, technology_platform_name, dr) VALUES"
                + " (9311, 1, 'PT-1', 2, '桥梁中心', 0), (9312, 1, 'PT-2', 99, '隧道中心', 0)");
    }

    @Test
    void saveOrUpdateStoresTheBillWithANewCode() throws Exception {
        // establishTime must be stored and read back as the same day.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/saveOrUpdate").content("{\"establishUnitId\":1,\"technologyPlatformName\":\"新建\",\"establishTime\":\"2024-05-01\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals("2024-05-01", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(establish_time, '%Y-%m-%d') FROM ejc_keyan_platform"
                + " WHERE technology_platform_name = '新建' AND bill_code LIKE 'PT%'", String.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, BASE + "/queryDetail?id=9311")).andExpect(jsonPath("$.data.technologyPlatformName").value("桥梁中心"));
    }

    @Test
    void updateRunStatusSetsTheRunState() throws Exception {
        // runState goes in as a query parameter and must appear unchanged in run_state.
        mvc(SERVICE).perform(get(SERVICE, BASE + "/updateRunStatus?id=9311&runState=stop")).andExpect(jsonPath("$.code").value(0));
        assertEquals("stop", jdbcTemplate.queryForObject("SELECT run_state FROM ejc_keyan_platform WHERE id = 9311", String.class));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        // Soft delete sets dr to 1 and keeps the row.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/delete").content("[{\"id\":\"9311\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_keyan_platform WHERE id = 9311", Integer.class));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgAndBelow() throws Exception {
        // Only PT-1 is under org 1, through sub-org 2.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("PT-1"));
    }

    @Test
    void downTemplateUrlSendsTheImportTemplate() throws Exception {
        byte[] file = mvc(SERVICE).perform(get(SERVICE, BASE + "/downTemplateUrl")).andExpect(header().exists("Content-Disposition"))
                .andReturn().getResponse().getContentAsByteArray();
        // The template's header is row 1, and cell 1 is the level column.
        assertEquals("级别", firstSheet(file).getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void importCheckDataMatchesTheUnitAndRefusesRowsWithoutRequiredValues() throws Exception {
        // Row one names 二分部 and so gets establishUnitId 2. Row two lacks the platform name and
        // names an unknown unit. Its message lists the missing name before the unit, each labelled
        // with its column title.
        mvc(SERVICE).perform(upload(BASE + "/importCheckData", HEADER, new String[] {"二分部", "省级", "中心", "新平台", "2024-03-01", "科技厅"},
                new String[] {"无此单位", "省级", "中心", "", "2024-03-01", "科技厅"}))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(1))
                .andExpect(jsonPath("$.data.successList[0].establishUnitId").value("2"))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("科技平台名称不能为空；成立（发起）单位“无此单位”不存在"));
    }

    @Test
    void importDataSaveStoresTheRowsWithCodesOfTheRule() throws Exception {
        // Two name-only rows must each get a distinct PT code.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/importDataSave").content("[{\"technologyPlatformName\":\"甲\"},{\"technologyPlatformName\":\"乙\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT bill_code) FROM ejc_keyan_platform"
                + " WHERE technology_platform_name IN ('甲', '乙') AND bill_code LIKE 'PT%'", Integer.class));
    }

    @Test
    void excelExportWritesTheBillsOfTheCallersOrgAndBelow() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, BASE + "/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        // One data row under the header; the platform name is in column 4.
        assertEquals(1, firstSheet(file).getLastRowNum());
        assertEquals("桥梁中心", firstSheet(file).getRow(1).getCell(4).getStringCellValue());
    }

    @Test
    void refKeyanPlatformDataAnswersTheAskedPage() throws Exception {
        // The reference page counts both platforms regardless of org and returns one per page of
        // size 1.
        mvc(SERVICE).perform(get(SERVICE, BASE + "/refKeyanPlatformData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
