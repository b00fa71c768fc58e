/*
 * Calls the withdrawal hook for three total plans, each set up to reach a different outcome. Plan
 * 20611 has nothing downstream and passes. Plan 20621 shares its project with a batch plan detail
 * of source_type 3 and is refused as referenced. Plan 20631 has change_status 2 and is refused as
 * being changed.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class TotalPlanBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void aTotalPlanWhoseLinesABatchPlanTookOrThatIsChangingIsNotTakenBack() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (20601, 1, 'PRORMAT_TOTAL_PLAN', 'totalPlan', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_total_plan (id, tenant_id, project_id, change_status, dr) VALUES"
                + " (20611, 1, 20610, 1, 0), (20621, 1, 20620, 1, 0), (20631, 1, 20630, 2, 0)");
        // The batch plan and its detail carry no total plan id. The only value they share with
        // total plan 20621 in this seed is project 20620.
        jdbcTemplate.update("INSERT INTO ejc_prormat_batch_plan (id, tenant_id, project_id, dr) VALUES (20622, 1, 20620, 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_batch_plan_detail (id, tenant_id, batch_id, source_type, dr) VALUES (20623, 1, 20622, 3, 0)");
        String call = "/billState/beforeAbstainingProcessor?billTypeCode=PRORMAT_TOTAL_PLAN&state=3&billId=";
        mvc(SERVICE).perform(post(SERVICE, call + 20611)).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, call + 20621)).andExpect(jsonPath("$.code").value(1))
                .andExpect(jsonPath("$.msg").value("清单被下游单据引用，不允许回退!"));
        // Only the message is checked here. This plan differs from 20611 in change_status 2 and in
        // having no batch plan on its project.
        mvc(SERVICE).perform(post(SERVICE, call + 20631)).andExpect(jsonPath("$.msg").value("总计划变更中，不允许回退!"));
    }
}
