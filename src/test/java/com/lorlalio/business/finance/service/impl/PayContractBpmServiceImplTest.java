package com.lorlalio.business.finance.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * An approved contract payment is pushed to Kingdee as a payment apply: without a Kingdee login of
 * the tenant (IKingdeeAuthApi) the push stops before it is sent, and the push is logged
 * (IKingdeeInterfaceLogApi) with the failure.
 */
class PayContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract WHERE id = 96718001");
        jdbcTemplate.update("DELETE FROM kingdee_stub_interface_log WHERE bill_id = 96718001");
    }

    @Test
    void anApprovedPaymentsKingdeePushIsLoggedAndStopsWithoutALogin() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (96718009, 1, 'PAY_CONTRACT_96718', '合同付款', 'payContract', 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract (id, tenant_id, bill_code, contract_id, org_id, apply_mny, bill_state, contract_type, dr)"
                + " VALUES (96718001, 1, 'FK-96718', 96718002, 1, 100, 3, 6, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PAY_CONTRACT_96718&billId=96718001&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals("0CN_PAYAPPLY获取登录信息失败", jdbcTemplate.queryForObject("SELECT CONCAT(status, kingdee_bill_type, error_msg)"
                + " FROM kingdee_stub_interface_log WHERE bill_id = 96718001", String.class));
    }
}
