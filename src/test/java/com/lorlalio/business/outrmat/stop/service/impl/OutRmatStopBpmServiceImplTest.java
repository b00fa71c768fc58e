package com.lorlalio.business.outrmat.stop.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

class OutRmatStopBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-assistrmat-web";

    @Test
    void anApprovedStopBillThatTheProjectSideDoesNotTakeIsKeptAsNotPushed() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (25651, 1, 'BT220322000000105', '辅料中心租出停用单', 'outRmatStop', 0)");
        jdbcTemplate.update("INSERT INTO ejc_outrmat_stop (id, tenant_id, contract_id, bill_push_flag, supplier_sign_status, dr)"
                + " VALUES (25652, 1, 25653, 1, 0, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=BT220322000000105&billId=25652&state=1"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, jdbcTemplate.queryForObject("SELECT bill_push_flag FROM ejc_outrmat_stop WHERE id = 25652", Integer.class));
    }
}
