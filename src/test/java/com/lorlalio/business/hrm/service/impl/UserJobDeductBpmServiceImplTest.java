/*
 * Walks one part-time dismissal bill through the hrm service's workflow hooks in order: submit,
 * approval, then withdrawal. Each test deletes and reinserts bill 8401 with one detail naming U1's
 * job number 2. It also resets U1's UsrA09 rows to jobs 1 and 2, both in state 1.
 */
package com.lorlalio.business.hrm.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The hooks of the hrm bills (one of them here: all do the same work on their own bill): an approved
 * part-time dismissal dismisses the person's part-time jobs it names in the HR system (IUserChangeApi).
 */
class UserJobDeductBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-hrm-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (84001, 1, 'HRM_JOB_DEDUCT', '兼职免职', 'userJobDeduct', 0)");
        // Deleting before inserting lets the fixed ids be reused across runs.
        jdbcTemplate.update("DELETE FROM ejc_hrm_user_job_deduct WHERE id = 8401");
        jdbcTemplate.update("DELETE FROM ejc_hrm_user_job_deduct_detail WHERE pid = 8401");
        jdbcTemplate.update("INSERT INTO ejc_hrm_user_job_deduct (id, tenant_id, user_code, table_name, dr) VALUES (8401, 1, 'U1', '在职人员库', 0)");
        // user_num 2 picks U1's job with I9999 2.
        jdbcTemplate.update("INSERT INTO ejc_hrm_user_job_deduct_detail (id, tenant_id, pid, user_code, user_num, job_state, dr)"
                + " VALUES (8411, 1, 8401, 'U1', '2', '1', 0)");
        jdbcTemplate.update("DELETE FROM UsrA09 WHERE A0100 = 'U1'");
        jdbcTemplate.update("INSERT INTO UsrA09 (A0100, I9999, job_state) VALUES ('U1', 1, '1'), ('U1', 2, '1')");
    }

    @Test
    void aSubmitStampsTheBillAnApprovalDismissesTheJobAndAWithdrawalIsRefused() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=HRM_JOB_DEDUCT&billId=8401&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // Submitting stamps submit_time on the bill.
        assertNotNull(jdbcTemplate.queryForObject("SELECT submit_time FROM ejc_hrm_user_job_deduct WHERE id = 8401", java.util.Date.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=HRM_JOB_DEDUCT&billId=8401&state=2"))
                .andExpect(jsonPath("$.code").value(0));
        // Only job 2 turns to 0; job 1, which the bill does not name, stays at 1.
        assertEquals("1/0", jdbcTemplate.queryForObject("SELECT GROUP_CONCAT(job_state ORDER BY I9999 SEPARATOR '/') FROM UsrA09 WHERE A0100 = 'U1'", String.class));
        // The withdrawal hook refuses with code 1 and the asserted message, after the approval has
        // already been applied.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=HRM_JOB_DEDUCT&billId=8401&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("人员兼职免职流程不允许撤回！"));
    }
}
