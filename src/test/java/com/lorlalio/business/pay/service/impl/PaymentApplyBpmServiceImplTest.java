/*
 * Calls the beforeSubmitProcessor bill state hook for bill type PROSUB_PAYAPPLY with two applies.
 * Their contracts point at the same guarantee record but have different validity_of_guarantee
 * dates, one in 2000 and one in 2999.
 */
package com.lorlalio.business.pay.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** A payment apply is submitted only while the guarantee of its contract, where it has one, is still valid. */
class PaymentApplyBpmServiceImplTest extends ServiceTestSupport {

    static final String SERVICE = "ejc-prosub-web";

    /**
     * The billtype row maps PROSUB_PAYAPPLY to service name paymentApply, and the defdoc row with
     * def_code guarantee is the guarantee_id both contracts use. INSERT IGNORE keeps existing rows
     * with these ids.
     */
    @BeforeEach
    void seed() {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (613541, 1, 'PROSUB_PAYAPPLY', 'paymentApply', 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_defdoc_detail (id, tenant_id, def_code, code, name, dr) VALUES (613542, 1, 'guarantee', 'BH', '履约保函', 0)");
        jdbcTemplate.update("DELETE FROM ejc_prosub_contract WHERE id IN (613543, 613544)");
        jdbcTemplate.update("DELETE FROM ejc_payment_apply WHERE id IN (613545, 613546)");
        jdbcTemplate.update("INSERT INTO ejc_prosub_contract (id, tenant_id, guarantee_id, validity_of_guarantee, dr) VALUES"
                + " (613543, 1, 613542, '2000-01-01 00:00:00', 0), (613544, 1, 613542, '2999-01-01 00:00:00', 0)");
        jdbcTemplate.update("INSERT INTO ejc_payment_apply (id, tenant_id, bill_code, contract_id, dr) VALUES (613545, 1, 'FK-1', 613543, 0), (613546, 1, 'FK-2', 613544, 0)");
    }

    @Test
    void anApplyOfAContractWithAnExpiredGuaranteeIsNotSubmitted() throws Exception {
        // Apply 613545 belongs to contract 613543, whose validity lies in the past, so the hook
        // answers code 1 with 保函已过期. Apply 613546 belongs to contract 613544, valid until 2999,
        // and passes with code 0. Fixed years keep the outcome the same whatever day the test
        // runs.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=PROSUB_PAYAPPLY&billId=613545&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("保函已过期"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=PROSUB_PAYAPPLY&billId=613546&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
