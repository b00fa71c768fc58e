/*
 * Drives the submit and take-back hooks of capital collection registration through the shared
 * billState endpoints, with bill type CAPITAL_COLLECTION mapped to the
 * capitalCollectionRegistration service. seed leaves two bills of org 8, where 18402 is the later
 * one and the only one with a row, so each hook is seen both refusing and passing.
 */
package com.lorlalio.business.capital.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CapitalCollectionRegistrationBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-capital-web";

    @BeforeEach
    void seed() {
        jdbcTemplate.update("DELETE FROM ejc_capital_collection_registration");
        jdbcTemplate.update("DELETE FROM ejc_capital_collection_registration_sub");
        // Both bills share register org 8; the later create time of 18402 is what blocks taking
        // back 18401.
        jdbcTemplate.update("INSERT INTO ejc_capital_collection_registration (id, tenant_id, register_org_id, create_time, dr) VALUES"
                + " (18401, 1, 8, '2026-01-01 10:00:00', 0), (18402, 1, 8, '2026-02-01 10:00:00', 0)");
        // Only 18402 gets a row, so only it may be submitted.
        jdbcTemplate.update("INSERT INTO ejc_capital_collection_registration_sub (id, tenant_id, pid, dr) VALUES (18411, 1, 18402, 0)");
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (18421, 1, 'CAPITAL_COLLECTION', '资本金实缴收款登记', 'capitalCollectionRegistration', 0)");
    }

    @Test
    void submitWantsRowsAndTakeBackRefusesWhenALaterBillOfTheOrgStands() throws Exception {
        // 18401 without rows is refused with the message, and 18402 passes; taking back 18401 is
        // refused while the later 18402 of the same org stands, whereas 18402 can be taken back.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=CAPITAL_COLLECTION&billId=18401&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("提交失败，请填写实缴收款信息！"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=CAPITAL_COLLECTION&billId=18402&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=CAPITAL_COLLECTION&billId=18401&state=1"))
                .andExpect(jsonPath("$.code").value(1));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=CAPITAL_COLLECTION&billId=18402&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
