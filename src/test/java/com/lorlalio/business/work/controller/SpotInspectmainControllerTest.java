/*
 * Tests the 日常点检 endpoints, where saving a check can also write the state it ends in onto the
 * equipment. The seed writes check DJJL-1 under plan detail and plan id 39160 with isRepair 0. It
 * also inserts equipment 39200 for the save to update.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 日常点检: a check that needs no repair leaves the equipment in the state it ends in.
 */
class SpotInspectmainControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // epDatailId and jiHuaCode are both 39160, and excelExport below expects that id back.
        seed("ejc_equipment_spotInspectmain", "epDatailId, jiHuaCode, code, isRepair", 39160L, 39160L, "DJJL-1", 0L);
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
    }

    @Test
    void saveOrUpdateSetsTheEndState() throws Exception {
        // With isrepair at this fixed value and endsate 9, the save is expected to write the end
        // state onto equipment 39200 named by equid.
        save("/spotInspectmain/saveOrUpdate", "equipment-spotInspectmain", "{\"jihuacode\":\"39160\",\"isrepair\":\"1474300021133283330\",\"equid\":\"39200\",\"endsate\":\"9\"}");
        // funtionState must read 9, the endsate value sent in the save request.
        assertEquals(9L, jdbcTemplate.queryForObject("SELECT funtionState FROM ejc_equipment_equipment WHERE id = 39200", Long.class));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/spotInspectmain/queryDetail?id=39001")).andExpect(jsonPath("$.data.code").value("DJJL-1"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/spotInspectmain/delete", "ejc_equipment_spotInspectmain");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/spotInspectmain/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The exported value is 39160, one of the seeded ids, not the code DJJL-1.
        assertEquals("39160", exported("/spotInspectmain/excelExport"));
    }

    @Test
    void refSpotInspectmainData() throws Exception {
        assertRefers("/spotInspectmain/refSpotInspectmainData");
    }
}
