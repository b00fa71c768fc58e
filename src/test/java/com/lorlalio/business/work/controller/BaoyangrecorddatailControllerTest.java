/*
 * Drives the 保养记录明细 endpoints through the shared equipment test support. Before each test, seed
 * writes one detail row. Each test then calls one endpoint and checks either the JSON reply or
 * what the database holds afterwards.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 保养记录明细.
 */
class BaoyangrecorddatailControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // The row belongs to parent mid 39120 and has eProject 润滑, and queryDetail and excelExport
        // below expect these values back.
        seed("ejc_equipment_baoyangrecorddatail", "mid, eProject", 39120L, "润滑");
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/baoyangrecorddatail/saveOrUpdate", "Invoice_Open_Apply_Code", "{\"mid\":\"39120\",\"eproject\":\"紧固\"}");
        // The count matches on both the id that save returned and the new eProject, so it fails
        // whether the row is missing or the field was not stored.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_baoyangrecorddatail WHERE id = ? AND eProject = '紧固'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        // Asking for id 39001 and expecting 润滑 makes the test depend on the row seed writes having
        // that id.
        mvc(SERVICE).perform(get(SERVICE, "/baoyangrecorddatail/queryDetail?id=39001")).andExpect(jsonPath("$.data.eproject").value("润滑"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/baoyangrecorddatail/delete", "ejc_equipment_baoyangrecorddatail");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/baoyangrecorddatail/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The exported value checked here is the seeded mid, 39120, not the eProject text.
        assertEquals("39120", exported("/baoyangrecorddatail/excelExport"));
    }

    @Test
    void refBaoyangrecorddatailData() throws Exception {
        assertRefers("/baoyangrecorddatail/refBaoyangrecorddatailData");
    }
}
