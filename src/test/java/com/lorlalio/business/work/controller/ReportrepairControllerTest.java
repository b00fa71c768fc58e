/*
 * Tests the 报修单 endpoints, where the refer query must resolve the report's equipment id to its
 * name. The seed writes report BX-9 against equipment 39200 and makes sure that equipment row
 * exists.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 报修单.
 */
class ReportrepairControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // equCode 39200 matches the equipment id inserted next, which is the id the refer test
        // joins on.
        seed("ejc_equipment_reportrepair", "Code, equCode", "BX-9", 39200L);
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
    }

    @Test
    void saveOrUpdate() throws Exception {
        // Only equcode is sent, so the code must be generated by the service.
        String id = save("/reportrepair/saveOrUpdate", "equipment-reportrepair", "{\"equcode\":\"39200\"}");
        // The row must carry an R- code and keep equCode 39200, showing the string 39200 from JSON
        // was stored as the matching id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_reportrepair WHERE id = ? AND code LIKE 'R-%' AND equCode = 39200", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/reportrepair/queryDetail?id=39001")).andExpect(jsonPath("$.data.code").value("BX-9"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/reportrepair/delete", "ejc_equipment_reportrepair");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/reportrepair/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to yield the seeded code BX-9.
        assertEquals("BX-9", exported("/reportrepair/excelExport"));
    }

    @Test
    void refReportrepairDataNamesTheEquipment() throws Exception {
        // One record is expected, and its equnames must be the name 挖掘机 of equipment 39200, not
        // the raw id.
        mvc(SERVICE).perform(get(SERVICE, "/reportrepair/refReportrepairData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].equnames").value("挖掘机"));
    }
}
