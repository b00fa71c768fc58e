/*
 * Posts contract id lists with a shared reporting period to the register API and checks the sums
 * it returns against hand-built pay and receipt rows. The inserts are plain, not INSERT IGNORE, so
 * clean() must delete them by contract id after each test, or the next run would hit duplicate
 * keys.
 */
package com.lorlalio.business.profinance.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The contract payment and receipt registers that the settlement reports read
 * (IReceiptAndPaymentRegisterApi): the paid or received amounts of the period, of last year, of
 * this year and since the start, per contract or per the grouping the report names.
 */
class ReceiptAndPaymentRegisterApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    /**
     * Spliced into each request body as JSON fields. The current period spans one month and the
     * current year is named by curYear. Last year is given by explicit start and end bounds.
     */
    private static final String PERIOD = "\"curStartDate\":\"2024-03-01\",\"curEndDate\":\"2024-03-31\",\"curYear\":\"2024\","
            + "\"lastYearStartDate\":\"2023-01-01\",\"lastYearEndDate\":\"2023-12-31\"";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_profinance_pm_pay WHERE contract_id IN (96715001, 96715002)");
        jdbcTemplate.update("DELETE FROM ejc_profinance_receipt_register WHERE contract_id = 96715001");
    }

    @Test
    void thePaidAmountsOfAContractAreSummedByPeriod() throws Exception {
        // Contract 96715001 gets four payments: 10 last year, 20 earlier this year before the
        // period, 30 in the evening of the period's last day, and 99 after the period. Contract
        // 96715002 gets 7 inside the period. Expected values are current 30 (the evening time
        // still counts), last year 10, this year 20 + 30 = 50 and since start 10 + 20 + 30 = 60.
        // The payment after the period end is left out of every sum.
        jdbcTemplate.update("INSERT INTO ejc_profinance_pm_pay (id, tenant_id, project_id, contract_id, pay_mny_actual, actual_pay_time, dr) VALUES"
                + " (96715011, 1, 96715000, 96715001, 10, '2023-05-01', 0), (96715012, 1, 96715000, 96715001, 20, '2024-02-10', 0),"
                + " (96715013, 1, 96715000, 96715001, 30, '2024-03-31 18:00:00', 0), (96715014, 1, 96715000, 96715001, 99, '2024-04-01', 0),"
                + " (96715015, 1, 96715000, 96715002, 7, '2024-03-05', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/api/receiptAndPaymentRegister/getContractPayInfo")
                        .content("{\"contractIds\":[96715001]," + PERIOD + "}"))
                .andExpect(jsonPath("$.data.length()").value(1))
                .andExpect(jsonPath("$.data[0].contractId").value(96715001))
                .andExpect(jsonPath("$.data[0].curPaidMny").value(30))
                .andExpect(jsonPath("$.data[0].totalPaidMnyLastYear").value(10))
                .andExpect(jsonPath("$.data[0].totalRegisterMnyThisYear").value(50))
                .andExpect(jsonPath("$.data[0].totalStartPaidMny").value(60));
        // Grouping by project_id merges both contracts of project 96715000, so the current sum is
        // 30 + 7 = 37.
        mvc(SERVICE).perform(post(SERVICE, "/api/receiptAndPaymentRegister/getContractPayInfo")
                        .content("{\"contractIds\":[96715001,96715002],\"groupByFields\":\"project_id\"," + PERIOD + "}"))
                .andExpect(jsonPath("$.data[0].projectId").value(96715000))
                .andExpect(jsonPath("$.data[0].curPaidMny").value(37));
    }

    @Test
    void theReceivedAmountsOfTheEffectiveRegistersAreSummedByPayer() throws Exception {
        // Only the register in bill_state 1 counts. The 900 in state 0 is excluded, so both the
        // current and since-start sums equal 100, reported under the supplier.
        jdbcTemplate.update("INSERT INTO ejc_profinance_receipt_register (id, tenant_id, bill_state, contract_id, supplier_id, sum_received_mny, receipt_date, dr) VALUES"
                + " (96715021, 1, 1, 96715001, 96715009, 100, '2024-03-02', 0), (96715022, 1, 0, 96715001, 96715009, 900, '2024-03-03', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/api/receiptAndPaymentRegister/queryContractRecInfo")
                        .content("{\"contractIds\":[96715001],\"groupByFields\":\"supplier_id\"," + PERIOD + "}"))
                .andExpect(jsonPath("$.data[0].supplierId").value(96715009))
                .andExpect(jsonPath("$.data[0].curPaidMny").value(100))
                .andExpect(jsonPath("$.data[0].totalStartPaidMny").value(100));
    }
}
