/*
 * Tests the workshop archive endpoints through the equipment helpers, seeding one workshop per
 * tenant.
 */
package com.lorlalio.business.archives.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 车间档案.
 */
class WorkshopControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // CJ-1 is the value the export check expects in the first cell.
        seed("ejc_equipment_workshop", "code, name", "CJ-1", "一车间");
    }

    @Test
    void saveOrUpdate() throws Exception {
        // depcode arrives as the string "5", and the check expects depCode to equal the number 5
        // in the stored row, together with an R- code.
        String id = save("/workshop/saveOrUpdate", "equipment-workshop", "{\"name\":\"二车间\",\"depcode\":\"5\"}");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_workshop WHERE id = ? AND code LIKE 'R-%' AND depCode = 5", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/workshop/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("一车间"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/workshop/delete", "ejc_equipment_workshop");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/workshop/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("CJ-1", exported("/workshop/excelExport"));
    }

    @Test
    void refWorkshopData() throws Exception {
        assertRefers("/workshop/refWorkshopData");
    }
}
