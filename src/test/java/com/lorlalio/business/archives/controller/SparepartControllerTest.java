/*
 * Exercises the spare-part archive endpoints through the shared helpers, on rows with code BJ-1
 * and ecCode 7 for both tenants. Beyond the common checks, list takes a bare category number as
 * its body and answers only parts of that category.
 */
package com.lorlalio.business.archives.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 备件档案.
 */
class SparepartControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // ecCode 7 is the category that the list test filters on.
        seed("ejc_equipment_sparepart", "code, name, ecCode", "BJ-1", "轴承", 7L);
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/sparepart/saveOrUpdate", "equipment-sparepart", "{\"name\":\"齿轮\"}");
        // The saved row must carry a code with the rule's R- prefix and the name sent in the body.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_sparepart WHERE id = ? AND code LIKE 'R-%' AND name = '齿轮'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/sparepart/queryDetail?id=39001")).andExpect(jsonPath("$.data.name").value("轴承"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/sparepart/delete", "ejc_equipment_sparepart");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/sparepart/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("BJ-1", exported("/sparepart/excelExport"));
    }

    @Test
    void refSparepartData() throws Exception {
        assertRefers("/sparepart/refSparepartData");
    }

    @Test
    void listAnswersTheCategorysParts() throws Exception {
        // The body is the bare number 7, not a JSON object. It matches the seeded ecCode, and only
        // one record comes back, so tenant 2's copy is excluded.
        mvc(SERVICE).perform(post(SERVICE, "/sparepart/list").content("7")).andExpect(jsonPath("$.data.records[0].name").value("轴承"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
        // No seeded part has category 8, so the list is empty.
        mvc(SERVICE).perform(post(SERVICE, "/sparepart/list").content("8")).andExpect(jsonPath("$.data.records.length()").value(0));
    }
}
