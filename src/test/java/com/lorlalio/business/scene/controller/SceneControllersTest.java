/*
 * Tests the scene service's work-summary, daily-detail and check-record endpoints against seeded
 * rows. The seed clears the three tables, then inserts org 1, two work summaries of which only
 * 14811 belongs to org 1, and check record 14821. Code rules are added inside the tests that need
 * them.
 */
package com.lorlalio.business.scene.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 现场: work summaries, daily check details and rectification records at ejc-scene-web.
 */
class SceneControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-scene-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps an org row already present with this id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_work_summary");
        jdbcTemplate.update("DELETE FROM ejc_scene_daily_detail");
        jdbcTemplate.update("DELETE FROM ejc_scene_check_record");
        // 14811 is org 1, state 3, work_type 2; 14812 is org 99, state 0, work_type 1.
        jdbcTemplate.update("INSERT INTO ejc_work_summary (id, tenant_id, bill_code, bill_state, org_id, project_name, work_type, work_content, dr)"
                + " VALUES (14811, 1, 'WS-1', 3, 1, '一号楼', 2, '浇筑', 0), (14812, 1, 'WS-2', 0, 99, '二号楼', 1, '放线', 0)");
        jdbcTemplate.update("INSERT INTO ejc_scene_check_record (id, tenant_id, check_id, check_item, dr) VALUES (14821, 1, 5, '临边防护', 0)");
    }

    @Test
    void workSummarySavesWithItsCodeAndListsTheCallersOrgs() throws Exception {
        // The work-summary save takes its bill code from this rule, which has prefix WS.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (14801, 1, 'WORK_SUMMARY_Code', 'WS', 4, 0)");
        // The save returns a non-empty billCode, and photo_num is stored as 0 though the request
        // leaves it out.
        mvc(SERVICE).perform(post(SERVICE, "/workSummary/saveOrUpdate").content("{\"projectName\":\"三号楼\",\"workType\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals(0, jdbcTemplate.queryForObject("SELECT photo_num FROM ejc_work_summary WHERE project_name = '三号楼'", Integer.class));
        // Three summaries now exist but only one is listed, with workTypeName filled from its
        // work_type.
        mvc(SERVICE).perform(post(SERVICE, "/workSummary/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].workTypeName").value("月报"));
    }

    @Test
    void dailyDetailSavesOnceItsCodeRuleAnswers() throws Exception {
        // Without the rule the save is refused with code 1.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE rule_code = 'Invoice_Open_Apply_Code'");
        mvc(SERVICE).perform(post(SERVICE, "/sceneDailyDetail/saveOrUpdate").content("{\"orgId\":1}")).andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (14802, 1, 'Invoice_Open_Apply_Code', 'RC', 4, 0)");
        // With the rule present, the same request saves one daily detail.
        mvc(SERVICE).perform(post(SERVICE, "/sceneDailyDetail/saveOrUpdate").content("{\"orgId\":1}")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_scene_daily_detail", Integer.class));
        // The rule is removed again so it does not outlive this test.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE id = 14802");
    }

    @Test
    void checkRecordIsReadAndDeleted() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/sceneCheckRecord/queryDetail?id=14821")).andExpect(jsonPath("$.data.checkItem").value("临边防护"));
        // delete takes a JSON array of objects holding the ids.
        mvc(SERVICE).perform(post(SERVICE, "/sceneCheckRecord/delete").content("[{\"id\":\"14821\"}]")).andExpect(jsonPath("$.code").value(0));
        // The row stays in the table with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_scene_check_record WHERE id = 14821", Integer.class));
    }
}
