/*
 * Checks the deadline-change record controller of the 'other' tenders. Saving a record for an
 * existing document stores it and moves that document's offer end time to the record's new time. A
 * record for a document that does not exist is refused with code 1, and nothing is stored. Each
 * test first deletes its fixed ids so it can be rerun.
 */
package com.lorlalio.business.tender.other.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The other tenders: a deadline change of a document is kept and moves the document's deadline.
 */
class OtherDocumentRecordControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @Test
    void aDeadlineChangeMovesTheDocumentsDeadline() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_tender_other_document WHERE id = 91805310");
        jdbcTemplate.update("DELETE FROM ejc_tender_other_document_record WHERE document_id = 91805310");
        // Seeds the document with the same deadline that the record names as its old time.
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document (id, tenant_id, document_name, offer_end_time, dr)"
                + " VALUES (91805310, 1, '劳保用品询价文件', '2030-01-01 10:00:00', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/otherDocumentRecord/saveOrUpdate")
                        .content("{\"documentId\":91805310,\"oldTime\":\"2030-01-01 10:00:00\",\"newTime\":\"2030-03-01 10:00:00\",\"reason\":\"延期开标\"}"))
                .andExpect(jsonPath("$.data.reason").value("延期开标"));
        // Expects exactly one stored record, and the document's offer_end_time now equal to the
        // record's new time.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_other_document_record WHERE document_id = 91805310",
                Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_other_document WHERE id = 91805310"
                + " AND offer_end_time = '2030-03-01 10:00:00'", Integer.class));
    }

    @Test
    void aDeadlineChangeOfNoDocumentIsRefusedAndNotKept() throws Exception {
        // Only deletes here, so document 91805311 is absent when the save is attempted.
        jdbcTemplate.update("DELETE FROM ejc_tender_other_document WHERE id = 91805311");
        jdbcTemplate.update("DELETE FROM ejc_tender_other_document_record WHERE document_id = 91805311");
        mvc(SERVICE).perform(post(SERVICE, "/otherDocumentRecord/saveOrUpdate")
                        .content("{\"documentId\":91805311,\"newTime\":\"2030-03-01 10:00:00\",\"reason\":\"延期开标\"}"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_other_document_record WHERE document_id = 91805311",
                Integer.class));
    }
}
