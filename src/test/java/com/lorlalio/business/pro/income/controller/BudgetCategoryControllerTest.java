/*
 * Exercises the /budgetCategory endpoints of ejc-proincome-web against categories of two projects,
 * each cleared first. The first test covers code uniqueness on save, listing, editing, a delete
 * that is blocked while a budget of the project exists, and how the income flag passes to the
 * remaining category on delete. The second covers moving the flag, code uniqueness on
 * updateReplyDate, the refer endpoint and the Excel export.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.io.ByteArrayInputStream;

import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import org.junit.jupiter.api.Test;

class BudgetCategoryControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @Test
    void categoriesAreUniqueInTheirProjectAndDeletingTheIncomeOneHandsItsFlagOn() throws Exception {
        // Requests send orgId 1, so the organisation row is made sure to exist.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_budget_category WHERE project_id = 114700");
        jdbcTemplate.update("DELETE FROM ejc_income_budget WHERE project_id = 114700");
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/saveOrUpdate")
                .content("{\"projectId\":\"114700\",\"orgId\":\"1\",\"code\":\"C1\",\"name\":\"土建\",\"incomeFlag\":1}")).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/saveOrUpdate")
                .content("{\"projectId\":\"114700\",\"orgId\":\"1\",\"code\":\"C2\",\"name\":\"安装\",\"incomeFlag\":0}")).andExpect(jsonPath("$.code").value(0));
        // A second C1 in the same project is refused, while C2 was accepted because its code
        // differs.
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/saveOrUpdate")
                .content("{\"projectId\":\"114700\",\"orgId\":\"1\",\"code\":\"C1\",\"name\":\"其他\"}")).andExpect(jsonPath("$.msg").value("编码不能重复"));
        // A total of 2 shows that the refused save stored nothing.
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/queryList")
                .content("{\"pageIndex\":1,\"pageSize\":10,\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":\"114700\"}}}"))
                .andExpect(jsonPath("$.data.total").value(2));
        Long income = jdbcTemplate.queryForObject("SELECT id FROM ejc_income_budget_category WHERE project_id = 114700 AND code = 'C1'", Long.class);
        // Saving with the row's own id and the same code C1 succeeds, so the duplicate check
        // leaves out the row being edited.
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/saveOrUpdate").content("{\"id\":\"" + income
                + "\",\"projectId\":\"114700\",\"code\":\"C1\",\"name\":\"土建\",\"memo\":\"改\"}")).andExpect(jsonPath("$.code").value(0));

        // An income budget for project 114700 is enough to block deleting the income category. The
        // next delete of the same payload succeeds once this row is gone.
        jdbcTemplate.update("INSERT INTO ejc_income_budget (id, tenant_id, project_id, income_flag, dr) VALUES (114701, 1, 114700, 1, 0)");
        String category = "[{\"id\":\"" + income + "\",\"projectId\":\"114700\",\"incomeFlag\":1}]";
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/delete").content(category))
                .andExpect(jsonPath("$.msg").value("删除失败！该预算分类已被引用，不允许删除"));
        jdbcTemplate.update("DELETE FROM ejc_income_budget WHERE id = 114701");
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/delete").content(category)).andExpect(jsonPath("$.code").value(0));
        // The deleted category stays in the table with dr 1, and C2, the other category of the
        // project, now holds income_flag 1.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT dr FROM ejc_income_budget_category WHERE id = ?", Integer.class, income));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT income_flag FROM ejc_income_budget_category WHERE project_id = 114700 AND code = 'C2'", Integer.class));
    }

    @Test
    void theIncomeCategoryIsMovedRenamedReferredToAndExported() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_org_org (id, tenant_id, code, name, org_type, dr) VALUES (1, 1, 'ORG1', '一公司', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_income_budget_category WHERE project_id = 114710");
        jdbcTemplate.update("DELETE FROM ejc_income_budget WHERE project_id = 114710");
        jdbcTemplate.update("INSERT INTO ejc_income_budget_category (id, tenant_id, org_id, project_id, code, name, income_flag, dr) VALUES"
                + " (114711, 1, 1, 114710, 'A', '土建', 1, 0), (114712, 1, 1, 114710, 'B', '安装', 0, 0)");
        // Setting the flag on B clears it on A, so one string of code plus flag per row, in code
        // order, reads A0 B1.
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/flag").content("{\"id\":\"114712\",\"projectId\":\"114710\",\"incomeFlag\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("A0 B1", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(CONCAT(code, income_flag) ORDER BY code SEPARATOR ' ')"
                + " FROM ejc_income_budget_category WHERE project_id = 114710", String.class));
        // Code A already belongs to 114711, so renaming 114712 to A gives code 1, and the unused
        // code C is accepted.
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/updateReplyDate").content("{\"id\":\"114712\",\"code\":\"A\",\"name\":\"机电\",\"incomeFlag\":1}"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/updateReplyDate").content("{\"id\":\"114712\",\"code\":\"C\",\"name\":\"机电\",\"incomeFlag\":1}"))
                .andExpect(jsonPath("$.code").value(0));
        // The refer lists both categories and shows 是 as the flag name of the income one, now
        // coded C.
        mvc(SERVICE).perform(get(SERVICE, "/budgetCategory/refBudgetCategoryData").param("condition", "{\"projectId\":\"114710\"}"))
                .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.records[?(@.code == 'C')].incomeFlagName").value("是"));
        byte[] file = mvc(SERVICE).perform(post(SERVICE, "/budgetCategory/excelExport")
                .content("{\"params\":{\"projectId\":{\"type\":\"eq\",\"value\":\"114710\"}}}")).andReturn().getResponse().getContentAsByteArray();
        try (Workbook workbook = WorkbookFactory.create(new ByteArrayInputStream(file))) {
            // getLastRowNum is zero-based, so 2 means rows 0 to 2 exist, for example one header
            // row and the two categories.
            assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
        }
    }
}
