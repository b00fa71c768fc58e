/*
 * Checks the subDocumentExpert and subDocumentSell endpoints of ejc-tender-web on rows seeded in
 * the 180700 to 180799 range. One test adds a batch of experts twice, expects the second batch to
 * add none, and then deletes one expert by row id. The other reads one supplier's quotations
 * filtered by project and picketage, and then reads every quotation of the document.
 */
package com.lorlalio.business.tender.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract documents: the experts drawn for one and the suppliers' quotations, read by picketage and
 * by supplier.
 */
class SubDocumentSellExpertControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        for (String table : new String[] {"invite", "picketage", "document_sell"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_sub_" + table + " WHERE id BETWEEN 180700 AND 180799");
        }
        jdbcTemplate.update("DELETE FROM ejc_tender_sub_document_expert WHERE document_id = 180710");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_invite (id, tenant_id, tender_name, project_id, dr) VALUES (180700, 1, '幕墙分包', 19, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_picketage (id, tenant_id, invite_id, document_id, dr) VALUES (180720, 1, 180700, 180710, 0)");
        // Supplier 180740 gets two quotations (500 and 300) and supplier 180741 gets one, so the
        // per-supplier read (2 rows) can be told apart from the whole-document read (3 rows).
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document_sell (id, tenant_id, document_id, supplier_id, supplier_name, money_tax, dr) VALUES"
                + " (180730, 1, 180710, 180740, '华东幕墙', 500, 0), (180731, 1, 180710, 180740, '华东幕墙', 300, 0),"
                + " (180732, 1, 180710, 180741, '江南幕墙', 700, 0)");
    }

    @Test
    void expertsAreAddedOnceAndDeleted() throws Exception {
        // The batch id is the document id; expert rows are stored under document_id 180710, which
        // is why seed clears them by that value.
        String batch = "{\"id\":180710,\"documentExpertList\":[{\"expertId\":31},{\"expertId\":32}]}";
        mvc(SERVICE).perform(post(SERVICE, "/subDocumentExpert/addBatch").content(batch))
                .andExpect(jsonPath("$.data.length()").value(2));
        // Resending the same experts answers an empty list, so experts the document already has
        // are not stored a second time.
        mvc(SERVICE).perform(post(SERVICE, "/subDocumentExpert/addBatch").content(batch))
                .andExpect(jsonPath("$.data.length()").value(0));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_sub_document_expert WHERE document_id = 180710 AND expert_id = 31", Long.class);
        // deleteByIds takes a JSON array of row ids and answers with the removed rows; afterwards
        // one of the two experts is left with dr 0.
        mvc(SERVICE).perform(post(SERVICE, "/subDocumentExpert/deleteByIds").content("[" + id + "]"))
                .andExpect(jsonPath("$.data[0].expertId").value(31));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_sub_document_expert WHERE document_id = 180710 AND dr = 0", Integer.class));
    }

    @Test
    void aSuppliersQuotationsAreReadByProjectAndPicketage() throws Exception {
        // Project 19 is the project of invitation 180700, which picketage 180720 points at; the
        // second element is the 300 quotation, so the check also fixes the order.
        mvc(SERVICE).perform(get(SERVICE, "/subDocumentSell/queryListByIds").param("projectId", "19").param("supplierId", "180740")
                        .param("picketageId", "180720"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[1].moneyTax").value(300));
        // The same supplier and picketage under project 20 give nothing, so the project filter
        // applies together with the picketage.
        mvc(SERVICE).perform(get(SERVICE, "/subDocumentSell/queryListByIds").param("projectId", "20").param("supplierId", "180740")
                        .param("picketageId", "180720"))
                .andExpect(jsonPath("$.data.length()").value(0));
        // All three quotations of document 180710 come back, with supplier 180741's row last.
        mvc(SERVICE).perform(get(SERVICE, "/subDocumentSell/queryTreeByIds").param("id", "180710"))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[2].supplierName").value("江南幕墙"));
    }
}
