/*
 * Exercises the 点检计划明细 endpoints, where the refer query is expected to join each detail row to its
 * equipment and to its plan by id. The seed links one detail row to plan 39130 and equipment
 * 39200. It also writes both of those rows, so each join finds exactly one match.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 点检计划明细: the refer names the equipment and the plan.
 */
class ExamineplandetaillControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // equName holds the equipment id 39200 rather than a name, and the refer test expects it
        // to come back resolved to 挖掘机.
        seed("ejc_equipment_examineplandetaill", "mid, equName, remarks", 39130L, 39200L, "旧");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_equipment (id, tenant_id, code, name, dr) VALUES (39200, 1, 'SB-2', '挖掘机', 0)");
        // Plan 39130 matches the detail's mid, and its name 日常点检 is what the refer must return as
        // jhname.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_equipment_examineplanmain (id, tenant_id, code, name, esCode, dr) VALUES (39130, 1, 'DJ-1', '日常点检', 39300, 0)");
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/examineplandetaill/saveOrUpdate", "Invoice_Open_Apply_Code", "{\"mid\":\"39130\",\"remarks\":\"新\"}");
        // Matching on both the returned id and remarks 新 proves the save wrote the row with the
        // field as sent.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_examineplandetaill WHERE id = ? AND remarks = '新'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/examineplandetaill/queryDetail?id=39001")).andExpect(jsonPath("$.data.remarks").value("旧"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/examineplandetaill/delete", "ejc_equipment_examineplandetaill");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/examineplandetaill/queryList");
    }

    @Test
    void excelExport() throws Exception {
        // The exported value is the parent id 39130 that seed gave as mid.
        assertEquals("39130", exported("/examineplandetaill/excelExport"));
    }

    @Test
    void refExamineplandetaillDataNamesThePlan() throws Exception {
        // Exactly one record is expected, so the two joins must not multiply the single seeded
        // detail row. equnames and jhname then carry the names read from the equipment and plan
        // rows.
        mvc(SERVICE).perform(get(SERVICE, "/examineplandetaill/refExamineplandetaillData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.records.length()").value(1)).andExpect(jsonPath("$.data.records[0].equnames").value("挖掘机"))
                .andExpect(jsonPath("$.data.records[0].jhname").value("日常点检"));
    }
}
