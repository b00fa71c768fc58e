/*
 * Exercises a year plan's approval hook and its take-back check in ejc-zjkjprogress-web as one
 * ordered sequence. The take-back only has rows to remove once approval has pushed them. The seed
 * gives project 1900 execution plan 1901 and year plan 1910, dated the current year, with one
 * detail row. A month plan in the same year is then added, and the take-back is expected to be
 * refused with code 1. The month plan is then soft-deleted with dr = 1, and the take-back is
 * expected to pass and leave no live pushed rows.
 */
package com.lorlalio.business.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * The year plan's hooks: approval pushes its nodes into the project's execution plan, taking it
 * back (refused while a month plan of its year stands) takes them out.
 */
class YearPlanBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zjkjprogress-web";

    /**
     * Taken once when the class loads; plan_year, the detail dates and the month plan's month all
     * come from it, so they fall in the same year.
     */
    static final LocalDate TODAY = LocalDate.now();

    /**
     * Builds the hook path for an event; every call names the same bill, year plan 1910, and
     * passes state=3.
     */
    private String hook(String event) {
        return "/billState/" + event + "?billTypeCode=PG_YEAR_PLAN&billId=1910&state=3";
    }

    @Test
    void approvalPushesTheNodesAndTakingItBackTakesThemOut() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1696, 1, 'PG_YEAR_PLAN', '年计划', 'yearPlan', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan (id, tenant_id, project_id, dr) VALUES (1901, 1, 1900, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_year_plan (id, tenant_id, project_id, plan_year, change_status, dr)"
                + " VALUES (1910, 1, 1900, ?, 0, 0)", TODAY.getYear());
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_year_plan_detail (id, tenant_id, progress_id, project_id, tid, code, struct_code, name,"
                + " start, finish, employee_id, dr) VALUES (1911, 1, 1910, 1900, 1, '6', '6', '机电安装', ?, ?, 5, 0)",
                TODAY.toString(), TODAY.plusDays(60).toString());

        mvc(SERVICE).perform(post(SERVICE, hook("afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // The pushed row is found by struct_code '6', as on the seeded detail, and by source_id
        // pointing back at the year plan. Its plan_state is expected to be 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT plan_state FROM ejc_zjkjprogress_exec_plan_detail WHERE progress_id = 1901"
                + " AND struct_code = '6' AND source_id = 1910", Integer.class));
        // The link also runs the other way: the year plan's source_id is expected to hold
        // execution plan 1901.
        assertEquals(1901L, jdbcTemplate.queryForObject("SELECT source_id FROM ejc_zjkjprogress_year_plan WHERE id = 1910", Long.class));

        // plan_month is the first day of the current month, so it lies in the year the plan was
        // seeded with.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_month_plan (id, tenant_id, project_id, plan_month, dr) VALUES (1920, 1, 1900, ?, 0)",
                TODAY.withDayOfMonth(1).toString());
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(1));
        // Soft-deleting the month plan rather than removing it shows that rows with dr = 1 no
        // longer block the take-back.
        jdbcTemplate.update("UPDATE ejc_zjkjprogress_month_plan SET dr = 1 WHERE id = 1920");
        mvc(SERVICE).perform(post(SERVICE, hook("beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        // COUNT(*) with dr = 0 allows rows that remain only soft-deleted; none of the pushed rows
        // may stay live.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_zjkjprogress_exec_plan_detail WHERE source_id = 1910 AND dr = 0",
                Integer.class));
    }
}
