/*
 * Saves an empty change through the controller and checks that the list shows only that row,
 * although a row of another tenant exists. It then deletes the row and checks that it is kept with
 * dr set to 1.
 */
package com.lorlalio.business.budget.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class BudgetProjectDetailChangeControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-invest-web";

    @Test
    void savedChangeIsListedForItsTenantAndDeletedLogically() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_invest_budget_project_detail_change");
        // Tenant 2's row is seeded so that a list total of 1 shows queryList counts only the
        // caller's tenant.
        jdbcTemplate.update("INSERT INTO ejc_invest_budget_project_detail_change (id, tenant_id, dr) VALUES (33001, 2, 0)");
        String body = mvc(SERVICE).perform(post(SERVICE, "/budgetProjectDetailChange/saveOrUpdate").content("{}"))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString();
        // The id is read from the save response as a string and reused for the list, delete and
        // database checks.
        String id = JsonPath.read(body, "$.data.id");
        mvc(SERVICE).perform(post(SERVICE, "/budgetProjectDetailChange/queryList").content("{\"pageIndex\":1,\"pageSize\":10}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.records[0].id").value(id));
        mvc(SERVICE).perform(post(SERVICE, "/budgetProjectDetailChange/delete").content("[{\"id\":\"" + id + "\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        // Delete is logical: the row is still there, and only its dr flag has turned to 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_invest_budget_project_detail_change WHERE id = ?", Integer.class, id));
    }
}
