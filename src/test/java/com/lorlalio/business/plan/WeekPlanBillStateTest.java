/*
 * Approves week plan 1650 of project 1640 through the PG_WEEK_PLAN hooks and checks that its
 * single node is pushed into execution plan 1641. A take-back of week plan 1655 is then refused,
 * because its project 1649 has no execution plan, and the take-back of 1650 is accepted. After the
 * before and after abstaining hooks, the pushed node is no longer live and approved_time is
 * cleared.
 */
package com.lorlalio.business.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * The week plan's hooks: approval pushes its nodes into the project's execution plan, a
 * withdrawal (refused for a project without one) takes them out again.
 */
class WeekPlanBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zjkjprogress-web";

    static final LocalDate TODAY = LocalDate.now();

    /**
     * For example, ("afterApprovalProcessor", 1650) gives
     * /billState/afterApprovalProcessor?billTypeCode=PG_WEEK_PLAN&billId=1650&state=3.
     */
    private String hook(String event, long billId) {
        return "/billState/" + event + "?billTypeCode=PG_WEEK_PLAN&billId=" + billId + "&state=3";
    }

    @Test
    void approvalPushesTheNodesAndAbstainingTakesThemOut() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1691, 1, 'PG_WEEK_PLAN', '周计划', 'weekPlan', 0)");
        // Week plan 1655 has NULL dates and a project with no seeded execution plan. It is used
        // only for the refused take-back.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_week_plan (id, tenant_id, project_id, start_date, plan_begin_date, dr)"
                + " VALUES (1650, 1, 1640, ?, ?, 0), (1655, 1, 1649, NULL, NULL, 0)", TODAY.toString(), TODAY.minusDays(1).toString());
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_week_plan_detail (id, tenant_id, progress_id, project_id, tid, code, struct_code,"
                + " name, start, finish, constraint_type, employee_id, dr) VALUES (1651, 1, 1650, 1640, 1, '7', '7', '砌筑', ?, ?, 0, 5, 0)",
                TODAY.toString(), TODAY.plusDays(6).toString());
        // The node is expected under this plan, found through project 1640, as progress_id 1641.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan (id, tenant_id, project_id, dr) VALUES (1641, 1, 1640, 0)");

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 1650))).andExpect(jsonPath("$.code").value(0));
        // Approval sets finish_flag 1. The pushed node, matched by struct_code '7' and source_id
        // 1650, has plan_state 4.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT finish_flag FROM ejc_zjkjprogress_week_plan WHERE id = 1650", Integer.class));
        assertEquals(4, jdbcTemplate.queryForObject("SELECT plan_state FROM ejc_zjkjprogress_exec_plan_detail"
                + " WHERE progress_id = 1641 AND struct_code = '7' AND source_id = 1650", Integer.class));

        // Project 1649 has no execution plan, so the take-back is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1655))).andExpect(jsonPath("$.code").value(1));
        // Both hooks are called for 1650, before and then after. The checks follow the pair, so
        // they do not show which of the two removes the node or clears approved_time.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1650))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, hook("afterAbstainingProcessor", 1650))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_exec_plan_detail WHERE source_id = 1650 AND dr = 0",
                Integer.class));
        assertNull(jdbcTemplate.queryForObject("SELECT approved_time FROM ejc_zjkjprogress_week_plan WHERE id = 1650", Object.class));
    }
}
