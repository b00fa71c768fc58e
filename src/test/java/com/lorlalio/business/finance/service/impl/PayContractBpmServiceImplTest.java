package com.lorlalio.business.finance.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * An approved contract payment is pushed to Kingdee as a payment apply (the ERP's PushPayApply at
 * jindie.erp.erpUrl, the K3Cloud stand-in): with the Kingdee login of the tenant (IKingdeeAuthApi)
 * the pay apply is sent and its id and number are written back to the bill; without a login the push
 * stops before it is sent; a push the ERP refuses writes nothing back. Each push is logged
 * (IKingdeeInterfaceLogApi) with its outcome.
 */
class PayContractBpmServiceImplTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-finance-web";

    @AfterEach
    void clean() {
        jdbcTemplate.update("DELETE FROM ejc_finance_pay_contract WHERE id = 96718001");
        jdbcTemplate.update("DELETE FROM kingdee_stub_interface_log WHERE bill_id = 96718001");
        jdbcTemplate.update("DELETE FROM kingdee_stub_login WHERE app_id = 'APP-96718'");
        jdbcTemplate.update("DELETE FROM ejc_sub_contract WHERE id = 96718002");
        jdbcTemplate.update("DELETE FROM erp_stub_bill WHERE form_id = 'CN_PAYAPPLY' AND model LIKE '%96718001%'");
    }

    private void approve(int contractType) throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billtype (id, tenant_id, bill_code, bill_name, service_name, dr)"
                + " VALUES (96718009, 1, 'PAY_CONTRACT_96718', '合同付款', 'payContract', 0)");
        jdbcTemplate.update("INSERT INTO ejc_finance_pay_contract (id, tenant_id, bill_code, contract_id, org_id, apply_mny, bill_state, contract_type,"
                + " apply_time, sub_account_num, sub_account_name, sub_account_bank, dr) VALUES (96718001, 1, 'FK-96718', 96718002, 1, 100, 3, ?,"
                + " '2024-05-06 10:00:00', '6222-96718', '劳务公司', '工商银行', 0)", contractType);
        mvc(SERVICE).perform(post(SERVICE, "/billState/afterApprovalProcessor?billTypeCode=PAY_CONTRACT_96718&billId=96718001&state=3"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void anApprovedPaymentIsPushedToKingdeeAndGetsThePayApplysIdAndNumberBack() throws Exception {
        jdbcTemplate.update("INSERT INTO kingdee_stub_login (tenant_id, db_id, username, app_id, app_secret) VALUES (1, 'DB-96718', 'demo', 'APP-96718', 'secret-96718')");
        jdbcTemplate.update("INSERT INTO ejc_sub_contract (id, tenant_id, bill_code, kingdee_code, dr) VALUES (96718002, 1, 'FB-96718', 'CGDD-96718', 0)");
        approve(1);
        Map<String, Object> payApply = jdbcTemplate.queryForMap("SELECT id, number, model FROM erp_stub_bill WHERE form_id = 'CN_PAYAPPLY' AND model LIKE '%96718001%'");
        JSONObject model = JSONObject.parseObject((String) payApply.get("model"));
        assertEquals("CGDD-96718/2024-05-06 10:00:00/6222-96718/FK-96718", model.getString("FBILLNO") + "/" + model.getString("FFKRQ")
                + "/" + model.getString("FDFYHZH") + "/" + model.getString("FXGFKSQDDH"));
        assertEquals(0, new BigDecimal("100").compareTo(model.getBigDecimal("FFKJE")));
        assertEquals(payApply.get("id") + "/" + payApply.get("number"), jdbcTemplate.queryForObject("SELECT CONCAT(kingdee_payment_apply_id, '/',"
                + " kingdee_payment_apply_code) FROM ejc_finance_pay_contract WHERE id = 96718001", String.class));
        // logged as a success at the ERP's address on this machine, the secret masked
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM kingdee_stub_interface_log WHERE bill_id = 96718001 AND status = 1"
                + " AND request_url LIKE 'http://127.0.0.1:%/K3Cloud/Example.PayApply.WebApi.PushPayApply.ExecuteService,Example.PayApply.WebApi.common.kdsvc'"
                + " AND request_param LIKE '%******%' AND request_param NOT LIKE '%secret-96718%'", Integer.class));
    }

    @Test
    void aPushTheErpRefusesIsLoggedWithItsErrorsAndWritesNothingBack() throws Exception {
        jdbcTemplate.update("INSERT INTO kingdee_stub_login (tenant_id, db_id, username, app_id, app_secret) VALUES (1, 'DB-96718', 'demo', 'APP-96718', 'secret-96718')");
        // a contract type that is neither labour (1) nor material (4) sends no pay apply data
        approve(6);
        assertEquals("0FBILLNO", jdbcTemplate.queryForObject("SELECT CONCAT(status, JSON_VALUE(response_result, '$[0].fieldName'))"
                + " FROM kingdee_stub_interface_log WHERE bill_id = 96718001", String.class));
        assertEquals(1, jdbcTemplate.queryForObject("SELECT COUNT(*) FROM ejc_finance_pay_contract WHERE id = 96718001"
                + " AND kingdee_payment_apply_id IS NULL AND kingdee_payment_apply_code IS NULL", Integer.class));
    }

    @Test
    void anApprovedPaymentsKingdeePushIsLoggedAndStopsWithoutALogin() throws Exception {
        approve(6);
        assertEquals("0CN_PAYAPPLY获取登录信息失败", jdbcTemplate.queryForObject("SELECT CONCAT(status, kingdee_bill_type, error_msg)"
                + " FROM kingdee_stub_interface_log WHERE bill_id = 96718001", String.class));
    }
}
