/*
 * Exercises the material tender document controllers of ejc-tender-web over MockMvc. Before every
 * test it seeds one document row, then each test checks both the JSON reply and the rows written,
 * read back through jdbcTemplate. The seed clears the record, supplier and sell tables whole but
 * removes only the one document by id. The tests need no call order between them, and the
 * picketage test clears its own table.
 */
package com.lorlalio.business.tender.stuff.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs around one tender document: a new deadline moves the document's offer end time, a
 * supplier saved on it answers the document, its quotations are read by the document's id.
 */
class StuffDocumentControllersTest extends ServiceTestSupport {

    /**
     * Service name passed both to mvc and to the post and get builders, so every request goes to
     * the same web module.
     */
    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_document WHERE id = 180510");
        // These child tables are emptied whole, not filtered by document, so the count and
        // single-row lookups below see only rows this class writes.
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_document_record");
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_document_supplier");
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_document_sell");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document (id, tenant_id, document_name, offer_end_time, dr)"
                + " VALUES (180510, 1, '钢材招标文件', '2026-12-01 10:00:00', 0)");
    }

    @Test
    void aDeadlineChangeMovesTheDocumentsOfferEndTime() throws Exception {
        // The deadline record is posted with the seeded time as oldTime, and the reply echoes the
        // saved record with its reason.
        mvc(SERVICE).perform(post(SERVICE, "/stuffDocumentRecord/saveOrUpdate").content("{\"documentId\":180510,"
                        + "\"oldTime\":\"2026-12-01 10:00:00\",\"newTime\":\"2026-12-08 10:00:00\",\"reason\":\"延期\"}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.reason").value("延期"));
        // The join counts a row only when the document's offer_end_time equals the record's
        // new_time and lies past the cutoff, which the old time does not. A result of exactly one
        // shows the save both stored the record and rewrote the document's deadline.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_stuff_document d"
                + " JOIN ejc_tender_stuff_document_record r ON r.document_id = d.id"
                + " WHERE d.id = 180510 AND d.offer_end_time = r.new_time AND d.offer_end_time > '2026-12-05'", Integer.class));
    }

    @Test
    void aSupplierSavedOnTheDocumentAnswersTheDocument() throws Exception {
        // The reply is the document, not the supplier: its id comes back as a string and its name
        // is the seeded one.
        mvc(SERVICE).perform(post(SERVICE, "/stuffDocumentSupplier/saveOrUpdate").content("{\"documentId\":180510,\"supplierName\":\"供应商甲\"}"))
                .andExpect(jsonPath("$.data.id").value("180510"))
                .andExpect(jsonPath("$.data.documentName").value("钢材招标文件"));
        // queryForObject fails unless exactly one supplier row exists for the document, which the
        // emptied table guarantees.
        assertEquals("供应商甲", jdbcTemplate.queryForObject(
                "SELECT supplier_name FROM ejc_tender_stuff_document_supplier WHERE document_id = 180510", String.class));
    }

    @Test
    void theQuotationsOfADocumentAreReadByItsId() throws Exception {
        // Three sell rows are seeded: a live one on the document, one on another document, and one
        // on the document with dr set to 1. A length of one checks both the id filter and the dr
        // filter.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_document_sell (id, tenant_id, document_id, price_tax, dr)"
                + " VALUES (180511, 1, 180510, 11.3, 0), (180512, 1, 180599, 20, 0), (180513, 1, 180510, 9, 1)");
        mvc(SERVICE).perform(get(SERVICE, "/stuffDocumentSell/queryListByIds").param("id", "180510"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].priceTax").value(11.3));
    }

    @Test
    void theSuppliersOfAPicketageAreReadByThePicketagesId() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_picketage_supplier");
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_picketage_supplier (id, tenant_id, picketage_id, supplier_name, dr)"
                + " VALUES (180514, 1, 180520, '供应商乙', 0), (180515, 1, 180521, '供应商丙', 0)");
        // Each picketage has one supplier. contains requires the list to be exactly the one name,
        // so rows of the other picketage must be left out.
        mvc(SERVICE).perform(get(SERVICE, "/stuffPicketageSupplier/queryDetail").param("id", "180520"))
                .andExpect(jsonPath("$.data[*].supplierName").value(Matchers.contains("供应商乙")));
    }
}
