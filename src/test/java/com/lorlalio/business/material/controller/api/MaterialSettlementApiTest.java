package com.lorlalio.business.material.controller.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The material settlements that a material contract's payment writes back to and reads (IMaterialSettlementApi): an
 * approved payment adds what it applies for to its settlements, and a paid prepayment whose amount the settlements have
 * since offset can't be taken back.
 */
class MaterialSettlementApiTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_zypms_material_purchase_settlement WHERE id = 96770021");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract WHERE id = 96770031");
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract_settle WHERE id = 96770041");
        jdbcTemplate.update("DELETE FROM kingdee_stub_interface_log WHERE bill_id = 96770031");
    }

    @Test
    void anApprovedPaymentAddsToItsSettlementsAndAnOffsetPrepaymentIsNotWithdrawn() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (96770009, 1, 'PAY_CONTRACT_96770', '合同付款', 'payContract', 0)");
        jdbcTemplate.update("INSERT INTO ejc_zypms_material_purchase_settlement (id, tenant_id, contract_id, project_id, org_id,"
                + " current_settlement_amount_tax, current_apply_amount, offset_amount, bill_state, dr) VALUES (96770021, 1, 96770020, 96770000, 1, 500, 10, 80, 3, 0)");
        // a paid prepayment of 100 of the material contract
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract (id, tenant_id, bill_code, contract_id, org_id, contract_type, fee_type, apply_mny,"
                + " pay_mny, pay_status, apply_time, bill_state, dr) VALUES (96770031, 1, 'FK-96770', 96770020, 1, 4, 1, 100, 100, 2, NOW(), 3, 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract_settle (id, tenant_id, payapply_id, settle_id, body_apply_mny, dr) VALUES (96770041, 1, 96770031, 96770021, 50, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PAY_CONTRACT_96770&billId=96770031&state=3"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(0, new BigDecimal("60").compareTo(jdbcTemplate.queryForObject(
                "SELECT current_apply_amount FROM ejc_zypms_material_purchase_settlement WHERE id = 96770021", BigDecimal.class)));
        // the settlements offset 80 of the 100 prepaid: 20 is left, less than the payment's 100
        mvc(SERVICE).perform(post(SERVICE, "/billState/beforeAbstainingProcessor?billTypeCode=PAY_CONTRACT_96770&billId=96770031&state=0"))
                .andExpect(jsonPath("$.msg").value("该合同付款申请已被结算单预付款抵扣引用,不能弃审!"));
    }
}
