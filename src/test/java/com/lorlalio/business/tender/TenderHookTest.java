package com.lorlalio.business.tender;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The workflow engine's callbacks of a tender register bill reach its hook, which lets every step go on.
 */
class TenderHookTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-tender-web";

    @Test
    void tenderBillMovesThroughItsHook() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (1791, 1, 'TENDER_T', 'tender', 'tender', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=TENDER_T&billId=1791&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
