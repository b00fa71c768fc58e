/*
 * Runs one test for each of five budget item kinds. The table and the mapping are derived from the
 * kind name. The test checks that saveOrUpdate stores a row under the caller's tenant and that
 * queryList shows only that tenant's rows.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * The cost, fee, measure, other and sub rows of budgets: the same jobs at five mappings.
 */
class BudgetItemControllersTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @ParameterizedTest
    @ValueSource(strings = {"cost", "fee", "measure", "other", "sub"})
    void savedRowsAreStoredAndOnlyTheRowsOfTheCallersTenantAreListed(String item) throws Exception {
        // For "fee" this gives table ejc_income_budget_fee, and the next line gives mapping
        // /budgetFee.
        String table = "ejc_income_budget_" + item;
        String mapping = "/budget" + Character.toUpperCase(item.charAt(0)) + item.substring(1);
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        // The bill-code rule is seeded with INSERT IGNORE, so a rerun or another test that already
        // inserted id 8431 does not fail.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (8431, 1, 'Invoice_Open_Apply_Code', 'CGDD', 4, 0)");
        jdbcTemplate.update("DELETE FROM " + table);
        // One row for tenant 1 and one for tenant 2, both under budget 114800; only the first
        // should be listed.
        jdbcTemplate.update("INSERT INTO " + table + " (id, tenant_id, budget_id, dr) VALUES (114201, 1, 114800, 0), (114202, 2, 114800, 0)");
        mvc(SERVICE).perform(post(SERVICE, mapping + "/saveOrUpdate").content("{\"budgetId\":\"114801\"}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // The saved row is expected under tenant 1, so the save takes its tenant from the caller
        // and not from the body.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM " + table + " WHERE budget_id = 114801 AND tenant_id = 1", Integer.class));
        // A total of 2 means the seeded tenant-1 row plus the one just saved; the tenant-2 row
        // 114202 must not appear.
        mvc(SERVICE).perform(post(SERVICE, mapping + "/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[?(@.id == '114202')]").isEmpty());
    }
}
