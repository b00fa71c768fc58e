/*
 * Tests the affil-project maintenance endpoints of the finance service: saving a record that
 * receives a bill code from rule GKXMWH, and paging with a filter on project codes. Setup empties
 * the maintenance table and makes sure the code rule exists.
 */
package com.lorlalio.business.labor.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AffilProjectMaintControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_labor_affil_project_maint");
        // INSERT IGNORE keeps the rule row from an earlier run instead of failing on its duplicate
        // id, so setup can run before every test.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (404601, 1, 'GKXMWH', 'GK', 4, 0)");
    }

    @Test
    void saveOrUpdateStoresTheMaintenanceUnderACodeOfItsRule() throws Exception {
        // The body carries no id; the test expects a generated billCode in the answer and a stored
        // row found by its project code.
        mvc(SERVICE).perform(post(SERVICE, "/affilProjectMaint/saveOrUpdate").content("{\"projectCode\":\"P-1\",\"affilProjectCode\":\"A-1\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.billCode").isNotEmpty());
        assertEquals("A-1", jdbcTemplate.queryForObject("SELECT affil_project_code FROM ejc_labor_affil_project_maint WHERE project_code = 'P-1'", String.class));
    }

    @Test
    void queryAffilProjectMaintListFiltersOnTheProjectCodes() throws Exception {
        // Three rows are seeded and the filter names two, so a total of 2 shows P-2 was dropped by
        // the filter and not by paging, since pageSize 10 holds all three.
        jdbcTemplate.update("INSERT INTO ejc_labor_affil_project_maint (id, tenant_id, project_code, affil_project_code, dr) VALUES"
                + " (404611, 1, 'P-1', 'A-1', 0), (404612, 1, 'P-2', 'A-2', 0), (404613, 1, 'P-3', 'A-3', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/affilProjectMaint/queryAffilProjectMaintList").content("{\"projectCodeFilter\":[\"P-1\",\"P-3\"],\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2));
    }
}
