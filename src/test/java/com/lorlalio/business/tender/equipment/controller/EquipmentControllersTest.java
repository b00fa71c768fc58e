/*
 * Saves rows through the saveOrUpdate endpoint of each equipment-tender controller in
 * ejc-tender-web and checks them in the database and through the read endpoints. Each test posts a
 * JSON body through the save helper to get the new id, then reads the row's table directly or
 * calls queryDetail, queryList or a ref endpoint. Related keys such as inviteId and documentId are
 * made-up numbers, so the saves need no parent rows. Ids in the answers come back as strings, and
 * several expectations compare against them as strings.
 */
package com.lorlalio.business.tender.equipment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The equipment tenders: the rows that the invitation, the document, the notice and the
 * talk keep beside them, each saved, read, listed and deleted by its controller in ejc-tender-web.
 */
class EquipmentControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps any existing rule row with id 180101 as it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
    }

    /** Saves the row through the controller and returns its id. */
    private Long save(String mapping, String json) throws Exception {
        // Fails the test unless the answer has code 0.
        String body = mvc(SERVICE).perform(post(SERVICE, "/" + mapping + "/saveOrUpdate").content(json))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // fastjson's getLong also parses an id that the answer sends as a string.
        return JSONObject.parseObject(body).getJSONObject("data").getLong("id");
    }

    @Test
    void anInvitedSupplierIsSavedReadAndDeleted() throws Exception {
        Long id = save("equipmentInviteSupplier", "{\"inviteId\":18061,\"supplierId\":18062,\"supplierName\":\"华东机械租赁\",\"mobile\":\"13800000001\"}");
        assertEquals("华东机械租赁", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_tender_equipment_invite_supplier WHERE id = ?", String.class, id));
        mvc(SERVICE).perform(get(SERVICE, "/equipmentInviteSupplier/queryDetail").param("id", String.valueOf(id)))
                .andExpect(jsonPath("$.data.mobile").value("13800000001"));
        // Delete takes a list of objects holding ids, and afterwards the row stays with dr set to
        // 1.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentInviteSupplier/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_tender_equipment_invite_supplier WHERE id = ?", Integer.class, id));
    }

    @Test
    void theDocumentsSchemesSupplierDetailsAndEquipmentAreKept() throws Exception {
        Long scheme = save("equipmentDocumentScheme", "{\"documentId\":18063,\"supplierId\":18064,\"schemeName\":\"塔吊方案\",\"moneyTax\":120000.5}");
        assertEquals("塔吊方案", jdbcTemplate.queryForObject("SELECT scheme_name FROM ejc_tender_equipment_document_scheme WHERE id = ? AND document_id = 18063",
                String.class, scheme));
        // The params filter by field, here documentId equal to 18063, so only the scheme saved
        // above matches.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentScheme/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"documentId\":{\"type\":\"eq\",\"value\":18063}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].moneyTax").value(120000.5));
        Long detail = save("equipmentDocumentSupplierDetail", "{\"inviteId\":18065,\"supplierId\":18064,\"supplierName\":\"华东机械租赁\"}");
        // The supplier-detail controller stores its row in ejc_tender_equipment_document_invite,
        // so that is the table read here.
        assertEquals(18065L, jdbcTemplate.queryForObject("SELECT invite_id FROM ejc_tender_equipment_document_invite WHERE id = ?", Long.class, detail));
        Long equipment = save("equipmentDocumentDetail", "{\"documentId\":18063,\"materialId\":18081,\"num\":4,\"money\":8000}");
        // materialId is answered as the string 18081 rather than a number.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentDocumentDetail/queryDetail").param("id", String.valueOf(equipment)))
                .andExpect(jsonPath("$.data.materialId").value("18081"));
    }

    @Test
    void aNoticeKeepsItsChangesSuppliersAndInvitedSuppliers() throws Exception {
        Long change = save("equipmentNoticeChange", "{\"noticeId\":18066,\"oldTime\":\"2026-04-01 09:00:00\",\"newTime\":\"2026-04-08 09:00:00\","
                + "\"changeCause\":\"延期开标\"}");
        assertEquals("延期开标", jdbcTemplate.queryForObject("SELECT change_cause FROM ejc_tender_equipment_notice_change WHERE id = ?", String.class, change));
        // The time is answered in the same yyyy-MM-dd HH:mm:ss form it was sent in.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentNoticeChange/queryDetail").param("id", String.valueOf(change)))
                .andExpect(jsonPath("$.data.newTime").value("2026-04-08 09:00:00"));
        Long supplier = save("equipmentNoticeSupplier", "{\"noticeId\":18066,\"supplierId\":18067,\"state\":0,\"supplierName\":\"华北设备\"}");
        assertEquals(0, jdbcTemplate.queryForObject("SELECT state FROM ejc_tender_equipment_notice_supplier WHERE id = ?", Integer.class, supplier));
        Long invited = save("equipmentNoticeSupplierDetail", "{\"inviteId\":18068,\"supplierId\":18067}");
        // The ref endpoint filters by the searchObject JSON, and its first record's id is compared
        // as a string.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentNoticeSupplierDetail/refEquipmentNoticeSupplierDetailData").param("pageNumber", "1")
                        .param("pageSize", "50").param("searchObject", "{\"inviteId\":18068}"))
                .andExpect(jsonPath("$.data.records[0].id").value(String.valueOf(invited)));
    }

    @Test
    void aTalkKeepsTheChangesOfItsTimes() throws Exception {
        // The check uses the id and talk_id together, so a row under another talk would not match.
        Long detail = save("equipmentTalkDetail", "{\"talkId\":18069,\"newTime\":\"2026-05-02 10:00:00\",\"reason\":\"供应商申请\",\"changeType\":1}");
        assertEquals("供应商申请", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_equipment_talk_detail WHERE id = ? AND talk_id = 18069",
                String.class, detail));
        Long record = save("equipmentTalkRecordDetail", "{\"recordId\":18070,\"employeeName\":\"张工\",\"reason\":\"补充报价\"}");
        mvc(SERVICE).perform(get(SERVICE, "/equipmentTalkRecordDetail/queryDetail").param("id", String.valueOf(record)))
                .andExpect(jsonPath("$.data.employeeName").value("张工"));
    }

    @Test
    void aBidsDetailsAndSuppliersAndAnInvitationsRowsAreKept() throws Exception {
        Long detail = save("equipmentBidDetail", "{\"bidId\":18071,\"bidSupplierId\":18072,\"tenderNum\":3}");
        assertEquals(18072L, jdbcTemplate.queryForObject("SELECT bid_supplier_id FROM ejc_tender_equipment_bid_detail WHERE id = ? AND bid_id = 18071",
                Long.class, detail));
        Long supplier = save("equipmentBidSupplier", "{\"bidId\":18071,\"supplierId\":18080,\"supplierName\":\"华中起重\"}");
        assertEquals("华中起重", jdbcTemplate.queryForObject("SELECT supplier_name FROM ejc_tender_equipment_bid_supplier WHERE id = ? AND bid_id = 18071",
                String.class, supplier));
        Long invite = save("equipmentInviteDetail", "{\"inviteId\":18073}");
        mvc(SERVICE).perform(get(SERVICE, "/equipmentInviteDetail/queryDetail").param("id", String.valueOf(invite)))
                .andExpect(jsonPath("$.data.inviteId").value("18073"));
        // The bidder row points at the invite detail just saved through parentId, which is read
        // back as a Long.
        Long lot = save("equipmentInviteDetailBidder", "{\"inviteId\":18073,\"parentId\":" + invite + "}");
        assertEquals(invite, jdbcTemplate.queryForObject("SELECT parent_id FROM ejc_tender_equipment_invite_detail_bidder WHERE id = ?", Long.class, lot));
    }

    @Test
    void aNoticesEquipmentIsListed() throws Exception {
        Long id = save("equipmentNoticeDetail", "{\"noticeId\":18074,\"materialId\":18075,\"num\":2,\"moneyTax\":5650}");
        // compareTo treats 5650 and 5650.00 as equal, whereas BigDecimal.equals would not.
        assertEquals(0, new java.math.BigDecimal("5650").compareTo(jdbcTemplate.queryForObject(
                "SELECT money_tax FROM ejc_tender_equipment_notice_detail WHERE id = ?", java.math.BigDecimal.class, id)));
        mvc(SERVICE).perform(post(SERVICE, "/equipmentNoticeDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10,\"params\":"
                        + "{\"noticeId\":{\"type\":\"eq\",\"value\":18074}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }

    @Test
    void thePicketagesSuppliersAreReadByPicketage() throws Exception {
        // Two suppliers go under picketage 18076 and one goes under 18079.
        save("equipmentPicketageSupplier", "{\"picketageId\":18076,\"supplierId\":18077,\"supplierName\":\"华南工程机械\",\"rank\":1}");
        save("equipmentPicketageSupplier", "{\"picketageId\":18076,\"supplierId\":18078,\"supplierName\":\"西南设备\",\"rank\":2}");
        save("equipmentPicketageSupplier", "{\"picketageId\":18079,\"supplierId\":18078}");
        // Here the id parameter is a picketage id, not a row id, and the answer is the list of its
        // two suppliers without the one under 18079.
        mvc(SERVICE).perform(get(SERVICE, "/equipmentPicketageSupplier/queryDetail").param("id", "18076"))
                .andExpect(jsonPath("$.data.length()").value(2));
    }
}
