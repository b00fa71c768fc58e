/*
 * Drives the freeze bill's bill-state callbacks over HTTP against a seeded database, then reads
 * the contract and bill rows back. Each test starts from one contract with two freeze bills, where
 * the bill with the later create_time is the newest. One test approves the older bill. The other
 * tries to take back each bill in turn.
 */
package com.lorlalio.business.proother.freeze.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved freeze bill freezes its other expense contract; only the contract's newest freeze
 * bill may be taken back, and taking back an unfreeze bill leaves the contract frozen.
 */
class FreezeBpmServiceImplTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-proother-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE keeps a bill-type row left by an earlier run, so the PROOTHER_FREEZE code
        // resolves without a duplicate-key failure.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (813721, 1, 'PROOTHER_FREEZE', 'freeze', 0)");
        // Deleting before inserting resets the contract and both bills to the same values for
        // every test, whatever an earlier test changed.
        jdbcTemplate.update("DELETE FROM ejc_proother_contract WHERE id = 813722");
        jdbcTemplate.update("DELETE FROM ejc_proother_freeze WHERE contract_id = 813722");
        jdbcTemplate.update("INSERT INTO ejc_proother_contract (id, tenant_id, performance_status, dr) VALUES (813722, 1, '2', 0)");
        // 813724 has the later create_time, so it is the contract's newest bill and 813723 is an
        // older one.
        jdbcTemplate.update("INSERT INTO ejc_proother_freeze (id, tenant_id, bill_code, contract_id, performance_status, create_time, dr) VALUES"
                + " (813723, 1, 'DJ-1', 813722, 5, '2024-01-01 00:00:00', 0), (813724, 1, 'DJ-2', 813722, 2, '2024-02-01 00:00:00', 0)");
    }

    @Test
    void anApprovedFreezeBillFreezesItsContract() throws Exception {
        // state=3 is sent as the approval state, and a JSON code of 0 means the callback
        // succeeded.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROOTHER_FREEZE&billId=813723&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proother_contract WHERE id = 813722", String.class));
        // The approval must also stamp the bill's effective_date.
        assertNotNull(jdbcTemplate.queryForObject("SELECT effective_date FROM ejc_proother_freeze WHERE id = 813723", Object.class));
    }

    @Test
    void onlyTheNewestFreezeBillIsTakenBack() throws Exception {
        // Starts the contract at '4', the value the approval test expects, so the later checks
        // show that neither take-back moves it.
        jdbcTemplate.update("UPDATE ejc_proother_contract SET performance_status = '4' WHERE id = 813722");
        // 813723 is older than 813724, so its take-back is refused with code 1 and the contract
        // stays at '4'.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=PROOTHER_FREEZE&billId=813723&state=3"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proother_contract WHERE id = 813722", String.class));
        // 813724 is the newest bill, so its take-back is allowed, yet the contract still reads '4'
        // afterwards.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=PROOTHER_FREEZE&billId=813724&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("4", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_proother_contract WHERE id = 813722", String.class));
    }
}
