/*
 * Tests the vendor archive endpoints through the equipment helpers, seeding one vendor per tenant.
 */
package com.lorlalio.business.archives.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 供应商档案.
 */
class VendorControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // GYS-1 is the code that excelExport must answer in the first cell of its single data row.
        seed("ejc_equipment_vendor", "code, name", "GYS-1", "华东机械");
    }

    @Test
    void saveOrUpdate() throws Exception {
        // The lower-case cvenphone field must land in the cVenPhone column, compared as the text
        // '110', beside a code with the rule's R- prefix.
        String id = save("/vendor/saveOrUpdate", "equipment-vendor", "{\"name\":\"华北机械\",\"cvenphone\":\"110\"}");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_vendor WHERE id = ? AND code LIKE 'R-%' AND cVenPhone = '110'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/vendor/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("华东机械"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/vendor/delete", "ejc_equipment_vendor");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/vendor/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("GYS-1", exported("/vendor/excelExport"));
    }

    @Test
    void refVendorData() throws Exception {
        assertRefers("/vendor/refVendorData");
    }
}
