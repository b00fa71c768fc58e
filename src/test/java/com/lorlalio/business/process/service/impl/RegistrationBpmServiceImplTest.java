/*
 * Runs the approval and take-back hooks for labour registration bills. The seed registers
 * PROSUB_REGISTRATION as a shared bill type, adds a cooperating supplier, and adds two
 * registrations: DJ-7, unsigned and not pushed, and DJ-8, signed and pushed. Results are read back
 * from the registration table itself.
 */
package com.lorlalio.business.process.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** An approved registration is pushed to its supplier; one the supplier signed cannot be taken back. */
class RegistrationBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prosub-web";

    /**
     * Only the two fixed registration ids are removed before being inserted again, and other
     * registration rows in the table are left alone.
     */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (613571, 1, 'PROSUB_REGISTRATION', 'registration', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_share_cooperate (id, tenant_id, bill_type_code, dr) VALUES (613572, 1, 'PROSUB_REGISTRATION', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_supplier (id, tenant_id, code, name, cooperate, dr) VALUES (613573, 1, 'S4', '协同分包商', 1, 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_oldjob_registration WHERE id IN (613574, 613575)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_oldjob_registration (id, tenant_id, bill_code, supplier_id, supplier_sign_status, bill_push_flag, dr) VALUES"
                + " (613574, 1, 'DJ-7', 613573, 0, 0, 0), (613575, 1, 'DJ-8', 613573, 1, 1, 0)");
    }

    @Test
    void anApprovedRegistrationIsPushedToItsSupplier() throws Exception {
        // Approval must answer code 0, mark DJ-7 as pushed and fill commit_user_code. That column
        // is not in the seed, so "tester" is written during the call.
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PROSUB_REGISTRATION&billId=613574&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_prosub_oldjob_registration WHERE id = 613574", Integer.class));
        assertEquals("tester", jdbcTemplate.queryForObject("SELECT commit_user_code FROM ejc_prosub_oldjob_registration WHERE id = 613574", String.class));
    }

    @Test
    void aRegistrationTheSupplierSignedCannotBeTakenBack() throws Exception {
        // DJ-8's supplier_sign_status of 1 makes the take-back hook answer code 1.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeHasBpmBack?billTypeCode=PROSUB_REGISTRATION&billId=613575&state=1"))
                .andExpect(jsonPath("$.code").value(1));
    }
}
