/*
 * Checks the freeze bill's approval callbacks in the prosub service by posting to its billState
 * endpoints and reading back the contract's performance_status. seed registers the PROSUB_FREEZE
 * bill type and gives contract 613552 two freeze bills: the older DJ-1 carries status 5 and the
 * newer DJ-2 carries status 2.
 */
package com.lorlalio.business.contract.freeze.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * An approved freeze bill freezes its contract; only the contract's newest freeze bill may be taken
 * back, and taking back an unfreeze bill leaves the contract frozen.
 */
class FreezeBpmServiceImplTest extends ServiceTestSupport {

    /**
     * This class uses its own service name instead of TaskCenterData.SERVICE.
     */
    static final String SERVICE = "ejc-prosub-web";

    @BeforeEach
    void seed() {
        // INSERT IGNORE leaves a bill-type row from an earlier run in place. The contract and its
        // bills are deleted and reinserted so each test starts from the same state.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (613551, 1, 'PROSUB_FREEZE', 'freeze', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id = 613552");
        jdbcTemplate.update("DELETE FROM ejc_contract_freeze WHERE contract_id = 613552");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, performance_status, dr) VALUES (613552, 1, 2, 0)");
        // create_time orders the two bills, so DJ-2 (613554) counts as the contract's newest.
        jdbcTemplate.update("INSERT INTO ejc_contract_freeze (id, tenant_id, bill_code, contract_id, performance_status, create_time, dr) VALUES"
                + " (613553, 1, 'DJ-1', 613552, 5, '2024-01-01 00:00:00', 0), (613554, 1, 'DJ-2', 613552, 2, '2024-02-01 00:00:00', 0)");
    }

    @Test
    void anApprovedFreezeBillFreezesItsContract() throws Exception {
        // Approval (state=1) of DJ-1 sets the contract to 3 even though the bill itself holds 5.
        // It also fills the bill's effective_date.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_FREEZE&billId=613553&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_contract WHERE id = 613552", String.class));
        assertNotNull(jdbcTemplate.queryForObject("SELECT effective_date FROM ejc_contract_freeze WHERE id = 613553", Object.class));
    }

    @Test
    void onlyTheNewestFreezeBillIsTakenBack() throws Exception {
        // Starts from a frozen contract so both take-back calls can be seen to leave it at 3.
        jdbcTemplate.update("UPDATE ejc_prosub_contract SET performance_status = 3 WHERE id = 613552");
        // DJ-1 is not the newest bill, so taking it back is refused with code 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=PROSUB_FREEZE&billId=613553&state=1"))
                .andExpect(jsonPath("$.code").value(1));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_contract WHERE id = 613552", String.class));
        // DJ-2 is the newest bill, so the take-back is accepted.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=PROSUB_FREEZE&billId=613554&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("3", jdbcTemplate.queryForObject("SELECT performance_status FROM ejc_prosub_contract WHERE id = 613552", String.class));
    }
}
