/*
 * Drives the negotiation (talk) and award (bid) job endpoints of the 'other' tenders; every call
 * is a GET whose body is parsed with fastjson. The negotiation test seeds a document with one
 * supplier, scheme and quotation, all in round 1. It opens a talk and starts round 2, and the
 * round stays incomplete until replenishSell carries the silent supplier's last price over. The
 * award test seeds a picketage with one winner and one loser, checks that only the winner is
 * announced, and checks that the bid can be found again by picketage.
 */
package com.lorlalio.business.tender.other.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The other tenders: a negotiation goes another round and a silent supplier keeps its last prices;
 * an award's winners are announced.
 */
class OtherTalkBidControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /** Calls a GET job and answers its body. */
    private JSONObject call(String uri, String... params) throws Exception {
        // params must come as name, value pairs; each pair becomes one query parameter, and an odd
        // count throws ArrayIndexOutOfBoundsException.
        MockHttpServletRequestBuilder request = get(SERVICE, uri);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Reads the body as UTF-8 so the Chinese supplier names in the response compare equal.
        return JSONObject.parseObject(mvc(SERVICE).perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void aNegotiationGoesAnotherRoundAndASilentSupplierKeepsItsPrices() throws Exception {
        // talk_num 1 on the document, supplier, scheme and quotation marks all of them as the
        // first round that the talk builds on.
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document (id, tenant_id, dr, invite_id, talk_num) VALUES (91810010, 1, 0, 91810011, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_detail (id, tenant_id, dr, document_id) VALUES (91810012, 1, 0, 91810010)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_supplier (id, tenant_id, dr, document_id, supplier_id, supplier_name, talk_num)"
                + " VALUES (91810013, 1, 0, 91810010, 91810014, '华北劳保', 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_scheme (id, tenant_id, dr, document_id, supplier_id, document_supplier_id, talk_num)"
                + " VALUES (91810015, 1, 0, 91810010, 91810014, 91810013, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_sell (id, tenant_id, dr, document_id, document_detail_id, document_scheme_id,"
                + " supplier_id, price_tax, talk_num) VALUES (91810016, 1, 0, 91810010, 91810012, 91810015, 91810014, 350, 1)");
        JSONObject first = call("/otherTalk/saveTalk", "documentId", "91810010").getJSONObject("data");
        // againSaveTalk raises the round to 2. No supplier has quoted for that round yet, so
        // getSellFull answers false.
        JSONObject second = call("/otherTalk/againSaveTalk", "id", first.getString("id")).getJSONObject("data");
        assertEquals(2, second.getIntValue("talkNum"));
        assertEquals(false, call("/otherTalk/getSellFull", "id", second.getString("id")).getBoolean("data"));
        // replenishSell carries the supplier's round-1 price of 350 into a round-2 quotation.
        // After that the round counts as full, and the supplier's offer lists that single
        // quotation.
        call("/otherTalk/replenishSell", "id", second.getString("id"));
        assertEquals(0, new BigDecimal("350").compareTo(jdbcTemplate.queryForObject("SELECT price_tax FROM ejc_tender_other_document_sell"
                + " WHERE document_id = 91810010 AND talk_num = 2", BigDecimal.class)));
        assertEquals(true, call("/otherTalk/getSellFull", "id", second.getString("id")).getBoolean("data"));
        JSONObject offer = call("/otherTalk/querySupplierList", "talkId", second.getString("id")).getJSONObject("data")
                .getJSONArray("supplierList").getJSONObject(0);
        assertEquals(1, offer.getJSONArray("sellList").size());
    }

    @Test
    void anAwardsWinnersAreAnnounced() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_tender_other_picketage (id, tenant_id, dr, invite_id, document_id) VALUES (91810110, 1, 0, 91810111, 91810112)");
        // One supplier with tender_flag 1 and one with 0 under the same picketage.
        jdbcTemplate.update("INSERT INTO ejc_tender_other_picketage_supplier (id, tenant_id, dr, picketage_id, supplier_id, supplier_name, tender_flag)"
                + " VALUES (91810113, 1, 0, 91810110, 91810114, '中标劳保', 1), (91810115, 1, 0, 91810110, 91810116, '落选劳保', 0)");
        // saveBid keeps only the supplier with tender_flag 1, so the list holds a single name.
        JSONObject bid = call("/otherBid/saveBid", "picketageId", "91810110").getJSONObject("data");
        assertEquals("中标劳保", bid.getJSONArray("otherBidSupplierList").getJSONObject(0).getString("supplierName"));
        assertEquals(1, bid.getJSONArray("otherBidSupplierList").size());
        // queryDbDetail is looked up with the parameter named picketage, not picketageId, and
        // answers the bid just saved.
        assertEquals(bid.getString("id"), call("/otherBid/queryDbDetail", "picketage", "91810110").getJSONObject("data").getString("id"));
        // insertProcess answers an object that carries the picketage's invite id.
        assertEquals(91810111L, call("/otherBid/insertProcess", "picketageId", "91810110").getJSONObject("data").getLongValue("inviteId"));
    }
}
