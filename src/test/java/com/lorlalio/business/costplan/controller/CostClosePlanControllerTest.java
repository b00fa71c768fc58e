/*
 * Tests the cost close plan endpoints of ejc-targetcost-web: save, detail, delete, list,
 * reference, export, the month carry-over, the finish callback and the current month's plan.
 * seed() stores plan 2401 (March, state 3, org 1) with rows for projects 77 and 78, of which 78 is
 * finished. It also stores plan 2402 (February, state 1, org 99) with an unfinished row for
 * project 77. Most tests only read this data. The finish test changes rows 2411 and 2413, and the
 * month test adds two plans dated today.
 */
package com.lorlalio.business.costplan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 清欠计划: a monthly plan of project rows; last month's unfinished rows carry into the next plan,
 * a cost close bill finishes a project's rows.
 */
class CostClosePlanControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-targetcost-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_costplan_cost_close");
        jdbcTemplate.update("DELETE FROM ejc_costplan_cost_close_detail");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_costplan_cost_close (id, tenant_id, bill_code, bill_state, org_id, check_date, dr) VALUES"
                + " (2401, 1, 'QQ-3', 3, 1, '2024-03-01', 0), (2402, 1, 'QQ-2', 1, 99, '2024-02-01', 0)");
        jdbcTemplate.update("INSERT INTO ejc_costplan_cost_close_detail (id, tenant_id, pid, project_id, project_name, remark, track_num,"
                + " is_finish, dr) VALUES (2411, 1, 2401, 77, '一号楼', '催收', 1, 0, 0), (2412, 1, 2401, 78, '二号楼', NULL, 1, 1, 0),"
                + " (2413, 1, 2402, 77, '一号楼', NULL, 0, 0, 0)");
    }

    @Test
    void saveOrUpdateStoresThePlanWithItsRows() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // A new plan is saved with one row. The reply must carry a generated billCode.
        String body = mvc(SERVICE).perform(post(SERVICE, "/costClosePlan/saveOrUpdate").content("{\"checkDate\":\"2024-04-01\","
                + "\"costClosePlanDetailList\":[{\"projectId\":77,\"projectName\":\"一号楼\",\"trackNum\":2,\"isFinish\":0}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty()).andReturn().getResponse().getContentAsString();
        // The id is read from the reply as a String and bound as the pid parameter.
        String id = JsonPath.read(body, "$.data.id");
        assertEquals(2, jdbcTemplate.queryForObject("SELECT track_num FROM ejc_costplan_cost_close_detail WHERE pid = ?", Integer.class, id));
    }

    @Test
    void queryDetailAnswersThePlanWithItsRows() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/costClosePlan/queryDetail?id=2401"))
                .andExpect(jsonPath("$.data.billCode").value("QQ-3")).andExpect(jsonPath("$.data.costClosePlanDetailList.length()").value(2));
    }

    @Test
    void deleteMarksThePlansDeleted() throws Exception {
        // Delete only marks plan 2402, so dr becomes 1.
        mvc(SERVICE).perform(post(SERVICE, "/costClosePlan/delete").content("[{\"id\":\"2402\"}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_costplan_cost_close WHERE id = 2402", Integer.class));
    }

    @Test
    void queryListAndRefAnswerTheTenantsPlans() throws Exception {
        // Both plans are counted even though 2402 belongs to org 99.
        mvc(SERVICE).perform(post(SERVICE, "/costClosePlan/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
        // A page size of 1 returns one record while the total still counts both plans.
        mvc(SERVICE).perform(get(SERVICE, "/costClosePlan/refCostClosePlanData?pageNumber=1&pageSize=1"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.total").value(2));
    }

    @Test
    void excelExportWritesThePlansOfTheCallersOrgs() throws Exception {
        // Only QQ-3 belongs to org 1. Row 1 is the first data row under the header, and row 2 must
        // not exist.
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/costClosePlan/excelExport").content("{}")).andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertEquals("QQ-3", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertNull(workbook.getSheetAt(0).getRow(2));
        }
    }

    @Test
    void getListByDateCarriesLastMonthsUnfinishedRowsOneMonthOn() throws Exception {
        // A date in April looks back to March's plan 2401. There, only the unfinished row 2411 is
        // carried: its remark 催收 is kept and trackNum goes from 1 to 2. Row 2412 is already
        // finished and is dropped.
        mvc(SERVICE).perform(get(SERVICE, "/costClosePlan/getListByDate?checkDate=2024-04-15"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].projectName").value("一号楼"))
                .andExpect(jsonPath("$.data[0].remark").value("催收"))
                .andExpect(jsonPath("$.data[0].trackNum").value(2));
    }

    @Test
    void updateFinishStateCostCloseFinishesAndReopensAProjectsRows() throws Exception {
        // This finishes project 77's rows with cost close 2490. The check is made on row 2413 of
        // plan 2402, which must now carry is_finish 1, the cost close id and a finish date.
        mvc(SERVICE).perform(get(SERVICE, "/costClosePlan/api/updateFinishStateCostClose?projectId=77&coseCloseId=2490&isFinish=1"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_costplan_cost_close_detail WHERE id = 2413");
        assertEquals(1, row.get("is_finish"));
        assertEquals(2490L, ((Number) row.get("cost_close_id")).longValue());
        assertNotNull(row.get("finish_date"));
        // isFinish=0 reopens project 77's rows. The check is made on row 2411, which must have
        // is_finish 0 with no cost close id and no finish date.
        mvc(SERVICE).perform(get(SERVICE, "/costClosePlan/api/updateFinishStateCostClose?projectId=77&coseCloseId=2490&isFinish=0"));
        row = jdbcTemplate.queryForMap("SELECT * FROM ejc_costplan_cost_close_detail WHERE id = 2411");
        assertEquals(0, row.get("is_finish"));
        assertNull(row.get("cost_close_id"));
        assertNull(row.get("finish_date"));
    }

    @Test
    void queryDetailByMonthAnswersThisMonthsApprovedPlan() throws Exception {
        // Both plans are dated today and have no org. The reply names QQ-NOW (state 1), not the
        // state-0 QQ-DRAFT.
        jdbcTemplate.update("INSERT INTO ejc_costplan_cost_close (id, tenant_id, bill_code, bill_state, check_date, dr) VALUES"
                + " (2403, 1, 'QQ-NOW', 1, CURDATE(), 0), (2404, 1, 'QQ-DRAFT', 0, CURDATE(), 0)");
        mvc(SERVICE).perform(get(SERVICE, "/costClosePlan/queryDetailByMonth")).andExpect(jsonPath("$.data.billCode").value("QQ-NOW"));
    }
}
