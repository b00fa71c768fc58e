/*
 * Tests the 巡检记录 endpoints of the equipment service through the seeding, saving, listing, export
 * and refer helpers of EquipmentTestSupport. Before each test, one inspection row with code XJ-1
 * and plan code 39180 is seeded. Each test then calls one endpoint and checks either the answer or
 * the stored row.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 巡检记录.
 */
class XunjianjiluControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // Fills jhDatailId, planCode, code and isRepair with 39180, 39180, "XJ-1" and 0.
        seed("ejc_equipment_xunjianjilu", "jhDatailId, planCode, code, isRepair", 39180L, 39180L, "XJ-1", 0L);
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/xunjianjilu/saveOrUpdate", "equipment-xunjianjilu", "{\"plancode\":\"39180\",\"isrepair\":\"0\",\"remarks\":\"正常\"}");
        // The saved row must have a code starting with "R-" and the plan code sent as the string
        // "39180", stored as the number 39180.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_xunjianjilu WHERE id = ? AND code LIKE 'R-%' AND planCode = 39180", Integer.class, id));
    }

    @Test
    void saveOrUpdateWithoutRepairFlagOrPlanCode() throws Exception {
        // The body leaves out isrepair and plancode; the test only requires that the row is
        // stored.
        String id = save("/xunjianjilu/saveOrUpdate", "equipment-xunjianjilu", "{\"remarks\":\"正常\"}");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_xunjianjilu WHERE id = ?", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/xunjianjilu/queryDetail?id=39001")).andExpect(jsonPath("$.data.code").value("XJ-1"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/xunjianjilu/delete", "ejc_equipment_xunjianjilu");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/xunjianjilu/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to carry the seeded plan code 39180.
        assertEquals("39180", exported("/xunjianjilu/excelExport"));
    }

    @Test
    void refXunjianjiluData() throws Exception {
        assertRefers("/xunjianjilu/refXunjianjiluData");
    }
}
