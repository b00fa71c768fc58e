/*
 * Covers the small subcontract controllers through one save helper that posts to
 * mapping/saveOrUpdate and returns the id from the reply. Each test saves one or more rows, then
 * checks a column in the table, a queryDetail reply or a paged queryList reply. The numeric ids in
 * the JSON bodies only link the rows of a single test to each other; no parent rows are seeded.
 * The BeforeEach hook makes sure one bill-code rule exists.
 */
package com.lorlalio.business.tender.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The subcontract tenders: the rows that the invitation, the document, the notice, the bid,
 * the picketage and the talk keep beside them, each saved, read, listed and deleted by its
 * controller in ejc-tender-web.
 */
class SubControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps reruns from failing on the fixed rule id.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
    }

    /** Saves the row through the controller and returns its id. */
    private Long save(String mapping, String json) throws Exception {
        // mapping may contain a slash, as for the controllers whose paths start with sub/.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(json))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // data.id is read as a Long; a reply without data would fail here before the test's own
        // checks.
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void anInvitedSupplierIsSavedReadAndDeleted() throws Exception {
        Long id = save("sub/subInviteSupplier", "{\"inviteId\":18261,\"supplierId\":18262,\"supplierName\":\"华东劳务分包\",\"mobile\":\"13800000002\"}");
        // The supplier name must reach the supplier_name column of the invite-supplier table
        // unchanged.
        assertEquals("华东劳务分包", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_tender_sub_invite_supplier WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/sub/subInviteSupplier/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.mobile").value("13800000002"));
        // Deletion is logical: the row stays, with dr set to 1.
        mvc(SERVICE).perform(post(SERVICE, "/sub/subInviteSupplier/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_sub_invite_supplier WHERE id = ?", Integer.class, id));
    }

    @Test
    void theDocumentsSchemesSupplierDetailsAndBillItemsAreKept() throws Exception {
        // moneyTax carries a fraction so that the list check below shows it comes back as 98000.5.
        Long scheme = save("subDocumentScheme", "{\"documentId\":18263,\"supplierId\":18264,\"schemeName\":\"主体结构劳务方案\",\"moneyTax\":98000.5}");
        assertEquals("主体结构劳务方案", jdbcTemplate.queryForObject("SELECT scheme_name FROM ejc_tender_sub_document_scheme WHERE id = ? AND document_id = 18263",
                String.class, scheme));
        // The paged list filters with an eq condition; params maps each field name to a type and a
        // value.
        mvc(SERVICE).perform(post(SERVICE, "/subDocumentScheme/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"documentId\":{\"type\":\"eq\",\"value\":18263}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].moneyTax").value(98000.5));
        // The supplier-detail controller writes to the sub_document_invite table, so the saved id
        // is looked up there.
        Long detail = save("subDocumentSupplierDetail", "{\"inviteId\":18265,\"supplierId\":18264,\"supplierName\":\"华东劳务分包\"}");
        assertEquals(18265L, jdbcTemplate.queryForObject("SELECT invite_id FROM ejc_tender_sub_document_invite WHERE id = ?", Long.class, detail));
        Long item = save("subDocumentDetail", "{\"documentId\":18263,\"docId\":18281,\"rule\":\"按实计量\",\"num\":40,\"taxMny\":8720}");
        assertEquals("按实计量", jdbcTemplate.queryForObject("SELECT rule FROM ejc_tender_sub_document_detail WHERE id = ?", String.class, item));
        // docId was sent as a number but is matched as the string "18281", and inviteId and ids
        // further down are matched the same way.
        mvc(SERVICE).perform(get(SERVICE, "/subDocumentDetail/queryDetail").param("id", String.valueOf(item)))
                .andExpect(jsonPath("$.data.docId").value("18281"));
    }

    @Test
    void aNoticeKeepsItsChangesSuppliersAndInvitedSuppliers() throws Exception {
        // A notice change holding the old and new times and a cause; the cause is read back from
        // the table and the new time from queryDetail.
        Long change = save("sub/subNoticeChange", "{\"noticeId\":18266,\"oldTime\":\"2026-04-01 09:00:00\",\"newTime\":\"2026-04-08 09:00:00\","
                + "\"changeCause\":\"延期开标\"}");
        assertEquals("延期开标", jdbcTemplate.queryForObject("SELECT change_cause FROM ejc_tender_sub_notice_change WHERE id = ?", String.class, change));
        mvc(SERVICE).perform(get(SERVICE, "/sub/subNoticeChange/queryDetail").param("id", String.valueOf(change)))
                .andExpect(jsonPath("$.data.newTime").value("2026-04-08 09:00:00"));
        // state 0 is stored as given.
        Long supplier = save("sub/subNoticeSupplier", "{\"noticeId\":18266,\"supplierId\":18267,\"state\":0,\"supplierName\":\"华北专业分包\"}");
        assertEquals(0, jdbcTemplate.queryForObject("SELECT state FROM ejc_tender_sub_notice_supplier WHERE id = ?", Integer.class, supplier));
        Long invited = save("sub/subNoticeSupplierDetail", "{\"inviteId\":18268,\"supplierId\":18267}");
        // refSubNoticeSupplierDetailData takes paging and a JSON searchObject as query parameters,
        // and the saved row must be the first record.
        mvc(SERVICE).perform(get(SERVICE, "/sub/subNoticeSupplierDetail/refSubNoticeSupplierDetailData").param("pageNumber", "1")
                        .param("pageSize", "50").param("searchObject", "{\"inviteId\":18268}"))
                .andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(invited)));
    }

    @Test
    void aTalkKeepsTheChangesOfItsTimes() throws Exception {
        // A talk detail with a new time, a reason and changeType 1; the reason is read back
        // together with its talk_id.
        Long detail = save("subTalkDetail", "{\"talkId\":18269,\"newTime\":\"2026-05-02 10:00:00\",\"reason\":\"供应商申请\",\"changeType\":1}");
        assertEquals("供应商申请", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_sub_talk_detail WHERE id = ? AND talk_id = 18269",
                String.class, detail));
        // A record detail read back through queryDetail by the employee name it was saved with.
        Long record = save("subTalkRecordDetail", "{\"recordId\":18270,\"employeeName\":\"李工\",\"reason\":\"补充报价\"}");
        mvc(SERVICE).perform(get(SERVICE, "/subTalkRecordDetail/queryDetail").param("id", String.valueOf(record)))
                .andExpect(jsonPath("$.data.employeeName").value("李工"));
    }

    @Test
    void aBidsDetailsAndSuppliersAndAnInvitationsRowsAreKept() throws Exception {
        // A bid detail must keep its bid_supplier_id under bid 18271.
        Long detail = save("sub/subBidDetail", "{\"bidId\":18271,\"bidSupplierId\":18272,\"tenderNum\":3}");
        assertEquals(18272L, jdbcTemplate.queryForObject("SELECT bid_supplier_id FROM ejc_tender_sub_bid_detail WHERE id = ? AND bid_id = 18271",
                Long.class, detail));
        Long supplier = save("sub/subBidSupplier", "{\"bidId\":18271,\"supplierId\":18280,\"supplierName\":\"华中建筑劳务\"}");
        assertEquals("华中建筑劳务", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_tender_sub_bid_supplier WHERE id = ? AND bid_id = 18271",
                String.class, supplier));
        Long invite = save("sub/subInviteDetail", "{\"inviteId\":18273}");
        mvc(SERVICE).perform(get(SERVICE, "/sub/subInviteDetail/queryDetail").param("id", String.valueOf(invite)))
                .andExpect(jsonPath("$.data.inviteId").value("18273"));
        // A bidder row whose parentId is the invite detail saved just above, checked through
        // parent_id.
        Long lot = save("sub/subInviteDetailBidder", "{\"inviteId\":18273,\"parentId\":" + invite + "}");
        assertEquals(invite, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_tender_sub_invite_detail_bidder WHERE id = ?", Long.class, lot));
    }

    @Test
    void aNoticesBillItemsAreListed() throws Exception {
        Long id = save("sub/subNoticeDetail", "{\"noticeId\":18274,\"docId\":18275,\"content\":\"砌体工程\",\"num\":2,\"taxMny\":5650}");
        // BigDecimal compareTo ignores scale, so 5650 matches whatever scale tax_mny is stored
        // with, such as 5650.00.
        assertEquals(0, new BigDecimal("5650").compareTo(jdbcTemplate.queryForObject(
                "SELECT tax_mny FROM ejc_tender_sub_notice_detail WHERE id = ?", BigDecimal.class, id)));
        // The list filtered by noticeId returns the one saved item with its content.
        mvc(SERVICE).perform(post(SERVICE, "/sub/subNoticeDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"noticeId\":{\"type\":\"eq\",\"value\":18274}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].content").value("砌体工程"));
    }

    @Test
    void thePicketagesSuppliersAreReadByPicketage() throws Exception {
        // Two suppliers under picketage 18276 and one under 18279. queryDetail here takes a
        // picketage id rather than a row id and returns a list, so only the two rows of 18276 come
        // back.
        save("sub/subPicketageSupplier", "{\"picketageId\":18276,\"supplierId\":18277,\"supplierName\":\"华南劳务\",\"rank\":1}");
        save("sub/subPicketageSupplier", "{\"picketageId\":18276,\"supplierId\":18278,\"supplierName\":\"西南专业分包\",\"rank\":2}");
        save("sub/subPicketageSupplier", "{\"picketageId\":18279,\"supplierId\":18278}");
        mvc(SERVICE).perform(get(SERVICE, "/sub/subPicketageSupplier/queryDetail").param("id", "18276"))
                .andExpect(jsonPath("$.data.length()").value(2));
    }
}
