package com.lorlalio.business.profinance.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.hamcrest.Matchers.startsWith;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;
import com.lorlalio.ServiceTestSupport;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PaymentApplyControllerTest extends ServiceTestSupport {

    private static final String SERVICE = "ejc-profinance-web";

    @Test
    void savesTheApplyWithABillCodeAndItsDetails() throws Exception {
        jdbcTemplate.update("INSERT IGNORE INTO ejc_support_billcode_rule (id, tenant_id, rule_code, prefix, seq_length, dr)"
                + " VALUES (6001, 1, 'PAYMENT_APPLY', 'FKSQ', 4, 0)");
        String body = "{\"projectId\":6101,\"contractId\":6201,\"paymentContractFlag\":0,\"paymentType\":0,"
                + "\"applyDate\":\"2024-03-01\",\"approvalMny\":100,"
                + "\"paymentApplyDetailList\":[{\"currentApplyMny\":100,\"rowState\":\"add\"}]}";
        String id = JsonPath.read(mvc(SERVICE).perform(post(SERVICE, "/paymentApply/saveOrUpdate").content(body))
                .andExpect(jsonPath("$.code").value(0))
                .andExpect(jsonPath("$.data.billCode").value(startsWith("FKSQ")))
                .andReturn().getResponse().getContentAsString(), "$.data.id").toString();

        Map<String, Object> row = jdbcTemplate.queryForMap("select payment_status, close_state from ejc_profinance_payment_apply where id = ?", Long.valueOf(id));
        assertEquals(1, ((Number) row.get("payment_status")).intValue());
        assertEquals(0, ((Number) row.get("close_state")).intValue());
        assertEquals(0, new BigDecimal("100").compareTo(jdbcTemplate.queryForObject(
                "select current_apply_mny from ejc_profinance_payment_apply_detail where pay_id = ?", BigDecimal.class, Long.valueOf(id))));
    }

    @Test
    void aPartPaymentThenClosingLeavesItClosedAndReleasesTheRest() throws Exception {
        jdbcTemplate.update("insert into ejc_profinance_payment_apply (id, tenant_id, bill_code, bill_state, contract_id, payment_contract_flag,"
                + " approval_mny, payment_status, close_state, dr) values (6301, 1, 'FK-6301', 3, 6202, 0, 100, 1, 0, 0)");

        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/syncPayment").content("[{\"applyId\":\"6301\",\"payMnyActual\":\"40\"}]"))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(2, jdbcTemplate.queryForObject("select payment_status from ejc_profinance_payment_apply where id = 6301", Integer.class));

        mvc(SERVICE).perform(post(SERVICE, "/paymentApply/updateCloseState").content("{\"id\":6301,\"closeState\":1,\"closeMemo\":\"结束\"}"))
                .andExpect(jsonPath("$.code").value(0));
        Map<String, Object> row = jdbcTemplate.queryForMap("select payment_status, close_state, release_mny, memo from ejc_profinance_payment_apply where id = 6301");
        assertEquals(5, ((Number) row.get("payment_status")).intValue());
        assertEquals(1, ((Number) row.get("close_state")).intValue());
        assertEquals(0, new BigDecimal("60").compareTo((BigDecimal) row.get("release_mny")));
        assertEquals("关闭说明：结束", row.get("memo"));
    }
}
