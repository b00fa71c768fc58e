/*
 * Drives the approval and abstain hooks for a plan change bill through the ejc-prosub-web
 * billState endpoints, then reads the plan, detail and history tables with JDBC. Before each test,
 * seed rebuilds the same state: plan 613701 with a total of 100, and a parent detail row 613711
 * worth 100 over two leaves worth 60 and 40. It also adds change 613721, which raises the total to
 * 150. The approval test checks that the change is written into the plan and the old figures are
 * kept in the history tables. The abstain tests check the refusal for workflow-approved changes
 * and that abstaining after approval puts the detail rows back.
 */
package com.lorlalio.business.plan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlanChangeBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        // The bill type row lets the billState endpoints resolve PROSUB_PLAN_CHANGE to the
        // planChange service, and INSERT IGNORE makes the repeat in every test harmless.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (613791, 1, 'PROSUB_PLAN_CHANGE', 'planChange', 0)");
        // All six plan tables are emptied, so the counts and ids asserted below come only from
        // this seed and not from earlier tests.
        for (String table : new String[] {"plan", "plan_detail", "plan_change", "plan_detail_change", "plan_change_his", "plan_detail_change_his"}) {
            jdbcTemplate.update("DELETE FROM ejc_prosub_" + table);
        }
        // The plan links to change 613721 through change_id, with change_state 1 and
        // change_version 0, which the approval test expects to become 2 and 1.
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan (id, tenant_id, bill_code, project_id, sub_type, bill_state, change_state, change_id, change_version, total_plan_tax_mny, dr)"
                + " VALUES (613701, 1, 'JH-1', 613790, 0, 1, 1, 613721, 0, 100, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail (id, tenant_id, plan_id, parent_id, detail_name, leaf_flag, plan_tax_mny, version, dr) VALUES"
                + " (613711, 1, 613701, NULL, '主体', 0, 100, 0, 0), (613712, 1, 613701, 613711, '钢筋', 1, 60, 0, 0), (613713, 1, 613701, 613711, '模板', 1, 40, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_change (id, tenant_id, bill_code, source_plan_id, sub_type, bill_state, change_version, total_plan_tax_mny, change_reason, dr)"
                + " VALUES (613721, 1, 'JH-1', 613701, 0, 2, 1, 150, '增加钢筋', 0)");
        // Each change row points through target_id at the plan detail row it edits. The approval
        // test shows the result: the row with change_type 3 sets 613712 to 150, and the one with
        // change_type 5 leaves 613713 with dr 1.
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail_change (id, tenant_id, plan_id, detail_name, leaf_flag, target_id, change_type, plan_tax_mny, dr) VALUES"
                + " (613731, 1, 613721, '主体', 0, 613711, 0, 150, 0), (613732, 1, 613721, '钢筋', 1, 613712, 3, 150, 0),"
                + " (613733, 1, 613721, '模板', 1, 613713, 5, 0, 0)");
    }

    @Test
    void theApprovedChangeBecomesThePlanAndTheOldPlanGoesToTheHistory() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_PLAN_CHANGE&billId=613721&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Every amount is read as a Number and compared through intValue, so the decimal scale of
        // the stored value does not affect the assertions.
        Map<String, Object> plan = jdbcTemplate.queryForMap("SELECT change_state, change_version, total_plan_tax_mny + 0 AS mny FROM ejc_prosub_plan WHERE id = 613701");
        assertEquals(2, ((Number) plan.get("change_state")).intValue());
        assertEquals(1, ((Number) plan.get("change_version")).intValue());
        assertEquals(150, ((Number) plan.get("mny")).intValue());
        assertEquals(150, jdbcTemplate.queryForObject("SELECT plan_tax_mny FROM ejc_prosub_plan_detail WHERE id = 613712", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_prosub_plan_detail WHERE id = 613713", Integer.class));
        // The history header keeps the old total (100), the difference 150 - 100 = 50, and the
        // ratio 50 / 100 as a percentage, also 50.
        Map<String, Object> his = jdbcTemplate.queryForMap("SELECT original_plan_tax_mny + 0 AS original, change_mny + 0 AS change_mny, change_ratio + 0 AS ratio"
                + " FROM ejc_prosub_plan_change_his WHERE source_plan_id = 613701");
        assertEquals(100, ((Number) his.get("original")).intValue());
        assertEquals(50, ((Number) his.get("change_mny")).intValue());
        assertEquals(50, ((Number) his.get("ratio")).intValue());
        // The three change detail rows become three history detail rows, found through the header
        // whose source_plan_id is the plan.
        assertEquals(3, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_prosub_plan_detail_change_his d"
                + " JOIN ejc_prosub_plan_change_his h ON h.id = d.plan_id WHERE h.source_plan_id = 613701", Integer.class));
    }

    @Test
    void aChangeApprovedThroughTheWorkflowCannotBeAbstained() throws Exception {
        // With change_state forced to 2, the same bill is refused when state=3 is sent and
        // accepted when state=1 is sent, so the refusal depends on the state parameter as well.
        jdbcTemplate.update("UPDATE ejc_prosub_plan SET change_state = 2 WHERE id = 613701");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PROSUB_PLAN_CHANGE&billId=613721&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("有审批流程的变更总计划无法执行该操作！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PROSUB_PLAN_CHANGE&billId=613721&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void anAbstainedChangePutsTheEditedRowsBackAsTheHistoryKeptThem() throws Exception {
        // Approving first gives the abstain call a history to restore from, and the asserts below
        // compare against the seeded values rather than the approved ones.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_PLAN_CHANGE&billId=613721&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=PROSUB_PLAN_CHANGE&billId=613721&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // After abstaining, leaf 613712 is back at 60 under parent 613711, the parent is back at
        // 100, and 613713 is live again (dr 0) with 40.
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT plan_tax_mny + 0 AS mny, parent_id FROM ejc_prosub_plan_detail WHERE id = 613712");
        assertEquals(60, ((Number) row.get("mny")).intValue());
        assertEquals(613711L, ((Number) row.get("parent_id")).longValue());
        assertEquals(100, jdbcTemplate.queryForObject("SELECT plan_tax_mny FROM ejc_prosub_plan_detail WHERE id = 613711", Integer.class));
        assertEquals(40, jdbcTemplate.queryForObject("SELECT plan_tax_mny FROM ejc_prosub_plan_detail WHERE id = 613713 AND dr = 0", Integer.class));
    }
}
