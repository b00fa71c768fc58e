/*
 * Checks the budget reference endpoint of the project budget service. For a project id given in a
 * JSON condition, it must list the material rows of the budget that qualifies and fill in the
 * material category name. The test then adds rows so the same query spans two pages, checking the
 * total and the split. Finally it sends a condition with no project id, which must be refused.
 */
package com.lorlalio.business.budget.controller;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class BudgetRefControllerTest extends ServiceTestSupport {

    /**
     * Selects the service under test and prefixes each request path.
     */
    private static final String SERVICE = "ejc-probudget-web";

    @Test
    void refListsTheMaterialRowsOfTheProjectsEffectiveBudgetWithTheirCategory() throws Exception {
        // Only this test's own ids are removed, since these tables are not wiped whole.
        jdbcTemplate.update("DELETE FROM ejc_probudget_budget WHERE id IN (14001, 14002)");
        jdbcTemplate.update("DELETE FROM ejc_probudget_budget_detail WHERE budget_id IN (14001, 14002)");
        // Two budgets of project 501 differ only in bill_state: 1 for 14001 and 0 for 14002.
        jdbcTemplate.update("INSERT INTO ejc_probudget_budget (id, tenant_id, project_id, bill_state, dr) VALUES (14001, 1, 501, 1, 0), (14002, 1, 501, 0, 0)");
        // Row 14101 is a level 4 material row of budget 14001. Row 14102 is a level 3 row without
        // a material. Row 14103 repeats 14101 under the other budget.
        jdbcTemplate.update("INSERT INTO ejc_probudget_budget_detail (id, tenant_id, budget_id, tree_index, material_id, level_no, dr) VALUES "
                + "(14101, 1, 14001, '1.1', 9001, 4, 0), (14102, 1, 14001, '1', NULL, 3, 0), (14103, 1, 14002, '1.1', 9001, 4, 0)");
        // The category and material are shared master data. INSERT IGNORE keeps reruns from
        // failing on them.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_material_category (id, name) VALUES (9101, '钢材')");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_material (id, category_id, dr) VALUES (9001, 9101, 0)");

        // A total of 1 with 14101 first shows that both 14102 and 14103 are left out.
        mvc(SERVICE).perform(get(SERVICE, "/budgetRef/budgetRefData?pageNumber=1&pageSize=10").param("condition", "{\"projectId\":501}"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value("14101"))
                .andExpect(jsonPath("$.data.records[0].materialCategoryName").value("钢材"));
        // more rows than a page: the total counts all of them, and the next page holds the rest
        jdbcTemplate.update("INSERT INTO ejc_probudget_budget_detail (id, tenant_id, budget_id, tree_index, material_id, level_no, dr) VALUES "
                + "(14104, 1, 14001, '1.2', 9001, 4, 0), (14105, 1, 14001, '1.3', 9001, 4, 0)");
        // With three rows qualifying, page size 2 must still report the full total of 3 but return
        // only two records.
        mvc(SERVICE).perform(get(SERVICE, "/budgetRef/budgetRefData?pageNumber=1&pageSize=2").param("condition", "{\"projectId\":501}"))
                .andExpect(jsonPath("$.data.total").value(3))
                .andExpect(jsonPath("$.data.records.length()").value(2));
        mvc(SERVICE).perform(get(SERVICE, "/budgetRef/budgetRefData?pageNumber=2&pageSize=2").param("condition", "{\"projectId\":501}"))
                .andExpect(jsonPath("$.data.records.length()").value(1))
                .andExpect(jsonPath("$.data.records[0].id").value("14105"));
        // A condition without projectId is refused with code 1.
        mvc(SERVICE).perform(get(SERVICE, "/budgetRef/budgetRefData?pageNumber=1&pageSize=10").param("condition", "{}"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
