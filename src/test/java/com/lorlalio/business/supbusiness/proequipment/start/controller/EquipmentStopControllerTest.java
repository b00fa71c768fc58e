/*
 * Tests the equipment-stop endpoints of the supplier service from the HTTP side. A bill is pushed
 * to saveStop and read back from the supplier tables through jdbcTemplate, then either withdrawn
 * by a foreign system or signed by the supplier. clean deletes the rows under the fixed ids before
 * each test, so both tests can push the same BILL again. The SERVICE name, the sup prefix and the
 * request and seeding helpers are inherited from SupplierPushTestSupport.
 */
package com.lorlalio.business.supbusiness.proequipment.start.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentStopControllerTest extends SupplierPushTestSupport {

    /**
     * A pushed bill with one detail row. Its id and the detail's sourceDetailId are what clean and
     * the assertions look up, so changing them here means changing the SQL below as well.
     */
    private static final String BILL = "{\"id\":\"170401\",\"sourceId\":\"170401\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"TY-1\","
            + "\"equipmentStopDetailList\":[{\"sourceId\":\"170401\",\"sourceDetailId\":\"170499\",\"equipmentName\":\"塔吊\"}]}";

    @BeforeEach
    void clean() {
        // Both the head and its sub rows keyed on 170401 are removed, so leftovers from an earlier
        // run cannot satisfy or break the lookups.
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_equipment_stop WHERE id = 170401");
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_rent_equipment_stop_sub WHERE pid = 170401");
    }

    @Test
    void saveStopKeepsThePushedBillWithItsRowsAndRefusesAWithdrawalFromAnotherSystem() throws Exception {
        mvc(SERVICE).perform(push("/equipmentStop/saveStop", BILL)).andExpect(jsonPath("$.code").value(0));
        // The sub row is found by its parent id, which proves the detail list was stored under the
        // bill and kept its source detail id 170499.
        assertEquals(170499L, jdbcTemplate.queryForObject("SELECT source_detail_id FROM " + sup + "ejc_proequipment_rent_equipment_stop_sub WHERE pid = 170401", Long.class));
        // The bill came from system 170001, so a withdrawal naming system other must answer code 1
        // with the mismatch message.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentStop/deleteStop").content("{\"sourceId\":\"170401\",\"systemId\":\"other\"}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("系统来源不匹配"));
    }

    @Test
    void saveSupplierSignMarksTheBillSigned() throws Exception {
        mvc(SERVICE).perform(push("/equipmentStop/saveStop", BILL)).andExpect(jsonPath("$.code").value(0));
        // A company-side bill of the same id is seeded before signing; companySigner later reads
        // the signer back from it.
        seedCompanyBill("ejc_proequipment_rent_equipment_stop", 170401);
        mvc(SERVICE).perform(post(SERVICE, "/equipmentStop/saveSupplierSign").content("{\"id\":\"170401\",\"supOperatorName\":\"王五\"}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("王五", companySigner("ejc_proequipment_rent_equipment_stop", 170401));
        // Signing must also set supplier_sign_status to 1 on the supplier's own bill, not only
        // name the signer on the company's.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT supplier_sign_status FROM " + sup + "ejc_proequipment_rent_equipment_stop WHERE id = 170401", Integer.class));
    }
}
