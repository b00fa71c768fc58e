/*
 * Approves change 1820 of month plan 1810 through the PG_MONTH_PLAN_CHANGE hooks, then checks the
 * plan, its history tables and execution plan 1801 of project 1800. The plan starts with nodes
 * 1811 and 1812. The change holds an edited 1811, linked through month_bid, and a new node with
 * month_bid NULL; 1812 has no counterpart. After approval, the plan's live nodes are exactly the
 * change's two, and a following beforeAbstaining call is refused.
 */
package com.lorlalio.business.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The month plan change's hooks: approval keeps the plan as it stood in its history, puts the
 * change's nodes in its place and pushes them into the execution plan; it cannot be taken back.
 */
class MonthPlanChangeBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zjkjprogress-web";

    static final LocalDate TODAY = LocalDate.now();

    /**
     * Every call in this class passes state 3, for example billId 1820 gives
     * ...&billId=1820&state=3.
     */
    private String hook(String event, long billId) {
        return "/billState/" + event + "?billTypeCode=PG_MONTH_PLAN_CHANGE&billId=" + billId + "&state=3";
    }

    @Test
    void approvalReplacesThePlansNodesAndKeepsItsHistory() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1694, 1, 'PG_MONTH_PLAN_CHANGE', '月计划变更', 'monthPlanChange', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan (id, tenant_id, project_id, dr) VALUES (1801, 1, 1800, 0)");
        // change_status starts at 0, and approval is expected to leave it at 2.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_plan (id, tenant_id, project_id, change_status, dr) VALUES (1810, 1, 1800, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_plan_detail (id, tenant_id, progress_id, project_id, tid, code, struct_code, name,"
                + " employee_id, dr) VALUES (1811, 1, 1810, 1800, 1, '3', '3', '主体', 5, 0), (1812, 1, 1810, 1800, 2, '4', '4', '装修', 5, 0)");
        // The reason 工期调整 is expected to be copied onto the month plan on approval.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_plan_change (id, tenant_id, month_id, change_version, change_reason, dr)"
                + " VALUES (1820, 1, 1810, 1, '工期调整', 0)");
        // the plan's node 1811 changed, 1812 dropped, a node added
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_plan_detail_change (id, tenant_id, progress_id, project_id, month_bid, tid, code,"
                + " struct_code, name, start, finish, constraint_type, employee_id, dr) VALUES"
                + " (1821, 1, 1820, 1800, 1811, 1, '3', '3', '主体结构', ?, ?, 0, 5, 0), (1822, 1, 1820, 1800, NULL, 2, '5', '5', '屋面', ?, ?, 0, 5, 0)",
                TODAY.toString(), TODAY.plusDays(9).toString(), TODAY.toString(), TODAY.plusDays(5).toString());

        // The approval hook is called directly, with no submit hook first.
        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor", 1820))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> plan = jdbcTemplate.queryForMap("SELECT * FROM ejc_zjkjprogress_month_plan WHERE id = 1810");
        assertEquals(2, plan.get("change_status"));
        assertEquals("工期调整", plan.get("change_reason"));
        // History holds one row for the plan and two detail rows, matching nodes 1811 and 1812 as
        // they stood before the change.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_month_plan_history WHERE month_id = 1810", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_month_plan_detail_history WHERE month_id = 1810",
                Integer.class));
        // Only dr = 0 nodes are read. 主体结构 replaces 主体, 屋面 is added and 装修 of node 1812 is gone.
        // Sorting struct_code puts '3' before '5'.
        List<String> names = jdbcTemplate.queryForList("SELECT name FROM ejc_zjkjprogress_month_plan_detail WHERE progress_id = 1810 AND dr = 0"
                + " ORDER BY struct_code", String.class);
        assertEquals(Arrays.asList("主体结构", "屋面"), names);
        // Both live nodes are pushed into execution plan 1801 with source_id 1810, the plan's id
        // and not the change's.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_exec_plan_detail WHERE progress_id = 1801"
                + " AND source_id = 1810 AND dr = 0", Integer.class));
        // approved_time is stamped on change row 1820 itself.
        assertNotNull(jdbcTemplate.queryForObject("SELECT approved_time FROM ejc_zjkjprogress_month_plan_change WHERE id = 1820", Object.class));

        // Once the change is approved, taking it back is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor", 1820))).andExpect(jsonPath("$.code").value(1));
    }
}
