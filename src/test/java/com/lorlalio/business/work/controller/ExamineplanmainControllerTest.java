/*
 * Tests the 点检计划 bill endpoints, where one saveOrUpdate call stores the head row and its detail
 * rows together. The detail rows point back to the head through mid.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 点检计划 with its equipment rows.
 */
class ExamineplanmainControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        seed("ejc_equipment_examineplanmain", "code, name", "DJ-9", "周点检");
    }

    @Test
    void saveOrUpdateStoresTheBillWithItsRows() throws Exception {
        // The JSON carries no code and one nested detail, so the save must fill in a code and
        // write the detail under the new head id.
        String id = save("/examineplanmain/saveOrUpdate", "equipment-examineplanmain", "{\"name\":\"月点检\",\"examineplandetaillEntities\":[{\"remarks\":\"子\"}]}");
        // The LIKE 'R-%' match shows the head was given a generated code starting with R-, since
        // the request sent none.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_examineplanmain WHERE id = ? AND code LIKE 'R-%'", Integer.class, id));
        // queryForObject throws unless exactly one row has this mid, so the test also fails if the
        // nested row is written twice or not at all.
        assertEquals("子", jdbcTemplate.queryForObject("SELECT remarks FROM ejc_equipment_examineplandetaill WHERE mid = ?", String.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/examineplanmain/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("周点检"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/examineplanmain/delete", "ejc_equipment_examineplanmain");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/examineplanmain/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to yield the seeded code DJ-9.
        assertEquals("DJ-9", exported("/examineplanmain/excelExport"));
    }

    @Test
    void refExamineplanmainData() throws Exception {
        assertRefers("/examineplanmain/refExamineplanmainData");
    }
}
