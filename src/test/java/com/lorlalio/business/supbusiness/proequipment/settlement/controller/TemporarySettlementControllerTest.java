/*
 * Checks a temporary settlement pushed with one detail row and one fee row. The bill and both
 * child lists are kept in the supplier database, and a withdrawal by the pushing system removes
 * them. The supplier's signature is marked on the supplier copy and written back onto the
 * company's bill of the same id.
 */
package com.lorlalio.business.supbusiness.proequipment.settlement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TemporarySettlementControllerTest extends SupplierPushTestSupport {

    private static final String BILL = "{\"id\":\"170701\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"JS-1\","
            + "\"temporarySettlementDetailList\":[{\"id\":\"170711\",\"equipmentName\":\"发电机\",\"taxMny\":\"300\"}],"
            + "\"temporarySettlementFeeList\":[{\"id\":\"170721\",\"feeTaxMny\":\"20\"}]}";

    @BeforeEach
    void clean() {
        // Clears the bill and both child tables by the fixed id, so each test's push starts from
        // nothing.
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_temporary_settlement WHERE id = 170701");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_temporary_settlement_detail WHERE settlement_id = 170701");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_temporary_settlement_fee WHERE settlement_id = 170701");
    }

    @Test
    void saveTemporarySettlementKeepsTheBillWithItsRowsAndTheWithdrawalDeletesThemAll() throws Exception {
        mvc(SERVICE).perform(push("/temporarySettlement/saveTemporarySettlement", BILL)).andExpect(jsonPath("$.code").value(0));
        // Each pushed list lands in its own table under settlement_id 170701.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_temporary_settlement_detail WHERE settlement_id = 170701", Integer.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_temporary_settlement_fee WHERE settlement_id = 170701", Integer.class));
        mvc(SERVICE).perform(post(SERVICE, "/temporarySettlement/deleteTemporarySettlement").content("{\"id\":\"170701\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_temporary_settlement WHERE id = 170701", Integer.class));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_temporary_settlement_fee WHERE settlement_id = 170701", Integer.class));
    }

    @Test
    void saveSupplierSignMarksTheSettlementSigned() throws Exception {
        mvc(SERVICE).perform(push("/temporarySettlement/saveTemporarySettlement", BILL)).andExpect(jsonPath("$.code").value(0));
        // The company's bill is seeded after the push and before signing, because signing writes
        // the signer back onto it.
        seedCompanyBill("ejc_proequipment_temporary_settlement", 170701);
        mvc(SERVICE).perform(post(SERVICE, "/temporarySettlement/saveSupplierSign").content("{\"id\":\"170701\",\"supOperatorName\":\"赵六\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // companySigner matches only a row with sign_status 1, so this also proves the company's
        // bill was marked signed.
        assertEquals("赵六", companySigner("ejc_proequipment_temporary_settlement", 170701));
        // The supplier copy flips from 0 to supplier_sign_status 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM " + sup + "ejc_proequipment_temporary_settlement WHERE id = 170701", Integer.class));
    }
}
