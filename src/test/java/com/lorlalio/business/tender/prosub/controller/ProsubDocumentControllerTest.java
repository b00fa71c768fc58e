/*
 * Drives the professional subcontract document endpoints through MockMvc against a database seeded
 * with jdbcTemplate rows, and checks both the JSON replies and the table contents. The first test
 * follows one document through several steps: it is made from a seeded notice supplier, published,
 * quoted by that supplier with a nested line, requoted locally in a seeded talk round, checked by
 * the supplier's phone and read for its bid state. The second test seeds a document and two check
 * rows, syncs suppliers twice, counts experts before and after one is inserted, and stores an
 * answer file id. The third test runs the after-approval hook for a seeded bill type. Each test
 * feeds ids from earlier replies into later calls, so the calls within a test must keep their
 * order.
 */
package com.lorlalio.business.tender.prosub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The professional subcontract tender documents in ejc-tender-web: made from a notice,
 * published, quoted by the bidders and the verified mobile suppliers, in rounds, opened.
 */
class ProsubDocumentControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    /**
     * Sends a GET whose params are read as name, value pairs and parses the reply body into a
     * JSONObject. An odd count of params makes the last name index past the end and throw
     * ArrayIndexOutOfBoundsException.
     */
    private JSONObject call(String uri, String... params) throws Exception {
        MockHttpServletRequestBuilder request = get(SERVICE, uri);
        for (int i = 0; i < params.length; i += 2) {
            request.param(params[i], params[i + 1]);
        }
        // Decoding the body explicitly as UTF-8 keeps the non-ASCII supplier names and contents
        // intact, whatever charset the mock response declares.
        return JSONObject.parseObject(mvc(SERVICE).perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }

    @Test
    void aDocumentFromANoticeIsQuotedInRoundsAndOpened() throws Exception {
        // saveDocument copies this notice supplier row for notice 91800202, and its mobile comes
        // back as linkMobile on the first document supplier.
        jdbcTemplate.update("INSERT INTO ejc_tender_prosub_notice_supplier (id, tenant_id, dr, notice_id, supplier_id, supplier_name, supplier_employee_mobile)"
                + " VALUES (91800201, 1, 0, 91800202, 91800203, '华东幕墙', '13800000201')");
        JSONObject document = call("/prosubDocument/saveDocument", "noticeId", "91800202").getJSONObject("data");
        // The id is kept as a string because it is sent back both as a request param and spliced
        // into JSON bodies.
        String id = document.getString("id");
        assertEquals("13800000201", document.getJSONArray("subDocumentSupplierList").getJSONObject(0).getString("linkMobile"));
        // Publishing a freshly saved document answers round 1 in talkNum.
        assertEquals(1, call("/prosubDocument/publishManyDocument", "id", id).getJSONObject("data").getIntValue("talkNum"));
        // supplierPushSell takes the whole quote as a JSON string in the data form param; its one
        // top-level line carries one child line.
        mvc(SERVICE).perform(post(SERVICE, "/prosubDocument/supplierPushSell").param("data", "{\"documentId\":" + id + ",\"supplierId\":91800203,"
                        + "\"sellList\":[{\"content\":\"幕墙安装\",\"priceTax\":500,\"children\":[{\"content\":\"龙骨\",\"priceTax\":200}]}]}"))
                .andExpect(jsonPath("$.data").value(true));
        // supplierDetailId is the id of the document supplier row from the save reply, not the
        // supplier id 91800203.
        String supplierRow = document.getJSONArray("subDocumentSupplierList").getJSONObject(0).getString("id");
        JSONObject offer = call("/prosubDocument/getSupplierSchemeDetail", "supplierDetailId", supplierRow, "documentId", id).getJSONObject("data");
        // One parent with one child gives two entries in sellList, so the detail answers the child
        // beside its parent.
        assertEquals(2, offer.getJSONArray("sellList").size());
        // The self-join counts exactly one child whose parent_id points at the parent row, which
        // proves the nesting was stored and not only answered.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_prosub_document_sell c JOIN ejc_tender_prosub_document_sell p"
                + " ON c.parent_id = p.id WHERE p.content = '幕墙安装' AND c.content = '龙骨'", Integer.class));
        // A round-1 talk for this document with publish_flag 0 is seeded here; the two round
        // queries below pass its id 91800204 as talkId.
        jdbcTemplate.update("INSERT INTO ejc_tender_prosub_talk (id, tenant_id, dr, bill_id, talk_num, publish_flag) VALUES (91800204, 1, 0, ?, 1, 0)",
                Long.valueOf(id));
        // Unlike supplierPushSell, localPushSell takes the quote as the JSON request body.
        mvc(SERVICE).perform(post(SERVICE, "/prosubDocument/localPushSell")
                        .content("{\"documentId\":" + id + ",\"supplierId\":91800203,\"sellList\":[{\"content\":\"幕墙安装\",\"priceTax\":450}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // For the same supplier row and talk, this query answers one sell line, while the query
        // below answers three.
        assertEquals(1, call("/prosubDocument/getSupplierSchemeDetailTalk", "supplierDetailId", supplierRow, "talkId", "91800204")
                .getJSONObject("data").getJSONArray("sellList").size());
        assertEquals(3, call("/prosubDocument/getSupplierSchemeTalkDetail", "supplierDetailId", supplierRow, "talkId", "91800204")
                .getJSONObject("data").getJSONArray("sellList").size());
        // checkDetail is given the supplier, the document and the mobile seeded in the notice row,
        // and answers true.
        assertEquals(true, call("/prosubDocument/checkDetail", "supplierId", "91800203", "documentId", id, "phone", "13800000201").getBoolean("data"));
        // After the quotes, bidFlag is still 0.
        assertEquals(0, call("/prosubDocument/bidDocument", "id", id).getJSONObject("data").getIntValue("bidFlag"));
    }

    @Test
    void verifiedMobileSuppliersJoinOnceAndExpertsAreCounted() throws Exception {
        // expert_num 1 is the count checkExpertNum compares against; invite_id 91800211 is what
        // uploadById finds the document by.
        jdbcTemplate.update("INSERT INTO ejc_tender_prosub_document (id, tenant_id, dr, invite_id, expert_num) VALUES (91800210, 1, 0, 91800211, 1)");
        // There are two check rows for the document: one with yxzt 2 and one with yxzt 1, and only
        // one supplier ends up joined.
        jdbcTemplate.update("INSERT INTO ejc_tender_stuff_check (id, tenant_id, dr, phone, yxzt, document_id, supplier_id, supplier_name)"
                + " VALUES (91800212, 1, 0, 13800000212, 2, 91800210, 91800213, '手机报价单位'), (91800214, 1, 0, 13800000214, 1, 91800210, 91800215, '未验证')");
        call("/prosubDocument/synSupplier", "documentId", "91800210");
        // A second synSupplier is run so that the single supplier row below shows that a repeat
        // call adds no duplicate.
        call("/prosubDocument/synSupplier", "documentId", "91800210");
        JSONObject document = call("/prosubDocument/queryDetail", "id", "91800210").getJSONObject("data");
        assertEquals(1, document.getJSONArray("subDocumentSupplierList").size());
        // The joined supplier is marked isMobile 1.
        assertEquals(1, document.getJSONArray("subDocumentSupplierList").getJSONObject(0).getIntValue("isMobile"));
        // With no expert rows against expert_num 1 the code is 1; after one expert row is inserted
        // it turns to 0.
        assertEquals(1, call("/prosubDocument/checkExpertNum", "documentId", "91800210").getIntValue("code"));
        jdbcTemplate.update("INSERT INTO ejc_tender_prosub_document_expert (id, tenant_id, dr, document_id, expert_id) VALUES (91800216, 1, 0, 91800210, 91800217)");
        assertEquals(0, call("/prosubDocument/checkExpertNum", "documentId", "91800210").getIntValue("code"));
        // The document is addressed by its invite id, not its own id, and the attach id is stored
        // as the answer_file_ids text.
        call("/prosubDocument/uploadById", "attachId", "91800218", "inviteId", "91800211");
        // queryForObject would throw if the invite matched no document or several, so exactly one
        // row carries the id.
        assertEquals("91800218", jdbcTemplate.queryForObject("SELECT answer_file_ids FROM ejc_tender_prosub_document WHERE id = 91800210", String.class));
    }

    @Test
    void anApprovedDocumentOfAProjectOutsideThePoolCompletes() throws Exception {
        // INSERT IGNORE lets the seed pass when a bill type row with this id already exists.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (91800220, 1, 'TENDER_PROSUB_DOCUMENT', '专业分包招标文件', 'prosubDocument', 0)");
        // The document has a project_id and a name but no invite.
        jdbcTemplate.update("INSERT INTO ejc_tender_prosub_document (id, tenant_id, dr, project_id, document_name) VALUES (91800221, 1, 0, 91800222, '幕墙招标')");
        // The hook takes the bill type code, the bill id and state=1 as query params; only a code
        // of 0 is checked.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TENDER_PROSUB_DOCUMENT&billId=91800221&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
