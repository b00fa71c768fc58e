/*
 * Registers a bill type for each hook and calls the approval callback of that hook's service,
 * expecting code 0 each time. It then calls two withdrawal callbacks of the supbusiness service
 * and expects their refusal messages. The bill type row ties the query's billTypeCode, BPMC_ plus
 * the hook name, to a service_name that is the bare hook name.
 */
package com.lorlalio.business.projectmanage.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The workflow hooks of 035 (projectmanage, user) and 169 (supbusiness) that only answer: each is found in its
 * service by its bill type and answers success; 169's check and order hooks refuse the withdrawal.
 */
class SuccessOnlyHooksTest extends ServiceTestSupport {

    /**
     * Each pair holds the service that answers and the hook name. The name becomes both the suffix
     * of the bill type code and the service_name of its row.
     */
    private static final String[][] HOOKS = {
            {"ejc-projectmanage-web", "drawingReview"}, {"ejc-projectmanage-web", "fireWork"},
            {"ejc-projectmanage-web", "fireWorkInfo"}, {"ejc-projectmanage-web", "fireWorkUser"},
            {"ejc-projectmanage-web", "modeManager"}, {"ejc-projectmanage-web", "patrolPlan"},
            {"ejc-projectmanage-web", "practice"}, {"ejc-projectmanage-web", "returnVisitRecordDetail"},
            {"ejc-projectmanage-web", "safeCheck"}, {"ejc-projectmanage-web", "threeBoard"},
            {"ejc-projectmanage-web", "winterRainySeason"}, {"ejc-user-web", "userGoOut"},
            {"ejc-supbusiness-web", "deliveryCar"}, {"ejc-supbusiness-web", "deliveryrecord"},
            {"ejc-supbusiness-web", "deliveryrecorddetail"}, {"ejc-supbusiness-web", "materialPlan"},
            {"ejc-supbusiness-web", "materialPlanDetail"}, {"ejc-supbusiness-web", "check"}, {"ejc-supbusiness-web", "order"}};

    @Test
    void eachHookAnswersSuccessAndTheCheckAndOrderHooksRefuseTheWithdrawal() throws Exception {
        for (int i = 0; i < HOOKS.length; i++) {
            // Ids count up from 92630000 by index, so the first hook gets 92630000 and the code
            // BPMC_drawingReview. INSERT IGNORE lets a rerun keep an earlier run's rows instead of
            // failing on the duplicate id.
            jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                    + " VALUES (?, 1, ?, ?, ?, 0)", 92630000 + i, "BPMC_" + HOOKS[i][1], HOOKS[i][1], HOOKS[i][1]);
            // The same bill id and state go to every hook, so only the answer code tells the hooks
            // apart.
            mvc(HOOKS[i][0]).perform(post(HOOKS[i][0], "/billState/afterApprovalProcessor?billTypeCode=BPMC_" + HOOKS[i][1]
                    + "&billId=92630099&state=1")).andExpect(jsonPath("$.code").value(0));
        }
        String supbusiness = "ejc-supbusiness-web";
        // The check hook refuses in its before-withdrawal callback and the order hook in its
        // after-withdrawal callback. Only the message is compared, not the code.
        mvc(supbusiness).perform(post(supbusiness, "/billState/beforeAbstainingProcessor?billTypeCode=BPMC_check&billId=92630099&state=1"))
                .andExpect(jsonPath("$.msg").value("不支持撤回！"));
        mvc(supbusiness).perform(post(supbusiness, "/billState/afterAbstainingProcessor?billTypeCode=BPMC_order&billId=92630099&state=1"))
                .andExpect(jsonPath("$.msg").value("无法撤回！"));
    }
}
