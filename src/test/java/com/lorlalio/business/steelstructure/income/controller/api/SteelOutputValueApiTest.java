/*
 * Seeds two top-level organisations, one with a project beneath it, plus monthly output rows, then
 * asks the API for the sum under the first organisation.
 */
package com.lorlalio.business.steelstructure.income.controller.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The output value of a year sums the submitted and approved monthly values of the tenant in the
 * organisation and those under it; year 0 sums every year.
 */
class SteelOutputValueApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void sumsTheSubmittedAndApprovedValuesOfTheYear() throws Exception {
        jdbcTemplate.update("DELETE FROM t_outputvalcount_monthly_statistics");
        jdbcTemplate.update("DELETE FROM ejc_org_org WHERE id IN (160451, 160452, 160453)");
        jdbcTemplate.update("INSERT INTO ejc_org_org (id, tenant_id, code, name, parent_id, org_type, dr) VALUES"
                + " (160451, 1, 'o160451', '一公司', NULL, 1, 0), (160452, 1, 'o160452', '一项目', 160451, 5, 0), (160453, 1, 'o160453', '二公司', NULL, 1, 0)");
        // Only tenant-1 rows with dr 0 and bill_state 1 or 3, under 160451 or its project 160452,
        // are summed. For 2025 that is 100 from 160451 plus 20 from 160452, giving 120. The
        // state-0 row, the dr-1 row, the tenant-2 row and the 160453 row drop out.
        jdbcTemplate.update("INSERT INTO t_outputvalcount_monthly_statistics (id, tenant_id, org_id, stat_date, bywccz, bill_state, dr) VALUES"
                + " (160441, 1, 160451, '2025-03-01', 100, 1, 0), (160442, 1, 160452, '2025-04-01', 20, 3, 0), (160443, 1, 160452, '2025-05-01', 7, 0, 0),"
                + " (160444, 1, 160452, '2025-06-01', 9, 1, 1), (160445, 2, 160452, '2025-06-01', 5, 1, 0), (160446, 1, 160452, '2024-06-01', 3, 3, 0),"
                + " (160447, 1, 160453, '2025-06-01', 50, 1, 0)");
        mvc(SERVICE).perform(get(SERVICE, "/api/outputValue/getSumByOrgIdUnder?orgId=160451&year=2025"))
                .andExpect(jsonPath("$.data").value(120));
        // Year 0 also takes the earlier year's row of 3, giving 123.
        mvc(SERVICE).perform(get(SERVICE, "/api/outputValue/getSumByOrgIdUnder?orgId=160451&year=0"))
                .andExpect(jsonPath("$.data").value(123));
    }
}
