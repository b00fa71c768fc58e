/*
 * Tests the budget-detail endpoints for assigning subjects and for listing. Before each test the
 * whole detail table is wiped. Three details are then seeded under budget 114800, one of which
 * already has a subject, and one under budget 114801, so both tests start from the same rows.
 */
package com.lorlalio.business.pro.income.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BudgetDetailControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-proincome-web";

    @BeforeEach
    void seed() {
        // The delete has no WHERE, so details left by any other test are gone too.
        jdbcTemplate.update("DELETE FROM ejc_income_budget_detail");
        jdbcTemplate.update("INSERT INTO ejc_income_budget_detail (id, tenant_id, budget_id, detail_index, detail_subject_id, detail_subject_name, dr) VALUES"
                + " (114501, 1, 114800, '1', NULL, NULL, 0), (114502, 1, 114800, '2', 7, '人工费', 0),"
                + " (114503, 1, 114800, '3', NULL, NULL, 0), (114504, 1, 114801, '1', NULL, NULL, 0)");
    }

    @Test
    void settingSubjectsLeavesOnlyTheDetailsWithoutOneToBeSet() throws Exception {
        // Of the three details under 114800, only 114501 and 114503 lack a subject, so two are
        // expected with 114501 first. Detail 114504 belongs to another budget.
        mvc(SERVICE).perform(get(SERVICE, "/budgetDetail/queryUnSubjectListByBudgetId?id=114800"))
                .andExpect(jsonPath("$.data.detailList.length()").value(2))
                .andExpect(jsonPath("$.data.detailList[0].id").value("114501"));
        // Once 114501 gets subject 8, the response is expected to list only the detail still
        // without one, 114503.
        mvc(SERVICE).perform(post(SERVICE, "/budgetDetail/saveDetailSubjectInfo")
                        .content("[{\"id\":\"114501\",\"budgetId\":\"114800\",\"detailSubjectId\":\"8\",\"detailSubjectName\":\"材料费\"}]"))
                .andExpect(jsonPath("$.data.detailList.length()").value(1))
                .andExpect(jsonPath("$.data.detailList[0].id").value("114503"));
        assertEquals("材料费", jdbcTemplate.queryForObject("SELECT detail_subject_name FROM ejc_income_budget_detail WHERE id = 114501 AND detail_subject_id = 8", String.class));
    }

    @Test
    void queryDetailListAnswersTheDetailsOfTheBudgetInOrder() throws Exception {
        // The budget id goes in as budgetBid. Index 1 is expected to be the detail with index '2',
        // the one seeded with a subject name, so the three details come back in detail-index
        // order.
        mvc(SERVICE).perform(get(SERVICE, "/budgetDetail/queryDetailList?budgetBid=114800"))
                .andExpect(jsonPath("$.data.length()").value(3))
                .andExpect(jsonPath("$.data[1].detailSubjectName").value("人工费"));
    }
}
