/*
 * Drives the score sheet's approval and withdrawal hooks through the bill state endpoint, with
 * each processor name filled into HOOK. seed registers PROCUREMENT_SCORE_HOOK for service score.
 * It inserts score sheet 61061301 with score_status 1 and collect 61061311 with bill_state 1,
 * linked only by approve_id 61061302. The test calls afterApprovalProcessor, then
 * beforeAbstainingProcessor twice around a change to the collect, then afterAbstainingProcessor,
 * and reads score_status and score_time back after the state changes.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The score sheet's hook "score": approval marks it scored at that time; it is taken back only while its collect is unsubmitted. */
class ScoreBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    /**
     * %s takes the processor name; the bill type, bill id and state are the same for every call.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=PROCUREMENT_SCORE_HOOK&billId=61061301&state=3";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (61061300, 1, 'PROCUREMENT_SCORE_HOOK', '评分', 'score', 0)");
        jdbcTemplate.update("DELETE FROM ejc_procurement_score WHERE id = 61061301");
        // Collect rows are removed by approve_id because that column is their only link to the
        // score sheet.
        jdbcTemplate.update("DELETE FROM ejc_procurement_collect WHERE approve_id = 61061302");
        jdbcTemplate.update("INSERT INTO ejc_procurement_score (id, tenant_id, approve_id, score_status, bill_state, dr) VALUES (61061301, 1, 61061302, 1, 2, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_collect (id, tenant_id, approve_id, bill_state, dr) VALUES (61061311, 1, 61061302, 1, 0)");
    }

    @Test
    void approvalMarksTheSheetScoredAndTheAbstainWaitsForTheCollect() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // Approval moves score_status from 1 to 2 and fills score_time.
        Map<String, Object> score = jdbcTemplate.queryForMap("SELECT score_status, score_time FROM ejc_procurement_score WHERE id = 61061301");
        assertEquals(2, ((Number) score.get("score_status")).intValue());
        assertNotNull(score.get("score_time"));

        // While the collect has bill_state 1, withdrawal is refused with a message saying the
        // review report collect is in approval.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.msg").value("评审报告汇总已在审批,不能撤回!"));
        // Setting the collect back to bill_state 0 lets the same check pass.
        jdbcTemplate.update("UPDATE ejc_procurement_collect SET bill_state = 0 WHERE id = 61061311");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        // The withdrawal itself sets score_status back to 1 and clears score_time, undoing the
        // approval step.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        score = jdbcTemplate.queryForMap("SELECT score_status, score_time FROM ejc_procurement_score WHERE id = 61061301");
        assertEquals(1, ((Number) score.get("score_status")).intValue());
        assertNull(score.get("score_time"));
    }
}
