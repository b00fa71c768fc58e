/*
 * Drives a year plan change's approval hook in ejc-zjkjprogress-web and checks the tables
 * afterwards. Project 1950 has execution plan 1951 and year plan 1960, which has one detail row,
 * 1961. Change 1970 has one detail row that names 1961 through year_bid and carries a new name and
 * dates. Here the tables are named year_plan_detail_change and year_plan_detail_history, with the
 * words ordered differently from the week plan tables.
 */
package com.lorlalio.business.plan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

/**
 * The year plan change's approval: the plan as it stood goes to its history, the change's nodes
 * take its place and go into the execution plan.
 */
class YearPlanChangeBillStateTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zjkjprogress-web";

    /**
     * Taken once when the class loads; the change row's start and finish are today and three days
     * on.
     */
    static final LocalDate TODAY = LocalDate.now();

    @Test
    void approvalReplacesThePlansNodesAndKeepsItsHistory() throws Exception {
        // INSERT IGNORE lets an existing row with id 1697 stand; bill_code must match the
        // billTypeCode the hook is called with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1697, 1, 'PG_YEAR_PLAN_CHANGE', '年计划变更', 'yearPlanChange', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_exec_plan (id, tenant_id, project_id, dr) VALUES (1951, 1, 1950, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_year_plan (id, tenant_id, project_id, change_status, dr) VALUES (1960, 1, 1950, 0, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_year_plan_detail (id, tenant_id, progress_id, project_id, tid, code, struct_code, name,"
                + " employee_id, dr) VALUES (1961, 1, 1960, 1950, 1, '8', '8', '抹灰', 5, 0)");
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_year_plan_change (id, tenant_id, year_id, change_version, dr) VALUES (1970, 1, 1960, 1, 0)");
        // year_bid 1961 is the link from the change row to the plan row it replaces.
        jdbcTemplate.update("INSERT INTO ejc_zjkjprogress_year_plan_detail_change (id, tenant_id, progress_id, project_id, year_bid, tid, code,"
                + " struct_code, name, start, finish, constraint_type, employee_id, dr) VALUES (1971, 1, 1970, 1950, 1961, 1, '8', '8', '内墙抹灰', ?, ?, 0, 5, 0)",
                TODAY.toString(), TODAY.plusDays(3).toString());

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PG_YEAR_PLAN_CHANGE&billId=1970&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The plan's change_status goes from its seeded 0 to 2.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT change_status FROM ejc_zjkjprogress_year_plan WHERE id = 1960", Integer.class));
        // The history table keeps the name the row had before approval, found by the same
        // year_bid.
        assertEquals("抹灰", jdbcTemplate.queryForObject("SELECT name FROM ejc_zjkjprogress_year_plan_detail_history WHERE year_bid = 1961",
                String.class));
        // The plan row keeps its id 1961 but now carries the change's name.
        assertEquals("内墙抹灰", jdbcTemplate.queryForObject("SELECT name FROM ejc_zjkjprogress_year_plan_detail WHERE id = 1961", String.class));
        // The execution plan row must be live (dr = 0), belong to plan 1951 and point at year plan
        // 1960 through source_id.
        assertEquals("内墙抹灰", jdbcTemplate.queryForObject("SELECT name FROM ejc_zjkjprogress_exec_plan_detail WHERE progress_id = 1951"
                + " AND source_id = 1960 AND dr = 0", String.class));
    }
}
