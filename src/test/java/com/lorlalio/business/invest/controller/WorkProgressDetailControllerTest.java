/*
 * Posts the same work progress detail twice for project 801 and checks that both land under a
 * single progress record built from the project's advance setting.
 */
package com.lorlalio.business.invest.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class WorkProgressDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @Test
    void theFirstDetailOfAProjectOpensItsProgressFromTheAdvanceSettingAndLaterOnesJoinIt() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_invest_work_progress");
        jdbcTemplate.update("DELETE FROM ejc_invest_work_progress_detail");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (33006, 1, 'invest_work_progress_detail', 'XXJD', 4, 0)");
        // The advance setting supplies project_cycle_num 18, which the progress record must copy.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_invest_project_advance_set (id, tenant_id, plan_begin_date, plan_finish_date,"
                + " project_cycle_num, total_investment_scale, dr) VALUES (801, 1, '2024-01-01', '2025-06-30', 18, 5000, 0)");
        String detail = "{\"projectId\":\"801\",\"projectName\":\"新区学校\",\"orgId\":\"1\",\"workListName\":\"主体施工\",\"progress\":\"1\"}";
        mvc(SERVICE).perform(post(SERVICE, "/workProgressDetail/saveOrUpdate").content(detail)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/workProgressDetail/saveOrUpdate").content(detail)).andExpect(jsonPath("$.code").value(0));
        // queryForMap fails unless exactly one row matches, so this also proves the second save
        // joined the existing progress rather than opening another.
        Map<String, Object> progress = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_work_progress WHERE project_id = 801");
        assertEquals(18, progress.get("project_cycle_num"));
        assertEquals("新区学校", progress.get("project_name"));
        // Details point at their progress through pid, and both saves are counted.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_invest_work_progress_detail WHERE pid = ?",
                Integer.class, progress.get("id")));
    }
}
