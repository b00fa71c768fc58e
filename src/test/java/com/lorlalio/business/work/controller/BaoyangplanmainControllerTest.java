/*
 * Tests the baoyangplanmain endpoints with EquipmentTestSupport helpers, including a save that
 * stores the bill together with its nested detail rows.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 保养计划 with its equipment rows.
 */
class BaoyangplanmainControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // Seeded rows carry code BY-9 and name 三月保养, which queryDetail and the export check.
        seed("ejc_equipment_baoyangplanmain", "code, name", "BY-9", "三月保养");
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsRows() throws Exception {
        // The rule code equipment-baoyangplanmain goes to the save helper; the nested
        // baoyangplandatailEntities row must be stored with mid set to the new bill's id.
        String id = save("/baoyangplanmain/saveOrUpdate", "equipment-baoyangplanmain", "{\"name\":\"四月保养\",\"baoyangplandatailEntities\":[{\"remarks\":\"子\"}]}");
        // A code starting with R- shows the save generated the code itself, since the body sends
        // none.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_baoyangplanmain WHERE id = ? AND code LIKE 'R-%'", Integer.class, id));
        assertEquals("子", jdbcTemplate.queryForObject("SELECT remarks FROM ejc_equipment_baoyangplandatail WHERE mid = ?", String.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/baoyangplanmain/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("三月保养"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/baoyangplanmain/delete", "ejc_equipment_baoyangplanmain");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/baoyangplanmain/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("BY-9", exported("/baoyangplanmain/excelExport"));
    }

    @Test
    void refBaoyangplanmainData() throws Exception {
        assertRefers("/baoyangplanmain/refBaoyangplanmainData");
    }
}
