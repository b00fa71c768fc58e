package com.lorlalio.business.steelstructure.finance.service;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import org.junit.jupiter.api.Test;

/**
 * The steel receipt register hook, joined to the receipt registers' service: its abandonment
 * check holds no rule and lets the bill go.
 */
class SteelReceiptRegisterBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void aReceiptRegisterIsAlwaysLetGo() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, service_name, dr)"
                + " VALUES (91611001, 1, 'BT-STEEL-RECEIPT', 'receiptRegister', 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=BT-STEEL-RECEIPT&billId=91611002&state=1"))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.msg").value("弃审/撤回前校验回调成功！"));
    }
}
