/*
 * Seeds steel budgets and contract registers for org 160601 and calls the ledger ratio endpoint
 * twice. The first call runs before any contract exists and the second after one is added, so one
 * test covers both the zero case and the division.
 */
package com.lorlalio.business.steelstructure.income.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The ledger's ratio of an org: its submitted and approved income budgets' tax-inclusive total over
 * the income of its registered contract; zero while either side is zero.
 */
class SteelProjectCostManagementApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";
    /**
     * Both calls share one URL, so the only difference between them is the contract rows inserted
     * in between.
     */
    private static final String CALL = "/api/projectCostManagementApi/queryBudgetDivideIncome?orgId=160601";

    @Test
    void dividesTheOrgsIncomeBudgetsByItsContractIncome() throws Exception {
        // Clears budgets and contract registers for both the tested org and its neighbour, so
        // reruns start from known sums.
        jdbcTemplate.update("DELETE FROM ejc_steel_budget WHERE org_id IN (160601, 160602)");
        jdbcTemplate.update("DELETE FROM ejc_steel_contract_register WHERE org_id IN (160601, 160602)");
        // Only tenant 1, org 160601, income_flag 1 budgets in state 1 or 3 count: 300 + 200 = 500.
        // The 50 is excluded by state 0, the 70 by income_flag 0, the 90 by the other org, and the
        // 30 by tenant 2.
        jdbcTemplate.update("INSERT INTO ejc_steel_budget (id, tenant_id, org_id, bill_state, income_flag, budget_tax_mny, dr) VALUES"
                + " (160611, 1, 160601, 1, 1, 300, 0), (160612, 1, 160601, 3, 1, 200, 0), (160613, 1, 160601, 0, 1, 50, 0),"
                + " (160614, 1, 160601, 1, 0, 70, 0), (160615, 1, 160602, 1, 1, 90, 0), (160616, 2, 160601, 1, 1, 30, 0)");
        // No contract is registered yet, so the divisor is zero and the endpoint returns 0 rather
        // than failing.
        mvc(SERVICE).perform(get(SERVICE, CALL)).andExpect(jsonPath("$.data").value(0));

        // Only the state 1 contract counts toward contract income, 300; the state 0 row worth 1 is
        // ignored.
        jdbcTemplate.update("INSERT INTO ejc_steel_contract_register (id, tenant_id, org_id, bill_state, nic_contract_mny, dr) VALUES"
                + " (160621, 1, 160601, 1, 300, 0), (160622, 1, 160601, 0, 1, 0)");
        // 500 / 300 = 1.66666…, and the expected 1.6666 shows the result is cut to four decimal
        // places; half-up rounding would give 1.6667.
        mvc(SERVICE).perform(get(SERVICE, CALL)).andExpect(jsonPath("$.data").value(1.6666));
    }
}
