/*
 * Checks two read endpoints of the carrier payment controller on seeded payment rows: the list for
 * one carrier with its unpaid amount, and the balance sum. seed empties the payment table before
 * each test, so the sums and lengths count only the rows each test inserts.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TransporterpaymentControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-purchasingmanagement-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_transporterpayment");
    }

    @Test
    void supplierinvoicedetialistAnswersThePaymentsOfTheCarrier() throws Exception {
        // Payments for carriers 5 and 6 in org 1. Filtering on shippers_id 5 and org_Id 1 is
        // expected to return only TP-1, with uncollectedMoney equal to its full payment_amount of
        // 60.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_transporterpayment (id, tenant_id, bill_code, shippers_id, org_id, payment_amount, dr)"
                + " VALUES (1, 1, 'TP-1', 5, 1, 60, 0), (2, 1, 'TP-2', 6, 1, 70, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/transporterpayment/supplierinvoicedetialist")
                        .content("{\"params\":{\"shippers_id\":{\"type\":\"eq\",\"value\":5},\"org_Id\":{\"type\":\"eq\",\"value\":1}}}"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].billCode").value("TP-1"))
                .andExpect(jsonPath("$.data[0].uncollectedMoney").value(60.0));
    }

    @Test
    void getMoneyAnswersTheBalanceWhenNoPaymentWasSharedOut() throws Exception {
        // Both rows belong to carrier 5 at bill_state 3 with no distributed amount, one with
        // prepayment 1 and one with 0. The expected balance is 100 + 30 = 130.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_transporterpayment (id, tenant_id, shippers_id, prepayment, bill_state, payment_amount, distribution_money_sum, dr)"
                + " VALUES (1, 1, 5, 1, 3, 100, NULL, 0), (2, 1, 5, 0, 3, 30, NULL, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/transporterpayment/getMoney?shippersId=5")).andExpect(jsonPath("$.data").value(130.0));
    }
}
