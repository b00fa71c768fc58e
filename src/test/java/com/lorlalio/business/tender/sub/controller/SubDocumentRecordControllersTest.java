/*
 * Exercises three ejc-tender-web endpoints against seeded rows: a deadline change posted to
 * subDocumentRecord, a supplier posted to subDocumentSupplier, and a talk record posted to
 * subTalkRecord and then read back through queryDetail. Before each test, seed clears and rebuilds
 * document 91805110 with one quotation and two schemes, so every test starts from the same rows
 * whatever the run order. The talk-record test chains its two calls through the id parsed from the
 * save response.
 */
package com.lorlalio.business.tender.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract documents: a deadline change moves the document's deadline, a supplier saved answers the
 * document with its suppliers, a negotiation record shows the quotations and the schemes of its round.
 */
class SubDocumentRecordControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Ids 91805100 to 91805199 are used by this class, so deleting that range in each table
        // removes earlier runs' rows without touching other classes' data.
        for (String table : new String[] {"document", "document_supplier", "document_sell", "document_scheme", "talk_record"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_sub_" + table + " WHERE id BETWEEN 91805100 AND 91805199");
        }
        // Rows created by the endpoints get ids this class does not choose, so they are cleared by
        // the document or bill they point at instead of by id range.
        jdbcTemplate.update("DELETE FROM ejc_tender_sub_document_record WHERE document_id = 91805110");
        jdbcTemplate.update("DELETE FROM ejc_tender_sub_document_supplier WHERE document_id = 91805110");
        jdbcTemplate.update("DELETE FROM ejc_tender_sub_talk_record WHERE bill_id = 91805110");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document (id, tenant_id, invite_id, document_name, offer_end_time, dr)"
                + " VALUES (91805110, 1, 91805100, '幕墙分包招标文件', '2030-01-01 10:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document_sell (id, tenant_id, document_id, supplier_id, supplier_name, money_tax, dr)"
                + " VALUES (91805130, 1, 91805110, 91805140, '华东幕墙', 900, 0)");
        // The two schemes belong to the same supplier and differ only in talk_num (1 and 2), so
        // the detail check can show that only the asked round is returned.
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document_scheme (id, tenant_id, document_id, supplier_id, scheme_name, talk_num, dr) VALUES"
                + " (91805150, 1, 91805110, 91805140, '首轮方案', 1, 0), (91805151, 1, 91805110, 91805140, '二轮方案', 2, 0)");
        // INSERT IGNORE keeps an existing row with this id, so repeated seeding never fails on a
        // duplicate key; the talk-record save is expected to yield a non-empty billCode.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (91805190, 1, 'Invoice_Open_Apply_Code', 'THJL', 4, 0)");
    }

    @Test
    void aDeadlineChangeMovesTheDocumentsDeadline() throws Exception {
        // The response echoes the saved reason, and the query below reads the document row
        // directly to confirm offer_end_time moved from the seeded 2030-01-01 to the posted
        // newTime.
        mvc(SERVICE).perform(post(SERVICE, "/subDocumentRecord/saveOrUpdate")
                        .content("{\"documentId\":91805110,\"oldTime\":\"2030-01-01 10:00:00\",\"newTime\":\"2030-02-01 10:00:00\",\"reason\":\"图纸变更\"}"))
                .andExpect(jsonPath("$.data.reason").value("图纸变更"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_sub_document WHERE id = 91805110"
                + " AND offer_end_time = '2030-02-01 10:00:00'", Integer.class));
    }

    @Test
    void aSavedSupplierAnswersTheDocumentWithItsSuppliers() throws Exception {
        // The answer is the document rather than the supplier row: documentName comes from the
        // seeded document, and documentSupplierList[0] holds the supplier just posted.
        mvc(SERVICE).perform(post(SERVICE, "/subDocumentSupplier/saveOrUpdate")
                        .content("{\"documentId\":91805110,\"supplierId\":91805140,\"supplierName\":\"华东幕墙\"}"))
                .andExpect(jsonPath("$.data.documentName").value("幕墙分包招标文件"))
                .andExpect(jsonPath("$.data.documentSupplierList[0].supplierName").value("华东幕墙"));
    }

    @Test
    void aTalkRecordShowsTheQuotationsAndSchemesOfItsRound() throws Exception {
        // Saving round 2 for bill 91805110 must return a billCode; the body is kept so the new id
        // can be read from it.
        String body = mvc(SERVICE).perform(post(SERVICE, "/subTalkRecord/saveOrUpdate").content("{\"billId\":91805110,\"talkNum\":2}"))
                .andExpect(jsonPath("$.data.billCode").isNotEmpty())
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        // The detail for round 2 should show the seeded quotation of 900 and exactly one of the
        // two seeded schemes, the one with talk_num 2.
        mvc(SERVICE).perform(get(SERVICE, "/subTalkRecord/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.subDocumentDetailSellList[0].moneyTax").value(900))
                .andExpect(jsonPath("$.data.subDocumentSupplierSchemeList.length()").value(1))
                .andExpect(jsonPath("$.data.subDocumentSupplierSchemeList[0].schemeName").value("二轮方案"));
    }
}
