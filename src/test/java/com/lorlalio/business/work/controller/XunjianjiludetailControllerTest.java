/*
 * Tests the 巡检记录明细 endpoints against one seeded item, 外观, under parent 39190. The save test writes
 * a second item to that parent and reads it back by the returned id.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 巡检记录明细.
 */
class XunjianjiludetailControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // Parent 39190 and eProject 外观 are the values queryDetail and excelExport expect back.
        seed("ejc_equipment_xunjianjiludetail", "mid, eProject", 39190L, "外观");
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/xunjianjiludetail/saveOrUpdate", "Invoice_Open_Apply_Code", "{\"mid\":\"39190\",\"eproject\":\"漏油\"}");
        // The count matches on the returned id and eProject 漏油, so it fails whether the row or the
        // field is missing.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_xunjianjiludetail WHERE id = ? AND eProject = '漏油'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        // Expecting 外观 for id 39001 makes this test depend on the row seed writes having that id.
        mvc(SERVICE).perform(get(SERVICE, "/xunjianjiludetail/queryDetail?id=39001")).andExpect(jsonPath("$.data.eproject").value("外观"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/xunjianjiludetail/delete", "ejc_equipment_xunjianjiludetail");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/xunjianjiludetail/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to yield the parent id 39190.
        assertEquals("39190", exported("/xunjianjiludetail/excelExport"));
    }

    @Test
    void refXunjianjiludetailData() throws Exception {
        assertRefers("/xunjianjiludetail/refXunjianjiludetailData");
    }
}
