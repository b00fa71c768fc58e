package com.lorlalio.business.hrm.service.impl;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The hooks of the hrm bills (one of them here: all do the same work on their own bill). The HR
 * system's effect (IUserChangeApi) is served by no service of the program, so its fallback answers.
 */
class UserJobDeductBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-hrm-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (84001, 1, 'HRM_JOB_DEDUCT', '兼职免职', 'userJobDeduct', 0)");
        jdbcTemplate.update("DELETE FROM ejc_hrm_user_job_deduct WHERE id = 8401");
        jdbcTemplate.update("DELETE FROM ejc_hrm_user_job_deduct_detail WHERE pid = 8401");
        jdbcTemplate.update("INSERT INTO ejc_hrm_user_job_deduct (id, tenant_id, user_code, table_name, dr) VALUES (8401, 1, 'U1', '在职人员库', 0)");
        jdbcTemplate.update("INSERT INTO ejc_hrm_user_job_deduct_detail (id, tenant_id, pid, user_code, user_num, job_state, dr)"
                + " VALUES (8411, 1, 8401, 'U1', '2', '1', 0)");
    }

    @Test
    void aSubmitStampsTheBillAnApprovalWaitsForTheHrSystemAndAWithdrawalIsRefused() throws Exception {
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=HRM_JOB_DEDUCT&billId=8401&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertNotNull(jdbcTemplate.queryForObject("SELECT submit_time FROM ejc_hrm_user_job_deduct WHERE id = 8401", java.util.Date.class));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeApprovalProcessor?billTypeCode=HRM_JOB_DEDUCT&billId=8401&state=2"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("接口繁忙！请稍后再试！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=HRM_JOB_DEDUCT&billId=8401&state=3"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("人员兼职免职流程不允许撤回！"));
    }
}
