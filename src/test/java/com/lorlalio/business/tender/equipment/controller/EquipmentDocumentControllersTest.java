/*
 * Drives the equipment tender controllers of ejc-tender-web through MockMvc and checks both the
 * JSON each endpoint answers and the rows it leaves in the database through jdbcTemplate. Each
 * test seeds the rows it needs with fixed ids. It then chains calls in the order the flow needs,
 * feeding ids from one response into the next request. The seed method runs before each test and
 * adds the document that the deadline and supplier tests act on. Responses are read either whole,
 * through call, or as their data object, through body.
 */
package com.lorlalio.business.tender.equipment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The equipment tender documents in ejc-tender-web: their deadline changes, suppliers,
 * experts and prices, and the records of the negotiation rounds.
 */
class EquipmentDocumentControllersTest extends ServiceTestSupport {

    /**
     * Service name passed to every mvc, get and post call, so all requests in this class reach the
     * same web application.
     */
    private static final String SERVICE = "ejc-tender-web";

    /**
     * Runs before each test. Both inserts use INSERT IGNORE, so when the fixed ids already exist
     * from an earlier test or run, the rows are kept as they are instead of failing on a duplicate
     * key.
     */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
        // Document 18090 is the one the deadline and supplier tests point at. Its document_name is
        // what the supplier save echoes back, and its offer_end_time is what the deadline change
        // replaces.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_tender_equipment_document (id, tenant_id, dr, invite_id, document_name, offer_end_time,"
                + " publish_flag, bid_flag, expert_num) VALUES (18090, 1, 0, 18091, '塔吊租赁招标文件', '2026-06-01 09:00:00', 1, 1, 2)");
    }

    /**
     * Parses a whole response and re-serializes only its data object, so callers can parse the
     * saved entity from it as a new JSONObject.
     */
    private String body(String json) {
        return JSONObject.parseObject(json).getJSONObject("data").toJSONString();
    }

    @Test
    void aDeadlineChangeMovesTheDocumentsOfferEndTime() throws Exception {
        // The record carries the old and new offer end times for document 18090 plus a reason;
        // code 0 marks success here, as in the other calls.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentRecord/saveOrUpdate").content(
                        "{\"documentId\":18090,\"oldTime\":\"2026-06-01 09:00:00\",\"newTime\":\"2026-06-08 09:00:00\",\"reason\":\"答疑延期\"}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body(saved)).getLong("id");
        assertEquals("答疑延期", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_equipment_document_record WHERE id = ?", String.class, id));
        // Saving the record also changes the document itself, whose offer_end_time now equals
        // newTime. Timestamp.toString adds the .0 fraction for a value with zero nanoseconds.
        assertEquals("2026-06-08 09:00:00.0", jdbcTemplate.queryForObject(
                "SELECT offer_end_time FROM ejc_tender_equipment_document WHERE id = 18090", java.sql.Timestamp.class).toString());
    }

    @Test
    void aSavedSupplierAnswersTheDocumentWithItsSuppliers() throws Exception {
        // The answer is the parent document, not the supplier row: documentName comes from the
        // seeded document 18090, and the list holds the new supplier.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentSupplier/saveOrUpdate").content(
                        "{\"documentId\":18090,\"supplierId\":18092,\"supplierName\":\"华东机械租赁\",\"linkMobile\":\"13800000002\"}"))
                .andExpect(jsonPath("$.data.documentName").value("塔吊租赁招标文件"))
                .andExpect(jsonPath("$.data.documentSupplierList[0].supplierName").value("华东机械租赁"));
        // Exactly one row links document 18090 to supplier 18092.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_equipment_document_supplier WHERE document_id = 18090"
                + " AND supplier_id = 18092", Integer.class));
    }

    @Test
    void expertsAreAddedOnceAndDeletedByIds() throws Exception {
        // Targets document id 18093 with two experts, the second without a name; no document row
        // with this id is seeded.
        String batch = "{\"id\":18093,\"documentExpertList\":[{\"expertId\":18094,\"expertName\":\"李工\"},{\"expertId\":18095}]}";
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentExpert/addBatch").content(batch))
                .andExpect(jsonPath("$.data.length()").value(2));
        // Posting the same batch again still answers two experts, and the count below shows no
        // third row was added for the repeated expert ids.
        String again = mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentExpert/addBatch").content(batch))
                .andExpect(jsonPath("$.data.length()").value(2)).andReturn().getResponse().getContentAsString();
        // Takes the id of the first expert row from the second answer so it can be deleted.
        Long first = JSONObject.parseObject(again).getJSONArray("data").getJSONObject(0).getLong("id");
        // deleteByIds takes a bare JSON array of ids and answers the experts left on the document.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentExpert/deleteByIds").content("[" + first + "]"))
                .andExpect(jsonPath("$.data.length()").value(1));
        // Worked count: two experts added once, minus one deleted, leaves one row with dr 0. A
        // batch added twice would leave three.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_equipment_document_expert WHERE document_id = 18093 AND dr = 0",
                Integer.class));
    }

    @Test
    void theDocumentsPricesAreListedByDocument() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentSell/saveOrUpdate").content(
                "{\"documentId\":18096,\"supplierId\":18092,\"materialName\":\"塔吊\",\"priceTax\":1130,\"moneyTax\":2260}"))
                .andExpect(jsonPath("$.code").value(0));
        // A second price under document 18097, whose answer is not checked, so the list below must
        // filter by document.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentSell/saveOrUpdate").content("{\"documentId\":18097,\"moneyTax\":1}"));
        // The id parameter is a document id, so only the one price of 18096 comes back.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentDocumentSell/queryListByIds").param("id", "18096"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].materialName").value("塔吊"));
    }

    @Test
    void aTalkRecordGetsItsBillCode() throws Exception {
        // An empty body is enough to save a talk record; the save fills in its id and billCode.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/equipmentTalkRecord/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        JSONObject data = JSONObject.parseObject(body(saved));
        // Reading the record back by id gives the same billCode, and the next assertion finds it
        // in the bill_code column too.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentTalkRecord/queryDetail").param("id", data.getString("id")))
                .andExpect(jsonPath("$.data.billCode").value(data.getString("billCode")));
        assertEquals(data.getString("billCode"), jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_equipment_talk_record WHERE id = ?",
                String.class, data.getLong("id")));
    }

    /** Calls a GET job and answers its data. */
    private JSONObject call(String uri, String... params) throws Exception {
        // Builds the GET request from params taken as name, value pairs in order. An odd count
        // runs past the array end on the last name.
        org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder request = get(SERVICE, uri);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Decodes the body with UTF-8 as the fallback charset so the Chinese values compare equal,
        // and returns the whole response, code included.
        return JSONObject.parseObject(mvc(SERVICE).perform(request).andReturn().getResponse().getContentAsString(java.nio.charset.StandardCharsets.UTF_8));
    }

    @Test
    void aDocumentIsPublishedPricedOpenedAndLosesASupplier() throws Exception {
        // Saves a new document with two suppliers and one detail line. The answer is already
        // published (publishFlag 1) and carries both supplier rows.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/equipmentDocument/saveOrUpdate").content("{\"inviteId\":18100,\"documentName\":\"挖掘机招标\","
                        + "\"expertNum\":1,\"documentSupplierList\":[{\"supplierId\":18101,\"supplierName\":\"华东机械\"},{\"supplierId\":18102}],"
                        + "\"documentDetailList\":[{\"materialId\":18103,\"num\":2}]}"))
                .andExpect(jsonPath("$.data.publishFlag").value(1))
                .andExpect(jsonPath("$.data.documentSupplierList.length()").value(2)).andReturn().getResponse().getContentAsString();
        JSONObject document = JSONObject.parseObject(body(saved));
        String id = document.getString("id");
        // Publishing by id sets talkNum to 1 on the first supplier row of the answer.
        assertEquals(1, call("/equipmentDocument/publishManyDocument", "id", id).getJSONObject("data").getJSONArray("documentSupplierList")
                .getJSONObject(0).getIntValue("talkNum"));
        // The offer goes as the data request parameter, not as the body. It holds the supplier
        // key, one scheme, and one price tied to that scheme and to material 18103.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocument/supplierPushSell").param("data", "{\"supplier\":{\"documentId\":" + id
                        + ",\"supplierId\":18101},\"schemeList\":[{\"id\":18104,\"schemeName\":\"方案一\"}],"
                        + "\"sellList\":[{\"documentSchemeId\":18104,\"materialId\":18103,\"priceTax\":300}]}"))
                .andExpect(jsonPath("$.data").value(true));
        // Id of the first supplier row in the save answer, which the offer lookup and the delete
        // below use as the row of supplier 18101.
        String supplierRow = document.getJSONArray("documentSupplierList").getJSONObject(0).getString("id");
        // The offer is read back by supplier row and document, giving one scheme and its one
        // price.
        JSONObject offer = call("/equipmentDocument/getSupplierSchemeDetail", "supplierDetailId", supplierRow, "documentId", id).getJSONObject("data");
        assertEquals("方案一", offer.getJSONArray("schemeList").getJSONObject(0).getString("schemeName"));
        assertEquals(1, offer.getJSONArray("sellList").size());
        assertEquals(0, call("/equipmentDocument/bidDocument", "id", id).getJSONObject("data").getIntValue("bidFlag"));
        // checkExpertNum answers code 1 for this document, whose expertNum is 1 and to which no
        // expert was added.
        assertEquals(1, call("/equipmentDocument/checkExpertNum", "documentId", id).getIntValue("code"));
        // The upload is keyed by the invite id 18100 given on save, and the attach id lands on the
        // document row.
        call("/equipmentDocument/uploadById", "attachId", "18105", "inviteId", "18100");
        assertEquals("18105", jdbcTemplate.queryForObject("SELECT answer_file_ids FROM ejc_tender_equipment_document WHERE id = ?", String.class, id));
        // Deleting the supplier row also removes its scheme: no scheme with dr 0 is left for that
        // row.
        assertEquals(0, call("/equipmentDocument/delSupplier", "id", supplierRow).getIntValue("code"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_equipment_document_scheme WHERE document_supplier_id = ? AND dr = 0",
                Integer.class, supplierRow));
    }

    @Test
    void aNegotiationGoesAnotherRoundWithTheLastPrices() throws Exception {
        // The document is at talk round 1 with one detail line.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document (id, tenant_id, dr, talk_num) VALUES (18110, 1, 0, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document_detail (id, tenant_id, dr, document_id) VALUES (18111, 1, 0, 18110)");
        // Supplier 18113 is at round 1 and supplier 18115 at round 0.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document_supplier (id, tenant_id, dr, document_id, supplier_id, talk_num)"
                + " VALUES (18112, 1, 0, 18110, 18113, 1), (18114, 1, 0, 18110, 18115, 0)");
        // Only the round-1 supplier has a scheme, and a price of 500, for round 1.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document_scheme (id, tenant_id, dr, document_id, supplier_id, document_supplier_id, talk_num)"
                + " VALUES (18116, 1, 0, 18110, 18113, 18112, 1)");
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document_sell (id, tenant_id, dr, document_id, document_detail_id, document_scheme_id,"
                + " supplier_id, price_tax, talk_num) VALUES (18117, 1, 0, 18110, 18111, 18116, 18113, 500, 1)");
        // Starting the talk takes just one supplier, the one at the document's round; the round-0
        // supplier is left out.
        JSONObject first = call("/equipmentTalk/saveTalk", "documentId", "18110").getJSONObject("data");
        assertEquals(1, first.getJSONArray("documentSupplierList").size());
        // getSellFull is true for round 1, which already has the seeded price.
        assertEquals(true, call("/equipmentTalk/getSellFull", "id", first.getString("id")).getBoolean("data"));
        // Another round copies the talk with talkNum raised from 1 to 2.
        JSONObject second = call("/equipmentTalk/againSaveTalk", "id", first.getString("id")).getJSONObject("data");
        assertEquals(2, second.getIntValue("talkNum"));
        // Round 2 has no prices yet, so getSellFull is false.
        assertEquals(false, call("/equipmentTalk/getSellFull", "id", second.getString("id")).getBoolean("data"));
        // replenishSell fills round 2 from the last prices. compareTo is used below because the
        // stored decimal may come back with a different scale than 500.
        call("/equipmentTalk/replenishSell", "id", second.getString("id"));
        assertEquals(0, new java.math.BigDecimal("500").compareTo(jdbcTemplate.queryForObject("SELECT price_tax FROM ejc_tender_equipment_document_sell"
                + " WHERE document_id = 18110 AND talk_num = 2", java.math.BigDecimal.class)));
        // Listing by talk id gives the supplier with its one round-2 price.
        JSONObject suppliers = call("/equipmentTalk/querySupplierList", "talkId", second.getString("id")).getJSONObject("data");
        assertEquals(1, suppliers.getJSONArray("supplierList").getJSONObject(0).getJSONArray("sellList").size());
        // Extending the talk moves talkEndTime to newTime and adds a detail line carrying the
        // reason.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentTalk/extendTalk").content("{\"talkId\":" + second.getString("id")
                        + ",\"newTime\":\"2026-07-01 10:00:00\",\"reason\":\"补充报价\"}"))
                .andExpect(jsonPath("$.data.talkEndTime").value("2026-07-01 10:00:00"))
                .andExpect(jsonPath("$.data.talkDetailList[0].reason").value("补充报价"));
    }

    @Test
    void anAwardTakesTheSuppliersThatOfferedWithTheirLastMoney() throws Exception {
        // Document with invite id 18121, the id the award call is given as evaluationId.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document (id, tenant_id, dr, invite_id) VALUES (18120, 1, 0, 18121)");
        // Supplier 18123 has an offer time; supplier 18125 has none.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document_supplier (id, tenant_id, dr, document_id, supplier_id, supplier_name, offer_time)"
                + " VALUES (18122, 1, 0, 18120, 18123, '华北设备', '2026-05-01 10:00:00'), (18124, 1, 0, 18120, 18125, '未报价', NULL)");
        // Two schemes of the offering supplier: 900 at round 1 and 850 at round 2.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_document_scheme (id, tenant_id, dr, document_id, document_supplier_id, money_tax, talk_num)"
                + " VALUES (18126, 1, 0, 18120, 18122, 900, 1), (18127, 1, 0, 18120, 18122, 850, 2)");
        JSONObject award = call("/equipmentPicketage/savePicketage", "evaluationId", "18121").getJSONObject("data");
        assertEquals(0, award.getIntValue("billState"));
        // Only the supplier with an offer time is taken into the award.
        assertEquals(1, award.getJSONArray("picketageSupplierList").size());
        JSONObject supplier = award.getJSONArray("picketageSupplierList").getJSONObject(0);
        // Its money is 850, the round-2 amount, not 900 from round 1.
        assertEquals(0, new java.math.BigDecimal("850").compareTo(supplier.getBigDecimal("moneyTax")));
        // Asking by document id gives back the same award instead of a new one.
        assertEquals(award.getString("id"), call("/equipmentPicketage/saveManyPicketage", "documentId", "18120").getJSONObject("data").getString("id"));
        // The batch save sets rank and tenderFlag on the award's supplier row, matched by its id.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentPicketage/saveSupplierBatch").content("{\"id\":" + award.getString("id")
                        + ",\"picketageSupplierList\":[{\"id\":" + supplier.getString("id") + ",\"rank\":1,\"tenderFlag\":1}]}"))
                .andExpect(jsonPath("$.data.picketageSupplierList[0].rank").value(1));
        assertEquals(1, call("/equipmentPicketage/querySupplierList", "picketageId", award.getString("id")).getJSONArray("data")
                .getJSONObject(0).getIntValue("tenderFlag"));
    }

    @Test
    void aConsultationIsSentToTheAwardsTrustee() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180130, 1, 'equipment-advice-code', 'ZX', 4, 0)");
        // The award's trustee is 18132, the receiver the consultation must reach.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_picketage (id, tenant_id, dr, trustees_id, trustees_name) VALUES (18131, 1, 0, 18132, '王顾问')");
        // A new consultation is saved unsent, with scFlag 0.
        String saved = mvc(SERVICE).perform(post(SERVICE, "/equipmentAdvice/saveOrUpdate").content("{\"picketageId\":18131,\"content\":\"请核对报价\"}"))
                .andExpect(jsonPath("$.data.scFlag").value(0)).andReturn().getResponse().getContentAsString();
        JSONObject advice = JSONObject.parseObject(body(saved));
        // The trustee name is read from the award the consultation points at.
        assertEquals("王顾问", call("/equipmentAdvice/queryDetail", "id", advice.getString("id")).getJSONObject("data").getString("trusteesName"));
        // Sending answers the consultation's billCode and pushes its content as a message.
        assertEquals(advice.getString("billCode"), call("/equipmentAdvice/sendAdvice", "id", advice.getString("id")).getString("data"));
        // receiver_id is compared as text.
        assertEquals("请核对报价", jdbcTemplate.queryForObject("SELECT content FROM ejc_message_push WHERE receiver_id = '18132'", String.class));
        // Listed under the award id 18131, the consultation now shows scFlag 1.
        assertEquals(1, call("/equipmentAdvice/queryAdviceList", "id", "18131").getJSONArray("data").getJSONObject(0).getIntValue("scFlag"));
    }

    @Test
    void aDocumentIsMadeFromANoticeOrAnInvitationAndExtended() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180140, 1, 'invite-document-code', 'ZB', 4, 0)");
        // Notice 18142 has one supplier, and invite 18145 has one supplier with a mobile.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_notice_supplier (id, tenant_id, dr, notice_id, supplier_id, supplier_name)"
                + " VALUES (18141, 1, 0, 18142, 18143, '华南工程机械')");
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_invite_supplier (id, tenant_id, dr, invite_id, supplier_id, supplier_name, mobile)"
                + " VALUES (18144, 1, 0, 18145, 18146, '西南设备', '13800000003')");
        // A document made from the notice copies the notice's supplier.
        JSONObject fromNotice = call("/equipmentDocument/saveDocument", "noticeId", "18142").getJSONObject("data");
        assertEquals("华南工程机械", fromNotice.getJSONArray("documentSupplierList").getJSONObject(0).getString("supplierName"));
        // Making it again from the same notice gives back the same document id.
        assertEquals(fromNotice.getString("id"), call("/equipmentDocument/saveDocument", "noticeId", "18142").getJSONObject("data").getString("id"));
        // A document made from the invitation turns the supplier's mobile into linkMobile.
        JSONObject fromInvite = call("/equipmentDocument/saveManyDocument", "id", "18145").getJSONObject("data");
        assertEquals("13800000003", fromInvite.getJSONArray("documentSupplierList").getJSONObject(0).getString("linkMobile"));
        String id = fromInvite.getString("id");
        // Extending the new document moves its offerEndTime to newTime.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocument/extendDocument").content("{\"documentId\":" + id
                        + ",\"newTime\":\"2026-08-01 09:00:00\",\"reason\":\"延期\"}"))
                .andExpect(jsonPath("$.data.offerEndTime").value("2026-08-01 09:00:00"));
        // Two uploads under invite 18145 keep both attach ids on the document.
        call("/equipmentDocument/uploadById", "attachId", "18147", "inviteId", "18145");
        call("/equipmentDocument/uploadById", "attachId", "18148", "inviteId", "18145");
        // Deleting 18147 by fileNames answers the ids left, which is 18148.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocument/deleteFileById").content("{\"sourceId\":18145,\"fileNames\":[\"18147\"]}"))
                .andExpect(jsonPath("$.data").value("18148"));
        // A talk at round 1 whose bill_id is the new document.
        jdbcTemplate.update("INSERT INTO ejc_tender_equipment_talk (id, tenant_id, dr, bill_id, talk_num) VALUES (18149, 1, 0, ?, 1)", Long.valueOf(id));
        // querySupplierId finds supplier 18146, copied from the invitation, for this talk.
        assertEquals("18146", call("/equipmentDocument/querySupplierId", "supplierId", "18146", "talkId", "18149").getJSONObject("data").getString("supplierId"));
        // Publishing the talk answers publishFlag 0.
        assertEquals(0, call("/equipmentTalk/publishTalk", "id", "18149").getJSONObject("data").getIntValue("publishFlag"));
    }
}
