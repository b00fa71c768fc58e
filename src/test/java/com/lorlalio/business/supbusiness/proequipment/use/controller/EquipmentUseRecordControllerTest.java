/*
 * Tests the equipment use record endpoints of the supplier service. A record with one detail row
 * is pushed to saveEquipmentUseRecord and checked in the supplier tables, or pushed and then
 * deleted by its own system. clean removes the head and sub rows of id 170501 before each test, so
 * every test starts from the same empty state.
 */
package com.lorlalio.business.supbusiness.proequipment.use.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.supbusiness.proequipment.SupplierPushTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EquipmentUseRecordControllerTest extends SupplierPushTestSupport {

    /**
     * The bill carries no sourceId, and billingWorkload is sent as the string 12.5 so that the
     * stored decimal can be checked.
     */
    private static final String BILL = "{\"id\":\"170501\",\"tenantId\":1,\"systemId\":\"170001\",\"billCode\":\"SY-1\","
            + "\"useRecordSubList\":[{\"id\":\"170511\",\"equipmentName\":\"泵车\",\"billingWorkload\":\"12.5\"}]}";

    @BeforeEach
    void clean() {
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_use_record WHERE id = 170501");
        // Sub rows are deleted by pid, the parent id the service stores them under.
        jdbcTemplate.update("DELETE FROM " + sup + "ejc_proequipment_use_record_sub WHERE pid = 170501");
    }

    @Test
    void saveEquipmentUseRecordKeepsThePushedRecordWithItsRows() throws Exception {
        mvc(SERVICE).perform(push("/equipmentUseRecord/saveEquipmentUseRecord", BILL)).andExpect(jsonPath("$.code").value(0));
        // No sourceId was pushed, yet source_id reads 170501, so the record's own id ends up as
        // its source id.
        assertEquals(170501L, jdbcTemplate.queryForObject("SELECT source_id FROM " + sup + "ejc_proequipment_use_record WHERE id = 170501", Long.class));
        // compareTo is used instead of equals because the column's scale can differ from the
        // pushed 12.5, and BigDecimal.equals would fail on scale alone.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT billing_workload FROM " + sup + "ejc_proequipment_use_record_sub WHERE pid = 170501",
                java.math.BigDecimal.class).compareTo(new java.math.BigDecimal("12.5")));
    }

    @Test
    void deleteEquipmentUseRecordDeletesTheRecordWithItsRows() throws Exception {
        mvc(SERVICE).perform(push("/equipmentUseRecord/saveEquipmentUseRecord", BILL)).andExpect(jsonPath("$.code").value(0));
        // The delete names the same system 170001 that pushed the record, so it is allowed.
        mvc(SERVICE).perform(post(SERVICE, "/equipmentUseRecord/deleteEquipmentUseRecord").content("{\"id\":\"170501\",\"systemId\":\"170001\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // Only the sub rows are counted, to prove that deleting the record also removed its rows
        // under pid 170501.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + sup + "ejc_proequipment_use_record_sub WHERE pid = 170501", Integer.class));
    }
}
