/*
 * Seeds monthly output-value rows straight into the table and calls the sum endpoint for one year
 * and for year 0. The rows are chosen so that each exclusion rule removes exactly one row from the
 * expected total.
 */
package com.lorlalio.business.steelstructure.income.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The output value of a year sums the submitted and approved monthly values of the tenant; year 0
 * sums every year.
 */
class SteelOutputValueApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void sumsTheSubmittedAndApprovedValuesOfTheYear() throws Exception {
        // Empties the whole table, because the sum is not limited to one project and any leftover
        // row would change it.
        jdbcTemplate.update("DELETE FROM t_outputvalcount_monthly_statistics");
        // Only tenant 1 rows with dr = 0 and bill_state 1 or 3 count. For 2025 this gives 100 + 20
        // = 120. The 7 is excluded by state 0, the 9 by dr = 1, the 5 by tenant 2, and the 3 by
        // its 2024 date.
        jdbcTemplate.update("INSERT INTO t_outputvalcount_monthly_statistics (id, tenant_id, stat_date, bywccz, bill_state, dr) VALUES"
                + " (160441, 1, '2025-03-01', 100, 1, 0), (160442, 1, '2025-04-01', 20, 3, 0), (160443, 1, '2025-05-01', 7, 0, 0),"
                + " (160444, 1, '2025-06-01', 9, 1, 1), (160445, 2, '2025-06-01', 5, 1, 0), (160446, 1, '2024-06-01', 3, 3, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/outputValue/getSumByOrgIdUnder?orgId=1&year=2025"))
                .andExpect(jsonPath("$.data").value(120));
        // Year 0 drops the date filter, so the 2024 value joins in: 120 + 3 = 123.
        mvc(SERVICE).perform(get(SERVICE, "/api/outputValue/getSumByOrgIdUnder?orgId=1&year=0"))
                .andExpect(jsonPath("$.data").value(123));
    }
}
