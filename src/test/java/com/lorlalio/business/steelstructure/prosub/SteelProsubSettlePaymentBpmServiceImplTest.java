/*
 * Exercises approval and the withdrawal check for the payment-confirmation bills of one
 * settlement, registered under service name 'settlePayment'. Approval copies the approved bill's
 * totals onto the settlement. The withdrawal check lets only the latest bill of the settlement go
 * back, and then the settlement's total returns to that bill's last_ amount.
 */
package com.lorlalio.business.steelstructure.prosub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class SteelProsubSettlePaymentBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";
    /**
     * Targets bill 16882; each call appends its own state.
     */
    private static final String CALL = "billTypeCode=BT-STEEL-16880&billId=16882&state=";

    @Test
    void theApprovalCarriesTheTotalsOntoTheSettleAndOnlyTheLatestBillMayBeWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (16880, 1, 'BT-STEEL-16880', 'settlePayment', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prosub_settle (id, tenant_id, bill_code, contract_id, contract_type, settle_type, bill_state,"
                + " total_settle_payment_tax_mny, total_settle_payment_mny, dr) VALUES (16881, 1, 'JS-16881', 16889, 1, 2, 1, 10, 9, 0)");
        // Bill 16882 is the newer of the two by both create_time and id, with totals 30/27 and
        // previous totals 10/9. Bill 16883 is the older one, with totals 10/9.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_prosub_settle_payment (id, tenant_id, settle_id, bill_code, bill_state, create_time,"
                + " total_settle_payment_tax_mny, total_settle_payment_mny, last_settle_payment_tax_mny, last_settle_payment_mny, dr) VALUES"
                + " (16882, 1, 16881, 'ZF-16882', 2, '2024-05-02', 30, 27, 10, 9, 0), (16883, 1, 16881, 'ZF-16883', 1, '2024-05-01', 10, 9, 0, 0, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        assertNotNull(jdbcTemplate.queryForObject("select effective_date from ejc_prosub_settle_payment where id = 16882", java.util.Date.class));
        // The settlement's tax total goes from 10 to 30, the approved bill's
        // total_settle_payment_tax_mny. compareTo ignores the scale the database returns.
        assertEquals(0, new BigDecimal("30").compareTo(jdbcTemplate.queryForObject(
                "select total_settle_payment_tax_mny from ejc_prosub_settle where id = 16881", BigDecimal.class)));

        // Bill 16882 is set back to bill_state 1, the same state as bill 16883, before the
        // withdrawal checks run.
        jdbcTemplate.update("update ejc_prosub_settle_payment set bill_state = 1 where id = 16882");
        // Withdrawing the older bill 16883 must be refused with the "not the latest payment ratio
        // confirmation bill, cannot withdraw" message.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=BT-STEEL-16880&billId=16883&state=1"))
                .andExpect(jsonPath("$.msg").value("当前单据不是最新的支付比例确认单，不能弃审/撤回！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?" + CALL + "1")).andExpect(jsonPath("$.code").value(0));
        // After withdrawing 16882 the settlement is back at 10, which is that bill's
        // last_settle_payment_tax_mny.
        assertEquals(0, new BigDecimal("10").compareTo(jdbcTemplate.queryForObject(
                "select total_settle_payment_tax_mny from ejc_prosub_settle where id = 16881", BigDecimal.class)));
    }
}
