/*
 * Saves a detail record without giving a code. It checks that a non-empty code was stored, and
 * that the detail endpoint returns that same code with the saved name.
 */
package com.lorlalio.business.sub.controller;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class RecordDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-laborsub-web";

    @Test
    void aNewDetailRecordGetsItsCodeAndIsRead() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16501, 1, 'Invoice_Open_Apply_Code', 'FY', 4, 0)");
        // Removing the record's earlier details leaves this run's single row, which the id lookup
        // below needs.
        jdbcTemplate.update("DELETE FROM ejc_laborsub_contract_record_detail WHERE record_id = 16560");
        mvc(SERVICE).perform(post(SERVICE, "/recordDetail/saveOrUpdate")
                        .content("{\"recordId\":16560,\"detailName\":\"砌筑\",\"detailNum\":3}"))
                .andExpect(jsonPath("$.code").value(0));
        // queryForObject expects exactly one row for record 16560.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_laborsub_contract_record_detail WHERE record_id = 16560", Long.class);
        String code = jdbcTemplate.queryForObject("SELECT code FROM ejc_laborsub_contract_record_detail WHERE id = ?", String.class, id);
        // The code's exact value is not asserted, only that the save produced one and that
        // queryDetail returns the same.
        assertFalse(code.isEmpty());
        mvc(SERVICE).perform(get(SERVICE, "/recordDetail/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.code").value(code)).andExpect(jsonPath("$.data.detailName").value("砌筑"));
    }
}
