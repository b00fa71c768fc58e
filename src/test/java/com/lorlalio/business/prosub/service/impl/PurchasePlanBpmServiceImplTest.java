/*
 * Checks how the purchase-plan billState hooks move a plan's status, seeding plans straight into
 * the table and reading each status back after the calls. Both tests register bill type
 * PROSUB_PURCHASE_PLAN for service purchasePlan. Plans at status 2 are the ones that change; plans
 * at status 3 are left as they are.
 */
package com.lorlalio.business.prosub.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class PurchasePlanBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    @Test
    void beforeApprovalProcessorPutsThePlanBackToPendingUnlessItIsOverdue() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (13181, 1, 'PROSUB_PURCHASE_PLAN', 'purchasePlan', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        // Plan 13182 starts at status 2 and 13183 at status 3, so one call on each shows both
        // branches.
        jdbcTemplate.update("INSERT INTO ejc_prosub_purchase_plan (id, tenant_id, status, dr) VALUES (13182, 1, 2, 0), (13183, 1, 3, 0)");
        for (long id : new long[]{13182, 13183}) {
            mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=PROSUB_PURCHASE_PLAN&billId=" + id + "&state=2"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        // The hook sets status 2 back to 1 and leaves status 3 untouched.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13182", Integer.class));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13183", Integer.class));
    }

    @Test
    void aTakenBackPlanGoesBackToPendingUnlessItIsOverdue() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES"
                + " (13181, 1, 'PROSUB_PURCHASE_PLAN', 'purchasePlan', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_purchase_plan");
        // Three plans separate the two conditions the hook looks at, status and sign.
        jdbcTemplate.update("INSERT INTO ejc_prosub_purchase_plan (id, tenant_id, status, dr) VALUES (13184, 1, 2, 0), (13185, 1, 3, 0), (13186, 1, 2, 0)");
        // Only 13184 has both status 2 and sign pending_approval; 13185 has that sign but status
        // 3, and 13186 has status 2 but sign approve.
        for (String call : new String[]{"billId=13184&state=2&sign=pending_approval", "billId=13185&state=2&sign=pending_approval",
                "billId=13186&state=2&sign=approve"}) {
            mvc(SERVICE).perform(post(SERVICE, "/billState/afterInApprovalBack?billTypeCode=PROSUB_PURCHASE_PLAN&" + call))
                    .andExpect(jsonPath("$.code").value(0));
        }
        // So only 13184 drops to 1, while 13185 stays at 3 and 13186 stays at 2.
        assertEquals(1, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13184", Integer.class));
        assertEquals(3, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13185", Integer.class));
        assertEquals(2, jdbcTemplate.queryForObject("SELECT status FROM ejc_prosub_purchase_plan WHERE id = 13186", Integer.class));
    }
}
