/*
 * Checks the contractbase getNext endpoint, which hands out zero-padded sequence numbers stored in
 * ejc_conbase_custom_sn. Each test empties the table so counters start from nothing.
 */
package com.lorlalio.business.contractbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;

class CommonSNAPITest extends ContractbaseTestSupport {

    @Test
    void getNextCountsEachBusinessAndDimensionOnItsOwn() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_custom_sn");
        // Four digits are asked for, so the first call gives 0001 and the second 0002. The 2027
        // dimension, with length 3, starts its own counter at 001. The stored cur_sn for 2026 is
        // the unpadded 2.
        String first = "{\"tenantId\":1,\"sourceType\":\"contract\",\"dimension\":\"2026\",\"snLength\":4}";
        mvc(SERVICE).perform(post(SERVICE, "/api/commonSN/getNext").content(first)).andExpect(jsonPath("$.data").value("0001"));
        mvc(SERVICE).perform(post(SERVICE, "/api/commonSN/getNext").content(first)).andExpect(jsonPath("$.data").value("0002"));
        mvc(SERVICE).perform(post(SERVICE, "/api/commonSN/getNext")
                .content("{\"tenantId\":1,\"sourceType\":\"contract\",\"dimension\":\"2027\",\"snLength\":3}"))
                .andExpect(jsonPath("$.data").value("001"));
        assertEquals(2L, jdbcTemplate.queryForObject(
                "SELECT cur_sn FROM ejc_conbase_custom_sn WHERE source_type = 'contract' AND dimension = '2026'", Long.class));
    }

    @Test
    void getNextRefusesARequestWithoutDimensionOrLength() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_conbase_custom_sn");
        // A request without dimension and snLength, and one with a dimension but no snLength, are
        // both refused, and neither leaves a counter row behind.
        refused(post(SERVICE, "/api/commonSN/getNext").content("{\"tenantId\":1,\"sourceType\":\"contract\"}"));
        refused(post(SERVICE, "/api/commonSN/getNext").content("{\"tenantId\":1,\"sourceType\":\"contract\",\"dimension\":\"x\"}"));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_conbase_custom_sn", Integer.class));
    }
}
