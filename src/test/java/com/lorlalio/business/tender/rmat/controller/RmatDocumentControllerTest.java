/*
 * Exercises the revolving-material document and bid endpoints with GET calls whose JSON bodies are
 * parsed into fastjson objects. The first test follows one document from its creation out of an
 * invitation's suppliers through extension, lookup through a negotiation row and removal of a
 * supplier. The second test builds a bid from a picketage's suppliers. Rows are inserted directly
 * with fixed ids, and ids returned by the service are carried from one call to the next.
 */
package com.lorlalio.business.tender.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/**
 * The revolving-material tender documents in ejc-tender-web: made from an invitation with
 * its suppliers, extended, a supplier found through a negotiation round, a supplier taken out.
 */
class RmatDocumentControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /**
     * Builds a GET with one required parameter plus further name/value pairs read two at a time
     * from more, so more needs an even length; an odd count would index past its end.
     */
    private JSONObject call(String uri, String name, String value, String... more) throws Exception {
        org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request = get(SERVICE, uri).param(name, value);
        for (int i = 0; i < more.length; i += 2) {
            request.param(more[i], more[i + 1]);
        }
        // The body is decoded as UTF-8 so that Chinese text in the reply compares equal to the
        // expected strings.
        return JSONObject.parseObject(mvc(SERVICE).perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void aDocumentIsMadeFromAnInvitationExtendedAndLosesASupplier() throws Exception {
        // The document code rule must exist before saveManyDocument can generate a code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180140, 1, 'invite-document-code', 'ZB', 4, 0)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_invite_supplier (id, tenant_id, dr, invite_id, supplier_id, supplier_name, mobile)"
                + " VALUES (91800101, 1, 0, 91800102, 91800103, '华中周转材', '13800000101')");
        // The supplier's mobile from the invitation must reappear as linkMobile on the document's
        // supplier list.
        JSONObject document = call("/rmatDocument/saveManyDocument", "id", "91800102").getJSONObject("data");
        assertEquals("13800000101", document.getJSONArray("documentSupplierList").getJSONObject(0).getString("linkMobile"));
        // Calling saveManyDocument again for the same invitation returns the same document id
        // instead of creating a second document.
        assertEquals(document.getString("id"), call("/rmatDocument/saveManyDocument", "id", "91800102").getJSONObject("data").getString("id"));
        String id = document.getString("id");
        mvc(SERVICE).perform(post(SERVICE, "/rmatDocument/extendDocument").content("{\"documentId\":" + id
                        + ",\"newTime\":\"2026-09-01 09:00:00\",\"reason\":\"延期\"}"))
                .andExpect(jsonPath("$.data.offerEndTime").value("2026-09-01 09:00:00"));
        // A talk row whose bill_id is the document. querySupplierId resolves the supplier through
        // it to the document supplier row created above.
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_talk (id, tenant_id, dr, bill_id, talk_num) VALUES (91800104, 1, 0, ?, 1)", Long.valueOf(id));
        String supplierRow = call("/rmatDocument/querySupplierId", "supplierId", "91800103", "talkId", "91800104").getJSONObject("data").getString("id");
        assertEquals(document.getJSONArray("documentSupplierList").getJSONObject(0).getString("id"), supplierRow);
        // A sell row for the same supplier and document, which delSupplier must mark deleted
        // together with the supplier row.
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_document_sell (id, tenant_id, dr, document_id, supplier_id, price_tax)"
                + " VALUES (91800105, 1, 0, ?, 91800103, 10)", Long.valueOf(id));
        assertEquals(0, call("/rmatDocument/delSupplier", "id", supplierRow).getIntValue("code"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_rmat_document_sell WHERE id = 91800105 AND dr = 0", Integer.class));
        assertEquals(0, call("/rmatDocument/queryDetail", "id", id).getJSONObject("data").getJSONArray("documentSupplierList").size());
    }

    @Test
    void anAwardsWinnersAreAnnounced() throws Exception {
        // Two picketage suppliers, one with tender_flag 1 and one with 0. saveBid keeps only the
        // flagged one, so the bid's list has size 1.
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_picketage (id, tenant_id, dr, invite_id, document_id) VALUES (91800110, 1, 0, 91800111, 91800112)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_picketage_supplier (id, tenant_id, dr, picketage_id, supplier_id, supplier_name, tender_flag)"
                + " VALUES (91800113, 1, 0, 91800110, 91800114, '中标周转材', 1), (91800115, 1, 0, 91800110, 91800116, '落选周转材', 0)");
        JSONObject bid = call("/rmatBid/saveBid", "picketageId", "91800110").getJSONObject("data");
        assertEquals("中标周转材", bid.getJSONArray("rmatBidSupplierList").getJSONObject(0).getString("supplierName"));
        assertEquals(1, bid.getJSONArray("rmatBidSupplierList").size());
        // queryDbDetail takes the picketage id under the parameter name picketage. insertProcess
        // returns data whose inviteId is the picketage's invite_id.
        assertEquals(bid.getString("id"), call("/rmatBid/queryDbDetail", "picketage", "91800110").getJSONObject("data").getString("id"));
        assertEquals(91800111L, call("/rmatBid/insertProcess", "picketageId", "91800110").getJSONObject("data").getLongValue("inviteId"));
    }
}
