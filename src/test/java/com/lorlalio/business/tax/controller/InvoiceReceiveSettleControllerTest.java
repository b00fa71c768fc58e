/*
 * Checks the settlement endpoints of ejc-tax-web, which record how much of a received invoice is
 * verified against a settlement. A save is read back from the table with its amount and date, then
 * found through a list filtered by receive id.
 */
package com.lorlalio.business.tax.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * 收票核销结算: the settlement a received invoice is verified against is saved and listed.
 */
class InvoiceReceiveSettleControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tax-web";

    @BeforeEach
    void seed() {
        // Org 1 is inserted only if missing, while all settlement rows are removed so the list
        // count starts from zero.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '总部', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_tax_invoice_receive_settle");
    }

    @Test
    void settlementOfAReceivedInvoiceIsSavedAndListed() throws Exception {
        // A bill-code rule row is seeded before the save.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        // settleDate is expected back as the same yyyy-MM-dd string, and 1130.5 is expected as the
        // stored this_verify_tax_mny.
        mvc(SERVICE).perform(post(SERVICE, "/invoiceReceiveSettle/saveOrUpdate").content("{\"receiveId\":1771,\"settleId\":1772,"
                + "\"settleCode\":\"JS-1\",\"settleDate\":\"2026-03-01\",\"thisVerifyTaxMny\":1130.5}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.settleDate").value("2026-03-01"));
        // compareTo makes the check independent of the column's scale, and the tenant filter
        // restricts it to tenant 1's row.
        assertEquals(0, new BigDecimal("1130.5").compareTo(jdbcTemplate.queryForObject(
                "SELECT this_verify_tax_mny FROM ejc_tax_invoice_receive_settle WHERE receive_id = 1771 AND tenant_id = 1", BigDecimal.class)));
        // The receive id is sent as a string in the filter, and the single saved row is expected
        // back with its settleCode.
        mvc(SERVICE).perform(post(SERVICE, "/invoiceReceiveSettle/queryList").content("{\"pageIndex\":1,\"pageSize\":10,"
                + "\"params\":{\"receiveId\":{\"type\":\"eq\",\"value\":\"1771\"}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].settleCode").value("JS-1"));
    }
}
