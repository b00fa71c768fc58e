/*
 * Tests the receipt endpoints: saving a receipt and reading it back by id, and listing receipts
 * limited to the caller's orgs. Before each test the seed makes sure org 1 and a bill code rule
 * exist and empties the receipt table.
 */
package com.lorlalio.business.finance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ReceiveReceiptControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE lets the shared org and rule rows already exist from other tests without
        // causing a failure.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_finance_receive_receipt");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (404401, 1, 'Invoice_Open_Apply_Code', 'SK', 4, 0)");
    }

    @Test
    void saveOrUpdateStoresTheReceiptAndQueryDetailReadsItBack() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/receiveReceipt/saveOrUpdate").content("{\"orgId\":\"1\",\"bankCode\":\"6222\",\"localMny\":80}"))
                .andExpect(jsonPath("$.code").value(0));
        // The test reads no id from the save reply, so it finds the new row by bank code, which is
        // unique because the table was just emptied.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_finance_receive_receipt WHERE bank_code = '6222'", Long.class);
        mvc(SERVICE).perform(get(SERVICE, "/receiveReceipt/queryDetail?id=" + id)).andExpect(jsonPath("$.data.bankCode").value("6222"));
    }

    @Test
    void queryListAnswersTheReceiptsOfTheCallersOrgs() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_finance_receive_receipt (id, tenant_id, bank_code, org_id, dr) VALUES (404411, 1, 'A', 1, 0), (404412, 1, 'B', 99, 0)");
        // Receipt A of org 1 is listed and B of org 99 is not. The count below shows B still
        // exists, so the list call filtered it out rather than deleting it.
        mvc(SERVICE).perform(post(SERVICE, "/receiveReceipt/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].bankCode").value("A"));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT count(*) FROM ejc_finance_receive_receipt", Integer.class));
    }
}
