/*
 * Checks that the pay report endpoint groups pay applications by contract and sums them. It uses
 * four seeded rows of one contract that differ only in bill state and tenant.
 */
package com.lorlalio.business.finance.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PayMayReportControlTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract");
        // two approved applications of contract 7, one in approval, one of another tenant
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract (id, tenant_id, project_id, project_name, contract_id, contract_name, receive_unit_name, apply_mny, pay_mny, bill_state, dr) VALUES"
                + " (404501, 1, 5, '一号项目', 7, '分包合同', '乙方', 100, 60, 1, 0),"
                + " (404502, 1, 5, '一号项目', 7, '分包合同', '乙方', 50, 0, 3, 0),"
                + " (404503, 1, 5, '一号项目', 7, '分包合同', '乙方', 999, 0, 2, 0),"
                + " (404504, 2, 5, '一号项目', 7, '分包合同', '乙方', 999, 0, 1, 0)");
    }

    @Test
    void queryPayReportSumsTheApprovedApplicationsOfEachContract() throws Exception {
        // Only 404501 (state 1) and 404502 (state 3) are summed: applyMny is 100 + 50 = 150 and
        // unpaidMny is 150 − 60 paid = 90. The state 2 row and the tenant 2 row, each of 999,
        // would otherwise show in these figures.
        mvc(SERVICE).perform(post(SERVICE, "/payMayReport/queryPayReport").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].contractName").value("分包合同"))
                .andExpect(jsonPath("$.data.records[0].applyMny").value(150.0))
                .andExpect(jsonPath("$.data.records[0].unpaidMny").value(90.0));
    }
}
