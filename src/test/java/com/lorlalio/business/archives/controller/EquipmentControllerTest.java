/*
 * Exercises the equipment archive endpoints through the shared helpers. Before each test, rows are
 * seeded for both tenants whose shopCode, pCode and proCode point at one workshop, one storage
 * place and one production line. The refer test checks that those three ids come back as names.
 */
package com.lorlalio.business.archives.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 设备档案: the refer names the workshop, storage place and production line.
 */
class EquipmentControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // The three Long values are the ids of the workshop, storage place and production-line
        // rows inserted just below.
        seed("ejc_equipment_equipment", "code, name, shopCode, pCode, proCode", "SB-1", "挖掘机", 39501L, 39502L, 39503L);
        // These use INSERT IGNORE because seed empties only the equipment table, so these rows
        // persist across tests.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_workshop (id, tenant_id, code, name, dr) VALUES (39501, 1, 'CJ', '一车间', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_placefiles (id, tenant_id, code, name, dr) VALUES (39502, 1, 'CF', '一号库', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_production (id, tenant_id, code, name, dr) VALUES (39503, 1, 'CX', '一线', 0)");
    }

    @Test
    void saveOrUpdate() throws Exception {
        // The body spells the key eccode, and the check expects the value stored as ecCode 7. The
        // check also expects a code that carries the rule's R- prefix.
        String id = save("/equipment/saveOrUpdate", "equipment-equipment", "{\"name\":\"吊车\",\"eccode\":\"7\"}");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_equipment WHERE id = ? AND code LIKE 'R-%' AND ecCode = 7", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/equipment/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("挖掘机"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/equipment/delete", "ejc_equipment_equipment");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/equipment/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // SB-1 is the seeded code column, which the export puts in the first cell.
        assertEquals("SB-1", exported("/equipment/excelExport"));
    }

    @Test
    void refEquipmentDataNamesTheArchives() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/equipment/refEquipmentData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].shopName").value("一车间"))
                .andExpect(jsonPath("$.data.records[0].pname").value("一号库")).andExpect(jsonPath("$.data.records[0].proName").value("一线"));
        // An empty condition object must filter nothing and leave the same single record.
        mvc(SERVICE).perform(get(SERVICE, "/equipment/refEquipmentData?pageNumber=1&pageSize=10").param("condition", "{}"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
    }
}
