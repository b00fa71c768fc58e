/*
 * Saves a filing for org 1 and checks its code, its stored file id, and how it shows up in two
 * queries. A row already stored in org 999 tells the two queries apart: the org-scoped list counts
 * only the new filing, while refFilingData counts both rows.
 */
package com.lorlalio.business.steelstructure.income.controller;

import static org.hamcrest.Matchers.startsWith;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * A filing of a reviewed contract gets its code from the rule Fil_Income and is listed among the
 * bills of the caller's orgs.
 */
class SteelFilingControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void aNewFilingIsCodedAndListedForItsOrg() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The Fil_Income rule supplies the BA prefix that the save answer must start with.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (160431, 1, 'Fil_Income', 'BA', 4, 0)");
        jdbcTemplate.update("DELETE FROM ejc_steel_filing");
        // Clearing the table and adding one row outside the caller's orgs fixes both expected
        // totals.
        jdbcTemplate.update("INSERT INTO ejc_steel_filing (id, tenant_id, bill_code, org_id, dr) VALUES (160432, 1, 'BA-X', 999, 0)");

        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/filing/saveOrUpdate")
                        .content("{\"orgId\":1,\"contractId\":160433,\"fileId\":160434,\"cancelFlag\":0,\"filingDate\":\"2025-03-01\"}"))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("BA")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        // The fileId sent with the save must be stored in file_id.
        assertEquals(160434L, jdbcTemplate.queryForObject("SELECT file_id FROM ejc_steel_filing WHERE id = ?", Long.class, Long.valueOf(id)));

        // The total is 1 because the org 999 row is left out, which leaves the new filing with
        // contract 160433.
        mvc(SERVICE).perform(post(SERVICE, "/filing/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].contractId").value(160433));
        // The total is 2 because the reference query counts the org 999 row too.
        mvc(SERVICE).perform(get(SERVICE, "/filing/refFilingData?pageNumber=1&pageSize=10"))
                .andExpect(jsonPath("$.data.total").value(2));
    }
}
