/*
 * Drives the submit, approval and take-back hooks of the material master plan in ejc-prosub-web
 * for plan 92610410. The seed registers the bill type, then deletes the plan, its sub row and the
 * quote entry by id and adds the plan back, so nothing refers to it when a run starts. The order
 * of steps matters. The stamps are checked after submit and approval, and only then are the quote
 * entry and a sub row pointing at the plan added, so the take-back check finds the plan taken.
 */
package com.lorlalio.business.plan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The material master plan hook "materialMasterPlan" (in ejc-prosub-web, where the plan package runs): submit and
 * approval stamp the plan; a plan that another bill takes is not called back.
 */
class PlanBpmCallbackServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    /**
     * Posts one event for the same bill with the given state and returns the result actions, so
     * each call chooses what to assert.
     */
    private ResultActions hook(String event, int state) throws Exception {
        return mvc(SERVICE).perform(post(SERVICE, "/billState/" + event + "?billTypeCode=ZY_MATERIAL_MASTER_PLAN_HOOK&billId=92610410&state=" + state));
    }

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (92610401, 1, 'ZY_MATERIAL_MASTER_PLAN_HOOK', '物资总计划', 'materialMasterPlan', 0)");
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE id = 92610402");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_master_plan WHERE id = 92610410");
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_master_plan_sub WHERE id = 92610411");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_master_plan (id, tenant_id, dr) VALUES (92610410, 1, 0)");
    }

    @Test
    void aPlanIsStampedOnSubmitAndApprovalAndIsNotCalledBackWhileTaken() throws Exception {
        // On submit the reply's msg, not just its code, is compared with the expected text.
        hook("afterSubmitProcessor", 5).andExpect(jsonPath("$.msg").value("总计划审批回调处理成功！"));
        hook("afterApprovalProcessor", 1).andExpect(jsonPath("$.code").value(0));
        Map<String, Object> plan = jdbcTemplate.queryForMap("SELECT * FROM ejc_zypms_material_master_plan WHERE id = 92610410");
        // commit_user_code is expected to be 'tester'; effective_date is only checked for being
        // set.
        assertEquals("tester", plan.get("commit_user_code"));
        assertNotNull(plan.get("effective_date"));

        // The quote entry names the table and column to search, plan_id in the sub table, for this
        // bill type. Its quote_bill_name is the text the refusal message then shows.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (92610402, 1, 'ZY_MATERIAL_MASTER_PLAN_HOOK', '物资总计划明细', 'ejc_zypms_material_master_plan_sub', 'plan_id', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_master_plan_sub (id, tenant_id, plan_id, dr) VALUES (92610411, 1, 92610410, 0)");
        hook("beforeHasBpmBack", 3).andExpect(jsonPath("$.msg").value("单据已被物资总计划明细引用"));
    }
}
