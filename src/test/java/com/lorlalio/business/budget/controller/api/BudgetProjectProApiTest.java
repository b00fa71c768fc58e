/*
 * Seeds budgets for two projects and checks that each API reads only the project's started budget,
 * which for project 501 is 33102. That budget is the newest of states 1 and 3, as the seed's
 * comment states. Sums, quantity maps and single-content amounts all come from that budget's
 * detail rows. A separate check shows that the un-approve hook refuses a budget whose
 * change_status is 2.
 */
package com.lorlalio.business.budget.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BudgetProjectProApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    /** Project 501: an old approved budget, the started one (latest of states 1, 3) and a newer free one. */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_invest_budget_project_pro");
        jdbcTemplate.update("DELETE FROM ejc_invest_budget_project_detail_pro");
        // For 501, 33102 (state 1) is newer than 33101 (state 3), and 33103 is state 0. Project
        // 502 has only 33104.
        jdbcTemplate.update("INSERT INTO ejc_invest_budget_project_pro (id, tenant_id, project_id, bill_state, change_status, create_time, dr) VALUES"
                + " (33101, 1, 501, 3, 2, '2024-01-01', 0), (33102, 1, 501, 1, 1, '2024-02-01', 0), (33103, 1, 501, 0, 1, '2024-03-01', 0),"
                + " (33104, 1, 502, 3, 1, '2024-01-01', 0)");
        // Started budget 33102 holds common 7 (cost type 1: 5, 50, 55), common 8 (cost type 1: 6,
        // 60, 66) and common 9 (cost type 2: 7, 70, 77).
        jdbcTemplate.update("INSERT INTO ejc_invest_budget_project_detail_pro (id, tenant_id, budget_id, common_id, cost_type, quantity, mny, tax_mny, dr) VALUES"
                + " (33201, 1, 33101, 7, 1, 100, 1000, 1100, 0), (33202, 1, 33102, 7, 1, 5, 50, 55, 0), (33203, 1, 33102, 8, 1, 6, 60, 66, 0),"
                + " (33204, 1, 33102, 9, 2, 7, 70, 77, 0), (33205, 1, 33103, 7, 1, 9, 90, 99, 0), (33206, 1, 33104, 7, 1, 1, 10, 11, 0)");
    }

    @Test
    void fetchQuantityAndMnySumsTheStartedBudgetsDetailsOfTheCostTypeAndContents() throws Exception {
        // Cost type 1 with ids 7 and 9 leaves only common 7, because 9 is cost type 2. That gives
        // mny 50, tax 55 and quantity 5.
        mvc(SERVICE).perform(post(SERVICE, "/api/budgetProjectPro/fetchQuantityAndMny").content("{\"projectId\":501,\"costType\":1,\"ids\":[7,9]}"))
                .andExpect(jsonPath("$.data.budgetMny").value(50)).andExpect(jsonPath("$.data.budgetTaxMny").value(55))
                .andExpect(jsonPath("$.data.detailProMap['7'].quantity").value(5));
        // Without costType or ids, every detail of 33102 is summed: 50 + 60 + 70 = 180.
        mvc(SERVICE).perform(post(SERVICE, "/api/budgetProjectPro/fetchQuantityAndMny").content("{\"projectId\":501}"))
                .andExpect(jsonPath("$.data.budgetMny").value(180));
        // A missing projectId must be rejected with HTTP 400.
        mvc(SERVICE).perform(post(SERVICE, "/api/budgetProjectPro/fetchQuantityAndMny").content("{\"costType\":1}"))
                .andExpect(status().isBadRequest());
    }

    @Test
    void quantitiesAndAmountsComeFromEachProjectsStartedBudgetOnly() throws Exception {
        // Quantities are keyed by common_id: 7 maps to 5 and 8 maps to 6. The old budget's 100 for
        // common 7 must not appear.
        mvc(SERVICE).perform(get(SERVICE, "/api/budgetProjectPro/getBudgetProjectProQuantityByProjectId?projectId=501"))
                .andExpect(jsonPath("$.data['7']").value(5)).andExpect(jsonPath("$.data['8']").value(6));
        // Project 501 gives 180 and 55 + 66 + 77 = 198. Project 502 gives 10 and 11. Project 503
        // has no budget. The totals are 190 and 209.
        mvc(SERVICE).perform(post(SERVICE, "/api/budgetProjectPro/fetchBudgetMny").content("[501,502,503]"))
                .andExpect(jsonPath("$.data.budgetMny").value(190)).andExpect(jsonPath("$.data.budgetTaxMny").value(209));
        // Content 8 of the started budget yields 60 and 66.
        mvc(SERVICE).perform(get(SERVICE, "/api/budgetProjectPro/getProOutMny?projectId=501&id=8&billTypeCode=X"))
                .andExpect(jsonPath("$.data.mny").value(60)).andExpect(jsonPath("$.data.taxMny").value(66));
    }

    @Test
    void aBudgetThatHasBeenChangedCannotBeUnapproved() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (33001, 1, 'INVEST_BUDGET_PRO', '项目预算', 'budgetProjectPro', 0)");
        String state = "?billTypeCode=INVEST_BUDGET_PRO&state=3&billId=";
        // 33101 has change_status 2 and is refused with the changed-bill message, while 33102,
        // with change_status 1, passes.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + state + "33101"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("单据已变更，无法弃审！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor" + state + "33102")).andExpect(jsonPath("$.code").value(0));
    }
}
