/*
 * Calls the bill-state hooks of the sq web module for one acceptance application and checks that
 * each hook moves the linked research project's status. HOOK takes the processor name, so the
 * approval and abstain calls differ only in path and use the same bill and state 3.
 */
package com.lorlalio.business.sq.keyan.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * An approved acceptance application puts its research project under acceptance; withdrawing the approval puts
 * it back in progress.
 */
class KeyanProjectAcceptanceApplicationBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-sq-web";

    private static final String HOOK = "/billState/%s?billTypeCode=BPM_KEYAN_ACCEPTANCE&billId=94610211&state=3";

    @Test
    void approvalPutsTheProjectUnderAcceptanceAndTheAbstainBackInProgress() throws Exception {
        // Maps BPM_KEYAN_ACCEPTANCE to a service_name; INSERT IGNORE leaves a row with this id as
        // it is.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (94610210, 1, 'BPM_KEYAN_ACCEPTANCE', '科研项目验收申请', 'keyanProjectAcceptanceApplication', 0)");
        // The rows are deleted and reinserted so that the project starts in 正在实施 and the
        // application points at it through project_id.
        jdbcTemplate.update("DELETE FROM ejc_keyan_project WHERE id = 94610212");
        jdbcTemplate.update("DELETE FROM ejc_keyan_project_acceptance_application WHERE id = 94610211");
        jdbcTemplate.update("INSERT INTO ejc_keyan_project (id, tenant_id, project_name, project_status, dr) VALUES (94610212, 1, '科研项目', '正在实施', 0)");
        jdbcTemplate.update("INSERT INTO ejc_keyan_project_acceptance_application (id, tenant_id, project_id, dr) VALUES (94610211, 1, 94610212, 0)");

        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterApprovalProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("项目验收", jdbcTemplate.queryForObject("SELECT project_status FROM ejc_keyan_project WHERE id = 94610212", String.class));

        // Abstaining restores the status the project had before approval.
        mvc(SERVICE).perform(post(SERVICE, String.format(HOOK, "afterAbstainingProcessor"))).andExpect(jsonPath("$.code").value(0));
        assertEquals("正在实施", jdbcTemplate.queryForObject("SELECT project_status FROM ejc_keyan_project WHERE id = 94610212", String.class));
    }
}
