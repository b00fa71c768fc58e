/*
 * Seeds risk margin, loan, duty letter and cost list rows of project 96713000 by JDBC, some
 * effective and some not. It then reads two endpoints of the project finance service through
 * MockMvc and checks that only the effective rows reach the balances. The rows are removed after
 * each test, by project for the bill tables and by id range for the cost lists.
 */
package com.lorlalio.business.riskmargin.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * What the finance overview of a project (/payContract/getProFinance, which also needs the income
 * service's projectProgress) takes from the project finance service: its risk margin balance, loan
 * balance and interest (IPrjRiskMarginApi) and the balance of its duty letters' cost lists
 * (IProjectDutyLetterApi), of effective bills only.
 */
class PrjRiskMarginApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prjfinance-web";

    /**
     * Runs after each test so the seeded rows never reach another test sharing the database.
     */
    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_prjfinance_risk_margin WHERE project_id = 96713000");
        jdbcTemplate.update("DELETE FROM ejc_prjfinance_loan WHERE project_id = 96713000");
        jdbcTemplate.update("DELETE FROM ejc_prjfinance_duty_letter WHERE project_id = 96713000");
        // Cost list rows carry no project id here, only their duty letter, so they are removed by
        // the id range that holds 96713021 to 96713023.
        jdbcTemplate.update("DELETE FROM ejc_prjfinance_duty_letter_costlist WHERE id BETWEEN 96713021 AND 96713029");
    }

    @Test
    void theProjectsMarginLoanAndCostListBalancesCountEffectiveBills() throws Exception {
        // Margin 380 = 500 of type '1' in state 1 minus 120 of type '2' in state 3; the 900 in
        // state 0 is left out.
        jdbcTemplate.update("INSERT INTO ejc_prjfinance_risk_margin (id, tenant_id, project_id, bill_type, bill_state, apply_amt, dr) VALUES"
                + " (96713001, 1, 96713000, '1', 1, 500, 0), (96713002, 1, 96713000, '2', 3, 120, 0), (96713003, 1, 96713000, '1', 0, 900, 0)");
        // Loan balance 600 = 1000 lent minus 400 returned, and interest is 30; the state 0 loan of
        // 5000 and its 70 of interest are left out.
        jdbcTemplate.update("INSERT INTO ejc_prjfinance_loan (id, tenant_id, project_id, bill_state, loan_money, return_money, interest, dr) VALUES"
                + " (96713011, 1, 96713000, 1, 1000, 400, 30, 0), (96713012, 1, 96713000, 0, 5000, 0, 70, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prjfinance_duty_letter (id, tenant_id, project_id, bill_state, dr) VALUES"
                + " (96713020, 1, 96713000, 1, 0), (96713030, 1, 96713000, 0, 0)");
        // Letter 96713020 (state 1) gives 800 added minus 300 deleted = 500; the 999 of letter
        // 96713030 (state 0) is left out.
        jdbcTemplate.update("INSERT INTO ejc_prjfinance_duty_letter_costlist (id, tenant_id, duty_letter_id, add_or_delete, amount, dr) VALUES"
                + " (96713021, 1, 96713020, 'add', 800, 0), (96713022, 1, 96713020, 'delete', 300, 0), (96713023, 1, 96713030, 'add', 999, 0)");
        // The interest comes back under the key loadInterests, spelled as the endpoint answers it.
        mvc(SERVICE).perform(get(SERVICE, "/api/prjRiskMargin/getPrjFinanceData?projectId=96713000"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.riskMarginBalance").value(380))
                .andExpect(jsonPath("$.data.loanBalance").value(600))
                .andExpect(jsonPath("$.data.loadInterests").value(30));
        mvc(SERVICE).perform(get(SERVICE, "/api/projectDutyLetter/getCostMoneyByProjectId?projectId=96713000"))
                .andExpect(jsonPath("$.data").value(500));
    }
}
