/*
 * Seeds two rent deliveries, one closed and one open, puts a check bill on each, and calls the
 * submit hook for both.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The rent materials' check hook (bean "check"): a check of a delivery that is closed is not
 * submitted; one of an open delivery is.
 */
class CheckBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-prormat-web";

    @Test
    void aCheckOfAClosedDeliveryIsNotSubmitted() throws Exception {
        // The bill type maps PRORMAT_CHECK to service name check for the hook calls.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr) VALUES (812020, 1, 'PRORMAT_CHECK', 'check', 0)");
        // disable_state 1 marks the closed delivery and 0 the open one.
        jdbcTemplate.update("INSERT INTO ejc_prormat_delivery (id, tenant_id, disable_state, dr) VALUES (812021, 1, '1', 0), (812022, 1, '0', 0)");
        jdbcTemplate.update("INSERT INTO ejc_prormat_check (id, tenant_id, bill_code, bill_state, check_source, delivery_id, dr)"
                + " VALUES (812023, 1, 'YS812023', 0, '1', 812021, 0), (812024, 1, 'YS812024', 0, '1', 812022, 0)");
        // The check on the closed delivery is refused with code 1 and this message, while the
        // check on the open one passes with code 0.
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=PRORMAT_CHECK&billId=812023&state=1"))
                .andExpect(jsonPath("$.code").value(1)).andExpect(jsonPath("$.msg").value("待验收单已经关闭，当前单据无法提交。"));
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeSubmitProcessor?billTypeCode=PRORMAT_CHECK&billId=812024&state=1"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
