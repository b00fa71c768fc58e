/*
 * Checks the subcontract material endpoints of the ejc-zdsmaterial-web service against rows seeded
 * straight into the zds schema through jdbcTemplate. Before each test, setUp first runs cleanUp
 * and then inserts the seed rows under fixed ids in the 92103xxx range: two subcontract material
 * rows, one control plan row, and two out-store bills and two accept bills with one detail line
 * each. cleanUp runs again after every test. Statements on the material tables pass through zds,
 * and requests go through the mvc, post and get helpers of ServiceTestSupport. Results are read
 * from JSON paths, from the exported workbook, or from the dr column.
 */
package com.lorlalio.business.zdsmaterial.pick.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract materials: the list of a subcontract's materials with the control plan's quantity and
 * what the subcontract has taken out (confirmed out-store bills) and accepted (its accept bills), the
 * reference list, the export, and save, detail and delete.
 */
class SubsetMaterialControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdsmaterial-web";
    private static final String BY_CONTRACT = "{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":92103100}}}";

    /**
     * Rewrites every occurrence of ejc_material into a name qualified by the schema named after
     * the current database plus _zds; if the current database is test, ejc_material_accept becomes
     * `test_zds`.ejc_material_accept. SELECT DATABASE() is queried again on each call.
     */
    private String zds(String sql) {
        return sql.replace("ejc_material", "`" + jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds`.ejc_material");
    }

    @BeforeEach
    void setUp() {
        // Clearing first keeps rows left by an interrupted run from breaking the inserts with
        // duplicate ids.
        cleanUp();
        // Row 92103001 belongs to contract 92103100 with num 100, and row 92103002 to contract
        // 92103101 with num 60; both point at plan detail 92103301 and material 92103201.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_subset_material (id, tenant_id, org_id, contract_id, plan_detail_id,"
                + " material_id, material_name, num, dr) VALUES (92103001, 1, " + ORG_ID + ", 92103100, 92103301, 92103201, '钢筋', 100, 0),"
                + " (92103002, 1, " + ORG_ID + ", 92103101, 92103301, 92103201, '钢筋', 60, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_control_plan_sum_detail (id, tenant_id, material_id, num, dr)"
                + " VALUES (92103301, 1, 92103201, 80, 0)"));
        // Bill 92103401 has confirm_state 1 and bill 92103403 has confirm_state 0; their lines
        // below carry 30 and 7 of the material.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_out_store (id, tenant_id, bill_state, sub_contract_id, confirm_state, dr)"
                + " VALUES (92103401, 1, 1, 92103100, 1, 0), (92103403, 1, 1, 92103100, 0, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_out_store_sub (id, tenant_id, out_store_id, material_id, num, dr)"
                + " VALUES (92103402, 1, 92103401, 92103201, 30, 0), (92103404, 1, 92103403, 92103201, 7, 0)"));
        // Accept 92103501 has accept_type 1 and accept 92103503 has accept_type 0; their details
        // below carry 20 and 5.
        jdbcTemplate.update(zds("INSERT INTO ejc_material_accept (id, tenant_id, bill_state, contract_id, accept_type, dr)"
                + " VALUES (92103501, 1, 3, 92103100, 1, 0), (92103503, 1, 3, 92103100, 0, 0)"));
        jdbcTemplate.update(zds("INSERT INTO ejc_material_accept_detail (id, tenant_id, accept_id, material_id, detail_num, dr)"
                + " VALUES (92103502, 1, 92103501, 92103201, 20, 0), (92103504, 1, 92103503, 92103201, 5, 0)"));
    }

    @AfterEach
    void cleanUp() {
        // The contract_id clause also removes the row the save test creates under contract
        // 92103100, whose generated id may fall outside the fixed range.
        jdbcTemplate.update(zds("DELETE FROM ejc_material_subset_material WHERE id BETWEEN 92103000 AND 92103999 OR contract_id = 92103100"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_control_plan_sum_detail WHERE id = 92103301"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_out_store WHERE id IN (92103401, 92103403)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_out_store_sub WHERE id IN (92103402, 92103404)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_accept WHERE id IN (92103501, 92103503)"));
        jdbcTemplate.update(zds("DELETE FROM ejc_material_accept_detail WHERE id IN (92103502, 92103504)"));
    }

    @Test
    void theListShowsThePlanAndWhatTheSubcontractTookOutAndAccepted() throws Exception {
        // Only row 92103001 matches contract 92103100. planNum 80 is the num of plan detail
        // 92103301. outNum 50 = 30 from the confirmed bill + 20 from the accept bill with
        // accept_type 1. Counting the unconfirmed bill's 7 or the other accept bill's 5 as well
        // would give 57, 55 or 62.
        mvc(SERVICE).perform(post(SERVICE, "/subsetMaterial/queryList").content(BY_CONTRACT))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value(92103001L))
                .andExpect(jsonPath("$.data.records[0].planNum").value(80))
                .andExpect(jsonPath("$.data.records[0].outNum").value(50));
        // Without a contractId parameter the list is refused with a non-zero code and the message
        // that the subcontract is required.
        mvc(SERVICE).perform(post(SERVICE, "/subsetMaterial/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.code").value(not(0)))
                .andExpect(jsonPath("$.msg").value("分包合同必输！"));
        // The reference list is a GET whose filter comes as a JSON searchObject parameter;
        // contract 92103101 has only row 92103002, with num 60.
        mvc(SERVICE).perform(get(SERVICE, "/subsetMaterial/refSubsetMaterialData?pageNumber=1&pageSize=10")
                        .param("searchObject", "{\"contractId\":92103101}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].num").value(60));
    }

    @Test
    void theExportListsTheMaterials() throws Exception {
        // This goes to the current database, not the zds schema. INSERT IGNORE leaves an existing
        // row with id 1 in place, so the statement can run on every test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/subsetMaterial/excelExport").content(BY_CONTRACT))
                .andReturn().getResponse().getContentAsByteArray();
        // Row 0 of the first sheet is the header, so row 1 is row 92103001: cell 1 holds its name
        // and cell 5 its num of 100.
        try (XSSFWorkbook book = new XSSFWorkbook(new ByteArrayInputStream(file))) {
            assertThat(book.getSheetAt(0).getRow(1).getCell(1).getStringCellValue()).isEqualTo("钢筋");
            assertThat(book.getSheetAt(0).getRow(1).getCell(5).getNumericCellValue()).isEqualTo(100d);
        }
    }

    @Test
    void aMaterialIsSavedReadAndDeleted() throws Exception {
        // One request both adds a new row for contract 92103100 and, through rowState del, deletes
        // row 92103002.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/subsetMaterial/saveOrUpdateBatch")
                        .content("[{\"contractId\":92103100,\"materialId\":92103202,\"materialName\":\"水泥\",\"num\":9},"
                                + "{\"id\":92103002,\"rowState\":\"del\"}]"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        // The new row's id is read from the first element of the returned data array, so the test
        // relies on the added row coming back first.
        Long id = JSONObject.parseObject(saved).getJSONArray("data").getJSONObject(0).getLong("id");

        mvc(SERVICE).perform(get(SERVICE, "/subsetMaterial/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.materialName").value("水泥"));
        mvc(SERVICE).perform(post(SERVICE, "/subsetMaterial/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Deletion is logical. Both the row deleted by the batch and the one deleted through
        // /delete are expected to remain with dr set to 1.
        assertThat(jdbcTemplate.queryForList(zds("SELECT dr FROM ejc_material_subset_material WHERE id IN (92103002, " + id + ")"),
                Integer.class)).containsExactly(1, 1);
    }
}
