/*
 * Drives the pre-bid cost calc endpoints of ejc-zypms-web through MockMvc and checks the results
 * both in the JSON replies and directly in the database through jdbcTemplate. seed() runs before
 * every test and resets two tables to a fixed picture: four calcs, three under org 1 and one under
 * org 80801, plus one contract-cost row that points at calc 80852. Each test's expected totals
 * follow from that picture: bill states, unit names, org ids and the contract link. Only the
 * rename test adds a row to another table, and it removes that row itself.
 */
package com.lorlalio.business.cost.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PreBidCostCalcControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zypms-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves the orgs untouched if an earlier run or another test already
        // created them. Org 80801 is the owner of calc 80854, which the caller-org filters below
        // leave out.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (1, 1, 'ORG1', '一公司', NULL, 1, 0), (80801, 1, 'ORG80801', '外单位', 80800, 1, 0)");
        // Both tables are emptied so that list totals count only the rows seeded here.
        jdbcTemplate.update("DELETE FROM ejc_zypms_pre_bid_cost_calc");
        jdbcTemplate.update("DELETE FROM ejc_zypms_prjcontract_costs");
        // The bill states are 3, 1, 0 and 3 for ids 80851 to 80854. The reference query counts on
        // them: without a condition it answers 2, which can only be 80851 and 80852, so the
        // state-0 draft 80853 is not offered.
        jdbcTemplate.update("INSERT INTO ejc_zypms_pre_bid_cost_calc (id, tenant_id, bill_code, bill_state, project_name, pub_unit_name,"
                + " establishment_org_id, dr) VALUES (80851, 1, 'YS-1', 3, '一号楼', '城投', 1, 0),"
                + " (80852, 1, 'YS-2', 1, '二号楼', '城建', 1, 0), (80853, 1, 'YS-3', 0, '三号楼', '城投', 1, 0),"
                + " (80854, 1, 'YS-4', 3, '四号楼', '城投', 80801, 0)");
        // This links calc 80852 to a contract cost. That is why excludePrjcontractCosts drops it
        // and leaves YS-1 as the only record.
        jdbcTemplate.update("INSERT INTO ejc_zypms_prjcontract_costs (id, tenant_id, prebid_id, dr) VALUES (80855, 1, 80852, 0)");
    }

    @Test
    void saveOrUpdateGivesANewCalcItsCodeAndKeepsTheCodeOnAnUpdate() throws Exception {
        // This is the code rule looked up under PreBidCostCalc. Its prefix TBCS is what the LIKE
        // 'TBCS%' check expects on the newly created calc.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (80851, 1, 'PreBidCostCalc', 'TBCS', 4, 0)");
        // A body without an id creates a calc, and the reply must carry the generated billCode.
        mvc(SERVICE).perform(post(SERVICE, "/preBidCostCalc/saveOrUpdate").content("{\"projectName\":\"五号楼\",\"establishmentOrgId\":1}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zypms_pre_bid_cost_calc WHERE project_name = '五号楼'"
                + " AND bill_code LIKE 'TBCS%'", Integer.class));
        // Sending id 80851 with its existing code YS-1 updates that row in place. Only the unit
        // name changes, and the following query reads it back.
        mvc(SERVICE).perform(post(SERVICE, "/preBidCostCalc/saveOrUpdate")
                        .content("{\"id\":80851,\"billCode\":\"YS-1\",\"projectName\":\"一号楼\",\"pubUnitName\":\"城投集团\",\"establishmentOrgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("城投集团", jdbcTemplate.queryForObject("SELECT pub_unit_name FROM ejc_zypms_pre_bid_cost_calc WHERE id = 80851", String.class));
    }

    @Test
    void renamingACalcRenamesTheProjectRegisteredFromIt() throws Exception {
        // the market service's project register (IProjectApi.updateProjectByBidCost) renames the project of the calc
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id = 660201");
        // The project row is linked to calc 80851 through bid_cost_id. It is deleted first so that
        // a rerun does not collide with a leftover row.
        jdbcTemplate.update("INSERT INTO tcx_project (id, tenant_id, name, bid_cost_id, dr) VALUES (660201, 1, '一号楼', 80851, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/preBidCostCalc/saveOrUpdate")
                        .content("{\"id\":80851,\"billCode\":\"YS-1\",\"projectName\":\"一号楼（改）\",\"establishmentOrgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("一号楼（改）", jdbcTemplate.queryForObject("SELECT project_name FROM ejc_zypms_pre_bid_cost_calc WHERE id = 80851", String.class));
        assertEquals("一号楼（改）", jdbcTemplate.queryForObject("SELECT name FROM tcx_project WHERE id = 660201", String.class));
        // seed() never touches tcx_project, so this test removes its own row.
        jdbcTemplate.update("DELETE FROM tcx_project WHERE id = 660201");
    }

    @Test
    void queryListAndExportAnswerTheCalcsOfTheCallersOrgs() throws Exception {
        // Searching for 城投 matches 80851, 80853 and 80854. The total of 2 shows that 80854, owned
        // by org 80801, is outside the caller's orgs.
        mvc(SERVICE).perform(post(SERVICE, "/preBidCostCalc/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"城投\"}"))
                .andExpect(jsonPath("$.data.total").value(2));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/preBidCostCalc/excelExport").content("{}"))
                .andReturn().getResponse().getContentAsByteArray();
        try (XSSFWorkbook workbook = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 3 means a header plus the three org-1 calcs 80851 to
            // 80853.
            assertEquals(3, workbook.getSheetAt(0).getLastRowNum());
        }
    }

    @Test
    void theReferenceAnswersEffectiveCalcsNotYetTakenByAContractCalc() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/preBidCostCalc/refPreBidCostCalcData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/preBidCostCalc/refPreBidCostCalcData?pageNumber=1&pageSize=10")
                        .param("condition", "{\"excludePrjcontractCosts\":true}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value("YS-1"));
    }

    @Test
    void queryDetailAndDeleteWork() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/preBidCostCalc/queryDetail?id=80852")).andExpect(jsonPath("$.data.pubUnitName").value("城建"));
        // Delete takes a list of id objects and only marks the row: dr becomes 1 rather than the
        // row disappearing.
        mvc(SERVICE).perform(post(SERVICE, "/preBidCostCalc/delete").content("[{\"id\":80853}]")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_zypms_pre_bid_cost_calc WHERE id = 80853", Integer.class));
    }
}
