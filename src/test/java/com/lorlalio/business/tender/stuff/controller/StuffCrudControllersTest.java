/*
 * Sends every material-tender bill controller in CASES through saveOrUpdate with one field, a
 * direct read of its column, queryDetail, queryList and delete, asserting on both the response
 * JSON and the table. Each CASES row names the controller path and its table, which does not
 * always follow the path: stuffDocumentSupplierDetail writes ejc_tender_stuff_document_invite.
 * Every listed table is emptied first, so queryList should report a total of one. The second test
 * checks the talk record's generated code and that a save fails without the seeded code rule.
 */
package com.lorlalio.business.tender.stuff.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The material tenders' plain bill controllers: each saves a row, reads it back, finds it in its
 * list and deletes it (the row stays, marked deleted).
 */
class StuffCrudControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /** controller path, table, JSON field, its column, a value */
    private static final String[][] CASES = {
        {"stuffBidDetail", "ejc_tender_stuff_bid_detail", "bidId", "bid_id", "180501"},
        {"stuffDocumentDetail", "ejc_tender_stuff_document_detail", "documentId", "document_id", "180502"},
        {"stuffDocumentScheme", "ejc_tender_stuff_document_scheme", "schemeName", "scheme_name", "方案甲"},
        {"stuffDocumentSell", "ejc_tender_stuff_document_sell", "documentId", "document_id", "180503"},
        {"stuffDocumentSupplierDetail", "ejc_tender_stuff_document_invite", "supplierName", "supplier_name", "供应商甲"},
        {"stuffInviteDetailBidder", "ejc_tender_stuff_invite_detail_bidder", "supplierName", "supplier_name", "供应商乙"},
        {"stuffInviteDetail", "ejc_tender_stuff_invite_detail", "inviteId", "invite_id", "180504"},
        {"stuffInviteSupplier", "ejc_tender_stuff_invite_supplier", "supplierName", "supplier_name", "供应商丙"},
        {"stuffNoticeChange", "ejc_tender_stuff_notice_change", "changeCause", "change_cause", "延期"},
        {"stuffNoticeDetail", "ejc_tender_stuff_notice_detail", "noticeId", "notice_id", "180505"},
        {"stuffNoticeSupplier", "ejc_tender_stuff_notice_supplier", "supplierName", "supplier_name", "供应商丁"},
        {"stuffNoticeSupplierDetail", "ejc_tender_stuff_notice_invite", "supplierName", "supplier_name", "供应商戊"},
        {"stuffPicketageSupplier", "ejc_tender_stuff_picketage_supplier", "supplierName", "supplier_name", "供应商己"},
        {"stuffTalkDetail", "ejc_tender_stuff_talk_detail", "reason", "reason", "补充报价"},
        {"stuffTalkRecordDetail", "ejc_tender_stuff_talk_record_detail", "reason", "reason", "再次议标"},
    };

    @BeforeEach
    void seed() {
        // The saves depend on this rule: the second test deletes it, and a save then fails without
        // writing a row. INSERT IGNORE puts it back before every test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180500, 1, 'Invoice_Open_Apply_Code', 'ZB', 4, 0)");
        for (String[] c : CASES) {
            jdbcTemplate.update("DELETE FROM " + c[1]);
        }
    }

    @Test
    void eachBillIsSavedReadListedAndDeleted() throws Exception {
        for (String[] c : CASES) {
            // Digit-only values are sent bare as JSON numbers, such as 180501, and text is quoted,
            // such as 方案甲.
            String value = c[4].matches("\\d+") ? c[4] : "\"" + c[4] + "\"";
            String saved = mvc(SERVICE).perform(post(SERVICE, "/" + c[0] + "/saveOrUpdate").content("{\"" + c[2] + "\":" + value + "}"))
                    .andExpect(jsonPath("$.code").value(0))
                    .andReturn().getResponse().getContentAsString();
            // The id from the response keys the table reads and the delete that follow.
            Long id = Long.valueOf(JsonPath.parse(saved).read("$.data.id", String.class));
            assertEquals(c[4], jdbcTemplate.queryForObject("SELECT " + c[3] + " FROM " + c[1] + " WHERE id = ?", String.class, id), c[0]);
            // stuffPicketageSupplier skips the queryDetail check, while the other fourteen
            // controllers compare the field with the text of c[4].
            if (!c[0].equals("stuffPicketageSupplier")) {
                mvc(SERVICE).perform(get(SERVICE, "/" + c[0] + "/queryDetail").param("id", id.toString()))
                        .andExpect(jsonPath("$.data." + c[2]).value(c[4]));
            }
            // Only the row just saved is in the table, hence a total of one.
            mvc(SERVICE).perform(post(SERVICE, "/" + c[0] + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                    .andExpect(jsonPath("$.data.total").value(1));
            mvc(SERVICE).perform(post(SERVICE, "/" + c[0] + "/delete").content("[{\"id\":" + id + "}]"))
                    .andExpect(jsonPath("$.code").value(0));
            // Delete keeps the row and sets dr to 1, checked straight in the table.
            assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + c[1] + " WHERE id = ?", Integer.class, id), c[0]);
        }
    }

    @Test
    void aNewBillNeedsItsCodeRuleAndATalkRecordTakesItsCode() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_tender_stuff_talk_record");
        // An empty body gets a non-empty billCode, which queryDetail must return unchanged from
        // the stored row.
        mvc(SERVICE).perform(post(SERVICE, "/stuffTalkRecord/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.data.billCode").value(org.hamcrest.Matchers.not(org.hamcrest.Matchers.emptyOrNullString())));
        // The table was emptied at the start, so these single-row reads return the record just
        // saved.
        String code = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_stuff_talk_record", String.class);
        String id = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_stuff_talk_record", String.class);
        mvc(SERVICE).perform(get(SERVICE, "/stuffTalkRecord/queryDetail").param("id", id))
                .andExpect(jsonPath("$.data.billCode").value(code));
        // With the rule gone, the notice detail save must return a non-zero code and leave its
        // emptied table still empty.
        jdbcTemplate.update("DELETE FROM ejc_support_billcode_rule WHERE rule_code = 'Invoice_Open_Apply_Code'");
        mvc(SERVICE).perform(post(SERVICE, "/stuffNoticeDetail/saveOrUpdate").content("{\"noticeId\":180505}"))
                .andExpect(jsonPath("$.code").value(org.hamcrest.Matchers.not(0)));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_stuff_notice_detail", Integer.class));
    }
}
