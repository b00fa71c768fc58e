/*
 * Checks two hooks of the batch plan bill type. First, the approval step signed "plan" is refused
 * until the plan has a trustees_id. Second, abandonment always succeeds with plan_state 0, but
 * with plan_state 1 it is refused while a live detail row refers to the plan. The tests change
 * rows directly between calls to move from one case to the next.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The batch plan hook: its "plan" approval step needs a tender agent; a plan still waiting to be
 * purchased is always abandoned, a plan under way only while nothing refers to it.
 */
class SteelBatPlanBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @BeforeEach
    void register() {
        // Registers bill type BT-STEEL-BATPLAN under the service name promaterialBatPlan. INSERT
        // IGNORE makes reruns harmless.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (91600101, 1, 'BT-STEEL-BATPLAN', 'promaterialBatPlan', 0)");
    }

    @Test
    void thePlanStepNeedsATenderAgent() throws Exception {
        jdbcTemplate.update("DELETE FROM ejc_promaterial_bat_plan WHERE id = 91600111");
        // Plan 91600111 starts without trustees_id.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_bat_plan (id, tenant_id, plan_state, dr) VALUES (91600111, 1, 0, 0)");
        // The sign=plan parameter selects the approval step that needs the tender agent.
        String back = "/billState/beforeInApprovalBack?billTypeCode=BT-STEEL-BATPLAN&billId=91600111&state=2&sign=plan";
        // Without trustees_id, the step is refused with a message asking for a tender agent to be
        // chosen.
        mvc(SERVICE).perform(post(SERVICE, back)).andExpect(jsonPath("$.msg").value("请先选择招标经办人！"));
        // Filling trustees_id alone turns the same request into a success.
        jdbcTemplate.update("UPDATE ejc_promaterial_bat_plan SET trustees_id = 91600112 WHERE id = 91600111");
        mvc(SERVICE).perform(post(SERVICE, back)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void aPlanUnderWayIsAbandonedOnlyWhileNothingRefersToIt() throws Exception {
        // Removes quote rules of this bill type left by earlier runs, so only the rule seeded
        // below applies.
        jdbcTemplate.update("DELETE FROM ejc_support_bill_quote WHERE bill_code = 'BT-STEEL-BATPLAN'");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_bat_plan WHERE id = 91600121");
        jdbcTemplate.update("DELETE FROM ejc_promaterial_bat_plan_detail WHERE id = 91600122");
        jdbcTemplate.update("INSERT INTO ejc_promaterial_bat_plan (id, tenant_id, plan_state, dr) VALUES (91600121, 1, 0, 0)");
        // The quote rule names table ejc_promaterial_bat_plan_detail and its plan_id column as the
        // place where references to the plan are looked for.
        jdbcTemplate.update("INSERT INTO ejc_support_bill_quote (id, tenant_id, bill_code, quote_bill_name, quote_table, quote_column, dr)"
                + " VALUES (91600123, 1, 'BT-STEEL-BATPLAN', '招标', 'ejc_promaterial_bat_plan_detail', 'plan_id', 0)");
        // A live detail row that refers to plan 91600121.
        jdbcTemplate.update("INSERT INTO ejc_promaterial_bat_plan_detail (id, tenant_id, plan_id, dr) VALUES (91600122, 1, 91600121, 0)");
        String abandon = "/billState/beforeAbstainingProcessor?billTypeCode=BT-STEEL-BATPLAN&billId=91600121&state=3";
        // With plan_state 0, abandonment succeeds even though the detail row refers to the plan.
        mvc(SERVICE).perform(post(SERVICE, abandon)).andExpect(jsonPath("$.code").value(0));

        jdbcTemplate.update("UPDATE ejc_promaterial_bat_plan SET plan_state = 1 WHERE id = 91600121");
        // With plan_state 1 and the referring row still live, abandonment is refused with a
        // message that the bill is referenced.
        mvc(SERVICE).perform(post(SERVICE, abandon)).andExpect(jsonPath("$.msg").value("单据被引用不能撤回！"));
        // Setting dr = 1 on the detail row drops the reference, so the next abandonment succeeds.
        jdbcTemplate.update("UPDATE ejc_promaterial_bat_plan_detail SET dr = 1 WHERE id = 91600122");
        mvc(SERVICE).perform(post(SERVICE, abandon)).andExpect(jsonPath("$.code").value(0));
    }
}
