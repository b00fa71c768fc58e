/*
 * Walks one month plan through three hooks of ejc-zjkjprogress-web in a single test. Submit is
 * refused while a node has no employee_id. Approval copies the two nodes into execution plan 1601
 * next to its existing node 1602. Taking the plan back is refused while a live week plan of the
 * same month exists, then succeeds once that plan is deleted and soft-deletes the copied nodes and
 * the month light.
 */
package com.lorlalio.business.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The month plan's hooks, as the workflow engine calls them: its nodes need their responsible
 * people, approval pushes them into the project's execution plan, and taking it back (refused
 * while the month has week plans) takes them out again with the plan's month light.
 */
class MonthPlanBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zjkjprogress-web";

    /**
     * All seeded dates are offsets from this day, and the stored dates are compared with it after
     * cutting them to ten characters.
     */
    static final LocalDate TODAY = LocalDate.now();

    /**
     * For example, ("beforeSubmitProcessor", 1610, 0) gives
     * /billState/beforeSubmitProcessor?billTypeCode=PG_MONTH_PLAN&billId=1610&state=0.
     */
    private String hook(String event, long billId, int state) {
        return "/billState/" + event + "?billTypeCode=PG_MONTH_PLAN&billId=" + billId + "&state=" + state;
    }

    @Test
    void approvalPushesTheNodesIntoTheExecutionPlanAndTakingItBackTakesThemOut() throws Exception {
        // Maps PG_MONTH_PLAN to service name monthPlan. INSERT IGNORE keeps an existing row with
        // id 1690.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1690, 1, 'PG_MONTH_PLAN', '月计划', 'monthPlan', 0)");
        // Execution plan 1601 of project 1600 already holds node 1602, whose source_id is 1599.
        // That node must survive when the month plan is taken back.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan (id, tenant_id, project_id, dr) VALUES (1601, 1, 1600, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan_detail (id, tenant_id, progress_id, project_id, tid, code, struct_code,"
                + " plan_state, source_id, constraint_type, dr) VALUES (1602, 1, 1601, 1600, 1, '1', '1', 1, 1599, 0, 0)");
        // plan_month is the first day of the current month. The week plan seeded later uses the
        // same value, which is how it blocks the take-back.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_plan (id, tenant_id, project_id, plan_month, start_date, plan_begin_date,"
                + " change_status, dr) VALUES (1610, 1, 1600, ?, ?, ?, 0, 0)", TODAY.withDayOfMonth(1).toString(),
                TODAY.minusDays(3).toString(), TODAY.minusDays(3).toString());
        // a node and its child, the child without its responsible person
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_plan_detail (id, tenant_id, progress_id, project_id, parent_id, tid, code,"
                + " struct_code, name, start, finish, constraint_type, employee_id, dr) VALUES"
                + " (1611, 1, 1610, 1600, NULL, 2, '2', '2', '主体', ?, ?, 0, 5, 0), (1612, 1, 1610, 1600, 1611, 3, '1', '2@@1', '三层', ?, ?, 2, NULL, 0)",
                TODAY.toString(), TODAY.plusDays(10).toString(), TODAY.toString(), TODAY.plusDays(4).toString());

        // Refused with code 1 because node 1612 has no employee_id. commit_time stays NULL, so a
        // refused submit does not stamp the plan.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeSubmitProcessor", 1610, 0))).andExpect(jsonPath("$.code").value(1));
        assertNull(jdbcTemplate.queryForObject("SELECT commit_time FROM ejc_zjkjprogress_month_plan WHERE id = 1610", Object.class));
        // Gives the child a responsible person directly in the table. Approval below is then
        // called without a successful submit.
        jdbcTemplate.update("UPDATE ejc_zjkjprogress_month_plan_detail SET employee_id = 6 WHERE id = 1612");

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 1610, 3))).andExpect(jsonPath("$.code").value(0));
        // Approval stamps approved_time, sets finish_flag to 3, and records the execution plan it
        // went into, 1601, as source_id.
        Map<String, Object> plan = jdbcTemplate.queryForMap("SELECT * FROM ejc_zjkjprogress_month_plan WHERE id = 1610");
        assertNotNull(plan.get("approved_time"));
        assertEquals(3, plan.get("finish_flag"));
        assertEquals(1601L, plan.get("source_id"));
        // Ordered by struct_code, '2' sorts before '2@@1'. So index 0 is the copy of parent 1611
        // and index 1 is the copy of child 1612, whose parent_id points at the parent copy's new
        // id.
        List<Map<String, Object>> nodes = jdbcTemplate.queryForList("SELECT * FROM ejc_zjkjprogress_exec_plan_detail"
                + " WHERE progress_id = 1601 AND source_id = 1610 ORDER BY struct_code");
        assertEquals(2, nodes.size());
        assertEquals(3, nodes.get(0).get("plan_state"));
        assertEquals(nodes.get(0).get("id"), nodes.get(1).get("parent_id"));
        assertEquals("2@@1", nodes.get(1).get("struct_code"));
        // a node as soon as possible starts no earlier than its start; the plan's finish is its predicted one
        assertEquals(4, nodes.get(0).get("constraint_type"));
        assertEquals(TODAY.toString(), String.valueOf(nodes.get(0).get("constraint_date")).substring(0, 10));
        // Child 1612 finishes at TODAY plus 4 days, and that date appears as its copy's
        // predict_finish.
        assertEquals(TODAY.plusDays(4).toString(), String.valueOf(nodes.get(1).get("predict_finish")).substring(0, 10));

        // The month light and the week plan are seeded only now, after approval, so they affect
        // nothing but the take-back.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_light (id, tenant_id, month_plan_id, dr) VALUES (1620, 1, 1610, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_week_plan (id, tenant_id, project_id, plan_month, dr) VALUES (1630, 1, 1600, ?, 0)",
                TODAY.withDayOfMonth(1).toString());
        // Refused with code 1 while week plan 1630 of project 1600 and this month has dr = 0. Once
        // it is marked deleted, the same call passes, so deleted week plans do not block.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1610, 3))).andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("UPDATE ejc_zjkjprogress_week_plan SET dr = 1 WHERE id = 1630");
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1610, 3))).andExpect(jsonPath("$.code").value(0));
        // Every node copied from 1610 is soft-deleted, while node 1602 from source 1599 stays
        // live. The month light gets dr 1 and approved_time is cleared.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_exec_plan_detail"
                + " WHERE source_id = 1610 AND dr = 0", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_exec_plan_detail WHERE id = 1602 AND dr = 0", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_zjkjprogress_month_light WHERE id = 1620", Integer.class));
        assertNull(jdbcTemplate.queryForObject("SELECT approved_time FROM ejc_zjkjprogress_month_plan WHERE id = 1610", Object.class));
    }
}
