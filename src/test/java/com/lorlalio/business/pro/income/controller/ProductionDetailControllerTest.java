/*
 * Tests that saved production details are listed only for the caller's orgs, and that a budget's
 * live details are offered for production.
 */
package com.lorlalio.business.pro.income.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class ProductionDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void savedDetailsAreListedByTheCallersOrgsAndABudgetsDetailsAreOffered() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_production_detail");
        // This row is under org 99, which the caller is expected not to see.
        jdbcTemplate.update("INSERT INTO ejc_income_production_detail (id, tenant_id, org_id, budget_id, dr) VALUES (114501, 1, 99, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/productionDetail/saveOrUpdate").content("{\"orgId\":\"1\",\"budgetId\":\"114550\",\"productionTaxMny\":12}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.id").isNotEmpty());
        // A total of 1 means only the row just saved, under org 1; the org-99 row is left out.
        mvc(SERVICE).perform(post(SERVICE, "/productionDetail/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].budgetId").value("114550"));

        jdbcTemplate.update("DELETE FROM ejc_income_budget_detail WHERE budget_id = 114550");
        // Detail 114552 is marked dr 1, so only 114551 is expected in the offered list.
        jdbcTemplate.update("INSERT INTO ejc_income_budget_detail (id, tenant_id, budget_id, detail_index, dr) VALUES (114551, 1, 114550, '1', 0), (114552, 1, 114550, '2', 1)");
        mvc(SERVICE).perform(get(SERVICE, "/productionDetail/queryBudgetDetail?id=114550"))
                .andExpect(jsonPath("$.data.budgetId").value("114550")).andExpect(jsonPath("$.data.detailList.length()").value(1));
    }
}
