/*
 * Calls the OutStore API of the ejc-promaterial-web service on one seeded issue row (sub 135801),
 * one plan detail and two out-warehouse order rows. updateOutStoreNum is expected to move the plan
 * detail's out_store_surplus_num by the deducted share of a return. queryNoOutNum is expected to
 * report the sub row's quantity net of what the out-warehouse orders already hold.
 */
package com.lorlalio.business.promaterial.out.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OutStoreApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        // All three tables are emptied outright, so the sums the tests check see only the rows
        // seeded below.
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_store_sub");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_plan_detail");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_out_warehouse_order_detail");
        // 6 issued of which 3 come off the plan detail; 2 + 1 already on out-warehouse orders
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_store_sub (id, tenant_id, out_store_id, require_plan_detail_id, sub_plan_id, num, deduction_num, dr)"
                + " VALUES (135801, 1, 135800, 135811, 135811, 6, 3, 0)");
        // out_store_surplus_num starts at 4; the update tests expect 4.50 afterwards.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_plan_detail (id, tenant_id, num, out_store_surplus_num, dr) VALUES (135811, 1, 10, 4, 0)");
        // Both rows point at sub 135801 through source_detail_id. Together they hold 2 + 1 = 3,
        // which queryNoOutNum reports as alreadyOutNum, leaving 6 - 3 = 3 as noOutNum.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_out_warehouse_order_detail (id, tenant_id, source_detail_id, out_new_num, dr)"
                + " VALUES (135821, 1, 135801, 2, 0), (135822, 1, 135801, 1, 0)");
    }

    @Test
    void updateOutStoreNumGivesThePlanDetailBackItsShareOfTheReturn() throws Exception {
        // 2 of the 6 returned and 1 taken back: (3 * 2 / 6) - (3 * 1 / 6) = 1.00 - 0.50
        mvc(SERVICE).perform(post(SERVICE, "/api/OutStore/updateOutStoreNum").content(
                "[{\"outStoreSubId\":135801,\"requirePlanDetailId\":135811,\"addReturnNum\":2,\"reduceReturnNum\":1}]"))
                .andExpect(jsonPath("$.data").value(true));
        // 4 + 1.00 - 0.50 = 4.50. The SQL ROUND fixes the scale at 2, and the string constructor
        // gives the same scale, which matters because BigDecimal.equals compares scale as well as
        // value.
        assertEquals(new BigDecimal("4.50"), jdbcTemplate.queryForObject(
                "SELECT ROUND(out_store_surplus_num, 2) FROM ejc_promaterial_plan_detail WHERE id = 135811", BigDecimal.class));
    }

    @Test
    void updateOutStoreNumFindsTheSubRowByItsPlanDetailWhateverItsSubPlan() throws Exception {
        // With sub_plan_id cleared, the same request must still reach plan detail 135811 and give
        // the same 4.50.
        jdbcTemplate.update("UPDATE ejc_promaterial_out_store_sub SET sub_plan_id = NULL WHERE id = 135801");
        mvc(SERVICE).perform(post(SERVICE, "/api/OutStore/updateOutStoreNum").content(
                "[{\"outStoreSubId\":135801,\"requirePlanDetailId\":135811,\"addReturnNum\":2,\"reduceReturnNum\":1}]"))
                .andExpect(jsonPath("$.data").value(true));
        assertEquals(new BigDecimal("4.50"), jdbcTemplate.queryForObject(
                "SELECT ROUND(out_store_surplus_num, 2) FROM ejc_promaterial_plan_detail WHERE id = 135811", BigDecimal.class));
    }

    @Test
    void queryNoOutNumSubtractsWhatTheOutWarehouseOrdersHold() throws Exception {
        // requirePlanDetailId is compared as the string "135811", so the response carries it as
        // text, not as a number.
        mvc(SERVICE).perform(get(SERVICE, "/api/OutStore/queryNoOutNum").param("outStoreSubIds", "135801"))
                .andExpect(jsonPath("$.data[0].alreadyOutNum").value(3))
                .andExpect(jsonPath("$.data[0].noOutNum").value(3))
                .andExpect(jsonPath("$.data[0].requirePlanDetailId").value("135811"));
        mvc(SERVICE).perform(get(SERVICE, "/api/OutStore/queryOutStoreSubList").param("outStoreSubIds", "135801"))
                .andExpect(jsonPath("$.data[0].deductionNum").value(3));
    }
}
