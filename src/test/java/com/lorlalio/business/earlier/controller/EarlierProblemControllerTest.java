/*
 * Tests the early-stage problem endpoints and the problem track approval hook of ejc-invest-web.
 * One test saves a problem, checks its generated code, and checks that a second problem for the
 * same project and work item is rejected. The other approves a track and checks the fields copied
 * onto its problem.
 */
package com.lorlalio.business.earlier.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EarlierProblemControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_invest_earlier_problem");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
    }

    @Test
    void aProcedureIsEnteredOnceAProjectUnderANewCode() throws Exception {
        // INSERT IGNORE keeps an existing rule with this id; saved problems take its QQWT prefix.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (33002, 1, 'invest_earlier_progress_detail', 'QQWT', 4, 0)");
        // The same JSON is posted twice; its project and work list ids form the pair that is
        // checked for duplicates.
        String problem = "{\"projectId\":\"602\",\"workListId\":\"11\",\"workListName\":\"用地预审\",\"orgId\":\"1\"}";
        String body = mvc(SERVICE).perform(post(SERVICE, "/earlierProblem/saveOrUpdate").content(problem))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The id read by JsonPath is cast to Object so it binds as one query argument instead of
        // being spread as varargs.
        String billCode = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_invest_earlier_problem WHERE id = ?", String.class,
                (Object) JsonPath.read(body, "$.data.id"));
        assertEquals(true, billCode.startsWith("QQWT"));
        // A repeated project and work item pair returns code 1 with this message, and no second
        // row is expected.
        mvc(SERVICE).perform(post(SERVICE, "/earlierProblem/saveOrUpdate").content(problem))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("该项目,此项手续已录入，请勿重复添加！"));
        // searchText matches the work list name, and the listed bill code equals the stored one.
        mvc(SERVICE).perform(post(SERVICE, "/earlierProblem/queryList").content("{\"searchText\":\"用地\",\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].billCode").value(billCode));
    }

    @Test
    void anApprovedFinishingTrackFinishesItsProblem() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (33003, 1, 'INVEST_PROBLEM_TRACK', '问题跟踪', 'earlierProblemTrack', 0)");
        jdbcTemplate.update("DELETE FROM ejc_invest_earlier_problem_track");
        jdbcTemplate.update("INSERT INTO ejc_invest_earlier_problem (id, tenant_id, project_id, work_list_id, progress, description, dr)"
                + " VALUES (33301, 1, 602, 12, '1', '未开始', 0)");
        // The track's pid points at problem 33301; it carries progress '2', a finish date and a
        // description.
        jdbcTemplate.update("INSERT INTO ejc_invest_earlier_problem_track (id, tenant_id, pid, progress, actual_finish_date, description, dr)"
                + " VALUES (33302, 1, 33301, '2', '2024-05-06', '已批复', 0)");
        // The hook receives the track's id as billId with state=3.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=INVEST_PROBLEM_TRACK&billId=33302&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_earlier_problem WHERE id = 33301");
        // Progress, description and finish date are copied from the track onto the problem, and
        // last_track_date is set to the same finish date.
        assertEquals("2", row.get("progress"));
        assertEquals("已批复", row.get("description"));
        // substring(0, 10) keeps only the date part, whatever type the driver returns for the
        // column.
        assertEquals("2024-05-06", String.valueOf(row.get("actual_finish_date")).substring(0, 10));
        assertEquals(row.get("actual_finish_date"), row.get("last_track_date"));
    }
}
