/*
 * Covers the paper-report controller of ejc-sq-web endpoint by endpoint. seed() installs the LW
 * bill-code rule and two reports: 9011 owned by the caller's own org 1 and 9012 by unit 99 outside
 * it. Org-scoped list and export must therefore show only 9011, while the reference page sees
 * both.
 */
package com.lorlalio.business.sq.keyan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.sq.SqTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KeyanPapersReportsControllerTest extends SqTestSupport {

    private static final String BASE = "/sq/keyan/papersReports";
    /**
     * Import sheet columns; the author sits at index 12, the last value the check rows fill.
     */
    private static final String[] HEADER = {"所属单位", "论文名称", "所发表刊物类别", "发表时间", "国内/外", "发表期刊（会刊）", "ISSN", "CN", "卷（期）", "页",
        "检索类别", "影响因子", "作者", "本单位作者位次", "第一作者单位", "通讯作者单位", "备注"};

    @BeforeEach
    void seed() {
        // Rule zydxKeyanPapersReports with prefix LW, which the saved codes are matched on.
        billCodeRule(9001, "zydxKeyanPapersReports", "LW");
        jdbcTemplate.update("DELETE FROM ejc_keyan_papers_reports");
        jdbcTemplate.update("INSERT INTO ejc_keyan_papers_reports (id, tenant_id, bill_code, unit_id, unit_name, papers_name, author, dr) VALUES"
                + " (9011, 1, 'LW-1', 1, '一公司', '桥梁论文', '张三', 0), (9012, 1, 'LW-2', 99, '外单位', '隧道论文', '李四', 0)");
    }

    @Test
    void saveOrUpdateStoresTheReportWithANewCode() throws Exception {
        // publicationTime is read back day-formatted, so the day sent must survive the save.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/saveOrUpdate").content("{\"unitId\":1,\"papersName\":\"路基论文\",\"publicationTime\":\"2024-05-01\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals("2024-05-01", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(publication_time, '%Y-%m-%d') FROM ejc_keyan_papers_reports"
                + " WHERE papers_name = '路基论文' AND bill_code LIKE 'LW%'", String.class));
    }

    @Test
    void queryDetailAnswersTheReport() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, BASE + "/queryDetail?id=9011")).andExpect(jsonPath("$.data.papersName").value("桥梁论文"));
    }

    @Test
    void deleteMarksTheReportsDeleted() throws Exception {
        // Soft delete: the row stays with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/delete").content("[{\"id\":\"9011\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_keyan_papers_reports WHERE id = 9011", Integer.class));
    }

    @Test
    void queryListAnswersTheReportsOfTheCallersOrgs() throws Exception {
        // The unit of 9011 is org 1 itself, so the org scope includes the caller's own org and not
        // only those below it.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("LW-1"));
    }

    @Test
    void downTemplateUrlSendsTheImportTemplate() throws Exception {
        byte[] file = mvc(SERVICE).perform(get(SERVICE, BASE + "/downTemplateUrl")).andExpect(header().exists("Content-Disposition"))
                .andReturn().getResponse().getContentAsByteArray();
        // Cell 1 of the template's header row is the paper name, matching HEADER.
        assertEquals("论文名称", firstSheet(file).getRow(1).getCell(1).getStringCellValue());
    }

    @Test
    void importCheckDataMatchesTheUnitAndRefusesRowsWithoutRequiredValues() throws Exception {
        // The first row names 一公司 and an author, so it passes with unitId 1 and its paper name.
        // The second lacks the author and names no known unit, which gives both errors in one
        // message.
        mvc(SERVICE).perform(upload(BASE + "/importCheckData", HEADER, new String[] {"一公司", "新论文", "核心", "2024-03-01", "国内", "期刊", "", "", "", "", "", "", "王五"},
                new String[] {"无此单位", "另一论文", "核心", "2024-03-01", "国内", "期刊", "", "", "", "", "", "", ""}))
                .andExpect(jsonPath("$.data.successNum").value(1)).andExpect(jsonPath("$.data.errorNum").value(1))
                .andExpect(jsonPath("$.data.successList[0].unitId").value("1"))
                .andExpect(jsonPath("$.data.successList[0].papersName").value("新论文"))
                .andExpect(jsonPath("$.data.errorList[0].errorMsg").value("作者不能为空；所属单位“无此单位”不存在"));
    }

    @Test
    void importDataSaveStoresTheRowsWithCodesOfTheRule() throws Exception {
        // Two rows saved in one call must receive two distinct LW codes.
        mvc(SERVICE).perform(post(SERVICE, BASE + "/importDataSave").content("[{\"unitId\":1,\"papersName\":\"甲\"},{\"unitId\":1,\"papersName\":\"乙\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(DISTINCT bill_code) FROM ejc_keyan_papers_reports"
                + " WHERE papers_name IN ('甲', '乙') AND bill_code LIKE 'LW%'", Integer.class));
    }

    @Test
    void excelExportWritesTheReportsOfTheCallersOrgs() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, BASE + "/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        // Header row plus the single report under the caller's org; its name is in column 2.
        assertEquals(1, firstSheet(file).getLastRowNum());
        assertEquals("桥梁论文", firstSheet(file).getRow(1).getCell(2).getStringCellValue());
    }

    @Test
    void refKeyanPapersReportsDataAnswersTheAskedPage() throws Exception {
        // Both reports count toward the reference page total, and pageSize 1 limits the records to
        // one.
        mvc(SERVICE).perform(get(SERVICE, BASE + "/refKeyanPapersReportsData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
