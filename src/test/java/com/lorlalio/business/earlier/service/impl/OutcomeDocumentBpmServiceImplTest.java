/*
 * Checks the outcome document approval hook of ejc-invest-web. An approved document whose work
 * progress reads 已结束 writes a progress track and finishes the matching progress detail, leaving
 * the other detail untouched.
 */
package com.lorlalio.business.earlier.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class OutcomeDocumentBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @Test
    void anApprovedDocumentOfAnEndedWorkTracksAndFinishesItsProgressDetail() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (33007, 1, 'INVEST_OUTCOME_DOC', '成果登记', 'outcomeDocument', 0)");
        jdbcTemplate.update("DELETE FROM ejc_invest_outcome_document");
        jdbcTemplate.update("DELETE FROM ejc_invest_earlier_progress_detail");
        jdbcTemplate.update("DELETE FROM ejc_invest_earlier_progress_track");
        // Work item 21 ties the document to the progress details through their work_list_id.
        jdbcTemplate.update("INSERT INTO ejc_invest_outcome_document (id, tenant_id, bill_code, work_item_id, work_item_name, file_subject,"
                + " file_date, work_progress, dr) VALUES (33601, 1, 'CG-1', 21, '环评', '环评批复', '2024-04-02', '已结束', 0)");
        // The two details differ only in bill_state, 3 and 0, which decides which one the hook
        // updates.
        jdbcTemplate.update("INSERT INTO ejc_invest_earlier_progress_detail (id, tenant_id, pid, work_list_id, bill_state, progress, dr)"
                + " VALUES (33602, 1, 33600, 21, 3, '1', 0), (33603, 1, 33600, 21, 0, '1', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=INVEST_OUTCOME_DOC&billId=33601&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The track row takes the document's id 33601.
        Map<String, Object> track = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_earlier_progress_track WHERE id = 33601");
        // The track points at 33602, the detail with bill_state 3, and 33603 keeps progress '1'.
        assertEquals(33602L, track.get("work_progress_detail_id"));
        assertEquals("2", track.get("progress"));
        // The detail takes progress '2', the document's file subject as its description and the
        // file date as its actual finish date.
        Map<String, Object> detail = jdbcTemplate.queryForMap("SELECT * FROM ejc_invest_earlier_progress_detail WHERE id = 33602");
        assertEquals("2", detail.get("progress"));
        assertEquals("环评批复", detail.get("description"));
        assertEquals("2024-04-02", String.valueOf(detail.get("actual_finish_date")).substring(0, 10));
        assertEquals("1", jdbcTemplate.queryForObject("SELECT progress FROM ejc_invest_earlier_progress_detail WHERE id = 33603", String.class));
    }
}
