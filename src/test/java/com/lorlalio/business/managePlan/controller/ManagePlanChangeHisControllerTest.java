/*
 * Covers management-cost plans in the prosub service: the change-history detail, the plan rows
 * fetched by project id, the change detail, and approving and then abstaining a change. Each test
 * starts with plan 613501 on project 613590, which has one leaf row '办公费' at 80. It also has
 * history bill 613521, whose two rows are linked parent to child. The last test extends this
 * fixture with a parent row, a second leaf and a change bill 613541. It then checks that after
 * approve followed by abstain, the plan rows again hold their former amounts and parent.
 */
package com.lorlalio.business.managePlan.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Management-cost plans (ejc_prosub_manage_plan*), their changes and change history.
 */
class ManagePlanChangeHisControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        // The six plan tables are cleared one by one, so each test sees only the rows seeded here.
        jdbcTemplate.update("DELETE FROM ejc_prosub_manage_plan");
        jdbcTemplate.update("DELETE FROM ejc_prosub_manage_plan_detail");
        jdbcTemplate.update("DELETE FROM ejc_prosub_manage_plan_change");
        jdbcTemplate.update("DELETE FROM ejc_prosub_manage_plan_change_his");
        jdbcTemplate.update("DELETE FROM ejc_prosub_manage_plan_detail_change_his");
        jdbcTemplate.update("DELETE FROM ejc_prosub_manage_plan_detail_change");
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan (id, tenant_id, bill_code, project_id, bill_state, change_state, change_version, total_plan_mny, dr)"
                + " VALUES (613501, 1, 'GL-1', 613590, 1, 0, 0, 80, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_detail (id, tenant_id, plan_id, detail_name, leaf_flag, tree_index, plan_mny, dr) VALUES"
                + " (613511, 1, 613501, '办公费', 1, '1', 80, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_change_his (id, tenant_id, bill_code, source_plan_id, change_version, dr)"
                + " VALUES (613521, 1, 'GL-1', 613501, 1, 0)");
        // Row 613532's parent_id points at 613531, which is why the reply nests '办公费' as
        // children[0] of the first history row.
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_detail_change_his (id, tenant_id, plan_id, parent_id, detail_name, tree_index, dr) VALUES"
                + " (613531, 1, 613521, NULL, '管理费', '1', 0), (613532, 1, 613521, 613531, '办公费', '1.1', 0)");
    }

    @Test
    void queryDetailAnswersTheHistoryWithItsRowsAsATree() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/managePlanChangeHis/queryDetail?id=613521"))
                .andExpect(jsonPath("$.data.billCode").value("GL-1"))
                .andExpect(jsonPath("$.data.planDetailList[0].children[0].detailName").value("办公费"));
    }

    @Test
    void getDetailsByProjectIdAnswersThePlansTargetCostRows() throws Exception {
        // The body is the bare project id. data comes back as a JSON string, so the row name is
        // checked with containsString rather than a path.
        mvc(SERVICE).perform(post(SERVICE, "/api/managePlan/getDetailsByProjectId").content("613590"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data").value(org.hamcrest.Matchers.containsString("\"name\":\"办公费\"")));
    }

    @Test
    void changeQueryDetailLeavesOutTheStoppedRows() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_change (id, tenant_id, bill_code, source_plan_id, bill_state, change_version, dr)"
                + " VALUES (613541, 1, 'GL-1', 613501, 0, 1, 0)");
        // The change_type 3 row edits plan row 613511; the change_type 5 row is the one the detail
        // must leave out, so exactly one row remains.
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_detail_change (id, tenant_id, plan_id, detail_name, leaf_flag, change_type, target_id, tree_index, dr) VALUES"
                + " (613551, 1, 613541, '办公费', 1, 3, 613511, '1', 0), (613552, 1, 613541, '差旅费', 1, 5, NULL, '2', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/managePlanChange/queryDetail?id=613541"))
                .andExpect(jsonPath("$.data.planDetailList.length()").value(1))
                .andExpect(jsonPath("$.data.planDetailList[0].detailName").value("办公费"));
    }

    @Test
    void anAbstainedChangePutsTheEditedRowsBackAsTheHistoryKeptThem() throws Exception {
        // Maps PROSUB_MANAGE_PLAN_CHANGE to managePlanChange so the billState events below reach
        // the plan-change handler.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (613595, 1, 'PROSUB_MANAGE_PLAN_CHANGE', 'managePlanChange', 0)");
        // Points the plan at change 613541.
        jdbcTemplate.update("UPDATE ejc_prosub_manage_plan SET change_id = 613541 WHERE id = 613501");
        // Adds parent 613510 and a second leaf 613512 at 10; the next line hangs 613511 under
        // 613510.
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_detail (id, tenant_id, plan_id, detail_name, leaf_flag, plan_mny, dr) VALUES (613510, 1, 613501, '管理费', 0, 80, 0),"
                + " (613512, 1, 613501, '差旅费', 1, 10, 0)");
        jdbcTemplate.update("UPDATE ejc_prosub_manage_plan_detail SET parent_id = 613510 WHERE id = 613511");
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_change (id, tenant_id, bill_code, source_plan_id, bill_state, change_version, total_plan_mny, dr)"
                + " VALUES (613541, 1, 'GL-1', 613501, 2, 1, 120, 0)");
        // The change sets 613511 to 120 and carries a change_type 5 row for 613512 with amount 0.
        jdbcTemplate.update("INSERT INTO ejc_prosub_manage_plan_detail_change (id, tenant_id, plan_id, detail_name, leaf_flag, change_type, target_id, plan_mny, dr) VALUES"
                + " (613551, 1, 613541, '办公费', 1, 3, 613511, 120, 0), (613552, 1, 613541, '差旅费', 1, 5, 613512, 0, 0)");
        // Approval applies the change; abstaining right after must undo it.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_MANAGE_PLAN_CHANGE&billId=613541&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=PROSUB_MANAGE_PLAN_CHANGE&billId=613541&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Adding 0 makes the column come back as a plain number. Row 613511 must be back at 80,
        // not 120, and still under 613510.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT plan_mny + 0 AS mny, parent_id FROM ejc_prosub_manage_plan_detail WHERE id = 613511");
        assertEquals(80, ((Number) row.get("mny")).intValue());
        assertEquals(613510L, ((Number) row.get("parent_id")).longValue());
        // Row 613512 is still present with dr 0 and its original 10.
        assertEquals(10, jdbcTemplate.queryForObject("SELECT plan_mny FROM ejc_prosub_manage_plan_detail WHERE id = 613512 AND dr = 0", Integer.class));
    }
}
