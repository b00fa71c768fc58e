/*
 * Covers each endpoint of the award-situation controller in ejc-sq-web: save, detail, delete,
 * list, template, import check and save, export and the reference page. seed() sets up the HJ
 * bill-code rule and two awards. One belongs to sub-org 2 and one to unit 99 outside the caller's
 * tree. So org-scoped endpoints return one row while the reference page returns two.
 */
package com.lorlalio.business.sq.keyan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.sq.SqTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyanAwardSituationControllerTest extends SqTestSupport {

    private static final String BASE = "/sq/keyan/awardSituation";
    /**
     * Column order of the import sheet; upload() writes it as the header row and the data rows
     * follow its positions.
     */
    private static final String[] HEADER = {"所属单位", "奖项类别", "奖项级别", "获奖名称", "成果（项目）名称", "获奖等级", "获奖时间", "颁奖单位", "获奖领域", "获奖单位", "主要完成人员", "备注"};

    @BeforeEach
    void seed() {
        // Rule zydxKeyanAwardSituation with prefix HJ; new codes are checked only by that prefix.
        billCodeRule(9101, "zydxKeyanAwardSituation", "HJ");
        jdbcTemplate.update("DELETE FROM ejc_keyan_award_situation");
        jdbcTemplate.update("INSERT INTO ejc_keyan_award_situation (id, tenant_id, bill_code, unit_id, award_name, dr) VALUES"
                + " (9111, 1, 'HJ-1', 2, '科技进步奖', 0), (9112, 1, 'HJ-2', 99, '创新奖', 0)");
    }

    @Test
    void saveOrUpdateStoresTheBillWithANewCode() throws Exception {
        // awardTime arrives as a date string and is read back by day, so the save must keep that
        // day.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/saveOrUpdate").content("{\"unitId\":1,\"awardName\":\"新建\",\"awardTime\":\"2024-05-01\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals("2024-05-01", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(award_time, '%Y-%m-%d') FROM ejc_keyan_award_situation"
                + " WHERE award_name = '新建' AND bill_code LIKE 'HJ%'", String.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, BASE + "/queryDetail?id=9111")).andExpect(jsonPath("$.data.awardName").value("科技进步奖"));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        // Delete takes a list of ids as strings and only sets dr to 1; the row stays.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/delete").content("[{\"id\":\"9111\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_keyan_award_situation WHERE id = 9111", Integer.class));
    }

    @Test
    void queryListAnswersTheBillsOfTheCallersOrgAndBelow() throws Exception {
        // Total 1: award 9111 of unit 2 lies under org 1, award 9112 of unit 99 does not.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("HJ-1"));
    }

    @Test
    void downTemplateUrlSendsTheImportTemplate() throws Exception {
        byte[] file = mvc(SERVICE).perform(get(SERVICE, BASE + "/downTemplateUrl")).andExpect(header().exists("Content-Disposition"))
                .andReturn().getResponse().getContentAsByteArray();
        // The template's header sits at row 1 like the uploaded sheets; cell 1 is the award
        // category.
        assertEquals("奖项类别", firstSheet(file).getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void importCheckDataMatchesTheUnitAndRefusesRowsWithoutRequiredValues() throws Exception {
        // Row one names 二分部, which resolves to unitId 2. Row two has no award name and an unknown
        // unit. Its two errors are joined with a full-width semicolon, the missing value first and
        // the unknown unit second.
        mvc(SERVICE).perform(upload(BASE + "/importCheckData", HEADER, new String[] {"二分部", "科技", "省级", "新奖", "桥梁成果", "一等", "2024-03-01"},
                new String[] {"无此单位", "科技", "省级", "", "隧道成果", "一等", "2024-03-01"}))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(1))
                .andExpect(jsonPath("$.data.successList[0].unitId").value("2"))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("获奖名称不能为空；所属单位“无此单位”不存在"));
    }

    @Test
    void importDataSaveStoresTheRowsWithCodesOfTheRule() throws Exception {
        // The rows carry only award names, yet each must get its own HJ code.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/importDataSave").content("[{\"awardName\":\"甲\"},{\"awardName\":\"乙\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT bill_code) FROM ejc_keyan_award_situation"
                + " WHERE award_name IN ('甲', '乙') AND bill_code LIKE 'HJ%'", Integer.class));
    }

    @Test
    void excelExportWritesTheBillsOfTheCallersOrgAndBelow() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, BASE + "/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        // getLastRowNum 1 means the header plus one bill, the one under the caller's org; column 4
        // holds its award name.
        assertEquals(1, firstSheet(file).getLastRowNum());
        assertEquals("科技进步奖", firstSheet(file).getRow(1).getCell(4).getStringCellValue());
    }

    @Test
    void refKeyanAwardSituationDataAnswersTheAskedPage() throws Exception {
        // The reference page isn't limited to the caller's orgs: total counts both seeded awards,
        // while pageSize 1 returns one record.
        mvc(SERVICE).perform(get(SERVICE, BASE + "/refKeyanAwardSituationData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
