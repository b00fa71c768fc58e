/*
 * Tests the 巡检计划 bill endpoints, where saving a plan also stores its nested detail rows. The
 * details go to the xunjianmaindetail table and are keyed to the new head by mid. The seed writes
 * plan XJJH-1 for the read, list and export checks.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 巡检计划 with its equipment rows.
 */
class XunjianmainControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // The code column is spelled Code here, matching the other seeds that use that spelling.
        seed("ejc_equipment_xunjianmain", "Code, name", "XJJH-1", "巡检计划");
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsRows() throws Exception {
        // The nested list is named xunjianmaindetailEntities, and no code is sent, so the service
        // must generate one.
        String id = save("/xunjianmain/saveOrUpdate", "equipment-xunjianmain", "{\"name\":\"夜巡\",\"xunjianmaindetailEntities\":[{\"remarks\":\"子\"}]}");
        // An R- code on the new head shows the code was generated rather than taken from the
        // request.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_xunjianmain WHERE id = ? AND code LIKE 'R-%'", Integer.class, id));
        // queryForObject needs exactly one row with this mid, so the single nested detail must be
        // written once.
        assertEquals("子", jdbcTemplate.queryForObject("SELECT remarks FROM ejc_equipment_xunjianmaindetail WHERE mid = ?", String.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/xunjianmain/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("巡检计划"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/xunjianmain/delete", "ejc_equipment_xunjianmain");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/xunjianmain/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to yield the seeded code XJJH-1.
        assertEquals("XJJH-1", exported("/xunjianmain/excelExport"));
    }

    @Test
    void refXunjianmainData() throws Exception {
        assertRefers("/xunjianmain/refXunjianmainData");
    }
}
