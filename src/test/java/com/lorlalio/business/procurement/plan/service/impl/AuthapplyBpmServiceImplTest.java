/*
 * Runs the authorization apply's workflow hooks over HTTP against one seeded apply, plan and plan
 * row, and reads the row's auth_permission_type before and after. The seed deletes the fixed ids
 * first, including an allocation row that only the second test inserts. The first test checks the
 * permission set on approval and restored on abstain. The second test changes the plan's
 * abnormal_status, then adds an allocation row, to make the before-abstain hook refuse with each
 * of its two messages.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The authorization apply's hook "authapply": approval of a type 2 apply sets the permission of its plan rows, the
 * abstain puts back the plan's own; a plan that is abnormal or allocated keeps the apply.
 */
class AuthapplyBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    /**
     * The placeholder takes the processor name; billId is the seeded apply.
     */
    private static final String HOOK = "/billState/%s?billTypeCode=PROCUREMENT_AUTHAPPLY_HOOK&billId=61061101&state=3";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (61061100, 1, 'PROCUREMENT_AUTHAPPLY_HOOK', '授权申请', 'authapply', 0)");
        jdbcTemplate.update("DELETE FROM ejc_procurement_authapply WHERE id = 61061101");
        jdbcTemplate.update("DELETE FROM ejc_procurement_authapply_detail WHERE pid = 61061101");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_plan WHERE id = 61061121");
        jdbcTemplate.update("DELETE FROM ejc_procurement_purchase_plan_detail WHERE id = 61061131");
        jdbcTemplate.update("DELETE FROM ejc_procurement_plan_allicate_detail WHERE id = 61061141");
        // authapply_type is stored as the string '2'. The detail names plan row 61061131 by
        // source_id, and plan 61061121 by source_bill_id as a string, and asks for permission 2.
        jdbcTemplate.update("INSERT INTO ejc_procurement_authapply (id, tenant_id, authapply_type, dr) VALUES (61061101, 1, '2', 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_authapply_detail (id, tenant_id, pid, source_id, source_bill_id, auth_permission_type, dr)"
                + " VALUES (61061111, 1, 61061101, 61061131, '61061121', 2, 0)");
        // abnormal_status 1 is the plan state under which the abstain passes.
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_plan (id, tenant_id, abnormal_status, dr) VALUES (61061121, 1, 1, 0)");
        // Both permissions start at 1, so approval's 2 and the abstain's return to 1 are told
        // apart.
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_plan_detail (id, tenant_id, plan_id, auth_permission_type, plan_permission_type, dr)"
                + " VALUES (61061131, 1, 61061121, 1, 1, 0)");
    }

    @Test
    void approvalSetsThePermissionOfThePlanRowsAndTheAbstainPutsBackThePlansOwn() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        // Approval writes the apply's permission 2 onto the plan row.
        assertEquals(2, permission());
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        // After the abstain the row is back at 1, the value of its plan_permission_type.
        assertEquals(1, permission());
    }

    @Test
    void anAbnormalOrAllocatedPlanKeepsTheApply() throws Exception {
        // A plan at abnormal_status 2 blocks the abstain with the abnormal-state message.
        jdbcTemplate.update("UPDATE ejc_procurement_purchase_plan SET abnormal_status = 2 WHERE id = 61061121");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor")))
                .andExpect(jsonPath("$.msg").value("清单对应的采购计划存在异常状态，不允许弃审操作！"));
        jdbcTemplate.update("UPDATE ejc_procurement_purchase_plan SET abnormal_status = 1 WHERE id = 61061121");
        // Resetting the status to 1 first isolates the allocation check; a single allocation row
        // naming the plan is enough to refuse.
        jdbcTemplate.update("INSERT INTO ejc_procurement_plan_allicate_detail (id, tenant_id, plan_id, dr) VALUES (61061141, 1, 61061121, 0)");
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "beforeAbstainingProcessor")))
                .andExpect(jsonPath("$.msg").value("清单对应的采购计划已被分配，不允许弃审操作！"));
    }

    /**
     * queryForObject throws if plan row 61061131 is missing, so a deleted row fails the test
     * rather than reading as 0.
     */
    private int permission() {
        return jdbcTemplate.queryForObject("SELECT auth_permission_type FROM ejc_procurement_purchase_plan_detail WHERE id = 61061131", Integer.class);
    }
}
