/*
 * Saves an other-cost record, then reads it from the table and from the detail endpoint. It
 * deletes the record through the API and checks that no row with dr = 0 remains for its record id.
 */
package com.lorlalio.business.sub.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class RecordOtherCostControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-laborsub-web";

    @Test
    void aCostRecordIsStoredReadAndDeleted() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (16501, 1, 'Invoice_Open_Apply_Code', 'FY', 4, 0)");
        // costAmt 300.5 is sent as a JSON number, and the saved costName is echoed in the response
        // data.
        mvc(SERVICE).perform(post(SERVICE, "/recordOtherCost/saveOrUpdate")
                        .content("{\"costName\":\"机械费\",\"costNum\":2,\"costAmt\":300.5,\"recordId\":16501}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.costName").value("机械费"));
        // Reads only the live row (dr = 0); queryForObject expects exactly one such row for record
        // 16501.
        Long id = jdbcTemplate.queryForObject("SELECT id FROM ejc_laborsub_contract_record_other_cost WHERE record_id = 16501 AND dr = 0", Long.class);
        // compareTo checks the amount 300.5 without regard to the column's scale.
        assertEquals(0, new BigDecimal("300.5").compareTo(jdbcTemplate.queryForObject(
                "SELECT cost_amt FROM ejc_laborsub_contract_record_other_cost WHERE id = ?", BigDecimal.class, id)));

        mvc(SERVICE).perform(get(SERVICE, "/recordOtherCost/queryDetail?id=" + id))
                .andExpect(jsonPath("$.data.costNum").value(2));
        // The delete endpoint takes a JSON array of objects that hold ids.
        mvc(SERVICE).perform(post(SERVICE, "/recordOtherCost/delete").content("[{\"id\":" + id + "}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Counting rows with dr = 0 passes whether the delete removes the row or only marks it.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_laborsub_contract_record_other_cost WHERE record_id = 16501 AND dr = 0", Integer.class));
    }
}
