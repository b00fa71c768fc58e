/*
 * Tests the 维修单 endpoints, where saving a repair must update the repair report it points to. The
 * seed writes repair WX-1 against report 39150, that report against equipment 39200, and the
 * equipment row itself. Together these form a chain that both the save and the list lookup can
 * follow.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 维修单: a repair marks its repair report as being repaired.
 */
class RepairControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // reCode 39150 ties the seeded repair to the report written two lines below.
        seed("ejc_equipment_repair", "Code, reCode", "WX-1", 39150L);
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
        // Report 39150 points at equipment 39200, so the repair's report refers to existing rows
        // on both sides.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_reportrepair (id, tenant_id, code, equCode, dr) VALUES (39150, 1, 'BX-1', 39200, 0)");
    }

    @Test
    void saveOrUpdateMarksTheReport() throws Exception {
        // Clearing repairStatus first means the value checked below can only come from this save,
        // not from an earlier test or the seed.
        jdbcTemplate.update("UPDATE ejc_equipment_reportrepair SET repairStatus = NULL WHERE id = 39150");
        save("/repair/saveOrUpdate", "equipment-repair", "{\"recode\":\"39150\"}");
        // After a repair naming report 39150 is saved, the report's repairStatus must hold exactly
        // this fixed value.
        assertEquals(1484003619534540802L, jdbcTemplate.queryForObject("SELECT repairStatus FROM ejc_equipment_reportrepair WHERE id = 39150", Long.class));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/repair/queryDetail?id=39001")).andExpect(jsonPath("$.data.code").value("WX-1"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/repair/delete", "ejc_equipment_repair");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/repair/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("WX-1", exported("/repair/excelExport"));
    }

    @Test
    void refRepairData() throws Exception {
        assertRefers("/repair/refRepairData");
    }

    @Test
    void listAnswersTheReportsRepairs() throws Exception {
        // The list endpoint takes the report id as the raw body, and report 39150 must return
        // repair WX-1 first.
        mvc(SERVICE).perform(post(SERVICE, "/repair/list").content("39150")).andExpect(jsonPath("$.data.records[0].code").value("WX-1"));
        // A report with no repairs must give an empty records array.
        mvc(SERVICE).perform(post(SERVICE, "/repair/list").content("39151")).andExpect(jsonPath("$.data.records.length()").value(0));
    }
}
