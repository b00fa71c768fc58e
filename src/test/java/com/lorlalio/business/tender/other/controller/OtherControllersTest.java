/*
 * Exercises the save, read, list and delete controllers of the 'other' tender sub-tables in the
 * tender web service. Each test posts JSON to a controller's saveOrUpdate and takes back the
 * generated id. It then checks the stored column with jdbcTemplate, or reads or lists the row
 * again through the controller. Parent ids such as documentId or inviteId are plain numbers with
 * no parent rows seeded, so each check depends only on the rows the test saved.
 */
package com.lorlalio.business.tender.other.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The other tenders (其他): the rows that the invitation, the document, the notice and the
 * talk keep beside them, each saved, read, listed and deleted by its controller in ejc-tender-web.
 */
class OtherControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Adds the KP bill-code rule only when it is absent; INSERT IGNORE leaves a row from a
        // previous run as it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180201, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
    }

    /** Saves the row through the controller and returns its id. */
    private Long save(String mapping, String json) throws Exception {
        // Posts to the mapping's saveOrUpdate and fails the test unless code is 0, so a failed
        // save stops the test at once. fastjson's getLong converts data.id even when the JSON
        // carries it as a string.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(json))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void anInvitedSupplierIsSavedReadAndDeleted() throws Exception {
        // The mobile number is not checked in the table here; it is read back through queryDetail
        // instead.
        Long id = save("otherInviteSupplier", "{\"inviteId\":18261,\"supplierId\":18262,\"supplierName\":\"华东机械租赁\",\"mobile\":\"13800000001\"}");
        assertEquals("华东机械租赁", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_tender_other_invite_supplier WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/otherInviteSupplier/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.mobile").value("13800000001"));
        // Delete takes a JSON array of objects with ids. The row stays in the table with dr set to
        // 1, and the query after it checks exactly that.
        mvc(SERVICE).perform(post(SERVICE, "/otherInviteSupplier/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_other_invite_supplier WHERE id = ?", Integer.class, id));
    }

    @Test
    void theDocumentsSchemesSupplierDetailsAndGoodsAreKept() throws Exception {
        Long scheme = save("otherDocumentScheme", "{\"documentId\":18263,\"supplierId\":18264,\"schemeName\":\"塔吊方案\",\"moneyTax\":120000.5}");
        assertEquals("塔吊方案", jdbcTemplate.queryForObject("SELECT scheme_name FROM ejc_tender_other_document_scheme WHERE id = ? AND document_id = 18263",
                String.class, scheme));
        // The list filters through the params map with an eq condition on documentId. moneyTax
        // keeps its fraction, 120000.5, through both the save and the list.
        mvc(SERVICE).perform(post(SERVICE, "/otherDocumentScheme/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"documentId\":{\"type\":\"eq\",\"value\":18263}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].moneyTax").value(120000.5));
        // The supplier-detail controller stores its row in the document_invite table, which is why
        // the check queries ejc_tender_other_document_invite.
        Long detail = save("otherDocumentSupplierDetail", "{\"inviteId\":18265,\"supplierId\":18264,\"supplierName\":\"华东机械租赁\"}");
        assertEquals(18265L, jdbcTemplate.queryForObject("SELECT invite_id FROM ejc_tender_other_document_invite WHERE id = ?", Long.class, detail));
        Long goods = save("otherDocumentDetail", "{\"documentId\":18263,\"materialId\":18281,\"num\":4,\"money\":8000}");
        // materialId comes back as the string "18281", since long ids are serialised as strings in
        // the JSON.
        mvc(SERVICE).perform(get(SERVICE, "/otherDocumentDetail/queryDetail").param("id", String.valueOf(goods)))
                .andExpect(jsonPath("$.data.materialId").value("18281"));
    }

    @Test
    void aNoticeKeepsItsChangesSuppliersAndInvitedSuppliers() throws Exception {
        // Times travel as yyyy-MM-dd HH:mm:ss strings, and queryDetail returns newTime in the same
        // format.
        Long change = save("otherNoticeChange", "{\"noticeId\":18266,\"oldTime\":\"2026-04-01 09:00:00\",\"newTime\":\"2026-04-08 09:00:00\","
                + "\"changeCause\":\"延期开标\"}");
        assertEquals("延期开标", jdbcTemplate.queryForObject("SELECT change_cause FROM ejc_tender_other_notice_change WHERE id = ?", String.class, change));
        mvc(SERVICE).perform(get(SERVICE, "/otherNoticeChange/queryDetail").param("id", String.valueOf(change)))
                .andExpect(jsonPath("$.data.newTime").value("2026-04-08 09:00:00"));
        Long supplier = save("otherNoticeSupplier", "{\"noticeId\":18266,\"supplierId\":18267,\"state\":0,\"supplierName\":\"华北设备\"}");
        assertEquals(0, jdbcTemplate.queryForObject("SELECT state FROM ejc_tender_other_notice_supplier WHERE id = ?", Integer.class, supplier));
        Long invited = save("otherNoticeSupplierDetail", "{\"inviteId\":18268,\"supplierId\":18267}");
        // This reference endpoint takes paging and a JSON searchObject as query parameters rather
        // than a body. Filtering on inviteId 18268 must put the row just saved first.
        mvc(SERVICE).perform(get(SERVICE, "/otherNoticeSupplierDetail/refOtherNoticeSupplierDetailData").param("pageNumber", "1")
                        .param("pageSize", "50").param("searchObject", "{\"inviteId\":18268}"))
                .andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(invited)));
    }

    @Test
    void aTalkRecordKeepsItsChanges() throws Exception {
        // The query matches both id and record_id, so a row stored under the wrong parent fails
        // the check.
        Long record = save("otherTalkRecordDetail", "{\"recordId\":18270,\"employeeName\":\"张工\",\"reason\":\"补充报价\"}");
        assertEquals("补充报价", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_other_talk_record_detail WHERE id = ? AND record_id = 18270",
                String.class, record));
        mvc(SERVICE).perform(get(SERVICE, "/otherTalkRecordDetail/queryDetail").param("id", String.valueOf(record)))
                .andExpect(jsonPath("$.data.employeeName").value("张工"));
    }

    @Test
    void aDocumentsQuotationsAreReadByDocument() throws Exception {
        // The two quotations belong to different documents. Querying with id 18282 returns only
        // the first, so that parameter names a document, not a quotation.
        save("otherDocumentSell", "{\"documentId\":18282,\"rate\":13,\"price\":100,\"priceTax\":113,\"moneyTax\":1130}");
        save("otherDocumentSell", "{\"documentId\":18283,\"rate\":9}");
        mvc(SERVICE).perform(get(SERVICE, "/otherDocumentSell/queryListByIds").param("id", "18282"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].priceTax").value(113));
    }

    @Test
    void aBidsDetailsAndSuppliersAndAnInvitationsRowsAreKept() throws Exception {
        // Each saved row is checked against its parent column in the same query, bid_id here.
        Long detail = save("otherBidDetail", "{\"bidId\":18271,\"bidSupplierId\":18272,\"tenderNum\":3}");
        assertEquals(18272L, jdbcTemplate.queryForObject("SELECT bid_supplier_id FROM ejc_tender_other_bid_detail WHERE id = ? AND bid_id = 18271",
                Long.class, detail));
        Long supplier = save("otherBidSupplier", "{\"bidId\":18271,\"supplierId\":18280,\"supplierName\":\"华中起重\"}");
        assertEquals("华中起重", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_tender_other_bid_supplier WHERE id = ? AND bid_id = 18271",
                String.class, supplier));
        Long invite = save("otherInviteDetail", "{\"inviteId\":18273}");
        mvc(SERVICE).perform(get(SERVICE, "/otherInviteDetail/queryDetail").param("id", String.valueOf(invite)))
                .andExpect(jsonPath("$.data.inviteId").value("18273"));
        // The bidder lot points through parentId at the invitation detail saved just before, and
        // its stored parent_id must equal that generated id.
        Long lot = save("otherInviteDetailBidder", "{\"inviteId\":18273,\"parentId\":" + invite + "}");
        assertEquals(invite, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_tender_other_invite_detail_bidder WHERE id = ?", Long.class, lot));
    }

    @Test
    void aNoticesGoodsAreListed() throws Exception {
        // money_tax is compared with compareTo because a BigDecimal read from a decimal column
        // carries the column's scale, for example 5650.00, and equals would fail on the scale
        // alone.
        Long id = save("otherNoticeDetail", "{\"noticeId\":18274,\"materialId\":18275,\"num\":2,\"moneyTax\":5650}");
        assertEquals(0, new java.math.BigDecimal("5650").compareTo(jdbcTemplate.queryForObject(
                "SELECT money_tax FROM ejc_tender_other_notice_detail WHERE id = ?", java.math.BigDecimal.class, id)));
        mvc(SERVICE).perform(post(SERVICE, "/otherNoticeDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"noticeId\":{\"type\":\"eq\",\"value\":18274}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void thePicketagesSuppliersAreReadByPicketage() throws Exception {
        // Two suppliers sit under picketage 18276 and one under 18279. queryDetail with id 18276
        // answers that picketage's list, so the count is 2, not 3.
        save("otherPicketageSupplier", "{\"picketageId\":18276,\"supplierId\":18277,\"supplierName\":\"华南工程机械\",\"rank\":1}");
        save("otherPicketageSupplier", "{\"picketageId\":18276,\"supplierId\":18278,\"supplierName\":\"西南设备\",\"rank\":2}");
        save("otherPicketageSupplier", "{\"picketageId\":18279,\"supplierId\":18278}");
        mvc(SERVICE).perform(get(SERVICE, "/otherPicketageSupplier/queryDetail").param("id", "18276"))
                .andExpect(jsonPath("$.data.length()").value(2));
    }
}
