/*
 * Checks a start bill pushed with its own id as sourceId and one sub row. It is kept unsigned,
 * withdrawn by sourceId and systemId as a flagged delete, and signed with the signer written back
 * onto the company's bill of the same id.
 */
package com.lorlalio.business.supbusiness.proequipment.start.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentStartControllerTest extends SupplierPushTestSupport {

    /**
     * The sub row points back to its source through sourceId and sourceDetailId.
     */
    private static final String BILL = "{\"id\":\"170301\",\"sourceId\":\"170301\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"QY-1\","
            + "\"equipmentStartDetailList\":[{\"sourceId\":\"170301\",\"sourceDetailId\":\"170399\",\"equipmentName\":\"塔吊\"}]}";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_equipment_start WHERE id = 170301");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_equipment_start_sub WHERE pid = 170301");
    }

    @Test
    void saveStartKeepsThePushedBillUnsignedWithItsRows() throws Exception {
        mvc(SERVICE).perform(push("/equipmentStart/saveStart", BILL)).andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM " + sup + "ejc_proequipment_rent_equipment_start WHERE id = 170301", Integer.class));
        // The sub row keeps the pushed sourceDetailId.
        assertEquals(170399L, jdbcTemplate.queryForObject("SELECT source_detail_id FROM " + sup + "ejc_proequipment_rent_equipment_start_sub WHERE pid = 170301", Long.class));
    }

    @Test
    void deleteStartWithdrawsTheBillOfItsSourceSystem() throws Exception {
        mvc(SERVICE).perform(push("/equipmentStart/saveStart", BILL)).andExpect(jsonPath("$.code").value(0));
        // The withdrawal names the bill by sourceId, not by id.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentStart/deleteStart").content("{\"sourceId\":\"170301\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The row stays in place with dr set to 1 rather than being removed.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM " + sup + "ejc_proequipment_rent_equipment_start WHERE id = 170301", Integer.class));
    }

    @Test
    void saveSupplierSignMarksTheBillSigned() throws Exception {
        mvc(SERVICE).perform(push("/equipmentStart/saveStart", BILL)).andExpect(jsonPath("$.code").value(0));
        // The company's bill is seeded after the push and before signing, because signing writes
        // back to it.
        seedCompanyBill("ejc_proequipment_rent_equipment_start", 170301);
        mvc(SERVICE).perform(post(SERVICE, "/equipmentStart/saveSupplierSign").content("{\"id\":\"170301\",\"supOperatorName\":\"王五\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // companySigner matches only a row with sign_status 1, so this also proves the company's
        // bill was marked signed.
        assertEquals("王五", companySigner("ejc_proequipment_rent_equipment_start", 170301));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM " + sup + "ejc_proequipment_rent_equipment_start WHERE id = 170301", Integer.class));
    }
}
