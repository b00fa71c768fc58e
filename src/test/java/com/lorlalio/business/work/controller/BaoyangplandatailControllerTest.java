/*
 * Tests the baoyangplandatail endpoints with EquipmentTestSupport helpers. Seed writes detail rows
 * with mid 39100, equName 39200 and remarks 旧, plus the equipment, plan and scheme rows they refer
 * to. The refer test resolves names through that chain.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 保养计划明细: the refer names the equipment, the plan and its scheme.
 */
class BaoyangplandatailControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // The column list pairs with the values: mid 39100, equName 39200, remarks 旧, matching the
        // rows inserted below.
        seed("ejc_equipment_baoyangplandatail", "mid, equName, remarks", 39100L, 39200L, "旧");
        // INSERT IGNORE keeps rows that already exist under these ids, so seed can run before
        // every test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
        // The plan's esCode 39300 points at the scheme inserted next, which gives the refer its
        // third name.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_baoyangplanmain (id, tenant_id, code, name, esCode, dr) VALUES (39100, 1, 'BY-1', '一月保养', 39300, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_examineschememain (id, tenant_id, code, name, dr) VALUES (39300, 1, 'FA-1', '保养方案', 0)");
    }

    @Test
    void saveOrUpdate() throws Exception {
        // save answers the new row's id, which is then used to check that remarks and mid were
        // stored.
        String id = save("/baoyangplandatail/saveOrUpdate", "Invoice_Open_Apply_Code", "{\"mid\":\"39100\",\"remarks\":\"新\"}");
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_baoyangplandatail WHERE id = ? AND remarks = '新' AND mid = 39100", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        // 39001 is expected to be a seeded row carrying remarks 旧.
        mvc(SERVICE).perform(get(SERVICE, "/baoyangplandatail/queryDetail?id=39001")).andExpect(jsonPath("$.data.remarks").value("旧"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/baoyangplandatail/delete", "ejc_equipment_baoyangplandatail");
    }

    @Test
    void queryListAnswersThePlansRows() throws Exception {
        // Moving 39002 to another plan leaves 39001 as the only row with mid 39100.
        jdbcTemplate.update("UPDATE ejc_equipment_baoyangplandatail SET mid = 39101 WHERE id = 39002");
        mvc(SERVICE).perform(post(SERVICE, "/baoyangplandatail/queryList").content("{\"params\":{\"mid\":{\"type\":\"eq\",\"value\":\"39100\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value("39001"));
    }

    @Test
    void excelExport() throws Exception {
        // The exported value is the seeded mid, 39100.
        assertEquals("39100", exported("/baoyangplandatail/excelExport"));
    }

    @Test
    void refBaoyangplandatailDataNamesThePlan() throws Exception {
        // One record is expected, with names resolved from equipment 39200, plan 39100 and scheme
        // 39300.
        mvc(SERVICE).perform(get(SERVICE, "/baoyangplandatail/refBaoyangplandatailData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].equnames").value("挖掘机"))
                .andExpect(jsonPath("$.data.records[0].jhname").value("一月保养")).andExpect(jsonPath("$.data.records[0].exname").value("保养方案"));
    }
}
