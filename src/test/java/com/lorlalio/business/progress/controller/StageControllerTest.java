/*
 * Covers the progress stage and work item endpoints of one service. The seed empties both tables
 * and adds a code rule whose prefix the stage save is expected to use. It stores three stages, two
 * for tenant 1 with sort 2 and 1 and one for tenant 2, plus two work items under stage 1311. The
 * tests check coding, listing by tenant and sort, refusal to delete a stage that has work items,
 * and the item list of a stage.
 */
package com.lorlalio.business.progress.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 进度阶段, their work items and the task library.
 */
class StageControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-zjkjprogress-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_progress_stage");
        jdbcTemplate.update("DELETE FROM ejc_progress_work_item");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_progress_stage (id, tenant_id, code, stage_name, sort, dr)"
                + " VALUES (1311, 1, 'S1', '基础', 2, 0), (1312, 1, 'S2', '主体', 1, 0), (1313, 2, 'S3', '装修', 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_progress_work_item (id, tenant_id, code, stage_id, work_name, sort, dr)"
                + " VALUES (1321, 1, 'W1', 1311, '开挖', 2, 0), (1322, 1, 'W2', 1311, '垫层', 1, 0)");
    }

    @Test
    void saveOrUpdateGivesTheNewStageItsCode() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/stage/saveOrUpdate").content("{\"stageName\":\"竣工\",\"sort\":3}"))
                .andExpect(jsonPath("$.data.code").value(org.hamcrest.Matchers.startsWith("CGDD")));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_progress_stage WHERE stage_name = '竣工' AND tenant_id = 1", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantInOrder() throws Exception {
        // A total of 2 leaves out tenant 2's stage, and sort 1 (主体) comes before sort 2.
        mvc(SERVICE).perform(post(SERVICE, "/stage/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[0].stageName").value("主体"));
    }

    @Test
    void aStageWithWorkItemsIsNotDeleted() throws Exception {
        // Stage 1311 has two work items and is refused; 1312 has none and is soft-deleted with dr
        // set to 1.
        mvc(SERVICE).perform(get(SERVICE, "/stage/delete?id=1311")).andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(get(SERVICE, "/stage/delete?id=1312")).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_progress_stage WHERE id = 1312", Integer.class));
    }

    @Test
    void queryStageDetailListsTheWorkItemsOfTheStage() throws Exception {
        // Items come back by sort, so 垫层 (sort 1) precedes 开挖 (sort 2); a stage with no items
        // answers with code 1.
        mvc(SERVICE).perform(get(SERVICE, "/workItem/queryStageDetail?stageId=1311"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].workName").value("垫层"));
        mvc(SERVICE).perform(get(SERVICE, "/workItem/queryStageDetail?stageId=1312")).andExpect(jsonPath("$.code").value(1));
    }
}
