/*
 * Tests that equipment rent and purchase settlements pushed from the company side are stored in
 * the supplier schema and can be withdrawn only by the system that pushed them. It then checks
 * that rent acceptances are replaced by source_id and can be withdrawn. SERVICE, sup and push come
 * from SupplierPushTestSupport.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The equipment rent and purchase settlements the company side pushes (rentSettlement/saveRentSettlement,
 * purchaseSettlement/savePurchaseSettlement) and withdraws; the rent acceptances likewise (rentAcceptance/*).
 */
class RentPurchaseSettlementControllersTest extends SupplierPushTestSupport {

    @Test
    void pushedSettlementsAreKeptUnsignedUntilTheirSystemWithdrawsThem() throws Exception {
        // Each entry holds the controller path, the suffix of its save and delete methods, the
        // table suffix after ejc_proequipment_, and the bill id.
        for (String[] bill : new String[][] {{"rentSettlement", "RentSettlement", "rent_settlement", "660501"},
                {"purchaseSettlement", "PurchaseSettlement", "purchase_settlement", "660502"}}) {
            String table = sup + "ejc_proequipment_" + bill[2];
            jdbcTemplate.update("DELETE FROM " + table + " WHERE id = " + bill[3]);
            mvc(SERVICE).perform(push("/" + bill[0] + "/save" + bill[1], "{\"id\":\"" + bill[3] + "\",\"systemId\":\"170001\",\"billCode\":\"JS-" + bill[3] + "\"}"))
                    .andExpect(jsonPath("$.data").value(true));
            // A freshly pushed settlement starts with supplier_sign_status 0.
            assertEquals(0, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM " + table + " WHERE id = " + bill[3], Integer.class));
            // 170009 is not 170001, the system that pushed the bill, so this delete is refused
            // with the source-mismatch message.
            mvc(SERVICE).perform(post(SERVICE, "/" + bill[0] + "/delete" + bill[1]).content("{\"id\":\"" + bill[3] + "\",\"systemId\":\"170009\"}"))
                    .andExpect(jsonPath("$.msg").value("系统来源不匹配"));
            mvc(SERVICE).perform(post(SERVICE, "/" + bill[0] + "/delete" + bill[1]).content("{\"id\":\"" + bill[3] + "\",\"systemId\":\"170001\"}"))
                    .andExpect(jsonPath("$.code").value(0));
            // The delete by the right system removes the row itself, since the count has no dr
            // filter.
            assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE id = " + bill[3], Integer.class));
        }

        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_acceptance WHERE source_id = 660503");
        mvc(SERVICE).perform(push("/rentAcceptance/saveCheck", "{\"sourceId\":660503,\"systemId\":\"170001\",\"billCode\":\"YS-1\"}")
                .param("nameSourceTypeMapping", "{}")).andExpect(jsonPath("$.data").value(true));
        assertEquals("YS-1", jdbcTemplate.queryForObject("SELECT bill_code FROM " + sup + "ejc_proequipment_rent_acceptance WHERE source_id = 660503", String.class));
        // A second push under the same source_id replaces the bill code. queryForObject would
        // throw if a second row had been added, so the assertion below also proves there is only
        // one row.
        mvc(SERVICE).perform(push("/rentAcceptance/saveCheck", "{\"sourceId\":660503,\"systemId\":\"170001\",\"billCode\":\"YS-2\"}")
                .param("nameSourceTypeMapping", "{}")).andExpect(jsonPath("$.data").value(true));
        assertEquals("YS-2", jdbcTemplate.queryForObject("SELECT bill_code FROM " + sup + "ejc_proequipment_rent_acceptance WHERE source_id = 660503", String.class));
        mvc(SERVICE).perform(post(SERVICE, "/rentAcceptance/deleteCheck").content("{\"sourceId\":660503,\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Only rows with dr = 0 are counted, so this holds whether deleteCheck removes the row or
        // flags it.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_rent_acceptance WHERE source_id = 660503 AND dr = 0", Integer.class));
    }
}
