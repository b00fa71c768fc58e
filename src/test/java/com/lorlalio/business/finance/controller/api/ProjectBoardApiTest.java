/*
 * Checks two project board endpoints against one project seeded across five finance tables. One
 * endpoint sums receipts and payments; the other splits costs and breaks them down by month. The
 * seed first deletes rows of PROJECT and PROJECT + 1 from every table. PROJECT + 1 holds only a
 * receipt that must not be counted.
 */
package com.lorlalio.business.finance.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The project board's sums over the finance bills of one project: committed or approved bills of
 * the caller's tenant count, paid (pay_status 2) for the payments; other projects do not.
 */
class ProjectBoardApiTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-finance-web";
    private static final long PROJECT = 770001L;

    @BeforeEach
    void seed() {
        for (String table : new String[]{"receive", "pay_contract", "pay_sporadic", "pay_reimburse", "load_reimburse"}) {
            // The table name is built from the loop value, while both project ids stay bound
            // parameters.
            jdbcTemplate.update("DELETE FROM ejc_finance_" + table + " WHERE project_id IN (?, ?)", PROJECT, PROJECT + 1);
        }
        // The three ? placeholders take PROJECT, PROJECT and PROJECT + 1, in that order.
        jdbcTemplate.update("INSERT INTO ejc_finance_receive (id, tenant_id, project_id, bill_state, receive_mny, confirm_time, dr) VALUES"
                + " (770101, 1, ?, 1, 1000, '2024-03-05', 0), (770102, 1, ?, 0, 500, '2024-03-05', 0), (770103, 1, ?, 3, 700, '2024-03-05', 0)",
                PROJECT, PROJECT, PROJECT + 1);
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract (id, tenant_id, project_id, bill_state, pay_status, pay_mny, depend_on_project, confirm_time, dr)"
                + " VALUES (770201, 1, ?, 3, 2, 300, '1', '2024-03-10', 0), (770202, 1, ?, 3, 1, 900, '1', '2024-03-10', 0)", PROJECT, PROJECT);
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_sporadic (id, tenant_id, project_id, bill_state, pay_status, pay_mny, depend_on_project, confirm_time, dr)"
                + " VALUES (770301, 1, ?, 1, 2, 100, '1', '2024-04-01', 0)", PROJECT);
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_reimburse (id, tenant_id, project_id, bill_state, pay_status, pay_mny, depend_on_project, confirm_time, dr)"
                + " VALUES (770401, 1, ?, 3, 2, 50, '1', '2024-04-02', 0)", PROJECT);
        jdbcTemplate.update("INSERT INTO ejc_finance_load_reimburse (id, tenant_id, project_id, bill_state, reimburse_mny, depend_on_project, apply_time, dr)"
                + " VALUES (770501, 1, ?, 3, 20, '1', '2024-11-20', 0)", PROJECT);
    }

    @Test
    void queryPayAndReceiveByProjectIdSumsTheProjectsReceiptsAndPayments() throws Exception {
        // receiveMoney 1000 is receipt 770101 alone, with the state 0 receipt and the other
        // project's receipt left out. payMoney 470 is the 300 paid contract payment + 100 sporadic
        // + 50 reimbursement + 20 load reimbursement; the unpaid 900 payment (pay_status 1) is not
        // included.
        mvc(SERVICE).perform(get(SERVICE, "/api/project/queryPayAndReceiveByProjectId?projectId=" + PROJECT))
                .andExpect(jsonPath("$.data.receiveMoney").value(1000.00))
                .andExpect(jsonPath("$.data.payMoney").value(470.00))
                // the income service is not in the program: its contract sum stays empty
                .andExpect(jsonPath("$.data.contractMoney").value(0.00));
    }

    @Test
    void queryCostByProjectIdSplitsTheCostsAndGroupsThemByMonth() throws Exception {
        // The 300 contract payment of March appears in neither the split nor the months.
        // materialCost 100 matches the sporadic payment, indirectExpense 50 + 20 = 70 matches the
        // two reimbursements, and totalCost is 100 + 70 = 170. The months come out as April (100 +
        // 50 = 150 in income[0]), then November (20).
        mvc(SERVICE).perform(get(SERVICE, "/api/project/queryCostByProjectId?projectId=" + PROJECT))
                .andExpect(jsonPath("$.data.target.costAnalysis.materialCost").value(100.00))
                .andExpect(jsonPath("$.data.target.costAnalysis.indirectExpense").value(70.00))
                .andExpect(jsonPath("$.data.target.totalCost").value(170.00))
                .andExpect(jsonPath("$.data.target.monthlyCost.label[0]").value("4月"))
                .andExpect(jsonPath("$.data.target.monthlyCost.label[1]").value("11月"))
                .andExpect(jsonPath("$.data.target.monthlyCost.income[0]").value(150.00));
    }
}
