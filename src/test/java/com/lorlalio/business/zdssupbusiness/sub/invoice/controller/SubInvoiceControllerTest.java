/*
 * Saves a subcontract invoice through /subInvoice/saveOrUpdate twice. The first save has a
 * required attachment and must be refused with the asserted message. The second marks that
 * attachment optional and must succeed. It must also sum tax and amount and store the file row
 * under the new bill code.
 */
package com.lorlalio.business.zdssupbusiness.sub.invoice.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class SubInvoiceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void anInvoiceIsRefusedUntilItsRequiredFilesAreThere() throws Exception {
        // Ensures a SUP_INVOICE code rule with prefix FBFP exists; INSERT IGNORE keeps an existing
        // row with this id as it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207911, 1, 'SUP_INVOICE', 'FBFP', 4, 0)");
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate").content("{\"fileList\":[{\"fileName\":\"发票扫描\",\"fileRequired\":\"1\"}]}"))
                .andExpect(jsonPath("$.msg").value("操作失败，附件[发票扫描]为必填项"));
        // The expected total is tax 3 plus mny 30 = 33. The regex pulls the FBFP-prefixed billCode
        // out of the raw JSON so the stored invoice can be found below.
        String code = mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate").content("{\"fileList\":[{\"fileName\":\"发票扫描\",\"fileRequired\":\"0\"}],"
                + "\"detailList\":[{\"invoiceNumber\":\"207912\",\"tax\":3,\"mny\":30}]}"))
                .andExpect(jsonPath("$.data.totalTaxMny").value(33))
                .andReturn().getResponse().getContentAsString().replaceAll(".*\"billCode\":\"(FBFP\\d+)\".*", "$1");
        // Joining file to invoice on pid proves the attachment was saved against the invoice
        // carrying that code.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM `" + db + "`.ejc_supbusiness_sub_invoice_file f JOIN `" + db
                + "`.ejc_supbusiness_sub_invoice i ON f.pid = i.id WHERE i.bill_code = ? AND f.file_name = '发票扫描'", Integer.class, code));
    }
}
