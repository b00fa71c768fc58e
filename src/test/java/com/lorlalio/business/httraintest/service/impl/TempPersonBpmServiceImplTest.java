/*
 * Checks that the temp-person bill's after-approval hook answers with code 0 once the bill type is
 * registered; no bill row 8501 is seeded.
 */
package com.lorlalio.business.httraintest.service.impl;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class TempPersonBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-httraintest-web";

    @Test
    void theTempPersonsHooksLetItsFlowGoOn() throws Exception {
        // INSERT IGNORE keeps the row from an earlier run in place.
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (85001, 1, 'HTTRAINTEST_TEMPPERSON', '临时人员', 'tempPerson', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=HTTRAINTEST_TEMPPERSON&billId=8501&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
