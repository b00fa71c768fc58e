package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class BudgetCategoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void categoriesAreUniqueInTheirProjectAndDeletingTheIncomeOneHandsItsFlagOn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_budget_category WHERE project_id = 114700");
        jdbcTemplate.update("DELETE FROM ejc_income_budget WHERE project_id = 114700");
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/saveOrUpdate")
                .content("{\"projectId\":\"114700\",\"orgId\":\"1\",\"code\":\"C1\",\"name\":\"土建\",\"incomeFlag\":1}")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/saveOrUpdate")
                .content("{\"projectId\":\"114700\",\"orgId\":\"1\",\"code\":\"C2\",\"name\":\"安装\",\"incomeFlag\":0}")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/saveOrUpdate")
                .content("{\"projectId\":\"114700\",\"orgId\":\"1\",\"code\":\"C1\",\"name\":\"其他\"}")).andExpect(jsonPath("$.msg").value("编码不能重复"));
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":\"114700\"}}}"))
                .andExpect(jsonPath("$.data.total").value(2));
        Long income = jdbcTemplate.queryForObject("SELECT id FROM ejc_income_budget_category WHERE project_id = 114700 AND code = 'C1'", Long.class);

        jdbcTemplate.update("INSERT INTO ejc_income_budget (id, tenant_id, project_id, income_flag, dr) VALUES (114701, 1, 114700, 1, 0)");
        String category = "[{\"id\":\"" + income + "\",\"projectId\":\"114700\",\"incomeFlag\":1}]";
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/delete").content(category))
                .andExpect(jsonPath("$.msg").value("删除失败！该预算分类已被引用，不允许删除"));
        jdbcTemplate.update("DELETE FROM ejc_income_budget WHERE id = 114701");
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/delete").content(category)).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_income_budget_category WHERE id = ?", Integer.class, income));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT income_flag FROM ejc_income_budget_category WHERE project_id = 114700 AND code = 'C2'", Integer.class));
    }
}
