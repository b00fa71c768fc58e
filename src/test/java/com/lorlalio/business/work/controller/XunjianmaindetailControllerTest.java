/*
 * Tests the 巡检计划明细 endpoints, where the refer query must turn each row's equipment id into the
 * equipment name. The seed writes a detail row under plan 39195 with equName 39200 and remarks 旧.
 * It also makes sure equipment 39200 exists for that join.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 巡检计划明细: the refer names the equipment.
 */
class XunjianmaindetailControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // equName carries the id 39200, which the refer resolves to 挖掘机 through the equipment row
        // inserted next.
        seed("ejc_equipment_xunjianmaindetail", "mid, equName, remarks", 39195L, 39200L, "旧");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/xunjianmaindetail/saveOrUpdate", "Invoice_Open_Apply_Code", "{\"mid\":\"39195\",\"remarks\":\"新\"}");
        // Matching the returned id with remarks 新 proves the save stored the request's field.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_xunjianmaindetail WHERE id = ? AND remarks = '新'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        // Expecting 旧 for id 39001 makes this test depend on the seeded row having that id.
        mvc(SERVICE).perform(get(SERVICE, "/xunjianmaindetail/queryDetail?id=39001")).andExpect(jsonPath("$.data.remarks").value("旧"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/xunjianmaindetail/delete", "ejc_equipment_xunjianmaindetail");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/xunjianmaindetail/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The export is expected to yield the parent id 39195.
        assertEquals("39195", exported("/xunjianmaindetail/excelExport"));
    }

    @Test
    void refXunjianmaindetailDataNamesTheEquipment() throws Exception {
        // One record is expected, and its equnames must be 挖掘机 rather than the stored id 39200.
        mvc(SERVICE).perform(get(SERVICE, "/xunjianmaindetail/refXunjianmaindetailData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].equnames").value("挖掘机"));
    }
}
