/*
 * Walks one negotiation through the subTalk endpoints of ejc-tender-web in a single test, because
 * each step needs the one before. saveTalk opens round 1 for document 180910, publishTalk
 * publishes it, extendTalk moves its end time, getSellFull reports whether every supplier has
 * quoted, and againSaveTalk opens round 2. Seed gives the document two suppliers but only one
 * quotation, so getSellFull answers false at first and true once the test inserts the second
 * quotation.
 */
package com.lorlalio.business.tender.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract negotiation: a document's first round, published to its suppliers, its deadline moved,
 * a second round, and whether every supplier has quoted.
 */
class SubTalkControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        for (String table : new String[] {"invite", "document", "document_supplier", "document_sell"}) {
            jdbcTemplate.update("DELETE FROM ejc_tender_sub_" + table + " WHERE id BETWEEN 180900 AND 180999");
        }
        // Talk rows get generated ids, so they are cleared by document_id instead of by the id
        // range.
        jdbcTemplate.update("DELETE FROM ejc_tender_sub_talk WHERE document_id = 180910");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_invite (id, tenant_id, tender_name, org_id, dr) VALUES (180900, 1, '机电分包', 18, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document (id, tenant_id, invite_id, dr) VALUES (180910, 1, 180900, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document_supplier (id, tenant_id, document_id, supplier_id, supplier_name, dr) VALUES"
                + " (180920, 1, 180910, 180940, '华东机电', 0), (180921, 1, 180910, 180941, '江南机电', 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document_sell (id, tenant_id, document_id, supplier_id, supplier_name, money_tax, dr)"
                + " VALUES (180930, 1, 180910, 180940, '华东机电', 900, 0)");
    }

    @Test
    void aRoundIsMadePublishedExtendedAndFollowed() throws Exception {
        // A first round takes talkNum 1 and orgId 18 from the document's invitation, and starts
        // with publishFlag 1.
        String body = mvc(SERVICE).perform(get(SERVICE, "/subTalk/saveTalk").param("documentId", "180910"))
                .andExpect(jsonPath("$.data.talkNum").value(1))
                .andExpect(jsonPath("$.data.orgId").value(18))
                .andExpect(jsonPath("$.data.publishFlag").value(1))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        // Publishing sets publishFlag to 0 and stamps talk_num 1 on both supplier rows of the
        // document.
        mvc(SERVICE).perform(get(SERVICE, "/subTalk/publishTalk").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.publishFlag").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_sub_document_supplier WHERE document_id = 180910 AND talk_num = 1",
                Integer.class));
        // The extension appears in talkDetailList with its reason, and the talk's end_time becomes
        // the posted newTime.
        mvc(SERVICE).perform(post(SERVICE, "/subTalk/extendTalk").content("{\"talkId\":" + id + ",\"newTime\":\"2030-01-02 10:00:00\",\"reason\":\"图纸变更\"}"))
                .andExpect(jsonPath("$.data.talkDetailList[0].reason").value("图纸变更"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_sub_talk WHERE id = ? AND end_time = '2030-01-02 10:00:00'",
                Integer.class, id));

        // Only supplier 180940 has a quotation so far, so the answer is false.
        mvc(SERVICE).perform(get(SERVICE, "/subTalk/getSellFull").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data").value(false));
        // Both suppliers are listed, while sellList groups the quotations; its first group holds
        // the seeded 900.
        mvc(SERVICE).perform(get(SERVICE, "/subTalk/querySupplierList").param("talkId", String.valueOf(id)))
                .andExpect(jsonPath("$.data.supplierList.length()").value(2))
                .andExpect(jsonPath("$.data.sellList[0].sellList[0].moneyTax").value(900));
        // A quotation for supplier 180941 means both suppliers have now quoted, so the same call
        // answers true.
        jdbcTemplate.update("INSERT INTO ejc_tender_sub_document_sell (id, tenant_id, document_id, supplier_id, supplier_name, money_tax, dr)"
                + " VALUES (180931, 1, 180910, 180941, '江南机电', 950, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/subTalk/getSellFull").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data").value(true));

        // The second round is numbered 2 and points back at the first round through firstTalkId.
        mvc(SERVICE).perform(get(SERVICE, "/subTalk/againSaveTalk").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.talkNum").value(2))
                .andExpect(jsonPath("$.data.firstTalkId").value(id));
    }
}
