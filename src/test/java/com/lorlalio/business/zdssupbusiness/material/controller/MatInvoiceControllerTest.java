/*
 * Posts material invoices to saveOrUpdate of ejc-zdssupbusiness-web and checks both its refusals
 * and what it stores in the zds schema, then reads a platform parameter through getParamsSetting.
 * Each save test first ensures a MAT_INVOICE bill-code rule exists so a successful save can issue
 * the billCode the response is checked for. Detail rows are deleted by invoice number before the
 * save expected to succeed, so the later lookups by number find only that save's row.
 */
package com.lorlalio.business.zdssupbusiness.material.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class MatInvoiceControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-zdssupbusiness-web";

    @Test
    void anInvoiceNeedsItsFileAndSumsItsLiveRows() throws Exception {
        // Prefix CLFP with a 4-digit sequence lets the save issue a bill code; INSERT IGNORE keeps
        // an existing rule.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207901, 1, 'MAT_INVOICE', 'CLFP', 4, 0)");
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // Two rows, the second marked rowState del, so only the first (mny 10, tax 1) should
        // count.
        String rows = "\"detailList\":[{\"invoiceNumber\":\"207902\",\"tax\":1,\"mny\":10},{\"invoiceNumber\":\"207903\",\"tax\":2,\"mny\":20,\"rowState\":\"del\"}]";
        // Without a fileList the save is refused for the missing invoice attachment.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveOrUpdate").content("{" + rows + "}"))
                .andExpect(jsonPath("$.msg").value("操作失败, 未上传发票附件!"));
        // queryForObject fails on more than one match, so rows with these numbers are cleared
        // before the save whose rows are read back.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_mat_invoice_detail WHERE invoice_number IN ('207902', '207903')");
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveOrUpdate").content("{\"fileList\":[{\"fileName\":\"发票.pdf\"}]," + rows + "}"))
                .andExpect(jsonPath("$.data.billCode").exists());
        // The detail's pid is the invoice header's id, used for both checks below.
        Long id = jdbcTemplate.queryForObject("SELECT pid FROM `" + db + "`.ejc_supbusiness_mat_invoice_detail WHERE invoice_number = '207902'", Long.class);
        // The kept row's tax money is mny plus tax: 10 + 1 = 11.
        assertEquals(0, new BigDecimal("11").compareTo(jdbcTemplate.queryForObject("SELECT tax_mny FROM `" + db
                + "`.ejc_supbusiness_mat_invoice_detail WHERE pid = ? AND invoice_number = '207902'", BigDecimal.class, id)));
        // The header total is also 11: the deleted row's 20 + 2 is left out.
        assertEquals(0, new BigDecimal("11").compareTo(jdbcTemplate.queryForObject("SELECT total_tax_mny FROM `" + db
                + "`.ejc_supbusiness_mat_invoice WHERE id = ?", BigDecimal.class, id)));
    }

    /**
     * With OCR on, every live row's file must have been read and checked as passed; no invoice file
     * is asked for then.
     */
    @Test
    void anOcrInvoiceNeedsEachRowCheckedInsteadOfItsFile() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (207901, 1, 'MAT_INVOICE', 'CLFP', 4, 0)");
        String db = jdbcTemplate.queryForObject("SELECT DATABASE()", String.class) + "_zds";
        // openOcrState "1" turns OCR checking on, and the %s adds each attempt's OCR fields to the
        // single row.
        String bill = "{\"openOcrState\":\"1\",\"detailList\":[{\"invoiceNumber\":\"207905\",\"tax\":1,\"mny\":10,%s}]}";
        // ocrState "0" means the row's file was not read, and the refusal names the invoice
        // number.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveOrUpdate").content(String.format(bill, "\"ocrState\":\"0\"")))
                .andExpect(jsonPath("$.msg").value("操作失败, 号码为【207905】的发票附件未上传或发票附件查验未通过！"));
        // The file is read, but a check message other than the passing one is still refused.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveOrUpdate").content(String.format(bill, "\"ocrState\":\"1\",\"ocrCheckMsg\":\"税额不符\"")))
                .andExpect(jsonPath("$.msg").value("操作失败, 发票【207905】下存在查验未通过的清单！"));
        // Clears rows with this number so the join below matches only the successful save's
        // detail.
        jdbcTemplate.update("DELETE FROM `" + db + "`.ejc_supbusiness_mat_invoice_detail WHERE invoice_number = '207905'");
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/saveOrUpdate").content(String.format(bill, "\"ocrState\":\"1\",\"ocrCheckMsg\":\"查验通过\"")))
                .andExpect(jsonPath("$.data.billCode").exists());
        // The saved header keeps open_ocr_state "1", found through its detail's pid.
        assertEquals("1", jdbcTemplate.queryForObject("SELECT i.open_ocr_state FROM `" + db + "`.ejc_supbusiness_mat_invoice i JOIN `" + db
                + "`.ejc_supbusiness_mat_invoice_detail d ON d.pid = i.id WHERE d.invoice_number = '207905'", String.class));
    }

    /**
     * The suppliers' side reads a setting of the platform's parameters through the supply chain
     * gateway (ejc-support-web's open getByCode).
     */
    @Test
    void aSettingIsReadFromThePlatformsParameters() throws Exception {
        // Deleting before the plain INSERT lets re-runs succeed, since the cleanup below is
        // skipped when an assertion fails.
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE id = 96721001");
        jdbcTemplate.update("INSERT INTO ejc_support_param (id, tenant_id, code, value_data, dr) VALUES (96721001, 1, 'OCR_96721', '2', 0)");
        // The stored value_data "2" comes back as data.valueData with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/getParamsSetting?paramCode=OCR_96721"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.valueData").value("2"));
        // A code with no parameter row answers code 1.
        mvc(SERVICE).perform(post(SERVICE, "/matInvoice/getParamsSetting?paramCode=OCR_96729")).andExpect(jsonPath("$.code").value(1));
        jdbcTemplate.update("DELETE FROM ejc_support_param WHERE id = 96721001");
    }
}
