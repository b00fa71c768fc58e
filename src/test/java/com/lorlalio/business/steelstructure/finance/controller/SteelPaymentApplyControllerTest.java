package com.lorlalio.business.steelstructure.finance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.util.Map;

import org.junit.jupiter.api.Test;

class SteelPaymentApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-steelstructure-web";

    @Test
    void savesANoContractApplyPaidToItsSupplierAndRefusesAnEarlierOne() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (6001, 1, 'PAYMENT_APPLY', 'FKSQ', 4, 0)");
        String body = "{\"projectId\":16101,\"paymentContractFlag\":1,\"personalPrepaid\":0,\"paymentType\":3,\"supplierId\":16501,"
                + "\"supplierName\":\"钢材供应商\",\"applyDate\":\"2024-05-10\",\"applyMny\":80,\"billState\":3}";
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("FKSQ")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();
        Map<String, Object> row = jdbcTemplate.queryForMap("select payee_id, payee_name, personal_prepaid from ejc_profinance_payment_apply where id = ?", Long.valueOf(id));
        assertEquals(16501L, ((Number) row.get("payee_id")).longValue());
        assertEquals("钢材供应商", row.get("payee_name"));

        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content(body.replace("2024-05-10", "2024-05-01")))
                .andExpect(jsonPath("$.msg").value("申请日期不能早于上次申请日期！"));
        assertEquals(1, jdbcTemplate.queryForObject("select count(*) from ejc_profinance_payment_apply where project_id = 16101", Integer.class));
    }

    @Test
    void queryLastApplyRefusesWhileTheContractHasAFreeApply() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_profinance_payment_apply (id, tenant_id, bill_code, bill_state, project_id, contract_id,"
                + " payment_contract_flag, apply_date, approval_mny, dr) VALUES (16310, 1, 'FK-16310', 3, 16110, 16210, 0, '2024-03-01', 100, 0),"
                + " (16311, 1, 'FK-16311', 0, 16110, 16211, 0, '2024-03-02', 50, 0)");
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryLastApply").content("{\"projectId\":16110,\"contractId\":16210}"))
                .andExpect(jsonPath("$.data.applyDate").value(startsWith("2024-03-01")));
        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/queryLastApply").content("{\"projectId\":16110,\"contractId\":16211}"))
                .andExpect(jsonPath("$.msg").value(startsWith("当前合同已存在自由态的付款申请【FK-16311】")));
    }
}
