/*
 * Tests the delivery-detail endpoints of the wzxt service through MockMvc: save, read by id,
 * delete and a paged list. Before each test the table holds exactly two rows under the same
 * delivery, one for tenant 1 and one for tenant 2. The list assertion depends on that tenant
 * split.
 */
package com.lorlalio.business.wzxt.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DeliveryDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "cscec5b-wzxt-web";

    @BeforeEach
    void seed() {
        // Clearing the whole table keeps earlier inserts from leaking into the list total.
        jdbcTemplate.update("DELETE FROM ejc_wzxt_delivery_detail");
        jdbcTemplate.update("INSERT INTO ejc_wzxt_delivery_detail (id, tenant_id, delivery_id, material_name, deliver_nums, dr) VALUES"
                + " (19401, 1, 5, '钢筋', 10, 0), (19402, 2, 5, '水泥', 5, 0)");
    }

    @Test
    void saveOrUpdateStoresTheDetail() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/deliveryDetail/saveOrUpdate").content("{\"deliveryId\":6,\"materialName\":\"砂\",\"deliverNums\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The scale of the stored deliver_nums may differ from 3, so the comparison goes through
        // compareTo, which ignores scale.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT deliver_nums FROM ejc_wzxt_delivery_detail WHERE delivery_id = 6 AND tenant_id = 1",
                BigDecimal.class).compareTo(new BigDecimal(3)));
    }

    @Test
    void queryDetailAnswersTheDetail() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/deliveryDetail/queryDetail?id=19401")).andExpect(jsonPath("$.data.materialName").value("钢筋"));
    }

    @Test
    void deleteMarksTheDetailsDeleted() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/deliveryDetail/delete").content("[{\"id\":\"19401\"}]")).andExpect(jsonPath("$.code").value(0));
        // The row stays in the table with dr set to 1, which marks it deleted.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_wzxt_delivery_detail WHERE id = 19401", Integer.class));
    }

    @Test
    void queryListAnswersTheCallersTenantsDetails() throws Exception {
        // The total is 1 because the tenant-2 row 19402 is not visible to the tenant-1 caller.
        mvc(SERVICE).perform(post(SERVICE, "/deliveryDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].materialName").value("钢筋"));
    }
}
