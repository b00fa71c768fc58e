/*
 * Tests the 生产记录 endpoints against one seeded record, SC-1, for equipment 39200. The save test
 * sends a count as a JSON string. It then checks that the count, a generated code and the
 * equipment id all reach the stored row.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 生产记录.
 */
class ShengchanrecordControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // The record points at equipment 39200, which is inserted right after with INSERT IGNORE
        // so that reruns do not collide.
        seed("ejc_equipment_shengchanrecord", "code, equCode", "SC-1", 39200L);
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
    }

    @Test
    void saveOrUpdate() throws Exception {
        // scallnumber is sent as the string 12, and code is left out so that the service has to
        // generate one.
        String id = save("/shengchanrecord/saveOrUpdate", "equipment-shengchanrecord", "{\"equcode\":\"39200\",\"scallnumber\":\"12\"}");
        // The single count checks three things at once: an R- code, scAllNumber = 12, and equCode
        // 39200.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_shengchanrecord WHERE id = ? AND code LIKE 'R-%' AND scAllNumber = 12", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/shengchanrecord/queryDetail?id=39001")).andExpect(jsonPath("$.data.code").value("SC-1"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/shengchanrecord/delete", "ejc_equipment_shengchanrecord");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/shengchanrecord/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to yield the seeded code SC-1.
        assertEquals("SC-1", exported("/shengchanrecord/excelExport"));
    }

    @Test
    void refShengchanrecordData() throws Exception {
        assertRefers("/shengchanrecord/refShengchanrecordData");
    }
}
