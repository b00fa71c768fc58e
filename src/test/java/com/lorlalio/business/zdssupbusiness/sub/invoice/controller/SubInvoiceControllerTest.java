/*
 * Checks the attachment and OCR rules of /subInvoice/saveOrUpdate. Without OCR, a file marked
 * fileRequired "1" refuses the save and names the file. With openOcrState "1", each row's OCR
 * state and check message decide instead. A save that passes returns totalTaxMny as tax plus mny
 * and stores its file rows under the invoice.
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
        // The SUP_INVOICE rule gives codes prefixed FBFP. INSERT IGNORE keeps an earlier run's
        // row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207911, 1, 'SUP_INVOICE', 'FBFP', 4, 0)");
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // A file with fileRequired "1" and nothing uploaded refuses the save with a message naming
        // its fileName.
        mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate").content("{\"fileList\":[{\"fileName\":\"发票扫描\",\"fileRequired\":\"1\"}]}"))
                .andExpect(jsonPath("$.msg").value("操作失败，附件[发票扫描]为必填项"));
        // Worked number: tax 3 plus mny 30 gives the expected totalTaxMny of 33. The regex pulls
        // out the FBFP code for the lookup below.
        String code = mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate").content("{\"fileList\":[{\"fileName\":\"发票扫描\",\"fileRequired\":\"0\"}],"
                + "\"detailList\":[{\"invoiceNumber\":\"207912\",\"tax\":3,\"mny\":30}]}"))
                .andExpect(jsonPath("$.data.totalTaxMny").value(33))
                .andReturn().getResponse().getContentAsString().replaceAll(".*\"billCode\":\"(FBFP\\d+)\".*", "$1");
        // The file row is tied to the invoice through pid, and exactly one row named 发票扫描 is
        // expected.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM `" + db + "`.ejc_supbusiness_sub_invoice_file f JOIN `" + db
                + "`.ejc_supbusiness_sub_invoice i ON f.pid = i.id WHERE i.bill_code = ? AND f.file_name = '发票扫描'", Integer.class, code));
    }

    /**
     * With OCR on, every live row's file must have been read and checked as passed, and the required
     * files are not asked for.
     */
    @Test
    void anOcrInvoiceNeedsEachRowCheckedInsteadOfItsFiles() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207911, 1, 'SUP_INVOICE', 'FBFP', 4, 0)");
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // %s adds OCR fields to the one row, so the same bill is sent three times.
        String bill = "{\"openOcrState\":\"1\",\"fileList\":[{\"fileName\":\"发票扫描\",\"fileRequired\":\"1\"}],"
                + "\"detailList\":[{\"invoiceNumber\":\"207915\",\"tax\":3,\"mny\":30,%s}]}";
        // ocrState "0" means the row's file was not read, so the save is refused naming invoice
        // 207915.
        mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate").content(String.format(bill, "\"ocrState\":\"0\"")))
                .andExpect(jsonPath("$.msg").value("操作失败, 号码为【207915】的发票附件未上传或发票附件查验未通过！"));
        // ocrState "1" with a check message other than the passing one is refused as a list that
        // failed the check.
        mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate").content(String.format(bill, "\"ocrState\":\"1\",\"ocrCheckMsg\":\"税额不符\"")))
                .andExpect(jsonPath("$.msg").value("操作失败, 发票【207915】下存在查验未通过的清单！"));
        // Only the passing message lets the save through, with the same total of 33.
        mvc(SERVICE).perform(post(SERVICE, "/subInvoice/saveOrUpdate").content(String.format(bill, "\"ocrState\":\"1\",\"ocrCheckMsg\":\"查验通过\"")))
                .andExpect(jsonPath("$.data.totalTaxMny").value(33));
    }
}
