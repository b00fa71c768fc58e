package com.lorlalio.business.tender.other.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Part 180's other tenders: a negotiation goes another round and a silent supplier keeps its last prices.
 */
class OtherTalkControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /** Calls a GET job and answers its body. */
    private JSONObject call(String uri, String... params) throws Exception {
        MockHttpServletRequestBuilder request = get(SERVICE, uri);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return JSONObject.parseObject(mvc(SERVICE).perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void aNegotiationGoesAnotherRoundAndASilentSupplierKeepsItsPrices() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document (id, tenant_id, dr, invite_id, talk_num) VALUES (91810010, 1, 0, 91810011, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_detail (id, tenant_id, dr, document_id) VALUES (91810012, 1, 0, 91810010)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_supplier (id, tenant_id, dr, document_id, supplier_id, supplier_name, talk_num)"
                + " VALUES (91810013, 1, 0, 91810010, 91810014, '华北劳保', 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_scheme (id, tenant_id, dr, document_id, supplier_id, document_supplier_id, talk_num)"
                + " VALUES (91810015, 1, 0, 91810010, 91810014, 91810013, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_other_document_sell (id, tenant_id, dr, document_id, document_detail_id, document_scheme_id,"
                + " supplier_id, price_tax, talk_num) VALUES (91810016, 1, 0, 91810010, 91810012, 91810015, 91810014, 350, 1)");
        JSONObject first = call("/otherTalk/saveTalk", "documentId", "91810010").getJSONObject("data");
        JSONObject second = call("/otherTalk/againSaveTalk", "id", first.getString("id")).getJSONObject("data");
        assertEquals(2, second.getIntValue("talkNum"));
        assertEquals(false, call("/otherTalk/getSellFull", "id", second.getString("id")).getBoolean("data"));
        call("/otherTalk/replenishSell", "id", second.getString("id"));
        assertEquals(0, new BigDecimal("350").compareTo(jdbcTemplate.queryForObject("SELECT price_tax FROM ejc_tender_other_document_sell"
                + " WHERE document_id = 91810010 AND talk_num = 2", BigDecimal.class)));
        assertEquals(true, call("/otherTalk/getSellFull", "id", second.getString("id")).getBoolean("data"));
        JSONObject offer = call("/otherTalk/querySupplierList", "talkId", second.getString("id")).getJSONObject("data")
                .getJSONArray("supplierList").getJSONObject(0);
        assertEquals(1, offer.getJSONArray("sellList").size());
    }
}
