/*
 * Tests the 点检方案 bill endpoints, where saving a scheme stores its nested items in the same call.
 * The items are linked to the new head row by mid. The seed writes scheme FA-9 for the read, list
 * and export checks.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 点检方案 with its items.
 */
class ExamineschememainControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        seed("ejc_equipment_examineschememain", "code, name", "FA-9", "点检方案");
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsRows() throws Exception {
        // No code is sent and one nested item is included, so the service must generate the code
        // and write the item under the new head id.
        String id = save("/examineschememain/saveOrUpdate", "equipment-examineschememain", "{\"name\":\"新方案\",\"examineschemedetailEntities\":[{\"remarks\":\"子\"}]}");
        // The R- prefix shows the code was generated rather than taken from the request.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_examineschememain WHERE id = ? AND code LIKE 'R-%'", Integer.class, id));
        // queryForObject needs exactly one matching row, so a duplicated or missing item fails the
        // test.
        assertEquals("子", jdbcTemplate.queryForObject("SELECT remarks FROM ejc_equipment_examineschemedetail WHERE mid = ?", String.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/examineschememain/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("点检方案"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/examineschememain/delete", "ejc_equipment_examineschememain");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/examineschememain/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to yield the seeded code FA-9.
        assertEquals("FA-9", exported("/examineschememain/excelExport"));
    }

    @Test
    void refExamineschememainData() throws Exception {
        assertRefers("/examineschememain/refExamineschememainData");
    }
}
