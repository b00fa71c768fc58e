/*
 * Calls the execute plan's before-abstain hook repeatedly, changing one condition between calls,
 * and checks the result each time. The conditions are an open plan exception, an abnormal purchase
 * plan and an abnormal execute plan.
 */
package com.lorlalio.business.procurement.plan.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExecutePlanBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";
    /**
     * billId 13001 is the seeded execute plan; the bill type is registered in the seed.
     */
    private static final String ABSTAIN = "/billState/beforeAbstainingProcessor?billTypeCode=PROCUREMENT_EXECUTE_PLAN&billId=13001&state=1";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (13000, 1, 'PROCUREMENT_EXECUTE_PLAN', '执行计划', 'executePlan', 0)");
        // Each of the four tables is emptied entirely, not just by the seeded ids, so no other
        // rows affect the checks.
        for (String table : new String[]{"execute_plan", "execute_plan_detail", "purchase_plan", "plan_exception"}) {
            jdbcTemplate.update("DELETE FROM ejc_procurement_" + table);
        }
        // Execute plan 13001 and, through its detail row, purchase plan 13021 both start at
        // abnormal_status 1, under which the abstain passes.
        jdbcTemplate.update("INSERT INTO ejc_procurement_execute_plan (id, tenant_id, abnormal_status, dr) VALUES (13001, 1, 1, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_execute_plan_detail (id, tenant_id, pid, plan_id, dr) VALUES (13011, 1, 13001, 13021, 0)");
        jdbcTemplate.update("INSERT INTO ejc_procurement_purchase_plan (id, tenant_id, abnormal_status, dr) VALUES (13021, 1, 1, 0)");
    }

    @Test
    void anExecutePlanIsWithdrawnOnlyWhileItAndItsPlansAreNormalWithNoOpenPlanException() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, ABSTAIN)).andExpect(jsonPath("$.code").value(0));
        // An exception bill on the plan with bill_state 2 counts as one not yet in effect and
        // blocks the abstain.
        jdbcTemplate.update("INSERT INTO ejc_procurement_plan_exception (id, tenant_id, plan_id, bill_state, dr) VALUES (13031, 1, 13021, 2, 0)");
        mvc(SERVICE).perform(post(SERVICE, ABSTAIN)).andExpect(jsonPath("$.msg").value("该执行单存在未生效的采购计划异常处理单！不支持弃审！"));
        // The exception row from the previous step is still present here, so only the failure code
        // is asserted.
        jdbcTemplate.update("UPDATE ejc_procurement_purchase_plan SET abnormal_status = 3");
        mvc(SERVICE).perform(post(SERVICE, ABSTAIN)).andExpect(jsonPath("$.code").value(1));
        // With the execute plan itself at status 4, the answer carries the execute plan's own
        // abnormal-state message.
        jdbcTemplate.update("UPDATE ejc_procurement_execute_plan SET abnormal_status = 4");
        mvc(SERVICE).perform(post(SERVICE, ABSTAIN)).andExpect(jsonPath("$.msg").value("该执行单是异常状态！不支持弃审！"));
    }
}
