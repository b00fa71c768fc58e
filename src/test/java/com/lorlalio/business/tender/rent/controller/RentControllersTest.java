/*
 * Exercises the generic saveOrUpdate, queryList, queryDetail and delete endpoints of the rows kept
 * beside the rent tender bills. Every save goes through one helper that asserts code 0 and hands
 * back the new id. Most checks then read the row straight from the database with jdbcTemplate to
 * prove what was written, or page through queryList with an eq filter. A bill code rule is seeded
 * before each test. The last test shows that saving a deadline record also moves the offer end
 * time of its document.
 */
package com.lorlalio.business.tender.rent.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The rent tenders: the rows that the document, the notice, the bid, the picketage and the
 * talk keep beside them, each saved, read, listed and deleted by its controller in ejc-tender-web.
 */
class RentControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /**
     * Runs before every test; INSERT IGNORE makes the repeated insert of rule id 180101 harmless
     * once the row exists.
     */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
    }

    /** Saves the row through the controller and returns its id. */
    private Long save(String mapping, String json) throws Exception {
        // The code 0 expectation fails the test here, at the save, rather than later on a null id.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(json))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // fastjson's getLong reads the id whether the reply writes it as a number or as text.
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void theDocumentsSchemesAndRentedEquipmentAreKept() throws Exception {
        // moneyTax has a fraction so that both the save and the list can show the decimal is kept.
        Long scheme = save("rentDocumentScheme", "{\"documentId\":18163,\"supplierId\":18164,\"schemeName\":\"周转材租赁方案\",\"moneyTax\":98000.5}");
        // Matching on document_id as well as id proves the parent reference was written.
        assertEquals("周转材租赁方案", jdbcTemplate.queryForObject("SELECT scheme_name FROM ejc_tender_rent_document_scheme WHERE id = ? AND document_id = 18163",
                String.class, scheme));
        // queryList takes paging plus params keyed by field name, each with a match type and
        // value; here it is eq on documentId 18163.
        mvc(SERVICE).perform(post(SERVICE, "/rentDocumentScheme/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"documentId\":{\"type\":\"eq\",\"value\":18163}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].moneyTax").value(98000.5));
        Long detail = save("rentDocumentDetail", "{\"documentId\":18163,\"materialId\":18181,\"num\":6,\"money\":3000}");
        // materialId comes back as the string "18181", so long ids are written as text in the
        // replies.
        mvc(SERVICE).perform(get(SERVICE, "/rentDocumentDetail/queryDetail").param("id", String.valueOf(detail)))
                .andExpect(jsonPath("$.data.materialId").value("18181"));
        // delete takes an array of objects that each hold an id.
        mvc(SERVICE).perform(post(SERVICE, "/rentDocumentDetail/delete").content("[{\"id\":" + detail + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // The delete is logical: the row stays, with dr set to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_rent_document_detail WHERE id = ?", Integer.class, detail));
        // The sell table is cleared so that the list below counts only the two rows saved here.
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_document_sell");
        save("rentDocumentSell", "{\"documentId\":18163,\"priceTax\":11.3}");
        save("rentDocumentSell", "{\"documentId\":18199,\"priceTax\":20}");
        // The id param is matched against documentId: of the rows for documents 18163 and 18199,
        // only the first comes back.
        mvc(SERVICE).perform(get(SERVICE, "/rentDocumentSell/queryListByIds").param("id", "18163"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].priceTax").value(11.3));
    }

    @Test
    void aNoticeKeepsItsEquipmentSuppliersAndInvitedSuppliers() throws Exception {
        Long detail = save("rentNoticeDetail", "{\"noticeId\":18174,\"materialId\":18175,\"num\":2,\"moneyTax\":4520}");
        // compareTo is used instead of equals because BigDecimal.equals also compares scale, and
        // the column may come back as 4520.00.
        assertEquals(0, new java.math.BigDecimal("4520").compareTo(jdbcTemplate.queryForObject(
                "SELECT money_tax FROM ejc_tender_rent_notice_detail WHERE id = ?", java.math.BigDecimal.class, detail)));
        mvc(SERVICE).perform(post(SERVICE, "/rentNoticeDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"noticeId\":{\"type\":\"eq\",\"value\":18174}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
        Long supplier = save("rentNoticeSupplier", "{\"noticeId\":18174,\"supplierId\":18167,\"state\":0,\"supplierName\":\"华北租赁\"}");
        // The explicit state 0 is read back as 0.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT state FROM ejc_tender_rent_notice_supplier WHERE id = ?", Integer.class, supplier));
        Long invited = save("rentNoticeSupplierDetail", "{\"inviteId\":18168,\"supplierId\":18167}");
        // This reference query pages with pageNumber rather than pageIndex and filters by a JSON
        // searchObject; the record id comes back as a string.
        mvc(SERVICE).perform(get(SERVICE, "/rentNoticeSupplierDetail/refRentNoticeSupplierDetailData").param("pageNumber", "1")
                        .param("pageSize", "50").param("searchObject", "{\"inviteId\":18168}"))
                .andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(invited)));
    }

    @Test
    void aBidsDetailsAndAPicketagesSuppliersAreKept() throws Exception {
        Long detail = save("rentBidDetail", "{\"bidId\":18171,\"bidSupplierId\":18172,\"tenderNum\":3}");
        assertEquals(18172L, jdbcTemplate.queryForObject("SELECT bid_supplier_id FROM ejc_tender_rent_bid_detail WHERE id = ? AND bid_id = 18171",
                Long.class, detail));
        // Three picketage supplier rows are saved, two of them under picketage 18176 and one under
        // 18179.
        save("rentPicketageSupplier", "{\"picketageId\":18176,\"supplierId\":18177,\"supplierName\":\"华南租赁\",\"rank\":1}");
        save("rentPicketageSupplier", "{\"picketageId\":18176,\"supplierId\":18178,\"supplierName\":\"西南周转材\",\"rank\":2}");
        save("rentPicketageSupplier", "{\"picketageId\":18179,\"supplierId\":18178}");
        // queryDetail treats its id as the picketage id and answers the two suppliers of 18176,
        // not one row.
        mvc(SERVICE).perform(get(SERVICE, "/rentPicketageSupplier/queryDetail").param("id", "18176"))
                .andExpect(jsonPath("$.data.length()").value(2));
    }

    @Test
    void aTalkKeepsItsRecordsAndTheChangesOfItsTimes() throws Exception {
        Long detail = save("rentTalkDetail", "{\"talkId\":18169,\"newTime\":\"2026-05-02 10:00:00\",\"reason\":\"供应商申请\",\"changeType\":1}");
        assertEquals("供应商申请", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_rent_talk_detail WHERE id = ? AND talk_id = 18169",
                String.class, detail));
        // An empty body still saves a talk record, and the reply must carry a generated billCode.
        String body = mvc(SERVICE).perform(post(SERVICE, "/rentTalkRecord/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        JSONObject talkRecord = JSONObject.parseObject(body).getJSONObject("data");
        assertNotNull(talkRecord.getString("billCode"));
        // The billCode in the reply must equal the one stored on the row.
        assertEquals(talkRecord.getString("billCode"), jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_rent_talk_record WHERE id = ?",
                String.class, talkRecord.getLong("id")));
        mvc(SERVICE).perform(get(SERVICE, "/rentTalkRecord/queryDetail").param("id", talkRecord.getString("id")))
                .andExpect(jsonPath("$.data.billCode").value(talkRecord.getString("billCode")));
        // The detail row points at record 18170 and is read back through its own queryDetail.
        Long record = save("rentTalkRecordDetail", "{\"recordId\":18170,\"employeeName\":\"李工\",\"reason\":\"补充报价\"}");
        mvc(SERVICE).perform(get(SERVICE, "/rentTalkRecordDetail/queryDetail").param("id", String.valueOf(record)))
                .andExpect(jsonPath("$.data.employeeName").value("李工"));
    }

    @Test
    void aNewDeadlineIsRecordedAndMovesTheDocument() throws Exception {
        // The fixed id 18170 is deleted first so that the insert below cannot collide with a row
        // left by an earlier run.
        jdbcTemplate.update("DELETE FROM ejc_tender_rent_document WHERE id = 18170");
        jdbcTemplate.update("INSERT INTO ejc_tender_rent_document (id, tenant_id, offer_end_time, dr) VALUES (18170, 1, '2027-01-10 10:00:00', 0)");
        // Saving a record with a later newTime for document 18170 must move that document's
        // offer_end_time to the new day.
        Long record = save("rentDocumentRecord", "{\"documentId\":18170,\"newTime\":\"2027-01-20 10:00:00\",\"reason\":\"供方申请\"}");
        // DATE_FORMAT drops the time of day, so only the day is compared.
        assertEquals("2027-01-20", jdbcTemplate.queryForObject(
                "SELECT DATE_FORMAT(offer_end_time, '%Y-%m-%d') FROM ejc_tender_rent_document WHERE id = 18170", String.class));
        assertEquals("供方申请", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_rent_document_record WHERE id = ?", String.class, record));
    }
}
