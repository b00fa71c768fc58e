/*
 * Both seeded applies belong to contract 15450 (施工合同, htlb 0) and are unsigned (signature_status
 * '0'). 15441 has category id 1472850976309252098 named 实体印章, and 15442 has category 7 named 电子印章.
 * The tests post SEAL_ZCYYSQ callbacks for one apply at a time and check the yzm, sght_ and
 * signature columns by SQL. Each SELECT filters by apply id or contract, so only the seeded rows
 * take part.
 */
package com.lorlalio.business.sealm.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The hook of the contract seal applies: a seal of the device's category is ordered at the seal
 * device (no code is kept when the device does not take it); approving a physical seal of a
 * construction contract issues the contract's seal; withdrawing an unsigned apply marks it signed.
 */
class ZcyysqBpmServiceImplTest extends ServiceTestSupport {

    /**
     * Every mvc, post and get call in this class is given this service name.
     */
    private static final String SERVICE = "ejc-sealm-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (15440, 1, 'SEAL_ZCYYSQ', '合同用印申请', 'zcyysq', 0)");
        // The table is emptied first, so the contract-wide counts below see only these two
        // applies.
        jdbcTemplate.update("DELETE FROM t_seal_zcyysq");
        jdbcTemplate.update("INSERT INTO t_seal_zcyysq (id, tenant_id, bill_code, ht_id, htlx_name, htlb, yzlb_id, yzlb_name, yzbh_name,"
                + " signature_status, dr) VALUES (15441, 1, 'YY-1', 15450, '施工合同', 0, 1472850976309252098, '实体印章', 'YZ-1', '0', 0),"
                + " (15442, 1, 'YY-2', 15450, '施工合同', 0, 7, '电子印章', 'YZ-2', '0', 0)");
    }

    @Test
    void anOrderTheSealDeviceDoesNotTakeKeepsNoCode() throws Exception {
        // The submit callback for 15441 is posted with state 1 and still answers code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterSubmitProcessor?billTypeCode=SEAL_ZCYYSQ&billId=15441&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        // No yzm is stored for 15441 after the submit.
        assertNull(jdbcTemplate.queryForObject("SELECT yzm FROM t_seal_zcyysq WHERE id = 15441", String.class));
    }

    @Test
    void approvingAPhysicalSealOfAConstructionContractIssuesItsSealAndWithdrawingMarksTheApplySigned() throws Exception {
        // Approving 15442, the 电子印章 apply, is the first step.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SEAL_ZCYYSQ&billId=15442&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // After that approval no row has sght_status 1.
        assertEquals(0, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM t_seal_zcyysq WHERE sght_status = 1", Integer.class));

        // Approving 15441, the 实体印章 apply, comes next.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=SEAL_ZCYYSQ&billId=15441&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        // The count is 2, not 1: both applies of contract 15450 get sght_status 1, sght_apply_id
        // 15441 and a sght_time.
        assertEquals(2, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM t_seal_zcyysq WHERE ht_id = 15450 AND sght_status = 1"
                + " AND sght_apply_id = 15441 AND sght_time IS NOT NULL", Integer.class));

        // Withdrawing 15442 is posted with state 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterAbstainingProcessor?billTypeCode=SEAL_ZCYYSQ&billId=15442&state=0"))
                .andExpect(jsonPath("$.code").value(0));
        // signature_status is a string column, and the withdrawal sets it to "1".
        assertEquals("1", jdbcTemplate.queryForObject("SELECT signature_status FROM t_seal_zcyysq WHERE id = 15442", String.class));
        // The withdrawal also stores a sign_time.
        assertNotNull(jdbcTemplate.queryForObject("SELECT sign_time FROM t_seal_zcyysq WHERE id = 15442", java.util.Date.class));
    }
}
