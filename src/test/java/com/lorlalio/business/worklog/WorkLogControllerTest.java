/*
 * Tests ejc-worklog-web against tables that are emptied before each test. Each test then adds org
 * 1, bill code rule 35001 and two bill types, WL_PLAN_LOG and WL_YEAR_INDEX. Tests call endpoints
 * through MockMvc and read the effects back with JdbcTemplate. The two approval tests post state 3
 * to the approval callback with one of these bill type codes and check what was copied onto the
 * plan, task or index rows.
 */
package com.lorlalio.business.worklog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Org indexes, plan tasks and the work log's approval of ejc-worklog-web.
 */
class WorkLogControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-worklog-web";

    @BeforeEach
    void seed() {
        // Emptying every worklog table lets queryForObject and queryForMap find exactly one row,
        // the test's own, as they require.
        for (String table : new String[] {"org_index_submit", "year_org_index_statistics", "work_plan", "work_plan_person",
                "work_plan_target", "work_plan_task", "work_plan_log"}) {
            jdbcTemplate.update("DELETE FROM ejc_worklog_" + table);
        }
        // INSERT IGNORE keeps the org and rule rows if an earlier test or run already made them.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (35001, 1, 'Invoice_Open_Apply_Code', 'KP', 3, 0)");
        // Deleting both ids first lets the plain INSERT below succeed when the rows survive from
        // an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_support_billtype WHERE id BETWEEN 35011 AND 35012");
        jdbcTemplate.update("INSERT INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (35011, 1, 'WL_PLAN_LOG', 'workPlanLog', 0), (35012, 1, 'WL_YEAR_INDEX', 'yearOrgIndexStatistics', 0)");
    }

    @Test
    void subIndexTakesItsParentsPathAndListsUnderIt() throws Exception {
        // The parent index uses its own id and name as its inner code and inner name.
        jdbcTemplate.update("INSERT INTO ejc_worklog_org_index_submit (id, tenant_id, org_id, index_name, inner_code, inner_name, dr)"
                + " VALUES (35501, 1, 1, '产值', '35501', '产值', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/orgIndexSubmit/saveOrUpdate").content("{\"pid\":35501,\"indexName\":\"季度产值\",\"orgId\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForMap needs exactly one row, which is the child just saved under pid 35501.
        Map<String, Object> child = jdbcTemplate.queryForMap("SELECT * FROM ejc_worklog_org_index_submit WHERE pid = 35501");
        // The child's path is the parent's inner code, a dash and its own id. For example, child
        // id 40000 gives "35501-40000", and the names join the same way into "产值-季度产值".
        assertEquals("35501-" + child.get("id"), child.get("inner_code"));
        assertEquals("产值-季度产值", child.get("inner_name"));
        // The total is 1 with the child nested under children of the parent record, not counted as
        // a record of its own.
        mvc(SERVICE).perform(post(SERVICE, "/orgIndexSubmit/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value("1"))
                .andExpect(jsonPath("$.data.records[0].children[0].indexName").value("季度产值"));
    }

    @Test
    void searchMatchingOnlyASubIndexListsTheSubIndex() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_worklog_org_index_submit (id, tenant_id, org_id, pid, index_name, dr)"
                + " VALUES (35501, 1, 1, NULL, '产值', 0), (35502, 1, 1, 35501, '季度产值', 0)");
        // "季度" matches only the child's name, and the child itself comes back as the first record.
        mvc(SERVICE).perform(post(SERVICE, "/orgIndexSubmit/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"searchText\":\"季度\"}"))
                .andExpect(jsonPath("$.data.records[0].indexName").value("季度产值"));
    }

    @Test
    void taskTakesItsLevelAndTheWeeksLogRemarks() throws Exception {
        // The inner code "1-2-3" has three dash-separated parts, and the answer gives treeNum 3.
        mvc(SERVICE).perform(post(SERVICE, "/workPlanTask/saveOrUpdate").content("{\"innerCode\":\"1-2-3\",\"orgId\":1}"))
                .andExpect(jsonPath("$.data.treeNum").value(3));
        // The only task row is the one just saved, because the table was emptied.
        Long taskId = jdbcTemplate.queryForObject("SELECT id FROM ejc_worklog_work_plan_task", Long.class);
        jdbcTemplate.update("INSERT INTO ejc_worklog_work_plan_log (id, tenant_id, task_id, service_date, remark, dr)"
                + " VALUES (35511, 1, ?, '2026-03-04 00:00:00', '放线', 0)", taskId);
        // The between range 2026-03-01..2026-03-05 covers the log of 2026-03-04, a Wednesday, so
        // its remark appears under wednesday.
        mvc(SERVICE).perform(post(SERVICE, "/workPlanTask/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"serviceDate\":{\"type\":\"between\",\"value\":\"2026-03-01,2026-03-05\"}}}"))
                .andExpect(jsonPath("$.data.records[0].wednesday").value("放线"));
    }

    @Test
    void approvedLogMovesItsPersonPlanTaskAndOverallPlan() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_worklog_work_plan (id, tenant_id, dr) VALUES (35521, 1, 0)");
        // The plan has two person rows, one with finish flag '2' and one with '1'.
        jdbcTemplate.update("INSERT INTO ejc_worklog_work_plan_person (id, tenant_id, plan_id, finish_flag, dr) VALUES"
                + " (35522, 1, 35521, '2', 0), (35523, 1, 35521, '1', 0)");
        jdbcTemplate.update("INSERT INTO ejc_worklog_work_plan_task (id, tenant_id, dr) VALUES (35524, 1, 0)");
        // The log's plan_id holds the person row 35522, not the plan 35521, and its task_id holds
        // task 35524.
        jdbcTemplate.update("INSERT INTO ejc_worklog_work_plan_log (id, tenant_id, source_type, plan_id, task_id, service_date, finish_flag,"
                + " remark, duty_person_name, dr) VALUES (35525, 1, '个人计划', 35522, 35524, '2026-03-04 00:00:00', '1', '完成', '张三', 0)");
        // State 3 is posted to the approval callback for the log bill 35525.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=WL_PLAN_LOG&billId=35525&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The task takes the log's finish flag "1".
        assertEquals("1", jdbcTemplate.queryForObject("SELECT finish_flag FROM ejc_worklog_work_plan_task WHERE id = 35524", String.class));
        Map<String, Object> plan = jdbcTemplate.queryForMap("SELECT * FROM ejc_worklog_work_plan WHERE id = 35521");
        // With two person rows under plan 35521, the expected progress after approval is "2/2".
        assertEquals("2/2", plan.get("progress_name"));
        // The remark joins the log remark and the duty person with "--".
        assertEquals("完成--张三", plan.get("progress_remark"));
        assertEquals("1", plan.get("finish_flag"));
    }

    @Test
    void approvedYearStatisticsWritesItsProgressToTheIndex() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_worklog_org_index_submit (id, tenant_id, org_id, index_name, dr) VALUES (35531, 1, 1, '产值', 0)");
        jdbcTemplate.update("INSERT INTO ejc_worklog_year_org_index_statistics (id, tenant_id, index_id, index_progress, progress_date, dr)"
                + " VALUES (35532, 1, 35531, '80%', '2026-06-30 00:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=WL_YEAR_INDEX&billId=35532&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // Approval copies the statistics row's progress "80%" onto its index 35531.
        assertEquals("80%", jdbcTemplate.queryForObject("SELECT index_progress FROM ejc_worklog_org_index_submit WHERE id = 35531", String.class));
    }
}
