/*
 * Exercises the professional-subcontract tender controllers of the tender web service through
 * MockMvc and checks stored columns with jdbcTemplate. The first tests save, read, list and
 * soft-delete single rows. The later tests follow flows across several controllers: a deadline
 * record moving a document's end time, quotations read as a tree, an advice that is coded, sent
 * and signed, a win notice built and published, the API's supplier flags and sums, and a talk
 * round that takes over missing quotations. Some mappings carry a prosub/ prefix and others don't,
 * so each path is used exactly as written.
 */
package com.lorlalio.business.tender.prosub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The professional subcontract tenders: the rows that the invitation, the document, the
 * picketage and the talk keep beside them, each saved, read, listed and deleted by its controller
 * in ejc-tender-web.
 */
class ProsubControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // Seeds three bill-code rules with distinct prefixes, each only when absent. The tests
        // tell which rule a save used from the first two characters of its bill code.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180199, 1, 'sub-advice-code', 'TZ', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180103, 1, 'sub-winnotice-code', 'ZG', 4, 0)");
    }

    /** Saves the row through the controller and returns its id. */
    private Long save(String mapping, String json) throws Exception {
        // mapping goes between the slashes as given, so it may hold a prefix such as prosub/. The
        // call fails unless code is 0 and answers data.id.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(json))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void anInvitedSupplierIsSavedReadAndDeleted() throws Exception {
        Long id = save("prosub/prosubInviteSupplier", "{\"inviteId\":18261,\"supplierId\":18262,\"supplierName\":\"华东劳务分包\",\"mobile\":\"13800000002\"}");
        assertEquals("华东劳务分包", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_tender_prosub_invite_supplier WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/prosub/prosubInviteSupplier/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.mobile").value("13800000002"));
        // Soft delete: the row remains in the table with dr 1.
        mvc(SERVICE).perform(post(SERVICE, "/prosub/prosubInviteSupplier/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_prosub_invite_supplier WHERE id = ?", Integer.class, id));
    }

    @Test
    void theDocumentsInvitedSuppliersAreListed() throws Exception {
        // Saved through prosubDocumentSupplierDetail but stored in the prosub document_invite
        // table, then listed back by inviteId with an eq condition.
        Long detail = save("prosubDocumentSupplierDetail", "{\"inviteId\":18265,\"supplierId\":18264,\"supplierName\":\"华北幕墙\"}");
        assertEquals(18265L, jdbcTemplate.queryForObject("SELECT invite_id FROM ejc_tender_prosub_document_invite WHERE id = ?", Long.class, detail));
        mvc(SERVICE).perform(post(SERVICE, "/prosubDocumentSupplierDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"inviteId\":{\"type\":\"eq\",\"value\":18265}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].supplierName").value("华北幕墙"));
    }

    @Test
    void aTalkKeepsTheChangesOfItsTimes() throws Exception {
        // Only the reason is checked, in the same query as the talk_id link.
        Long detail = save("prosubTalkDetail", "{\"talkId\":18269,\"newTime\":\"2026-05-02 10:00:00\",\"reason\":\"分包商申请\",\"changeType\":1}");
        assertEquals("分包商申请", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_prosub_talk_detail WHERE id = ? AND talk_id = 18269",
                String.class, detail));
        Long record = save("prosubTalkRecordDetail", "{\"recordId\":18270,\"employeeName\":\"李工\",\"reason\":\"补充报价\"}");
        mvc(SERVICE).perform(get(SERVICE, "/prosubTalkRecordDetail/queryDetail").param("id", String.valueOf(record)))
                .andExpect(jsonPath("$.data.employeeName").value("李工"));
        // An empty body still creates a talk record with a bill code. The code read from the table
        // must match the one queryDetail returns and begin with KP, the prefix seeded above.
        Long talk = save("prosubTalkRecord", "{}");
        String code = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_prosub_talk_record WHERE id = ?", String.class, talk);
        mvc(SERVICE).perform(get(SERVICE, "/prosubTalkRecord/queryDetail").param("id", String.valueOf(talk)))
                .andExpect(jsonPath("$.data.billCode").value(code));
        assertEquals("KP", code.substring(0, 2));
    }

    @Test
    void thePicketagesSuppliersAreReadByPicketage() throws Exception {
        // The third row belongs to picketage 18279, so queryDetail with id 18276 answers 2 rows.
        save("prosub/prosubPicketageSupplier", "{\"picketageId\":18276,\"supplierId\":18277,\"supplierName\":\"华南钢结构\",\"rank\":1}");
        save("prosub/prosubPicketageSupplier", "{\"picketageId\":18276,\"supplierId\":18278,\"supplierName\":\"西南机电安装\",\"rank\":2}");
        save("prosub/prosubPicketageSupplier", "{\"picketageId\":18279,\"supplierId\":18278}");
        mvc(SERVICE).perform(get(SERVICE, "/prosub/prosubPicketageSupplier/queryDetail").param("id", "18276"))
                .andExpect(jsonPath("$.data.length()").value(2));
    }

    @Test
    void aBidsDetailsAndAnInvitationsRowsAndLotsAreKept() throws Exception {
        Long detail = save("prosub/prosubBidDetail", "{\"bidId\":18271,\"bidSupplierId\":18272,\"tenderNum\":3}");
        assertEquals(18272L, jdbcTemplate.queryForObject("SELECT bid_supplier_id FROM ejc_tender_prosub_bid_detail WHERE id = ? AND bid_id = 18271",
                Long.class, detail));
        // docId comes back from queryDetail as a string, like the other long ids.
        Long invite = save("prosub/prosubInviteDetail", "{\"inviteId\":18273,\"docId\":18274,\"content\":\"主体结构劳务\",\"num\":2,\"taxMny\":5650}");
        assertEquals("主体结构劳务", jdbcTemplate.queryForObject("SELECT content FROM ejc_tender_prosub_invite_detail WHERE id = ? AND invite_id = 18273",
                String.class, invite));
        mvc(SERVICE).perform(get(SERVICE, "/prosub/prosubInviteDetail/queryDetail").param("id", String.valueOf(invite)))
                .andExpect(jsonPath("$.data.docId").value("18274"));
        // The lot's stored parent_id must equal the generated id of the invitation detail saved
        // just before.
        Long lot = save("prosub/prosubInviteDetailBidder", "{\"inviteId\":18273,\"parentId\":" + invite + "}");
        assertEquals(invite, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_tender_prosub_invite_detail_bidder WHERE id = ?", Long.class, lot));
    }

    @Test
    void theDocumentsSchemesAndDetailsAreKept() throws Exception {
        // moneyTax 120000.5 must come through the save and the list without rounding.
        Long scheme = save("prosubDocumentScheme", "{\"documentId\":18263,\"supplierId\":18264,\"schemeName\":\"幕墙施工方案\",\"moneyTax\":120000.5}");
        assertEquals("幕墙施工方案", jdbcTemplate.queryForObject("SELECT scheme_name FROM ejc_tender_prosub_document_scheme WHERE id = ? AND document_id = 18263",
                String.class, scheme));
        mvc(SERVICE).perform(post(SERVICE, "/prosubDocumentScheme/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"documentId\":{\"type\":\"eq\",\"value\":18263}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].moneyTax").value(120000.5));
        Long detail = save("prosubDocumentDetail", "{\"documentId\":18263,\"materialId\":18281,\"num\":4,\"money\":8000}");
        mvc(SERVICE).perform(get(SERVICE, "/prosubDocumentDetail/queryDetail").param("id", String.valueOf(detail)))
                .andExpect(jsonPath("$.data.materialId").value("18281"));
    }

    @Test
    void aDocumentsQuotationsAreReadAsATree() throws Exception {
        // Clears document 18290's quotations first, because the count and the tree below take in
        // every row of that document.
        jdbcTemplate.update("DELETE FROM ejc_tender_prosub_document_sell WHERE document_id = 18290");
        Long top = save("prosubDocumentSell", "{\"documentId\":18290,\"supplierId\":18291,\"supplierName\":\"华中机电\",\"content\":\"给排水\",\"moneyTax\":500}");
        // The child points at the parent's generated id, and the third quotation belongs to
        // another document. Worked: document 18290 holds two rows, and the tree has one root whose
        // first child carries priceTax 12.5.
        save("prosubDocumentSell", "{\"documentId\":18290,\"supplierId\":18291,\"parentId\":" + top + ",\"content\":\"管道安装\",\"priceTax\":12.5}");
        save("prosubDocumentSell", "{\"documentId\":18292,\"supplierId\":18291,\"content\":\"另一文件\"}");
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_tender_prosub_document_sell WHERE document_id = 18290", Integer.class));
        mvc(SERVICE).perform(get(SERVICE, "/prosubDocumentSell/queryTreeByIds").param("id", "18290"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].content").value("给排水"))
                .andExpect(jsonPath("$.data[0].children[0].priceTax").value(12.5));
    }

    @Test
    void aDocumentsEndTimeMovesWithItsRecordAndItsBiddersAreListedOnceEach() throws Exception {
        // Clears the document's bidders, and REPLACE resets the document row, so each run starts
        // from the seeded end time.
        jdbcTemplate.update("DELETE FROM ejc_tender_prosub_document_supplier WHERE document_id = 18295");
        jdbcTemplate.update("REPLACE INTO ejc_tender_prosub_document (id, tenant_id, dr, document_name, offer_end_time)"
                + " VALUES (18295, 1, 0, '幕墙分包招标文件', '2026-05-01 10:00:00')");
        // Saving the record moves the document's offer_end_time to newTime. DATE_FORMAT turns the
        // stored time into a string for a plain comparison.
        save("prosubDocumentRecord", "{\"documentId\":18295,\"newTime\":\"2026-05-08 10:00:00\",\"reason\":\"延期开标\",\"changeType\":1}");
        assertEquals("2026-05-08 10:00:00", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(offer_end_time, '%Y-%m-%d %H:%i:%s') FROM ejc_tender_prosub_document WHERE id = 18295",
                String.class));
        // The same supplier is saved twice, the second time with talkNum 2. The table then holds
        // two rows, yet the response carries the document's name and lists the supplier only once.
        save("prosubDocumentSupplier", "{\"documentId\":18295,\"supplierId\":18296,\"supplierName\":\"华东幕墙\"}");
        String body = "{\"documentId\":18295,\"supplierId\":18296,\"supplierName\":\"华东幕墙\",\"talkNum\":2}";
        mvc(SERVICE).perform(post(SERVICE, "/prosubDocumentSupplier/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.data.documentName").value("幕墙分包招标文件"))
                .andExpect(jsonPath("$.data.subDocumentSupplierList.length()").value(1))
                .andExpect(jsonPath("$.data.subDocumentSupplierList[0].supplierName").value("华东幕墙"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_tender_prosub_document_supplier WHERE document_id = 18295", Integer.class));
    }

    @Test
    void anAdviceIsSavedWithItsTrusteeSentAndSigned() throws Exception {
        // REPLACE puts back the picketage with its trustee fields, which the advice's detail
        // shows.
        jdbcTemplate.update("REPLACE INTO ejc_tender_prosub_picketage (id, tenant_id, dr, trustees_id, trustees_name, trustees_phone)"
                + " VALUES (18297, 1, 0, 18298, '王经理', '13900000001')");
        // scFlag 1 is sent, but the stored row is found with sc_flag 0. The bill code begins with
        // TZ, the prefix of the sub-advice-code rule.
        Long id = save("prosubAdvice", "{\"picketageId\":18297,\"supplierId\":18299,\"supplierName\":\"华东幕墙\",\"scFlag\":1}");
        String code = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_prosub_advice WHERE id = ? AND sc_flag = 0", String.class, id);
        assertEquals("TZ", code.substring(0, 2));
        mvc(SERVICE).perform(get(SERVICE, "/prosubAdvice/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.trusteesName").value("王经理"))
                .andExpect(jsonPath("$.data.supplierName").value("华东幕墙"));
        // sendAdvice answers the advice's bill code, and queryAdviceList for the picketage then
        // shows sendFlag 1 on that advice.
        mvc(SERVICE).perform(get(SERVICE, "/prosubAdvice/sendAdvice").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data").value(code));
        mvc(SERVICE).perform(get(SERVICE, "/prosubAdvice/queryAdviceList").param("id", "18297"))
                .andExpect(jsonPath("$.data[?(@.id == '" + id + "')].sendFlag").value(1));
        // A signature status change to "4" for this advice leaves sign_flag 2 on it.
        mvc(SERVICE).perform(post(SERVICE, "/prosubAdviceSignature/changeStatus").content("{\"billId\":\"" + id + "\",\"status\":\"4\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT sign_flag FROM ejc_tender_prosub_advice WHERE id = ?", Integer.class, id));
    }

    @Test
    void aPicketageGivesAWinNoticeThatIsPublished() throws Exception {
        // Seeds the document, the picketage and two suppliers, one a winner (tenderFlag 1) and one
        // not. The notice title is the document name with a suffix appended, and the project name
        // comes from the document.
        jdbcTemplate.update("REPLACE INTO ejc_tender_prosub_document (id, tenant_id, dr, document_name, project_name, employee_name)"
                + " VALUES (18300, 1, 0, '机电安装分包', '滨江项目', '赵工')");
        jdbcTemplate.update("REPLACE INTO ejc_tender_prosub_picketage (id, tenant_id, dr, document_id, invite_id) VALUES (18301, 1, 0, 18300, 18302)");
        jdbcTemplate.update("DELETE FROM ejc_tender_prosub_picketage_supplier WHERE picketage_id = 18301");
        save("prosub/prosubPicketageSupplier", "{\"picketageId\":18301,\"supplierId\":18303,\"supplierName\":\"华南机电\",\"tenderFlag\":1}");
        save("prosub/prosubPicketageSupplier", "{\"picketageId\":18301,\"supplierId\":18304,\"supplierName\":\"西北机电\",\"tenderFlag\":0}");
        // saveWinnotice answers the notice with publishFlag 1. It links the notice to the
        // picketage with winnotice_status 1 and stamps the notice id on both suppliers, not only
        // the winner.
        String body = mvc(SERVICE).perform(get(SERVICE, "/prosubWinnotice/saveWinnotice").param("picketageId", "18301"))
                .andExpect(jsonPath("$.data.titleName").value("机电安装分包中标公告"))
                .andExpect(jsonPath("$.data.projectName").value("滨江项目"))
                .andExpect(jsonPath("$.data.publishFlag").value(1))
                .andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body).getJSONObject("data").getLong("id");
        assertEquals(id, jdbcTemplate.queryForObject("SELECT winnotice_id FROM ejc_tender_prosub_picketage WHERE id = 18301 AND winnotice_status = 1", Long.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_tender_prosub_picketage_supplier WHERE winnotice_id = ?", Integer.class, id));
        // Saving again with the notice's id updates that same notice, adds the memo, and leaves it
        // a bill code beginning with ZG.
        save("prosubWinnotice", "{\"id\":\"" + id + "\",\"picketageId\":18301,\"titleName\":\"机电安装分包中标公告\",\"memo\":\"公示三日\"}");
        assertEquals("ZG", jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_prosub_winnotice WHERE id = ?", String.class, id).substring(0, 2));
        // Publishing answers publishFlag 0 with the memo and both suppliers, and moves the
        // picketage's winnotice_status from 1 to 2.
        mvc(SERVICE).perform(get(SERVICE, "/prosubWinnotice/publishWinnotice").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.publishFlag").value(0))
                .andExpect(jsonPath("$.data.memo").value("公示三日"))
                .andExpect(jsonPath("$.data.picketageSupplierList.length()").value(2));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT winnotice_status FROM ejc_tender_prosub_picketage WHERE id = 18301", Integer.class));
    }

    @Test
    void theApiMarksAWinnersContractAndListsQuotationsBySupplier() throws Exception {
        // REPLACE resets the ref-supplier row with both flags at 0, so every run starts from the
        // same state.
        jdbcTemplate.update("REPLACE INTO ejc_tender_prosub_picketage_refsupplier (id, tenant_id, dr, picketage_id, supplier_id, occupy_flag, sign_flag)"
                + " VALUES (18305, 1, 0, 18301, 18303, 0, 0)");
        // updateById takes the flag as a query parameter and sets occupy_flag to 1. updateStatus
        // then sets sign_flag to 1, and delUpdateStatus sets it back to 0.
        mvc(SERVICE).perform(get(SERVICE, "/api/prosubPicketageRefsupplier/updateById").param("id", "18305").param("occupyFlag", "1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/api/prosubPicketageRefsupplier/updateStatus").content("{\"id\":18305}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT occupy_flag FROM ejc_tender_prosub_picketage_refsupplier WHERE id = 18305", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT sign_flag FROM ejc_tender_prosub_picketage_refsupplier WHERE id = 18305", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/api/prosubPicketageRefsupplier/delUpdateStatus").content("{\"id\":18305}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT sign_flag FROM ejc_tender_prosub_picketage_refsupplier WHERE id = 18305", Integer.class));

        // Worked: supplier 18303 quotes 300 and 200, so its tree node sums to 500.0 with two
        // children. Supplier 18304 forms the second node, which gives two nodes for document
        // 18306.
        jdbcTemplate.update("DELETE FROM ejc_tender_prosub_document_sell WHERE document_id = 18306");
        save("prosubDocumentSell", "{\"documentId\":18306,\"supplierId\":18303,\"supplierName\":\"华南机电\",\"moneyTax\":300}");
        save("prosubDocumentSell", "{\"documentId\":18306,\"supplierId\":18303,\"supplierName\":\"华南机电\",\"moneyTax\":200}");
        save("prosubDocumentSell", "{\"documentId\":18306,\"supplierId\":18304,\"supplierName\":\"西北机电\",\"moneyTax\":450}");
        mvc(SERVICE).perform(get(SERVICE, "/api/prosubPicketageRefsupplier/queryTreeList").param("id", "18306"))
                .andExpect(jsonPath("$.data.length()").value(2))
                .andExpect(jsonPath("$.data[?(@.supplierName == '华南机电')].moneyTax").value(500.0))
                .andExpect(jsonPath("$.data[?(@.supplierName == '华南机电')].children.length()").value(2));
    }

    private Long talkData(String mapping, String param, String value) throws Exception {
        // GETs a prosubTalk job with one parameter, fails unless code is 0, and answers data.id.
        String body = mvc(SERVICE).perform(get(SERVICE, "/prosubTalk/" + mapping).param(param, value))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void aTalkRoundAsksTheBiddersAgainAndTakesOverMissingQuotations() throws Exception {
        // The document's offer end time is what the extension later stores as its old time. The
        // suppliers and quotations left by earlier runs are cleared first.
        jdbcTemplate.update("REPLACE INTO ejc_tender_prosub_document (id, tenant_id, dr, document_name, org_id, offer_end_time)"
                + " VALUES (18310, 1, 0, '精装修分包', 1, '2026-06-01 10:00:00')");
        jdbcTemplate.update("DELETE FROM ejc_tender_prosub_document_supplier WHERE document_id = 18310");
        jdbcTemplate.update("DELETE FROM ejc_tender_prosub_document_sell WHERE document_id = 18310");
        save("prosubDocumentSupplier", "{\"documentId\":18310,\"supplierId\":18311,\"supplierName\":\"甲装饰\"}");
        save("prosubDocumentSupplier", "{\"documentId\":18310,\"supplierId\":18312,\"supplierName\":\"乙装饰\"}");
        // Before the talk only the second supplier has quoted: a top item and one child under it.
        Long top = save("prosubDocumentSell", "{\"documentId\":18310,\"supplierId\":18312,\"content\":\"吊顶\",\"moneyTax\":900}");
        save("prosubDocumentSell", "{\"documentId\":18310,\"supplierId\":18312,\"parentId\":" + top + ",\"content\":\"龙骨\"}");

        // The first talk is round 1 and lists both bidders of the document.
        Long talk = talkData("saveTalk", "documentId", "18310");
        mvc(SERVICE).perform(get(SERVICE, "/prosubTalk/queryDetail").param("id", String.valueOf(talk)))
                .andExpect(jsonPath("$.data.talkNum").value(1))
                .andExpect(jsonPath("$.data.supplierList.length()").value(2));
        // The first supplier quotes within this talk and the second does not, so the talk is not
        // full until replenishSell copies the second supplier's quotations into it.
        save("prosubDocumentSell", "{\"documentId\":18310,\"talkId\":" + talk + ",\"supplierId\":18311,\"content\":\"吊顶\",\"moneyTax\":850}");
        mvc(SERVICE).perform(get(SERVICE, "/prosubTalk/getSellFull").param("id", String.valueOf(talk))).andExpect(jsonPath("$.data").value(false));
        talkData("replenishSell", "id", String.valueOf(talk));
        mvc(SERVICE).perform(get(SERVICE, "/prosubTalk/getSellFull").param("id", String.valueOf(talk))).andExpect(jsonPath("$.data").value(true));
        // The copied child must point at the copied top row inside the talk, not at the original
        // parent, so the tree is rebuilt within the talk.
        Long copied = jdbcTemplate.queryForObject("SELECT id FROM ejc_tender_prosub_document_sell WHERE talk_id = ? AND content = '吊顶' AND supplier_id = 18312",
                Long.class, talk);
        assertEquals(copied, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_tender_prosub_document_sell WHERE talk_id = ? AND content = '龙骨'",
                Long.class, talk));
        // The first supplier's offer lists the quotation of 850 made in this talk.
        mvc(SERVICE).perform(get(SERVICE, "/prosubTalk/querySupplierList").param("talkId", String.valueOf(talk)))
                .andExpect(jsonPath("$.data.supplierList[?(@.supplierName == '甲装饰')].sellList[0].moneyTax").value(850.0));

        // extendTalk records a time change and answers it in talkDetailList. Its stored old time
        // is taken from the document's offer end time.
        mvc(SERVICE).perform(post(SERVICE, "/prosubTalk/extendTalk").content("{\"talkId\":" + talk + ",\"newTime\":\"2026-06-05 10:00:00\",\"reason\":\"补充图纸\"}"))
                .andExpect(jsonPath("$.data.talkDetailList[0].reason").value("补充图纸"));
        assertEquals("2026-06-01 10:00:00", jdbcTemplate.queryForObject("SELECT DATE_FORMAT(old_time, '%Y-%m-%d %H:%i:%s') FROM ejc_tender_prosub_talk_detail"
                + " WHERE talk_id = ?", String.class, talk));
        // publishTalk answers publishFlag 0. againSaveTalk then opens round 2 for the same
        // document with publish_flag 1.
        mvc(SERVICE).perform(get(SERVICE, "/prosubTalk/publishTalk").param("id", String.valueOf(talk))).andExpect(jsonPath("$.data.publishFlag").value(0));
        Long next = talkData("againSaveTalk", "id", String.valueOf(talk));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT talk_num FROM ejc_tender_prosub_talk WHERE id = ? AND bill_id = 18310 AND publish_flag = 1",
                Integer.class, next));
    }
}
