/*
 * Repeats the detail-endpoint checks for the target-cost plan under /targetCostPlanDetail, using
 * the same service and mirrored tables. Before each test, seed recreates three plan headers with
 * different bill_state and check_date values and four detail rows tied to them by pid. Each test
 * then makes HTTP calls through the shared helpers and checks the JSON reply and the table
 * contents through jdbcTemplate. The paths covered are save with bill code, lookup followed by
 * logical delete, filtered listing, unfiltered reference paging with Excel export, and the remark
 * update.
 */
package com.lorlalio.business.costplan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 目标成本计划明细: listed from the approved plan of the latest check date only.
 */
class TargetCostPlanDetailControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-targetcost-web";

    @BeforeEach
    void seed() {
        // Clearing both tables first keeps totals such as the 4 expected from the reference
        // endpoint independent of earlier tests.
        jdbcTemplate.update("DELETE FROM ejc_costplan_target_cost");
        jdbcTemplate.update("DELETE FROM ejc_costplan_target_cost_detail");
        // ejc_org_org is never cleared here, so INSERT IGNORE keeps a repeated run from failing on
        // the existing key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // 2503 carries the newest check_date but bill_state 0, and 2502 is older with bill_state
        // 1, so 2501 with bill_state 3 is the one plan whose details the listing returns.
        jdbcTemplate.update("INSERT INTO ejc_costplan_target_cost (id, tenant_id, bill_state, check_date, dr) VALUES"
                + " (2501, 1, 3, '2024-03-01', 0), (2502, 1, 1, '2024-02-01', 0), (2503, 1, 0, '2024-04-01', 0)");
        // Plan 2501 owns 2511 and 2512, and 2502 and 2503 own one row each.
        jdbcTemplate.update("INSERT INTO ejc_costplan_target_cost_detail (id, tenant_id, pid, org_id, project_id, project_name, dr) VALUES"
                + " (2511, 1, 2501, 1, 77, '一号楼', 0), (2512, 1, 2501, 1, 78, '二号楼', 0), (2513, 1, 2502, 1, 77, '一号楼', 0),"
                + " (2514, 1, 2503, 1, 77, '一号楼', 0)");
    }

    @Test
    void saveOrUpdateStoresARowWithABillCode() throws Exception {
        // The bill-code rule row is inserted before the save, whose reply must carry a non-empty
        // billCode; INSERT IGNORE lets the test run again without a key clash.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/targetCostPlanDetail/saveOrUpdate").content("{\"pid\":2501,\"projectName\":\"三号楼\"}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // Plan 2501 had two details, so 3 confirms the saved row was attached to that plan.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_costplan_target_cost_detail WHERE pid = 2501", Integer.class));
    }

    @Test
    void queryDetailAndDeleteWorkOnOneRow() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/targetCostPlanDetail/queryDetail?id=2512")).andExpect(jsonPath("$.data.projectName").value("二号楼"));
        // Ids in the delete array are sent as strings.
        mvc(SERVICE).perform(post(SERVICE, "/targetCostPlanDetail/delete").content("[{\"id\":\"2512\"}]")).andExpect(jsonPath("$.code").value(0));
        // After the delete the row still exists with dr 1; the delete only marks the row.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_costplan_target_cost_detail WHERE id = 2512", Integer.class));
    }

    @Test
    void queryListAnswersTheRowsOfTheLatestApprovedPlan() throws Exception {
        // Three rows contain "一号", yet the expected page holds only 2511, the one under plan 2501.
        mvc(SERVICE).perform(post(SERVICE, "/targetCostPlanDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"一号\"}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("2511"));
    }

    @Test
    void refAndExcelExportAnswerEveryRow() throws Exception {
        // The reference endpoint ignores plan state and date, so its total covers every seeded
        // detail.
        mvc(SERVICE).perform(get(SERVICE, "/targetCostPlanDetail/refTargetCostPlanDetailData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(4));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/targetCostPlanDetail/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // A last row index of 4 means five rows, one more than the four details.
            assertEquals(4, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void updateRemarkByIdChangesOnlyTheRemark() throws Exception {
        // projectName "x" is sent alongside the remark, but the check below shows the project name
        // unchanged and only the remark written.
        mvc(SERVICE).perform(post(SERVICE, "/targetCostPlanDetail/updateRemarkById").content("{\"id\":2511,\"remark\":\"已约谈\",\"projectName\":\"x\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("已约谈|一号楼", jdbcTemplate.queryForObject("SELECT CONCAT(remark, '|', project_name) FROM ejc_costplan_target_cost_detail"
                + " WHERE id = 2511", String.class));
    }
}
