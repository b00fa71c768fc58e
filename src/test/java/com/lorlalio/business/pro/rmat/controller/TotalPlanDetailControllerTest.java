/*
 * Before each test, a total plan (20501, project 20500, state 3) is seeded along with five lines:
 * three at the top and two under 钢管. One test saves and lists a line of another plan. The other
 * two read the plan through the tree reference and the page reference, which differ in which lines
 * they include.
 */
package com.lorlalio.business.pro.rmat.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The lines of a project's total plan of rent materials: stored and listed, and referenced as a
 * tree or a page.
 */
class TotalPlanDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @BeforeEach
    void planOfProject() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // INSERT IGNORE lets this setup repeat before every test without duplicate-key failures.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prormat_total_plan (id, tenant_id, project_id, bill_state, dr) VALUES (20501, 1, 20500, 3, 0)");
        // tree_index values are strings. The expected order puts '1.2' before '1.10', which a
        // plain string sort would reverse, so the ordering compares the number segments. 顶托
        // carries change_type 2 and φ48 6m carries change_type 1.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prormat_total_plan_detail (id, tenant_id, total_id, parent_id, tree_index, material_name,"
                + " change_type, dr) VALUES (20502, 1, 20501, NULL, '2', '扣件', NULL, 0), (20503, 1, 20501, NULL, '1', '钢管', NULL, 0),"
                + " (20504, 1, 20501, 20503, '1.10', 'φ48 6m', 1, 0), (20505, 1, 20501, 20503, '1.2', 'φ48 3m', NULL, 0),"
                + " (20506, 1, 20501, NULL, '3', '顶托', 2, 0)");
    }

    @Test
    void aLineOfTheCallersOrgIsStoredAndListed() throws Exception {
        // The line is saved to plan 20511, not the seeded plan, so the listing sees only this
        // line.
        mvc(SERVICE).perform(post(SERVICE, "/totalPlanDetail/saveOrUpdate").content("{\"totalId\":20511,\"orgId\":1,\"materialName\":\"钢管\"}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/totalPlanDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"totalId\":{\"type\":\"eq\",\"value\":20511}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].materialName").value("钢管"));
    }

    @Test
    void theReferenceIsTheTreeOfThePlansLinesInTreeOrderWithoutDecreasedLines() throws Exception {
        // The tree has two roots because 顶托 (change_type 2) is left out, while φ48 6m (change_type
        // 1) stays. Under 钢管, the child with index 1.2 comes before the one with 1.10.
        mvc(SERVICE).perform(get(SERVICE, "/totalPlanDetail/refTotalPlanDetailData").param("condition", "{\"projectId\":20500}"))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[0].materialName").value("钢管"))
                .andExpect(jsonPath("$[0].children[0].materialName").value("φ48 3m"))
                .andExpect(jsonPath("$[0].children[1].materialName").value("φ48 6m"))
                .andExpect(jsonPath("$[1].materialName").value("扣件"));
    }

    @Test
    void theReferenceListIsAPageOfAllLinesInTreeOrder() throws Exception {
        // The page keeps all five lines in the order 1, 1.2, 1.10, 2, 3, so index 2 is φ48 6m and
        // index 4 is 顶托.
        mvc(SERVICE).perform(get(SERVICE, "/totalPlanDetail/refTotalPlanDetailList").param("condition", "{\"projectId\":20500}")
                        .param("pageNumber", "1").param("pageSize", "10"))
                .andExpect(jsonPath("$.data.total").value(5))
                .andExpect(jsonPath("$.data.records[2].materialName").value("φ48 6m"))
                .andExpect(jsonPath("$.data.records[4].materialName").value("顶托"));
    }
}
