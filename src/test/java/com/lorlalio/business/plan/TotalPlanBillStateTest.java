/*
 * Approves total plan 1700 of project 1710 through the PG_TOTAL_PLAN hooks and then takes it back.
 * Approval must create an execution plan with a ZXJH bill code and fill_version 0, link it through
 * the plan's source_id, set finish_flag 11 and copy both nodes with plan_state 1. Taking the plan
 * back is refused while year plan 1730 is live. Once that row is deleted, the execution plan, its
 * copied nodes and project light 1720 are soft-deleted.
 */
package com.lorlalio.business.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The total plan's hooks: approval makes it the project's execution plan with a code of its own,
 * taking it back (refused while the project has later plans) takes the execution plan away with
 * its nodes and the project's light.
 */
class TotalPlanBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zjkjprogress-web";

    static final LocalDate TODAY = LocalDate.now();

    private String hook(String event, long billId) {
        return "/billState/" + event + "?billTypeCode=PG_TOTAL_PLAN&billId=" + billId + "&state=3";
    }

    @Test
    void approvalMakesTheExecutionPlanAndTakingItBackRemovesIt() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1692, 1, 'PG_TOTAL_PLAN', '总计划', 'totalPlan', 0)");
        // The ZJKJ_EXEC_PLAN rule with prefix ZXJH and sequence length 4 numbers the new execution
        // plan. Only the prefix is checked.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (1693, 1, 'ZJKJ_EXEC_PLAN', 'ZXJH', 4, 0)");
        // No execution plan is seeded for project 1710, so the queryForMap by project_id below
        // finds the one that approval creates. It would throw on none or several.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_total_plan (id, tenant_id, project_id, start_date, change_status, dr)"
                + " VALUES (1700, 1, 1710, ?, 0, 0)", TODAY.minusDays(20).toString());
        // 桩基 sits under 基础 through parent_id 1701 and struct_code '1@@1'.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_total_plan_detail (id, tenant_id, progress_id, project_id, parent_id, tid, code,"
                + " struct_code, name, start, finish, constraint_type, employee_id, dr) VALUES"
                + " (1701, 1, 1700, 1710, NULL, 1, '1', '1', '基础', ?, ?, 0, 5, 0), (1702, 1, 1700, 1710, 1701, 2, '1', '1@@1', '桩基', ?, ?, 0, 5, 0)",
                TODAY.toString(), TODAY.plusDays(30).toString(), TODAY.toString(), TODAY.plusDays(10).toString());

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 1700))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> exec = jdbcTemplate.queryForMap("SELECT * FROM ejc_zjkjprogress_exec_plan WHERE project_id = 1710");
        assertTrue(String.valueOf(exec.get("bill_code")).startsWith("ZXJH"));
        assertEquals(0, exec.get("fill_version"));
        // The plan's source_id is the id of the execution plan that approval just created.
        assertEquals(exec.get("id"), jdbcTemplate.queryForObject("SELECT source_id FROM ejc_zjkjprogress_total_plan WHERE id = 1700", Long.class));
        assertEquals(11, jdbcTemplate.queryForObject("SELECT finish_flag FROM ejc_zjkjprogress_total_plan WHERE id = 1700", Integer.class));
        // Both nodes are copied into the new execution plan, whose id is the query parameter, with
        // plan_state 1 and source_id 1700.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_exec_plan_detail WHERE progress_id = ?"
                + " AND plan_state = 1 AND source_id = 1700 AND dr = 0", Integer.class, exec.get("id")));

        // The light refers to the new execution plan's id, which is known only after approval, so
        // it is seeded here.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_project_light (id, tenant_id, exec_plan_id, project_id, dr) VALUES (1720, 1, ?, 1710, 0)",
                exec.get("id"));
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_year_plan (id, tenant_id, project_id, dr) VALUES (1730, 1, 1710, 0)");
        // Refused with code 1 while year plan 1730 of the same project has dr = 0. After it is
        // marked deleted, the same call passes.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1700))).andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("UPDATE ejc_zjkjprogress_year_plan SET dr = 1 WHERE id = 1730");
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1700))).andExpect(jsonPath("$.code").value(0));
        // The execution plan row remains with dr 1, none of the nodes from source 1700 are left
        // live, and the light has dr 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_zjkjprogress_exec_plan WHERE project_id = 1710", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_exec_plan_detail WHERE source_id = 1700 AND dr = 0",
                Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_zjkjprogress_project_light WHERE id = 1720", Integer.class));
    }
}
