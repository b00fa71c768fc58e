/*
 * Registers a bill type for each listed hook name, then posts an after-approval callback for it
 * and expects code 0 each time. Each hook gets its own row id and bill code. Every callback uses
 * the same bill id and state, so only the bill type changes from one call to the next.
 */
package com.lorlalio.business.procurement;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/** The procurement hooks that only answer success: each bill type's bean is found and approves its bill. */
class ProcurementPlainHooksTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-procurement-web";

    /**
     * Each name serves as the bill name, the service name and the suffix of the bill code of its
     * bill type.
     */
    private static final String[] HOOKS = {"answerDetail", "catalogCategory", "catalogItem", "collectSupplier", "demandPlanDetail",
            "dissentReply", "expert", "feeReduction", "feeReductionDetail", "gradeBack", "scoreAnswer", "scoreSupplier", "scoreSupplierAll"};

    @Test
    void eachPlainHookApprovesItsBill() throws Exception {
        for (int i = 0; i < HOOKS.length; i++) {
            // INSERT IGNORE lets reruns pass over rows that are already there; ids grow from
            // 61061900 by array index, so the 13 names take 61061900 to 61061912.
            jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                    + " VALUES (?, 1, ?, ?, ?, 0)", 61061900 + i, "PROCUREMENT_HOOK_" + HOOKS[i], HOOKS[i], HOOKS[i]);
            mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROCUREMENT_HOOK_" + HOOKS[i]
                    + "&billId=61061901&state=3")).andExpect(jsonPath("$.code").value(0));
        }
    }
}
