/*
 * Tests the storage-place archive endpoints through the equipment helpers, seeding one place per
 * tenant.
 */
package com.lorlalio.business.archives.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PlacefilesControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // CF-1, the code of row 39001, is what excelExport must answer in its first cell.
        seed("ejc_equipment_placefiles", "code, name", "CF-1", "一号库");
    }

    @Test
    void saveOrUpdateStoresTheArchiveWithACode() throws Exception {
        String id = save("/placefiles/saveOrUpdate", "equipment-placefiles", "{\"name\":\"二号库\",\"shopcode\":\"7\"}");
        // queryForObject throws unless exactly one row has this id and shopCode 7, so the
        // lower-case shopcode field must reach shopCode. LEFT(code, 2) then shows that the
        // generated code starts with the rule prefix R-.
        assertEquals("R-", jdbcTemplate.queryForObject("SELECT LEFT(code, 2) FROM ejc_equipment_placefiles WHERE id = ? AND shopCode = 7", String.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/placefiles/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("一号库"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/placefiles/delete", "ejc_equipment_placefiles");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/placefiles/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("CF-1", exported("/placefiles/excelExport"));
    }

    @Test
    void refPlacefilesData() throws Exception {
        assertRefers("/placefiles/refPlacefilesData");
    }
}
