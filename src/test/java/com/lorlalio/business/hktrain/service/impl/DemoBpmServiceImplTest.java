/*
 * Checks that the submit hook of the hktrain demo bill answers with code 0 through the workflow
 * callback endpoint, once the bill type HKTRAIN_DEMO is registered.
 */
package com.lorlalio.business.hktrain.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class DemoBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-hktrain-web";

    @Test
    void theDemoBillsHooksLetItsFlowGoOn() throws Exception {
        // INSERT IGNORE leaves an existing row with this id in place, so the seed can run again on
        // the same database.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (81001, 1, 'HKTRAIN_DEMO', '示例', 'demo', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=HKTRAIN_DEMO&billId=8101&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
