/*
 * Stores a payment term for a labour subcontract through the controller, then reads it back both
 * from the table and from the paged list endpoint.
 */
package com.lorlalio.business.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ContractPaymentControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-laborsub-web";

    @Test
    void aPaymentTermIsStoredAndListed() throws Exception {
        // The bill-code rule row goes in with INSERT IGNORE, so repeat runs keep the existing
        // rule; the other labour-subcontract tests insert the same row.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16501, 1, 'Invoice_Open_Apply_Code', 'FY', 4, 0)");
        // Clears the contract's terms first, so the paged total of 1 counts only the term saved
        // here.
        jdbcTemplate.update("DELETE FROM ejc_laborsub_contract_payment WHERE contract_id = 16540");
        mvc(SERVICE).perform(post(SERVICE, "/contractPayment/saveOrUpdate")
                        .content("{\"contractId\":16540,\"paymentScale\":30,\"paymentMemo\":\"进度款\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.paymentMemo").value("进度款"));
        assertEquals(30, jdbcTemplate.queryForObject("SELECT payment_scale FROM ejc_laborsub_contract_payment WHERE contract_id = 16540", Integer.class));
        // Paged query for page 1 of size 10, filtered by contractId eq 16540; total and the first
        // record's paymentScale are both checked.
        mvc(SERVICE).perform(post(SERVICE, "/contractPayment/queryList")
                        .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"contractId\":{\"type\":\"eq\",\"value\":16540}}}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].paymentScale").value(30));
    }
}
