/*
 * Runs the rent tender document through its endpoints in three flows. In the first, a document is
 * saved with a supplier, published, quoted by that supplier, read back and checked for its
 * experts. In the second, a seeded first round is carried into a second round and awarded. In the
 * third, the winners of an award are announced as a bid. Rows the flows need but do not create are
 * seeded with jdbcTemplate under fixed ids, and each step feeds ids from earlier replies into
 * later calls, so the order within a test matters. Several checks show that repeated calls change
 * nothing more: againSaveTalk reuses its round, addBatch drops a duplicate expert and
 * insertProcess writes a single process row.
 */
package com.lorlalio.business.tender.rent.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The rent tender documents in ejc-tender-web: published, priced, opened, their experts,
 * the negotiation rounds and the award.
 */
class RentDocumentControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /** Calls a GET job and answers its body. */
    private JSONObject call(String uri, String... params) throws Exception {
        MockHttpServletRequestBuilder request = get(SERVICE, uri);
        // Params are read in pairs, name then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        return JSONObject.parseObject(mvc(SERVICE).perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void aDocumentIsPublishedPricedOpenedAndChecksItsExperts() throws Exception {
        // The document is saved together with its supplier list, and the reply carries publishFlag
        // 1 and the id of the supplier row used below.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/rentDocument/saveOrUpdate").content("{\"inviteId\":91800001,\"documentName\":\"塔吊租赁\","
                        + "\"expertNum\":2,\"documentSupplierList\":[{\"supplierId\":91800002,\"supplierName\":\"华东租赁\"}]}"))
                .andExpect(jsonPath("$.data.publishFlag").value(1)).andReturn().getResponse().getContentAsString();
        JSONObject document = JSONObject.parseObject(saved).getJSONObject("data");
        String id = document.getString("id");
        // Publishing answers round 1 in talkNum.
        assertEquals(1, call("/rentDocument/publishManyDocument", "id", id).getJSONObject("data").getIntValue("talkNum"));
        // The quote nests the supplier, the schemes and the sell lines in one JSON string in the
        // data param; the sell line points at its scheme through documentSchemeId 91800003.
        mvc(SERVICE).perform(post(SERVICE, "/rentDocument/supplierPushSell").param("data", "{\"supplier\":{\"documentId\":" + id
                        + ",\"supplierId\":91800002},\"schemeList\":[{\"id\":91800003,\"schemeName\":\"月租方案\"}],"
                        + "\"sellList\":[{\"documentSchemeId\":91800003,\"materialName\":\"塔吊\",\"priceTax\":8000}]}"))
                .andExpect(jsonPath("$.data").value(true));
        // supplierDetailId is the document supplier row id from the save reply, not the supplier
        // id.
        String supplierRow = document.getJSONArray("documentSupplierList").getJSONObject(0).getString("id");
        JSONObject offer = call("/rentDocument/getSupplierSchemeDetail", "supplierDetailId", supplierRow, "documentId", id).getJSONObject("data");
        assertEquals("塔吊", offer.getJSONArray("sellList").getJSONObject(0).getString("materialName"));
        // After the quote, bidFlag is still 0.
        assertEquals(0, call("/rentDocument/bidDocument", "id", id).getJSONObject("data").getIntValue("bidFlag"));
        // The batch names expertId 91800004 twice and the reply holds one row, so the duplicate is
        // dropped; the document is addressed by id in the body.
        mvc(SERVICE).perform(post(SERVICE, "/rentDocumentExpert/addBatch").content("{\"id\":" + id
                        + ",\"documentExpertList\":[{\"expertId\":91800004,\"expertName\":\"张工\"},{\"expertId\":91800004}]}"))
                .andExpect(jsonPath("$.data.length()").value(1));
        // One expert against expertNum 2 gives code 1; after a second, distinct expert, the code
        // turns to 0.
        assertEquals(1, call("/rentDocument/checkExpertNum", "documentId", id).getIntValue("code"));
        mvc(SERVICE).perform(post(SERVICE, "/rentDocumentExpert/addBatch").content("{\"id\":" + id + ",\"documentExpertList\":[{\"expertId\":91800005}]}"));
        assertEquals(0, call("/rentDocument/checkExpertNum", "documentId", id).getIntValue("code"));
    }

    @Test
    void aNegotiationGoesAnotherRoundAndTheOfferersAreAwarded() throws Exception {
        // The seed is one document at talk_num 1, one detail, one supplier that has offered, one
        // scheme of 700 and one sell line of 350, all in round 1.
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_document (id, tenant_id, dr, invite_id, talk_num) VALUES (91800010, 1, 0, 91800011, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_document_detail (id, tenant_id, dr, document_id) VALUES (91800012, 1, 0, 91800010)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_document_supplier (id, tenant_id, dr, document_id, supplier_id, supplier_name, talk_num, offer_time)"
                + " VALUES (91800013, 1, 0, 91800010, 91800014, '华北租赁', 1, '2026-05-01 10:00:00')");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_document_scheme (id, tenant_id, dr, document_id, supplier_id, document_supplier_id, money_tax, talk_num)"
                + " VALUES (91800015, 1, 0, 91800010, 91800014, 91800013, 700, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_document_sell (id, tenant_id, dr, document_id, document_detail_id, document_scheme_id,"
                + " supplier_id, price_tax, talk_num) VALUES (91800016, 1, 0, 91800010, 91800012, 91800015, 91800014, 350, 1)");
        // saveTalk opens a talk for the document, and againSaveTalk on it makes round 2.
        JSONObject first = call("/rentTalk/saveTalk", "documentId", "91800010").getJSONObject("data");
        JSONObject second = call("/rentTalk/againSaveTalk", "id", first.getString("id")).getJSONObject("data");
        assertEquals(2, second.getIntValue("talkNum"));
        // A second againSaveTalk on the same first talk answers the same round-2 id and does not
        // open a third round.
        assertEquals(second.getString("id"), call("/rentTalk/againSaveTalk", "id", first.getString("id")).getJSONObject("data").getString("id"));
        // getSellFull is false for the new round before replenishSell runs.
        assertEquals(false, call("/rentTalk/getSellFull", "id", second.getString("id")).getBoolean("data"));
        call("/rentTalk/replenishSell", "id", second.getString("id"));
        // queryForObject throws unless exactly one row matches, so replenishSell left one round-2
        // sell line carrying the round-1 price of 350.
        assertEquals(0, new BigDecimal("350").compareTo(jdbcTemplate.queryForObject("SELECT price_tax FROM ejc_tender_rent_document_sell"
                + " WHERE document_id = 91800010 AND talk_num = 2", BigDecimal.class)));
        // querySupplierId maps a supplier id and a talk to the document supplier row 91800013; an
        // unknown supplier gets a message instead of data.
        assertEquals("91800013", call("/rentDocument/querySupplierId", "supplierId", "91800014", "talkId", second.getString("id"))
                .getJSONObject("data").getString("id"));
        assertEquals("未找到该供应商", call("/rentDocument/querySupplierId", "supplierId", "91800099", "talkId", second.getString("id")).getString("msg"));
        // savePicketage is given the invite id 91800011 as evaluationId, and the awarded supplier
        // carries the scheme's 700 as moneyTax.
        JSONObject award = call("/rentPicketage/savePicketage", "evaluationId", "91800011").getJSONObject("data");
        assertEquals(0, new BigDecimal("700").compareTo(award.getJSONArray("picketageSupplierList").getJSONObject(0).getBigDecimal("moneyTax")));
        assertEquals("华北租赁", call("/rentPicketage/querySupplierList", "picketageId", award.getString("id")).getJSONArray("data")
                .getJSONObject(0).getString("supplierName"));
    }

    @Test
    void anAwardsWinnersAreAnnouncedAndTheAwardIsAStepOfTheTender() throws Exception {
        // The picketage points at an invite, a document and a win notice; its two suppliers have
        // tender_flag 1 and 0.
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_picketage (id, tenant_id, dr, invite_id, document_id, winnotice_id)"
                + " VALUES (91800020, 1, 0, 91800021, 91800022, 91800023)");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_picketage_supplier (id, tenant_id, dr, picketage_id, supplier_id, supplier_name, tender_flag)"
                + " VALUES (91800024, 1, 0, 91800020, 91800025, '中标租赁', 1), (91800026, 1, 0, 91800020, 91800027, '落选租赁', 0)");
        // saveBid answers publishFlag 1 and lists only the supplier with tender_flag 1.
        JSONObject bid = call("/rentBid/saveBid", "picketageId", "91800020").getJSONObject("data");
        assertEquals(1, bid.getIntValue("publishFlag"));
        assertEquals("中标租赁", bid.getJSONArray("rentBidSupplierList").getJSONObject(0).getString("supplierName"));
        assertEquals(1, bid.getJSONArray("rentBidSupplierList").size());
        // nextPaper finds the same bid through the picketage's winnotice id 91800023.
        assertEquals(bid.getString("id"), call("/rentBid/nextPaper", "winnoticeId", "91800023").getJSONObject("data").getString("id"));
        // publishBid answers publishFlag 0 and still lists the one winner.
        mvc(SERVICE).perform(post(SERVICE, "/rentBid/publishBid").content("{\"id\":" + bid.getString("id") + ",\"bidName\":\"塔吊租赁中标公告\"}"))
                .andExpect(jsonPath("$.data.publishFlag").value(0))
                .andExpect(jsonPath("$.data.rentBidSupplierList.length()").value(1));
        // queryDetail treats its id as the picketage id and answers both picketage suppliers, the
        // winner and the loser.
        assertEquals(2, call("/rentBid/queryDetail", "id", "91800020").getJSONArray("data").size());
        call("/rentBid/insertProcess", "picketageId", "91800020");
        // insertProcess is called a second time so that the count below proves it still leaves one
        // process row for the picketage under its invite.
        call("/rentBid/insertProcess", "picketageId", "91800020");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_process WHERE bill_id = 91800020 AND tender_id = 91800021",
                Integer.class));
    }
}
