/*
 * Tests the 点检方案明细 endpoints, including a list call that returns the items of one scheme. The seed
 * writes item 油位 under scheme 39140. The list test checks both a scheme that has items and one
 * that has none.
 */
package com.lorlalio.business.work.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.business.archives.EquipmentTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 点检方案明细.
 */
class ExamineschemedetailControllerTest extends EquipmentTestSupport {

    @BeforeEach
    void seed() {
        // Parent id 39140 is the one the list test posts, and 油位 is the eProject it expects back.
        seed("ejc_equipment_examineschemedetail", "mid, eProject", 39140L, "油位");
    }

    @Test
    void saveOrUpdate() throws Exception {
        String id = save("/examineschemedetail/saveOrUpdate", "Invoice_Open_Apply_Code", "{\"mid\":\"39140\",\"eproject\":\"温度\"}");
        // The count matches on the returned id and eProject 温度, so the save must have stored the
        // new field value.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_equipment_examineschemedetail WHERE id = ? AND eProject = '温度'", Integer.class, id));
    }

    @Test
    void queryDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/examineschemedetail/queryDetail?id=39001")).andExpect(jsonPath("$.data.eproject").value("油位"));
    }

    @Test
    void delete() throws Exception {
        assertDeleted("/examineschemedetail/delete", "ejc_equipment_examineschemedetail");
    }

    @Test
    void queryList() throws Exception {
        assertListed("/examineschemedetail/queryList");
    }

    @Test
    void excelExport() throws Exception {
        assertEquals("39140", exported("/examineschemedetail/excelExport"));
    }

    @Test
    void refExamineschemedetailData() throws Exception {
        assertRefers("/examineschemedetail/refExamineschemedetailData");
    }

    @Test
    void listAnswersTheSchemesItems() throws Exception {
        // The list endpoint takes the parent id as the raw request body, not as a JSON object, and
        // for 39140 it must return the seeded 油位 item first.
        mvc(SERVICE).perform(post(SERVICE, "/examineschemedetail/list").content("39140")).andExpect(jsonPath("$.data.records[0].eproject").value("油位"));
        // An id with no items, 39141, must give an empty records array rather than an error or a
        // missing field.
        mvc(SERVICE).perform(post(SERVICE, "/examineschemedetail/list").content("39141")).andExpect(jsonPath("$.data.records.length()").value(0));
    }
}
