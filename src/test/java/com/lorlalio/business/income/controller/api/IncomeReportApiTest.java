/*
 * Tests the finance project progress chart and the income contract API against rows seeded
 * straight into the shared database, calling each service through the inherited mvc and get/post
 * helpers. seed runs clean first, so rows left by an interrupted run cannot clash on their fixed
 * ids, and clean runs again after each test. Project 660101 gets an effective contract of 1000, a
 * contract of bill state 0, two productions and two cost lines, one effective and one not, so each
 * assertion can tell which rows were counted.
 */
package com.lorlalio.business.income.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The finance service's project reports read a project's income contracts and productions from ejc-income-web
 * (IIncomeContractApi, IContractReportApi) and its monthly cost from ejc-procost-web (ICostDetailApi.getCostMonth).
 */
class IncomeReportApiTest extends ServiceTestSupport {

    private static final String FINANCE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        clean();
        // Contract 660102 (state 0, 9000) is the decoy: the expected figures below only work out
        // over the 1000 of contract 660101.
        jdbcTemplate.update("INSERT INTO ejc_income_contract (id, tenant_id, bill_state, project_id, org_id, contract_tax_mny, sign_date, dr) VALUES"
                + " (660101, 1, 3, 660101, 660109, 1000, '2024-01-10', 0), (660102, 1, 0, 660101, 660109, 9000, '2023-01-10', 0)");
        // the production of 03-31 falls after the cut-off day (29) and counts in April
        jdbcTemplate.update("INSERT INTO ejc_income_production (id, tenant_id, bill_state, project_id, production_date, production_tax_mny, dr) VALUES"
                + " (660103, 1, 3, 660101, '2024-01-15', 100, 0), (660104, 1, 1, 660101, '2024-03-31', 200, 0)");
        // Only the cost with effective_status 1 (50) should reach the chart; the 70 with status 0
        // is left out.
        jdbcTemplate.update("INSERT INTO ejc_procost_cost_detail (id, tenant_id, project_id, source_id, happen_mny, happen_date, effective_status, dr) VALUES"
                + " (660105, 1, 660101, 660106, 50, '2024-02-10', 1, 0), (660107, 1, 660101, 660108, 70, '2024-02-10', 0, 0)");
    }

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_income_contract WHERE id IN (660101, 660102)");
        jdbcTemplate.update("DELETE FROM ejc_income_production WHERE id IN (660103, 660104)");
        jdbcTemplate.update("DELETE FROM ejc_procost_cost_detail WHERE id IN (660105, 660107)");
    }

    @Test
    void theProjectProgressChartRunsFromTheContractOverTheMonthlyOutputAndEffectiveCost() throws Exception {
        // Labels start at 2024-01, so index 2 is March and index 3 is April. Output is cumulative
        // against the 1000 contract: 100/1000 gives 10.0 by March, and with the 200 moved to
        // April, 300/1000 gives 30.0. February cost is 50/1000, or 5.0.
        mvc(FINANCE).perform(get(FINANCE, "/report/projectProgress?projectId=660101"))
                .andExpect(jsonPath("$.data.speedLineData.label[0]").value("2024-01"))
                .andExpect(jsonPath("$.data.speedLineData.outputValue[2]").value(10.0))
                .andExpect(jsonPath("$.data.speedLineData.outputValue[3]").value(30.0))
                .andExpect(jsonPath("$.data.speedLineData.cost[1]").value(5.0));
    }

    @Test
    void theContractApiAnswersAProjectsEffectiveContractsTheirProgressAndFinishSettlements() throws Exception {
        // The finish-settle row is not covered by seed or clean, so the test removes it before and
        // after itself.
        jdbcTemplate.update("DELETE FROM ejc_income_contract_finish_settle WHERE id = 660109");
        jdbcTemplate.update("INSERT INTO ejc_income_contract_finish_settle (id, tenant_id, bill_state, contract_id, project_id, end_settle_mny, dr)"
                + " VALUES (660109, 1, 3, 660101, 660101, 950, 0)");
        String income = "ejc-income-web";
        // 1000 is the state-3 contract alone; the state-0 contract's 9000 is not added.
        mvc(income).perform(get(income, "/api/contract/fetchSghtzje?projectId=660101")).andExpect(jsonPath("$.data").value(1000.0));
        // Both productions count here (states 3 and 1): 300 of output over 1000 gives 30.0, and
        // projectDepartmentId is the contract's org_id.
        mvc(income).perform(get(income, "/api/contract/projectProgress?projectId=660101"))
                .andExpect(jsonPath("$.data.outputMoney").value(300.0)).andExpect(jsonPath("$.data.outputProgress").value(30.0))
                .andExpect(jsonPath("$.data.projectDepartmentId").value(660109));
        mvc(income).perform(get(income, "/api/contract/searchContract?projectId=660101")).andExpect(jsonPath("$.data.id").value(660101));
        // The in-filters on projectId and billState match only 660101, since 660102 has state 0.
        mvc(income).perform(post(income, "/api/contract/getListByQueryParam")
                        .content("{\"params\":{\"projectId\":{\"type\":\"in\",\"value\":[660101]},\"billState\":{\"type\":\"in\",\"value\":[1,3]}}}"))
                .andExpect(jsonPath("$.data.records.length()").value(1));
        mvc(income).perform(get(income, "/api/contract/queryFinishSettle?projectIds=660101")).andExpect(jsonPath("$.data[0].endSettleMny").value(950.0));
        jdbcTemplate.update("DELETE FROM ejc_income_contract_finish_settle WHERE id = 660109");
    }
}
