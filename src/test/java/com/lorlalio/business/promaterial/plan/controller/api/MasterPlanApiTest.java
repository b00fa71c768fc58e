/*
 * Exercises two parts of ejc-promaterial-web over one seeded project, 135801: the endpoint that
 * returns a project's master plan rows with their totals, and the before-abstain hook of the
 * concrete plan. The seed clears and rewrites two master plans with three detail rows, a concrete
 * plan with one row, and the bill type that routes CONCRETE_PLAN_BILL to the concretePlan service.
 * The first test parses the raw reply by hand. The second test calls the hook twice, changing the
 * row's remaining quantity between the calls.
 */
package com.lorlalio.business.promaterial.plan.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The master plans (/api/masterPlan/) and the concrete plan's bill-state hook.
 */
class MasterPlanApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-promaterial-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan WHERE project_id = 135801");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_master_plan_detail WHERE plan_id IN (135810, 135811)");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_concrete_plan WHERE id = 135820");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_concrete_plan_detail WHERE plan_id = 135820");
        // an approved concrete master plan and a draft one of the same project
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan (id, tenant_id, bill_code, bill_state, org_id, project_id, plan_type, dr)"
                + " VALUES (135810, 1, 'ZJH-1', 3, 1, 135801, 1, 0), (135811, 1, 'ZJH-2', 0, 1, 135801, 1, 0)");
        // Plan 135810 holds two rows worth 100 × 400 and 50 × 420; the draft 135811 holds one row
        // of 9 × 9, which must stay out of the result.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_master_plan_detail (id, tenant_id, plan_id, material_id, material_name, num, price, dr)"
                + " VALUES (135812, 1, 135810, 71, 'C30', 100, 400, 0), (135813, 1, 135810, 72, 'C35', 50, 420, 0),"
                + " (135814, 1, 135811, 71, 'C30', 9, 9, 0)");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_concrete_plan (id, tenant_id, bill_code, bill_state, project_id, dr)"
                + " VALUES (135820, 1, 'HNT-1', 3, 135801, 0)");
        // nums and surplus_nums start equal at 10, which is the state in which the first hook call
        // is accepted.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_concrete_plan_detail (id, tenant_id, plan_id, material_id, nums, surplus_nums, dr)"
                + " VALUES (135821, 1, 135820, 71, 10, 10, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (135822, 1, 'CONCRETE_PLAN_BILL', '混凝土需用计划', 'concretePlan', 0)");
    }

    @Test
    void getDetailsByProjectIdAnswersTheApprovedPlansTargetCostRows() throws Exception {
        // The request body is the bare project id, not a JSON object; the data field is taken out
        // as a string and then parsed again as an array.
        String data = JSON.parseObject(mvc(SERVICE).perform(post(SERVICE, "/api/masterPlan/getDetailsByProjectId").content("135801"))
                .andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString()).getString("data");
        JSONArray executions = JSON.parseArray(data);
        // Only the approved plan 135810 yields an entry; the draft of the same project does not.
        assertEquals(1, executions.size());
        JSONObject total = executions.getJSONObject(0).getJSONObject("totalVO");
        assertEquals("ZJH-1", total.getString("billCode"));
        assertEquals("HNTJH", total.getString("bussinessType"));
        // 100 × 400 + 50 × 420 = 40000 + 21000 = 61000; compareTo is used so that a differently
        // scaled value such as 61000.00 still matches.
        assertEquals(0, new BigDecimal(61000).compareTo(total.getBigDecimal("money")));
        assertEquals(2, executions.getJSONObject(0).getJSONArray("detailList").size());
    }

    @Test
    void aConcretePlanIsWithdrawnOnlyWhileNothingTookFromIt() throws Exception {
        String hook = "/billState/beforeAbstainingProcessor?billTypeCode=CONCRETE_PLAN_BILL&billId=135820&state=3";
        mvc(SERVICE).perform(post(SERVICE, hook)).andExpect(jsonPath("$.code").value(0));
        // Lowering surplus_nums from 10 to 7 means 3 units were taken from the plan, so the second
        // call with the same hook is refused with code 1.
        jdbcTemplate.update("UPDATE ejc_promaterial_concrete_plan_detail SET surplus_nums = 7 WHERE id = 135821");
        mvc(SERVICE).perform(post(SERVICE, hook))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据被引用不能弃审！"));
    }
}
