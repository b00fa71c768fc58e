/*
 * Saves a payment record for one record id, then deletes it through the API and checks that no row
 * with dr = 0 is left for that record.
 */
package com.lorlalio.business.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class RecordPaymentControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-laborsub-web";

    @Test
    void aPaymentRecordIsStoredAndDeleted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16501, 1, 'Invoice_Open_Apply_Code', 'FY', 4, 0)");
        // Starts from no rows for record 16570, so the single-row id lookup below finds this run's
        // record.
        jdbcTemplate.update("DELETE FROM ejc_laborsub_contract_record_payment WHERE record_id = 16570");
        // srcTableId is sent along with the record, and the response echoes paymentScale 70.
        mvc(SERVICE).perform(post(SERVICE, "/recordPayment/saveOrUpdate")
                        .content("{\"recordId\":16570,\"paymentScale\":70,\"srcTableId\":16571}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.paymentScale").value(70));
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_laborsub_contract_record_payment WHERE record_id = 16570 AND dr = 0", Long.class);
        // Delete takes a JSON array of id objects; the count below treats a row whose dr is not 0
        // as gone.
        mvc(SERVICE).perform(post(SERVICE, "/recordPayment/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_laborsub_contract_record_payment WHERE record_id = 16570 AND dr = 0", Integer.class));
    }
}
