/*
 * Seeds three monthly production plans and checks two things: the plan lookup by contract and
 * month, and the workflow hook that runs before a plan's approval is withdrawn. Contract 870 has
 * an effective May plan and a state-0 June plan, while contract 871 has only a May plan, so the
 * two hook calls get different answers.
 */
package com.lorlalio.business.income.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A contract's effective production plan of a month, and the plan hook that refuses to take back a
 * plan while a later month's plan stands.
 */
class ProductionPlanApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-income-web";

    @BeforeEach
    void seed() {
        // Links the bill type code used in the hook requests to the service name productionPlan;
        // INSERT IGNORE keeps the row if it is already there.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (8731, 1, 'INCOME_PRODUCTION_PLAN', '产值计划', 'productionPlan', 0)");
        // Emptied so that no plan from another test sits in a later month.
        jdbcTemplate.update("DELETE FROM ejc_income_month_production_plan");
        jdbcTemplate.update("INSERT INTO ejc_income_month_production_plan (id, tenant_id, bill_code, bill_state, contract_id, plan_month,"
                + " plan_tax_mny, dr) VALUES (8741, 1, 'P1', 3, 870, '2024-05', 100, 0), (8742, 1, 'P2', 0, 870, '2024-06', 200, 0),"
                + " (8743, 1, 'P3', 1, 871, '2024-05', 300, 0)");
    }

    @Test
    void theEffectivePlanOfTheContractAndMonthComesBack() throws Exception {
        mvc(SERVICE).perform(get(SERVICE, "/api/productionPlan/queryProductionPlan?contractId=870&planMonth=2024-05"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").value("P1"))
                .andExpect(jsonPath("$.data.planTaxMny").value(100));
        // The June plan has state 0, so the lookup succeeds but carries no plan in data.
        mvc(SERVICE).perform(get(SERVICE, "/api/productionPlan/queryProductionPlan?contractId=870&planMonth=2024-06"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").doesNotExist());
    }

    @Test
    void aPlanIsNotTakenBackWhileALaterPlanOfItsContractStands() throws Exception {
        // Plan 8741 (May) is refused because the June plan 8742 of the same contract exists, even
        // though that plan is only in state 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=INCOME_PRODUCTION_PLAN&billId=8741&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("存在比当前产值计划月份更晚的计划，不可跨期弃审！"));
        // Contract 871 has no later plan, so its May plan passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=INCOME_PRODUCTION_PLAN&billId=8743&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
