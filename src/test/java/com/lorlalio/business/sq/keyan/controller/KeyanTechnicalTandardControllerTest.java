/*
 * Exercises the technical standard endpoints under /sq/keyan/technicalTandard: save, detail,
 * delete, the org-scoped list and export, template download, import check and save, and the
 * reference page. Each test starts from a table holding two standards, one in unit 2 and one in
 * unit 99, with a BZ code rule in place. The list and the export see only the unit 2 row, while
 * the reference page counts both, so the two kinds of query differ in how they filter by org.
 */
package com.lorlalio.business.sq.keyan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.sq.SqTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyanTechnicalTandardControllerTest extends SqTestSupport {

    private static final String BASE = "/sq/keyan/technicalTandard";
    /**
     * Titles of the twelve template columns, in the order the upload rows give their values.
     */
    private static final String[] HEADER = {"所属单位", "标准号", "标准名称", "标准类别", "参与形式", "发布单位", "发布时间", "实施时间", "标准归口管理部门", "总局系统参编起草人员", "总局系统参编单位名称", "备注"};

    @BeforeEach
    void seed() {
        billCodeRule(9201, "zydxKeyanTechnicalTandard", "BZ");
        // Wiping the table keeps totals tied to the two rows seeded next.
        jdbcTemplate.update("DELETE FROM ejc_keyan_technical_tandard");
        jdbcTemplate.update("INSERT INTO ejc_keyan_technical_tandard (id, tenant_id, bill_code, unit_id, tandard_name, dr) VALUES"
                + " (9211, 1, 'BZ-1', 2, '桥梁标准', 0), (9212, 1, 'BZ-2', 99, '隧道标准', 0)");
    }

    @Test
    void saveOrUpdateStoresTheBillWithANewCode() throws Exception {
        // publishTime goes in as a date string and must be stored so that it formats back to the
        // same day.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/saveOrUpdate").content("{\"unitId\":1,\"tandardName\":\"新建\",\"publishTime\":\"2024-05-01\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals("2024-05-01", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(publish_time, '%Y-%m-%d') FROM ejc_keyan_technical_tandard"
                + " WHERE tandard_name = '新建' AND bill_code LIKE 'BZ%'", String.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, BASE + "/queryDetail?id=9211")).andExpect(jsonPath("$.data.tandardName").value("桥梁标准"));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        // The row is kept and only its dr flag becomes 1.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/delete").content("[{\"id\":\"9211\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_keyan_technical_tandard WHERE id = 9211", Integer.class));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgAndBelow() throws Exception {
        // Unit 99 lies outside the caller's orgs, so only BZ-1 is counted.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("BZ-1"));
    }

    @Test
    void downTemplateUrlSendsTheImportTemplate() throws Exception {
        byte[] file = mvc(SERVICE).perform(get(SERVICE, BASE + "/downTemplateUrl")).andExpect(header().exists("Content-Disposition"))
                .andReturn().getResponse().getContentAsByteArray();
        // With zero-based indexes, the second row's second cell holds 标准号, matching HEADER[1].
        assertEquals("标准号", firstSheet(file).getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void importCheckDataMatchesTheUnitAndRefusesRowsWithoutRequiredValues() throws Exception {
        // The first row resolves 二分部 to unit "2" and passes. The second has an empty standard name
        // and an unknown unit; both faults are reported in one message, the missing value before
        // the unit.
        mvc(SERVICE).perform(upload(BASE + "/importCheckData", HEADER, new String[] {"二分部", "GB1", "新标准", "国标", "主编", "部委", "2024-03-01", "2024-06-01", "标准处", "张三"},
                new String[] {"无此单位", "GB2", "", "国标", "主编", "部委", "2024-03-01", "2024-06-01", "标准处", "张三"}))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(1))
                .andExpect(jsonPath("$.data.successList[0].unitId").value("2"))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("标准名称不能为空；所属单位“无此单位”不存在"));
    }

    @Test
    void importDataSaveStoresTheRowsWithCodesOfTheRule() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, BASE + "/importDataSave").content("[{\"tandardName\":\"甲\"},{\"tandardName\":\"乙\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Distinct codes prove that each imported row took its own number under the BZ rule.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT bill_code) FROM ejc_keyan_technical_tandard"
                + " WHERE tandard_name IN ('甲', '乙') AND bill_code LIKE 'BZ%'", Integer.class));
    }

    @Test
    void excelExportWritesTheBillsOfTheCallersOrgAndBelow() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, BASE + "/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        // A header row and the one row of the caller's orgs give a zero-based last row of 1.
        assertEquals(1, firstSheet(file).getLastRowNum());
        // The standard name sits in the fourth column of the export, not at the position it holds
        // in HEADER.
        assertEquals("桥梁标准", firstSheet(file).getRow(1).getCell(3).getStringCellValue());
    }

    @Test
    void refKeyanTechnicalTandardDataAnswersTheAskedPage() throws Exception {
        // pageSize 1 limits the records to one, while the total still counts both seeded rows,
        // including unit 99.
        mvc(SERVICE).perform(get(SERVICE, BASE + "/refKeyanTechnicalTandardData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
