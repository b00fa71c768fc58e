/*
 * Seeds output-value rows for two orgs, then asks the sum endpoint about three orgs, first across
 * all years and then for one year.
 */
package com.lorlalio.business.outputvalcount.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The output value of each org that the contract base's home portal asks for (IOutputValueApi.getSumByOrgIds).
 */
class OutputValueApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-outputvalcount-web";

    @Test
    void eachOrgGetsTheSumOfItsOutputValueOfTheYearOrOfAllYears() throws Exception {
        // Clears the test id range first so that a rerun does not clash on the primary keys.
        jdbcTemplate.update("DELETE FROM t_outputvalcount_output_value WHERE id BETWEEN 660701 AND 660709");
        // Row 660704 has dr 1, so it is left out of the sums. With year 0, org 660711 gets 100 +
        // 50 = 150, org 660712 gets 30 rather than 39, and org 660713 has no rows and gets no key
        // at all.
        jdbcTemplate.update("INSERT INTO t_outputvalcount_output_value (id, tenant_id, org_id, year, output_value, dr) VALUES"
                + " (660701, 1, 660711, 2024, 100, 0), (660702, 1, 660711, 2025, 50, 0), (660703, 1, 660712, 2025, 30, 0), (660704, 1, 660712, 2025, 9, 1)");
        mvc(SERVICE).perform(post(SERVICE, "/api/outputValue/getSumByOrgIds").content("{\"year\":0,\"orgIds\":[660711,660712,660713]}"))
                .andExpect(jsonPath("$.data['660711']").value(150.0)).andExpect(jsonPath("$.data['660712']").value(30.0))
                .andExpect(jsonPath("$.data['660713']").doesNotExist());
        // With year 2025 the 100 of the earlier year drops out, leaving 50 for org 660711.
        mvc(SERVICE).perform(post(SERVICE, "/api/outputValue/getSumByOrgIds").content("{\"year\":2025,\"orgIds\":[660711]}"))
                .andExpect(jsonPath("$.data['660711']").value(50.0));
    }
}
