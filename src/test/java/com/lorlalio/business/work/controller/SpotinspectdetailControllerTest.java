/*
 * Tests the 日常点检明细 endpoints against one seeded item, 噪声, under parent 39170. The save test adds a
 * second item to the same parent and looks it up by the id that save returned.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 日常点检明细.
 */
class SpotinspectdetailControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // The column here is written eproject in lower case, unlike the eProject spelling used by
        // the other detail tables.
        seed("ejc_equipment_spotinspectdetail", "mid, eproject", 39170L, "噪声");
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/spotinspectdetail/saveOrUpdate", "Invoice_Open_Apply_Code", "{\"mid\":\"39170\",\"eproject\":\"振动\"}");
        // The count matches on the returned id and eproject 振动, proving the new value was stored.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_spotinspectdetail WHERE id = ? AND eproject = '振动'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        // Expecting 噪声 for id 39001 makes this test depend on the seeded row having that id.
        mvc(SERVICE).perform(get(SERVICE, "/spotinspectdetail/queryDetail?id=39001")).andExpect(jsonPath("$.data.eproject").value("噪声"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/spotinspectdetail/delete", "ejc_equipment_spotinspectdetail");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/spotinspectdetail/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The exported value is the parent id 39170 given to seed.
        assertEquals("39170", exported("/spotinspectdetail/excelExport"));
    }

    @Test
    void refSpotinspectdetailData() throws Exception {
        assertRefers("/spotinspectdetail/refSpotinspectdetailData");
    }
}
