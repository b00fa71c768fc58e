/*
 * Saves a clause record for one record id and finds it again through the reference-data endpoint.
 */
package com.lorlalio.business.sub.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class RecordClauseControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-laborsub-web";

    @Test
    void aClauseRecordIsStoredAndReferredToByItsRecord() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16501, 1, 'Invoice_Open_Apply_Code', 'FY', 4, 0)");
        // Deleting the record's clauses first keeps the expected total at 1 across runs.
        jdbcTemplate.update("DELETE FROM ejc_laborsub_contract_record_clause WHERE record_id = 16550");
        mvc(SERVICE).perform(post(SERVICE, "/recordClause/saveOrUpdate")
                        .content("{\"recordId\":16550,\"clauseContent\":\"工期条款甲\"}"))
                .andExpect(jsonPath("$.code").value(0));
        // The filter goes as a JSON string in the searchObject request parameter, while paging
        // goes in the query string.
        mvc(SERVICE).perform(get(SERVICE, "/recordClause/refRecordClauseData?pageNumber=1&pageSize=10")
                        .param("searchObject", "{\"recordId\":16550}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].clauseContent").value("工期条款甲"));
    }
}
