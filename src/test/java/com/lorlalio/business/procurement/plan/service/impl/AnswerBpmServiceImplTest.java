/*
 * Drives the answer meeting's bill-state hook through its endpoints and checks the reply rows it
 * writes. The seed registers the bill type that routes the hook to the answer service, clears the
 * rows an earlier run may have left, and stores one answer with one opinion and one file on that
 * opinion. The single test calls the approval, before-abstain and after-abstain processors in that
 * order, changing reply_status between calls so that both outcomes of the before-abstain check are
 * taken.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The answer meeting's hook "answer": approval makes its reply with the opinions and their files; a replied one stays. */
class AnswerBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    /**
     * String.format fills in the processor name; the bill type, bill id and state stay the same
     * for every call.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=PROCUREMENT_ANSWER_HOOK&billId=61061001&state=3";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (61061000, 1, 'PROCUREMENT_ANSWER_HOOK', '答疑会', 'answer', 0)");
        // Attachments are deleted first because the subquery reads reply detail ids, so it must
        // run before those details are removed below.
        jdbcTemplate.update("DELETE FROM ejc_file_attachment WHERE source_id = 61061011 OR source_id IN"
                + " (SELECT id FROM ejc_procurement_purchase_reply_detail WHERE source_id = 61061001)");
        // Children go before parents: reply details, then the reply, then the answer details, then
        // the answer.
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_reply_detail WHERE source_id = 61061001");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_reply WHERE source_answer_id = 61061001");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_answer_detail WHERE answer_id = 61061001");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_answer WHERE id = 61061001");
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_answer (id, tenant_id, dr) VALUES (61061001, 1, 0)");
        // The single opinion that approval is expected to copy into a reply detail.
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_answer_detail (id, tenant_id, answer_id, content, introducer_name, dr)"
                + " VALUES (61061011, 1, 61061001, '参数过严', '张三', 0)");
        // The opinion's file, stored under the answer's bill type and source type.
        jdbcTemplate.update("INSERT INTO ejc_file_attachment (id, tenant_id, source_id, bill_type, source_type, file_name, dr)"
                + " VALUES (61061021, 1, 61061011, 'BT202512000002', 'answerYwFile', '意见.pdf', 0)");
    }

    @Test
    void approvalMakesTheReplyWithTheOpinionsAndTheirFilesAndTheAbstainTakesItBackUntilReplied() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> reply = jdbcTemplate.queryForMap("SELECT * FROM ejc_procurement_purchase_reply WHERE source_answer_id = 61061001");
        // Approval is expected to create one reply with bill_state 0 and reply_status 1.
        assertEquals(0, ((Number) reply.get("bill_state")).intValue());
        assertEquals(1, ((Number) reply.get("reply_status")).intValue());
        Map<String, Object> row = jdbcTemplate.queryForMap("SELECT * FROM ejc_procurement_purchase_reply_detail WHERE source_id = 61061001");
        // The reply detail hangs under the new reply through mid_id and points back at the opinion
        // through source_detail_id.
        assertEquals(reply.get("id"), row.get("mid_id"));
        assertEquals(61061011L, ((Number) row.get("source_detail_id")).longValue());
        assertEquals("参数过严", row.get("content"));
        // The file is expected to be copied onto the reply detail's id under the reply's own bill
        // type and source type.
        assertEquals("意见.pdf", jdbcTemplate.queryForObject("SELECT file_name FROM ejc_file_attachment WHERE source_id = ?"
                + " AND bill_type = 'BT202512000010' AND source_type = 'replyYwFile'", String.class, row.get("id")));

        // With reply_status 2 the before-abstain check is expected to refuse with the shown
        // message.
        jdbcTemplate.update("UPDATE ejc_procurement_purchase_reply SET reply_status = 2 WHERE source_answer_id = 61061001");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.msg").value("下游已回复,不能撤回!"));
        // Back at reply_status 1, the same check is expected to pass.
        jdbcTemplate.update("UPDATE ejc_procurement_purchase_reply SET reply_status = 1 WHERE source_answer_id = 61061001");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        // After abstaining, neither the reply nor its details may remain among rows with dr 0;
        // counting on dr = 0 holds whether the rows are marked or removed.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procurement_purchase_reply"
                + " WHERE source_answer_id = 61061001 AND dr = 0", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_procurement_purchase_reply_detail"
                + " WHERE source_id = 61061001 AND dr = 0", Integer.class));
    }
}
