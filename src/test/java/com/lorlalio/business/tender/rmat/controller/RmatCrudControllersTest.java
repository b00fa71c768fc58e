/*
 * Runs each revolving-material bill controller in CASES through one round trip: saveOrUpdate with
 * a single field, a direct table read of that column, queryDetail, queryList and delete. The table
 * rows drive everything, so adding a controller means adding one row whose field, column and value
 * agree. Every table in CASES is emptied before each test, which is what lets queryList expect a
 * total of exactly one. A second test covers the talk record's generated bill code and the
 * document sell list read by document id.
 */
package com.lorlalio.business.tender.rmat.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The revolving-material tenders' plain bill controllers: each saves a row, reads it back, finds it
 * in its list and deletes it (the row stays, marked deleted).
 */
class RmatCrudControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /** controller path, table, JSON field, its column, a value */
    private static final String[][] CASES = {
        {"rmatBidSupplier", "ejc_tender_rmat_bid_supplier", "supplierName", "supplier_name", "供应商甲"},
        {"rmatDocumentDetail", "ejc_tender_rmat_document_detail", "documentId", "document_id", "180801"},
        {"rmatDocumentScheme", "ejc_tender_rmat_document_scheme", "supplierName", "supplier_name", "供应商乙"},
        {"rmatDocumentSell", "ejc_tender_rmat_document_sell", "documentId", "document_id", "180802"},
        {"rmatInviteDetail", "ejc_tender_rmat_invite_detail", "inviteId", "invite_id", "180803"},
        {"rmatInviteSupplier", "ejc_tender_rmat_invite_supplier", "supplierId", "supplier_id", "180804"},
        {"rmatNoticeChange", "ejc_tender_rmat_notice_change", "noticeId", "notice_id", "180805"},
        {"rmatNoticeDetail", "ejc_tender_rmat_notice_detail", "noticeId", "notice_id", "180806"},
        {"rmatNoticeSupplier", "ejc_tender_rmat_notice_supplier", "noticeId", "notice_id", "180807"},
        {"rmatTalkDetail", "ejc_tender_rmat_talk_detail", "reason", "reason", "补充报价"},
        {"rmatTalkRecordDetail", "ejc_tender_rmat_talk_record_detail", "reason", "reason", "再次议标"},
    };

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps an existing rule with this id instead of failing, so the seed can
        // run before every test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180500, 1, 'Invoice_Open_Apply_Code', 'ZB', 4, 0)");
        for (String[] c : CASES) {
            jdbcTemplate.update("DELETE FROM " + c[1]);
        }
    }

    @Test
    void eachBillIsSavedReadListedAndDeleted() throws Exception {
        for (String[] c : CASES) {
            // Digit-only values go out as JSON numbers and others as quoted strings, so 180801
            // stays bare while 供应商甲 is wrapped in quotes.
            String value = c[4].matches("\\d+") ? c[4] : "\"" + c[4] + "\"";
            String saved = mvc(SERVICE).perform(post(SERVICE, "/" + c[0] + "/saveOrUpdate").content("{\"" + c[2] + "\":" + value + "}"))
                    .andExpect(jsonPath("$.code").value(0))
                    .andReturn().getResponse().getContentAsString();
            Long id = Long.valueOf(JsonPath.parse(saved).read("$.data.id", String.class));
            // Reading the column as String lets numeric and text columns both compare to the text
            // in c[4]. The c[0] message names the failing controller.
            assertEquals(c[4], jdbcTemplate.queryForObject("SELECT " + c[3] + " FROM " + c[1] + " WHERE id = ?", String.class, id), c[0]);
            mvc(SERVICE).perform(get(SERVICE, "/" + c[0] + "/queryDetail").param("id", id.toString()))
                    .andExpect(jsonPath("$.data." + c[2]).value(c[4].matches("\\d+") ? (Object) Long.valueOf(c[4]) : c[4]));
            mvc(SERVICE).perform(post(SERVICE, "/" + c[0] + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                    .andExpect(jsonPath("$.data.total").value(1));
            mvc(SERVICE).perform(post(SERVICE, "/" + c[0] + "/delete").content("[{\"id\":" + id + "}]"))
                    .andExpect(jsonPath("$.code").value(0));
            // Delete leaves the row in place with dr set to 1.
            assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + c[1] + " WHERE id = ?", Integer.class, id), c[0]);
        }
    }

    @Test
    void aTalkRecordTakesItsCodeAndADocumentsQuotationsAreReadByItsId() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_tender_rmat_talk_record");
        // An empty body is enough for the talk record to get a non-empty billCode, and the stored
        // code must then come back unchanged from queryDetail.
        mvc(SERVICE).perform(post(SERVICE, "/rmatTalkRecord/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.data.billCode").value(Matchers.not(Matchers.emptyOrNullString())));
        // The table was emptied just before, so these single-row reads find the record just saved.
        String code = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_rmat_talk_record", String.class);
        String id = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_rmat_talk_record", String.class);
        mvc(SERVICE).perform(get(SERVICE, "/rmatTalkRecord/queryDetail").param("id", id))
                .andExpect(jsonPath("$.data.billCode").value(code));
        // Three sell rows are seeded. Two share document 180810, but one of those has dr 1, and
        // the third belongs to another document, so only the 11.3 row should come back for 180810.
        jdbcTemplate.update("INSERT INTO ejc_tender_rmat_document_sell (id, tenant_id, document_id, price_tax, dr)"
                + " VALUES (180811, 1, 180810, 11.3, 0), (180812, 1, 180899, 20, 0), (180813, 1, 180810, 9, 1)");
        mvc(SERVICE).perform(get(SERVICE, "/rmatDocumentSell/queryListByIds").param("id", "180810"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].priceTax").value(11.3));
    }
}
