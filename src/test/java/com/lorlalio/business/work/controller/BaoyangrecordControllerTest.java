/*
 * Tests the baoyangrecord endpoints. Seed links record plan row 39110 to plan 39100, which points
 * at scheme 39300, and to equipment 39200. The save test checks that a given isrepair value sets
 * the equipment's funtionState and writes a report-repair row that points back at the saved
 * record.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 保养记录: a record that finds a fault puts the equipment under repair and reports it.
 */
class BaoyangrecordControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // Seeded records carry code BYJL-1, planCode 39110 and isRepair 0.
        seed("ejc_equipment_baoyangrecord", "code, planCode, isRepair", "BYJL-1", 39110L, 0L);
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_baoyangplanmain (id, tenant_id, code, name, esCode, dr) VALUES (39100, 1, 'BY-1', '一月保养', 39300, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_examineschememain (id, tenant_id, code, name, dr) VALUES (39300, 1, 'FA-1', '保养方案', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_baoyangplandatail (id, tenant_id, mid, equName, dr) VALUES (39110, 1, 39100, 39200, 0)");
    }

    @Test
    void saveOrUpdateOfAFaultReportsARepair() throws Exception {
        // The report-repair row needs a bill code, so its rule is inserted when it is absent.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr) VALUES (39999, 1, 'equipment-reportrepair', 'BX', 4, 0)");
        // Clearing funtionState first means the later assertion can only pass if the save set it.
        jdbcTemplate.update("UPDATE ejc_equipment_equipment SET funtionState = NULL WHERE id = 39200");
        // plancode 39110 is the seeded plan row, which leads to equipment 39200, also sent as
        // equid.
        String id = save("/baoyangrecord/saveOrUpdate", "equipment-baoyangrecord", "{\"plancode\":\"39110\",\"isrepair\":\"1474299984902885378\",\"equid\":\"39200\"}");
        assertEquals(1474294288018837506L, jdbcTemplate.queryForObject("SELECT funtionState FROM ejc_equipment_equipment WHERE id = 39200", Long.class));
        // The report-repair row names equipment 39200 and refers back to the saved record through
        // sourceCode.
        assertEquals(39200L, jdbcTemplate.queryForObject("SELECT equCode FROM ejc_equipment_reportrepair WHERE sourceCode = ? AND scource = 1474298219834904578", Long.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/baoyangrecord/queryDetail?id=39001")).andExpect(jsonPath("$.data.code").value("BYJL-1"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/baoyangrecord/delete", "ejc_equipment_baoyangrecord");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/baoyangrecord/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The exported value is the seeded planCode, 39110.
        assertEquals("39110", exported("/baoyangrecord/excelExport"));
    }

    @Test
    void refBaoyangrecordData() throws Exception {
        assertRefers("/baoyangrecord/refBaoyangrecordData");
    }
}
