/*
 * Drives the after-approval and before-abstaining callbacks of the billState endpoint for
 * payment-supplement bills. They reach the supplement service through a test bill type whose
 * service_name is paymentSupplement. seed() registers that bill type, empties the supplement
 * table, deletes pay rows left by these bills, and inserts two approved supplements. payOf then
 * reads the single pay row a callback wrote, by its source_id prefix.
 */
package com.lorlalio.business.profinance.paysupplement.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PaymentSupplementBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (60990, 1, 'TEST_PAYMENT_SUPPLEMENT', 'paymentSupplement', 0)");
        jdbcTemplate.update("DELETE FROM ejc_profinance_payment_supplement");
        // Deletes only pay rows whose source_id follows these bills' pattern, leaving other rows
        // of ejc_profinance_pm_pay untouched.
        jdbcTemplate.update("DELETE FROM ejc_profinance_pm_pay WHERE source_id LIKE 'paymentSupplement-%-6099%'");
        // 60991 is a contract supplement (flag 0, contract 12) paying 500. 60992 has flag 1 and
        // contract 22 and pays 80.
        jdbcTemplate.update("INSERT INTO ejc_profinance_payment_supplement (id, tenant_id, bill_state, project_id, payment_contract_flag,"
                + " contract_id, supplier_id, payee_id, payment_date, pay_mny, dr) VALUES (60991, 1, 3, 11, 0, 12, 13, 14, '2026-01-05', 500, 0),"
                + " (60992, 1, 3, 21, 1, 22, 23, 24, '2026-01-05', 80, 0)");
    }

    /**
     * queryForMap requires exactly one match. Callers end each prefix with the bill id and a dash
     * so it cannot match a longer id.
     */
    private Map<String, Object> payOf(String prefix) {
        return jdbcTemplate.queryForMap("SELECT contract_id, pay_mny_actual, source_type FROM ejc_profinance_pm_pay WHERE source_id LIKE ?", prefix + "%");
    }

    @Test
    void afterApprovalProcessorWritesThePaymentOnTheContractOrOnNone() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TEST_PAYMENT_SUPPLEMENT&billId=60991&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TEST_PAYMENT_SUPPLEMENT&billId=60992&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> pay = payOf("paymentSupplement-approved-60991-");
        assertEquals(12L, ((Number) pay.get("contract_id")).longValue());
        assertEquals(0, new BigDecimal("500").compareTo((BigDecimal) pay.get("pay_mny_actual")));
        assertEquals("付款补录核销", pay.get("source_type"));
        // The flag-1 supplement is written with contract_id −1, even though its own row holds
        // contract 22.
        assertEquals(-1L, ((Number) payOf("paymentSupplement-approved-60992-").get("contract_id")).longValue());
    }

    @Test
    void abstainingIsRefusedWhileABillOfTheSameDimensionsIsPendingElseThePaymentIsReversed() throws Exception {
        // A state-0 supplement with the same project, contract, supplier and payee as 60991 makes
        // abstaining fail with code 1.
        jdbcTemplate.update("INSERT INTO ejc_profinance_payment_supplement (id, tenant_id, bill_state, project_id, contract_id, supplier_id,"
                + " payee_id, pay_mny, dr) VALUES (60993, 1, 0, 11, 12, 13, 14, 10, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TEST_PAYMENT_SUPPLEMENT&billId=60991&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("DELETE FROM ejc_profinance_payment_supplement WHERE id = 60993");
        // Once that pending bill is gone, abstaining succeeds and writes a reversing pay row.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=TEST_PAYMENT_SUPPLEMENT&billId=60991&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> pay = payOf("paymentSupplement-bpmback-60991-");
        // The reversal row carries −500, the negative of 60991's pay_mny, under the reversal
        // source type.
        assertEquals(0, new BigDecimal("-500").compareTo((BigDecimal) pay.get("pay_mny_actual")));
        assertEquals("付款补录核销红冲", pay.get("source_type"));
    }
}
