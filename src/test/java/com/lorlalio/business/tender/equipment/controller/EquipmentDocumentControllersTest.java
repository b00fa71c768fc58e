package com.lorlalio.business.tender.equipment.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Part 180's equipment tender documents in ejc-tender-web: their deadline changes, suppliers,
 * experts and prices, and the records of the negotiation rounds.
 */
class EquipmentDocumentControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (180101, 1, 'Invoice_Open_Apply_Code', 'KP', 4, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_tender_equipment_document (id, tenant_id, dr, invite_id, document_name, offer_end_time,"
                + " publish_flag, bid_flag, expert_num) VALUES (18090, 1, 0, 18091, '塔吊租赁招标文件', '2026-06-01 09:00:00', 1, 1, 2)");
    }

    private String body(String json) {
        return JSONObject.parseObject(json).getJSONObject("data").toJSONString();
    }

    @Test
    void aDeadlineChangeMovesTheDocumentsOfferEndTime() throws Exception {
        String saved = mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentRecord/saveOrUpdate").content(
                        "{\"documentId\":18090,\"oldTime\":\"2026-06-01 09:00:00\",\"newTime\":\"2026-06-08 09:00:00\",\"reason\":\"答疑延期\"}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        Long id = JSONObject.parseObject(body(saved)).getLong("id");
        assertEquals("答疑延期", jdbcTemplate.queryForObject("SELECT reason FROM ejc_tender_equipment_document_record WHERE id = ?", String.class, id));
        assertEquals("2026-06-08 09:00:00.0", jdbcTemplate.queryForObject(
                "SELECT offer_end_time FROM ejc_tender_equipment_document WHERE id = 18090", java.sql.Timestamp.class).toString());
    }

    @Test
    void aSavedSupplierAnswersTheDocumentWithItsSuppliers() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentSupplier/saveOrUpdate").content(
                        "{\"documentId\":18090,\"supplierId\":18092,\"supplierName\":\"华东机械租赁\",\"linkMobile\":\"13800000002\"}"))
                .andExpect(jsonPath("$.data.documentName").value("塔吊租赁招标文件"))
                .andExpect(jsonPath("$.data.documentSupplierList[0].supplierName").value("华东机械租赁"));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_equipment_document_supplier WHERE document_id = 18090"
                + " AND supplier_id = 18092", Integer.class));
    }

    @Test
    void expertsAreAddedOnceAndDeletedByIds() throws Exception {
        String batch = "{\"id\":18093,\"documentExpertList\":[{\"expertId\":18094,\"expertName\":\"李工\"},{\"expertId\":18095}]}";
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentExpert/addBatch").content(batch))
                .andExpect(jsonPath("$.data.length()").value(2));
        String again = mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentExpert/addBatch").content(batch))
                .andExpect(jsonPath("$.data.length()").value(2)).andReturn().getResponse().getContentAsString();
        Long first = JSONObject.parseObject(again).getJSONArray("data").getJSONObject(0).getLong("id");
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentExpert/deleteByIds").content("[" + first + "]"))
                .andExpect(jsonPath("$.data.length()").value(1));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_tender_equipment_document_expert WHERE document_id = 18093 AND dr = 0",
                Integer.class));
    }

    @Test
    void theDocumentsPricesAreListedByDocument() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentSell/saveOrUpdate").content(
                "{\"documentId\":18096,\"supplierId\":18092,\"materialName\":\"塔吊\",\"priceTax\":1130,\"moneyTax\":2260}"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/equipmentDocumentSell/saveOrUpdate").content("{\"documentId\":18097,\"moneyTax\":1}"));
        mvc(SERVICE).perform(get(SERVICE, "/equipmentDocumentSell/queryListByIds").param("id", "18096"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].materialName").value("塔吊"));
    }

    @Test
    void aTalkRecordGetsItsBillCode() throws Exception {
        String saved = mvc(SERVICE).perform(post(SERVICE, "/equipmentTalkRecord/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        JSONObject data = JSONObject.parseObject(body(saved));
        mvc(SERVICE).perform(get(SERVICE, "/equipmentTalkRecord/queryDetail").param("id", data.getString("id")))
                .andExpect(jsonPath("$.data.billCode").value(data.getString("billCode")));
        assertEquals(data.getString("billCode"), jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_tender_equipment_talk_record WHERE id = ?",
                String.class, data.getLong("id")));
    }
}
