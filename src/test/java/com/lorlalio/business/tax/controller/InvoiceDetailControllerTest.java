/*
 * Checks the invoice-detail endpoints of ejc-tax-web. A saved detail is read back from the table
 * and through a filtered list. An attachment the recognition call cannot read is expected in
 * errorList rather than successList.
 */
package com.lorlalio.business.tax.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class InvoiceDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tax-web";

    @Test
    void anInvoiceDetailIsStoredAndListed() throws Exception {
        // A bill-code rule row is seeded before the save.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (17701, 1, 'Invoice_Open_Apply_Code', 'FP', 4, 0)");
        // Rows from earlier runs for receive 17702 are cleared, so the list can expect exactly
        // one.
        jdbcTemplate.update("DELETE FROM ejc_tax_invoice_detail WHERE receive_id = 17702");
        mvc(SERVICE).perform(post(SERVICE, "/invoiceDetail/saveOrUpdate")
                        .content("{\"receiveId\":17702,\"invoiceNumber\":\"04417702\",\"invoiceTaxMny\":113,\"taxMny\":13}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.invoiceNumber").value("04417702"));
        // compareTo ignores scale, so a stored 113.00 still equals 113.
        assertEquals(0, new BigDecimal(113).compareTo(jdbcTemplate.queryForObject(
                "SELECT invoice_tax_mny FROM ejc_tax_invoice_detail WHERE receive_id = 17702", BigDecimal.class)));
        // The filter gives a type and a value for each field, and only the row just saved matches
        // receive 17702.
        mvc(SERVICE).perform(post(SERVICE, "/invoiceDetail/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"receiveId\":{\"type\":\"eq\",\"value\":17702}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].taxMny").value(13));
    }

    @Test
    void anInvoiceTheRecognitionCannotReadIsListedAsAnError() throws Exception {
        // The test expects recognition to fail on this attachment's stored path.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_file_attachment (id, tenant_id, file_name, true_path, dr)"
                + " VALUES (17711, 1, '发票.pdf', 'http://127.0.0.1/none/17711.pdf', 0)");
        // ids names the attachments to recognise. No success entries are expected, and the error
        // message is expected to start with the attachment id.
        mvc(SERVICE).perform(get(SERVICE, "/invoiceDetail/queryInvoice?ids=17711"))
                .andExpect(jsonPath("$.data.successList.length()").value(0))
                .andExpect(jsonPath("$.data.errorList[0].errorMessage").value("17711调用PDF识别接口失败！"));
    }
}
