/*
 * Checks that the out-warehouse detail API returns exactly the detail rows whose ids are passed
 * in, using a table seeded with three rows of which two are asked for.
 */
package com.lorlalio.business.promaterial.outWarehouseOrder.api;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutWarehouseOrderApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @Test
    void queryOutWarehouseOrderDetailByIdsAnswersTheRowsAsked() throws Exception {
        // Empties the detail table first, so only the three rows inserted here can match.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_warehouse_order_detail");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_warehouse_order_detail (id, tenant_id, out_warehouse_id, source_detail_id, material_name, out_new_num, dr) VALUES"
                + " (135701, 1, 135700, 11, '钢筋', 3, 0), (135702, 1, 135700, 12, '水泥', 4, 0), (135703, 1, 135700, 13, '砂', 5, 0)");
        // The ids go in one comma-separated parameter. Rows 135701 and 135703 must come back in
        // any order, without 135702, and sourceDetailId is returned as a JSON string.
        mvc(SERVICE).perform(get(SERVICE, "/api/outWarehouseOrder/queryOutWarehouseOrderDetailByIds")
                        .param("outWarehouseOrderDetailIds", "135701,135703"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data[*].materialName").value(containsInAnyOrder("钢筋", "砂")))
                .andExpect(jsonPath("$.data[*].sourceDetailId").value(containsInAnyOrder("11", "13")));
    }
}
