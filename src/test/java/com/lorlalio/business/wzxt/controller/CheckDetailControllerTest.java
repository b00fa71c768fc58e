/*
 * Tests the check-detail endpoints of the wzxt service through MockMvc, with the table reset
 * before each test to one tenant-1 row and one tenant-2 row. The list test relies on that split,
 * and the save test reads the new row back by tenant 1, so the caller acts as tenant 1.
 */
package com.lorlalio.business.wzxt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CheckDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cscec5b-wzxt-web";

    @BeforeEach
    void seed() {
        // The table is emptied first, so counts and totals depend only on the two rows seeded
        // here.
        jdbcTemplate.update("DELETE FROM ejc_wzxt_check_detail");
        jdbcTemplate.update("INSERT INTO ejc_wzxt_check_detail (id, tenant_id, check_id, material_name, check_nums, dr) VALUES"
                + " (19301, 1, 5, '钢筋', 10, 0), (19302, 2, 5, '水泥', 5, 0)");
    }

    @Test
    void saveOrUpdateStoresTheDetail() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/checkDetail/saveOrUpdate").content("{\"checkId\":6,\"materialName\":\"砂\",\"checkNums\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so a
        // stored 3.00 would not equal 3.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT check_nums FROM ejc_wzxt_check_detail WHERE check_id = 6 AND tenant_id = 1",
                BigDecimal.class).compareTo(new BigDecimal(3)));
    }

    @Test
    void queryDetailAnswersTheDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/checkDetail/queryDetail?id=19301")).andExpect(jsonPath("$.data.materialName").value("钢筋"));
    }

    @Test
    void deleteMarksTheDetailsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/checkDetail/delete").content("[{\"id\":\"19301\"}]")).andExpect(jsonPath("$.code").value(0));
        // Delete keeps the row and sets dr to 1, so it is still readable by id.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_wzxt_check_detail WHERE id = 19301", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantsDetails() throws Exception {
        // Only 19301 counts: 19302 belongs to tenant 2, so the total is 1.
        mvc(SERVICE).perform(post(SERVICE, "/checkDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].materialName").value("钢筋"));
    }
}
