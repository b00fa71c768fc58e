/*
 * Checks the plan read endpoints and two plan change endpoints of ejc-prosub-web against one fixed
 * seed. Before each test the plan, detail and both change tables are emptied, then three plans on
 * project 613490 are added with two detail rows under the first. Plan 613401 has sub_type 0 and
 * bill_state 1 and is the one the reads should return. 613402 differs only in sub_type and 613403
 * only in bill_state, so each filter has one plan it must drop.
 */
package com.lorlalio.business.plan.api;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The plans of a project (ejc_prosub_plan, its rows ejc_prosub_plan_detail) as the plan clients
 * read them, and the plan change bills on them.
 */
class PlanApiControllerTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        // Whole tables are emptied, not just the seeded ids, so the length checks see no rows left
        // by other tests.
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan");
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan_detail");
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan_change");
        jdbcTemplate.update("DELETE FROM ejc_prosub_plan_detail_change");
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan (id, tenant_id, bill_code, project_id, sub_type, bill_state, change_state, change_version, total_plan_mny, dr) VALUES"
                + " (613401, 1, 'JH-1', 613490, 0, 1, 0, 0, 100, 0), (613402, 1, 'JH-2', 613490, 1, 1, 0, 0, 200, 0), (613403, 1, 'JH-3', 613490, 0, 0, 0, 0, 300, 0)");
        // Row 613412 names 613411 as parent_id and has tree_index '1.1'. The reply is expected to
        // nest it as the first child of the first top-level row.
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail (id, tenant_id, plan_id, parent_id, detail_name, leaf_flag, tree_index, plan_num, plan_mny, use_state, dr) VALUES"
                + " (613411, 1, 613401, NULL, '主体', 0, '1', NULL, 100, 0, 0), (613412, 1, 613401, 613411, '钢筋', 1, '1.1', 2, 100, 1, 0)");
    }

    @Test
    void queryPlanByProjectIdAnswersTheEffectivePlansOfTheTypeWithTheirRowsAsATree() throws Exception {
        // projectId 613490 and subType 0 match 613401 and 613403, and 613403's bill_state of 0
        // leaves a single plan, 'JH-1'.
        mvc(SERVICE).perform(get(SERVICE, "/api/plan/queryPlanByProjectId?projectId=613490&subType=0"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].billCode").value("JH-1"))
                .andExpect(jsonPath("$.data[0].planDetailList[0].children[0].detailName").value("钢筋"));
    }

    @Test
    void getDetailsByProjectIdAnswersEachPlansTargetCostRows() throws Exception {
        // The body is the bare project id, not JSON. The data is checked only by looking for the
        // row name inside it as text.
        mvc(SERVICE).perform(post(SERVICE, "/api/plan/getDetailsByProjectId").content("613490"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data").value(org.hamcrest.Matchers.containsString("\"name\":\"钢筋\"")));
    }

    @Test
    void planChangeQueryDetailMarksTheRowsAnotherBillRefersTo() throws Exception {
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_change (id, tenant_id, bill_code, source_plan_id, sub_type, bill_state, change_version, dr)"
                + " VALUES (613421, 1, 'JH-1', 613401, 0, 0, 1, 0)");
        // 613431 targets 613412, a row the plan has; 613432 targets 613499, which no plan row has.
        // Only the first is expected to carry useNum, and its value is 1.
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_detail_change (id, tenant_id, plan_id, detail_name, leaf_flag, target_id, tree_index, dr) VALUES"
                + " (613431, 1, 613421, '钢筋', 1, 613412, '1', 0), (613432, 1, 613421, '模板', 1, 613499, '2', 0)");
        mvc(SERVICE).perform(get(SERVICE, "/planChange/queryDetail?id=613421"))
                .andExpect(jsonPath("$.data.planDetailList.length()").value(2))
                .andExpect(jsonPath("$.data.planDetailList[0].useNum").value(1))
                .andExpect(jsonPath("$.data.planDetailList[1].useNum").doesNotExist());
    }

    @Test
    void planChangeSaveOrUpdateRefusesASecondUnfinishedChange() throws Exception {
        // Change 613422 on plan 613401 has bill_state 0, so a second change on the same source
        // plan is expected to get code 1. The sourcePlanId is sent as a string.
        jdbcTemplate.update("INSERT INTO ejc_prosub_plan_change (id, tenant_id, bill_code, source_plan_id, sub_type, bill_state, change_version, dr)"
                + " VALUES (613422, 1, 'JH-1', 613401, 0, 0, 1, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/planChange/saveOrUpdate").content("{\"sourcePlanId\":\"613401\",\"subType\":0}"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
