/*
 * Tests the 设备变更 endpoints, where saving a change must also rewrite the equipment row that it
 * names. The seed writes a change coded BG-1 that points at equCode 39200. It also makes sure
 * equipment 39200 exists, so the save has a row to update.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 设备变更: a change moves the equipment to its new state, supplier, department and keeper.
 */
class EquchangControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        seed("ejc_equipment_equchang", "code, equCode", "BG-1", 39200L);
        // INSERT IGNORE skips the row when id 39200 is already present, so rerunning the seed
        // before every test does not fail on a duplicate key.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
    }

    @Test
    void saveOrUpdateChangesTheEquipment() throws Exception {
        save("/equchang/saveOrUpdate", "equipment-equchang", "{\"equcode\":\"39200\",\"ctype\":\"3\",\"cnextsup\":\"6\",\"cnextdep\":\"4\",\"cnextperson\":\"5\"}");
        // CONCAT_WS joins the four columns with spaces. ctype 3, cnextsup 6, cnextdep 4 and
        // cnextperson 5 must land in useState, supCode, depCode and usCode to give 3 6 4 5.
        // MySQL's CONCAT_WS skips NULLs, so a column left unset gives a shorter string, not a
        // null.
        assertEquals("3 6 4 5", jdbcTemplate.queryForObject("SELECT CONCAT_WS(' ', useState, supCode, depCode, usCode) FROM ejc_equipment_equipment WHERE id = 39200", String.class));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/equchang/queryDetail?id=39001")).andExpect(jsonPath("$.data.code").value("BG-1"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/equchang/delete", "ejc_equipment_equchang");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/equchang/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("BG-1", exported("/equchang/excelExport"));
    }

    @Test
    void refEquchangData() throws Exception {
        assertRefers("/equchang/refEquchangData");
    }
}
