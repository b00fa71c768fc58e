/*
 * Checks the undertaking endpoints of ejc-probid-web against four seeded bills. Three belong to
 * org 1, spread over two provinces, with costs 3000, 12000 and 8000; the fourth belongs to org 99,
 * costs 20000 and has supplement_flag 1. The list, total and export calls are expected to keep
 * only org 1's bills, while the reference page counts all four. Province and cost filters arrive
 * as params entries of type eq.
 */
package com.lorlalio.business.bid.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The undertakings (承接登记): the caller's orgs' bills, filtered by province and cost band, their total cost and
 * the province chart.
 */
class UndertakeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-probid-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES"
                + " (34011, 1, 'bid_undertake', 'CJ', 4, 0)");
        // The table is emptied before seeding so the totals below add up only these four rows.
        jdbcTemplate.update("DELETE FROM ejc_bid_undertake");
        // porject_name is the column's own spelling, and the JSON field read later follows it as
        // porjectName.
        jdbcTemplate.update("INSERT INTO ejc_bid_undertake (id, tenant_id, bill_code, bill_state, org_id, make_org_id, porject_name, area_name,"
                + " project_cost, days, project_quality, jzs_name, yw_date, supplement_flag, dr) VALUES"
                + " (34501, 1, 'CJ-1', 3, 1, 1, '郑州一号楼', '河南省郑州市', 3000, 300, '合格', '张三', '2026-03-01', 0, 0),"
                + " (34502, 1, 'CJ-2', 3, 1, 1, '郑州二号楼', '河南省洛阳市', 12000, 500, '优良', '李四', '2026-05-01', 0, 0),"
                + " (34503, 1, 'CJ-3', 1, 1, 1, '武汉一号楼', '湖北省武汉市', 8000, 400, '合格', '王五', '2026-04-01', 0, 0),"
                + " (34504, 1, 'CJ-4', 3, 99, 99, '郑州一号楼', '河南省郑州市', 20000, 100, '合格', '赵六', '2026-03-01', 1, 0)");
    }

    @Test
    void saveOrUpdateGivesANewBillItsCodeAndItsMaker() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/undertake/saveOrUpdate").content("{\"porjectName\":\"新项目\",\"projectCost\":100,\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").exists());
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT create_user_name FROM ejc_bid_undertake WHERE porject_name = '新项目'"
                + " AND bill_code LIKE 'CJ%'", String.class));
    }

    @Test
    void queryDetailAnswersTheBill() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/undertake/queryDetail").param("id", "34501"))
                .andExpect(jsonPath("$.data.porjectName").value("郑州一号楼")).andExpect(jsonPath("$.data.projectCost").value(3000));
    }

    @Test
    void deleteMarksTheBillsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/undertake/delete").content("[{\"id\":34503}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_bid_undertake WHERE id = 34503", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersOrgsBillsInTheProvinceAndCostBandAsked() throws Exception {
        // Of org 1's bills, the in-province filter drops the Hubei bill 34503, and band 1 keeps
        // 3000 but not 12000, leaving only CJ-1.
        mvc(SERVICE).perform(post(SERVICE, "/undertake/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"areaName\":{\"type\":\"eq\",\"value\":\"in\"},\"projectCost\":{\"type\":\"eq\",\"value\":\"1\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("CJ-1"));
    }

    @Test
    void queryTotalMnyAddsUpTheCostOfTheCallersOrgsBills() throws Exception {
        // Band 2 sums to 8000, the Hubei bill alone; with no filter the sum is 3000 + 12000 + 8000
        // = 23000, leaving out org 99's 20000.
        mvc(SERVICE).perform(post(SERVICE, "/undertake/queryTotalMny").content("{\"params\":{\"projectCost\":{\"type\":\"eq\",\"value\":\"2\"}}}"))
                .andExpect(jsonPath("$.data").value(8000));
        mvc(SERVICE).perform(post(SERVICE, "/undertake/queryTotalMny").content("{}")).andExpect(jsonPath("$.data").value(23000));
    }

    @Test
    void excelExportWritesTheCallersOrgsBillsOutOfTheProvince() throws Exception {
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/undertake/excelExport")
                .content("{\"params\":{\"areaName\":{\"type\":\"eq\",\"value\":\"out\"}}}")).andReturn().getResponse().getContentAsByteArray();
        // The out-of-province filter leaves one data row under the header, the Wuhan bill, whose
        // name sits in column 1.
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals(1, workbook.getSheetAt(0).getLastRowNum());
            assertEquals("武汉一号楼", workbook.getSheetAt(0).getRow(1).getCell(1).getStringCellValue());
        }
    }

    @Test
    void refUndertakeDataPagesTheTenantsBills() throws Exception {
        // Total 4 counts org 99's bill too; pageSize 2 caps the records returned on the page.
        mvc(SERVICE).perform(get(SERVICE, "/undertake/refUndertakeData").param("pageNumber", "1").param("pageSize", "2"))
                .andExpect(jsonPath("$.data.total").value(4)).andExpect(jsonPath("$.data.records.length()").value(2));
    }

    @Test
    void updateProjectCostChangesOnlyTheCost() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/undertake/updateProjectCost").content("{\"id\":34501,\"projectCost\":3500}"))
                .andExpect(jsonPath("$.code").value(0));
        // project_cost is stored with eight decimal places, so 3500 reads back as 3500.00000000,
        // and the name beside it is unchanged.
        assertEquals("3500.00000000/郑州一号楼", jdbcTemplate.queryForObject("SELECT CONCAT(project_cost, '/', porject_name)"
                + " FROM ejc_bid_undertake WHERE id = 34501", String.class));
    }

    @Test
    void queryMainIdAnswersOnlyTheProjectsBaseFields() throws Exception {
        // billCode is absent, so queryMainId answers a reduced object carrying only project
        // fields.
        mvc(SERVICE).perform(get(SERVICE, "/undertake/queryMainId").param("id", "34502"))
                .andExpect(jsonPath("$.data.porjectName").value("郑州二号楼")).andExpect(jsonPath("$.data.days").value(500))
                .andExpect(jsonPath("$.data.jzsName").value("李四")).andExpect(jsonPath("$.data.billCode").doesNotExist());
    }

    @Test
    void getContractingProvinceContrastSumsTheYearsCostInAndOutOfTheProvinceByBand() throws Exception {
        // For 2026 the entries hold 3000 at index 0, 0 at index 1, 12000 at index 2 and 8000 at
        // index 4; values come back as strings with the stored scale, and org 99's 20000 appears
        // in none of the checked entries.
        mvc(SERVICE).perform(get(SERVICE, "/undertake/getContractingProvinceContrast").param("timeFlag", "thisYear").param("dateIn", "2026"))
                .andExpect(jsonPath("$.data[0].value").value("3000.00000000")).andExpect(jsonPath("$.data[1].value").value("0"))
                .andExpect(jsonPath("$.data[2].value").value("12000.00000000")).andExpect(jsonPath("$.data[4].value").value("8000.00000000"));
    }

    @Test
    void queryDetailByProjectNameAnswersTheApprovedMainBillOfThatName() throws Exception {
        // Two bills carry this name; the expected CJ-1 has supplement_flag 0, while 34504 has
        // supplement_flag 1.
        mvc(SERVICE).perform(get(SERVICE, "/undertake/queryDetailByProjectName").param("projectName", "郑州一号楼"))
                .andExpect(jsonPath("$.data.billCode").value("CJ-1"));
    }
}
