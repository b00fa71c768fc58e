/*
 * Tests saving, latest lookup and listing of invoice applies against four seeded rows. Three
 * applies are on contract 114900, one of them marked dr 1. The fourth is on contract 114901 under
 * org 99.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InvoiceApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_invoice_apply");
        jdbcTemplate.update("INSERT INTO ejc_income_invoice_apply (id, tenant_id, bill_code, contract_id, handle_date, org_id, parent_org_id, dr) VALUES"
                + " (114101, 1, 'IA-1', 114900, '2026-01-05', 1, 1, 0), (114102, 1, 'IA-2', 114900, '2026-03-05', 1, 1, 0),"
                + " (114103, 1, 'IA-3', 114900, '2026-06-05', 1, 1, 1), (114104, 1, 'IA-4', 114901, '2026-02-05', 99, 99, 0)");
    }

    @Test
    void saveOrUpdateStoresANewApplyUnderACodeOfItsRule() throws Exception {
        // The bill-code rule for Invoice_apply has prefix KPSQ, and the saved code is expected to
        // start with it.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (114191, 1, 'Invoice_apply', 'KPSQ', 4, 0)");
        // The body sends no billCode, so the code in the response is expected to be generated.
        mvc(SERVICE).perform(post(SERVICE, "/invoiceApply/saveOrUpdate").content("{\"contractId\":\"114902\",\"orgId\":\"1\",\"parentOrgId\":\"1\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        String billCode = jdbcTemplate.queryForObject("SELECT bill_code FROM ejc_income_invoice_apply WHERE contract_id = 114902", String.class);
        assertEquals(true, billCode.startsWith("KPSQ"));
    }

    @Test
    void queryLastInvoiceApplyAnswersTheContractsLatestLiveApply() throws Exception {
        // Of the applies on 114900, IA-3 has the latest handle date but dr 1, so IA-2, later than
        // IA-1, is expected.
        mvc(SERVICE).perform(get(SERVICE, "/invoiceApply/queryLastInvoiceApply?contractId=114900"))
                .andExpect(jsonPath("$.data.billCode").value("IA-2"));
    }

    @Test
    void queryListAnswersTheAppliesOfTheCallersOrgs() throws Exception {
        // A total of 2 means IA-1 and IA-2 under org 1. IA-4 under org 99 and the dr-1 IA-3 are
        // expected to be left out.
        mvc(SERVICE).perform(post(SERVICE, "/invoiceApply/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[?(@.billCode == 'IA-4')]").isEmpty());
    }
}
