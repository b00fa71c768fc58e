/*
 * Saves a deadline change record for a seeded revolving-material document and checks two results
 * straight from the tables: the record is stored with its reason, and the document's
 * offer_end_time moves to the new time.
 */
package com.lorlalio.business.tender.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A change of a revolving-material tender document's deadline is recorded and moves the document's offer end time.
 */
class RmatDocumentRecordControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // The record rows are also cleared by document_id, so the count below sees only this run's
        // record.
        jdbcTemplate.update("DELETE FROM ejc_tender_rmat_document WHERE id = 180550");
        jdbcTemplate.update("DELETE FROM ejc_tender_rmat_document_record WHERE document_id = 180550");
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_document (id, tenant_id, document_name, offer_end_time, dr)"
                + " VALUES (180550, 1, '周转材招标文件', '2027-01-10 10:00:00', 0)");
    }

    @Test
    void aNewDeadlineIsRecordedAndMovesTheDocument() throws Exception {
        // newTime is the value the document should move to, and the response echoes the reason.
        mvc(SERVICE).perform(post(SERVICE, "/rmatDocumentRecord/saveOrUpdate")
                        .content("{\"documentId\":180550,\"newTime\":\"2027-01-20 10:00:00\",\"reason\":\"供方申请\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.reason").value("供方申请"));
        // DATE_FORMAT compares the day only, so neither the time part nor the column type affects
        // the check.
        assertEquals("2027-01-20", jdbcTemplate.queryForObject(
                "SELECT DATE_FORMAT(offer_end_time, '%Y-%m-%d') FROM ejc_tender_rmat_document WHERE id = 180550", String.class));
        assertEquals(1, jdbcTemplate.queryForObject(
                "SELECT COUNT(*) FROM ejc_tender_rmat_document_record WHERE document_id = 180550 AND reason = '供方申请'", Integer.class));
    }
}
