/*
 * Exercises material payments in ejc-purchasingmanagement-web. Saving a non-prepayment requires
 * acceptance rows and gets a generated bill code, and getMoney reports a supplier's prepaid amount
 * not yet shared. seed() adds the code rule and empties both payment tables.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MaterialpaymentControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-purchasingmanagement-web";

    @BeforeEach
    void seed() {
        // saveOrUpdate generates the billCode from this rule, so the rule has to exist before any
        // save.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_materialpayment");
        jdbcTemplate.update("DELETE FROM ejc_purchasingmanagement_materialpaymentdetail");
    }

    @Test
    void saveOrUpdateStoresThePaymentAndRefusesAPaymentOfNoAcceptance() throws Exception {
        // A payment that is not a prepayment and has no acceptance rows is refused.
        mvc(SERVICE).perform(post(SERVICE, "/materialpayment/saveOrUpdate").content("{\"prepayment\":0,\"paymentAmount\":80}"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("请选中验收单数据！"));
        mvc(SERVICE).perform(post(SERVICE, "/materialpayment/saveOrUpdate").content("{\"prepayment\":0,\"paymentAmount\":80,"
                + "\"materialpaymentdetailList\":[{\"materialacceptanceId\":3,\"distributionMoney\":80}]}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        // The join shows the shared 80 was stored on a detail row tied by mid to the 80 payment.
        assertEquals(80, jdbcTemplate.queryForObject("SELECT d.distribution_money FROM ejc_purchasingmanagement_materialpaymentdetail d"
                + " JOIN ejc_purchasingmanagement_materialpayment m ON m.id = d.mid WHERE m.payment_amount = 80", Integer.class));
    }

    @Test
    void getMoneyAnswersThePrepaidAmountNotYetShared() throws Exception {
        // The expected 80 equals 100 + (30 − 50) from the two rows in bill_state 3, with row 1's
        // null shared sum counting as nothing shared; row 3, in state 0, adds nothing.
        jdbcTemplate.update("INSERT INTO ejc_purchasingmanagement_materialpayment (id, tenant_id, supplierinfo_id, prepayment, bill_state, payment_amount, distribution_money_sum, dr)"
                + " VALUES (1, 1, 4, 1, 3, 100, NULL, 0), (2, 1, 4, 0, 3, 30, 50, 0), (3, 1, 4, 1, 0, 500, NULL, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/materialpayment/getMoney?supplierinfoId=4")).andExpect(jsonPath("$.data").value(80.0));
    }
}
